/*
 * Declares the contract for uploading and deleting attachments. uploadFiles and deletePic both
 * take UploadFileParams. An upload reports an UploadResult and progress through
 * handleUploadProcess, and a deletion reports a BaseResponse.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.work.UploadFileParams;
import com.solmelio.ydrm.dao.model.response.work.UploadResult;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 稿件附件上传与删除
 */
public interface UploadFilesWrapper {
    interface View extends IBaseView<Presenter> {
        void handleUploadFiles(UploadResult result);
        void handleDeleteResult(BaseResponse response);
        void handleUploadProcess(long currentSize, long totalSize, boolean done);
    }

    interface Presenter extends IBasePresenter {
        void uploadFiles(UploadFileParams params);
        void deletePic(UploadFileParams params);
    }
}
