/*
 * Declares the contract for saving an edited picture manuscript. saveEdit takes EditParams, and
 * the View receives the outcome as a BaseResponse.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.work.EditParams;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 图片稿件编辑保存
 */
public interface PictureManusEditWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSaveEditResult(BaseResponse response);
    }

    interface Presenter extends IBasePresenter {
        void saveEdit(EditParams param);
    }
}
