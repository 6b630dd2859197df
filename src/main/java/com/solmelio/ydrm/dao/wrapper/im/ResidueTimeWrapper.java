/*
 * Single-request contract: getResidueTime takes a CommonParam, and the view receives the reply as
 * an untyped BaseResponse in handleResidueTime.
 */
package com.solmelio.ydrm.dao.wrapper.im;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface ResidueTimeWrapper {

    interface View extends IBaseView<Presenter> {

        void handleResidueTime(BaseResponse res);
    }

    interface Presenter extends IBasePresenter {

        void getResidueTime(CommonParam params);
    }
}
