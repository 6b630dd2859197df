/*
 * Declares the photo material upload contract: three Presenter upload calls, handlers for the
 * normal and quick upload results, and a progress callback.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.work.UploadPhotoParams;
import com.solmelio.ydrm.dao.model.params.work.UploadQuickPhotoParams;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 图片素材上传：普通、快讯、公共稿件
 */
public interface PhotoMaterialWrapper {
    interface View extends IBaseView<Presenter> {
        void handleUploadMaterial(BaseResponse response);
        void handleUploadQuickMaterial(BaseResponse response);
        /**
         * currentSize is reported against totalSize, so 512 of 2048 means a quarter is done;
         * isComplete marks the end of the transfer.
         */
        void handleUploadProcess(long currentSize, long totalSize, boolean isComplete);
    }

    interface Presenter extends IBasePresenter {
        void uploadMaterial(UploadPhotoParams params);
        void uploadQuicKMaterial(UploadQuickPhotoParams params);
        void uploadPublicManusPhoto(UploadQuickPhotoParams params);
    }
}
