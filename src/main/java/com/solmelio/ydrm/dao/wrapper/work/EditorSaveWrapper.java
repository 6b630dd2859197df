/*
 * Contract for saving editor content: the presenter method handleEditSave takes EditParams, and
 * the view's onRequestSuccess receives the CommonResponse. Here the presenter, not the view,
 * carries the handle prefix.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.model.params.work.EditParams;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface EditorSaveWrapper {
    interface View extends IBaseView<Presenter>{
        void onRequestSuccess(CommonResponse response);
    }
    interface Presenter extends IBasePresenter{
        void handleEditSave(EditParams editParams);
    }
}
