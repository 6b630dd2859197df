/*
 * Declares a single upload call that takes UploadPhotoParams and returns a BaseResponse. It has
 * the same signatures as PhotoMaterialWrapper's uploadMaterial and handleUploadMaterial, but no
 * progress callback.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.work.UploadPhotoParams;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 图片素材上传
 */
public interface UploadPhotoMaterialWrapper {
    interface View extends IBaseView<Presenter> {
        void handleUploadMaterial(BaseResponse response);
    }

    interface Presenter extends IBasePresenter {
        void uploadMaterial(UploadPhotoParams params);
    }
}
