/*
 * Base view contract: setPresenter takes the presenter type T, but handleError declares its own T
 * bounded by BaseLogic, which shadows the interface's T, so the logic class passed there need not
 * match the presenter type.
 */
package com.solmelio.ydrm.dao.wrapper;

import com.solmelio.ydrm.common.http.logic.BaseLogic;

/**
 * description ：<BaseView>，对view进行规范
 */
public interface IBaseView<T> {

    void setPresenter(T presenter);

    <T extends BaseLogic> void handleError(Class<T> logical, int code, String msg);


}
