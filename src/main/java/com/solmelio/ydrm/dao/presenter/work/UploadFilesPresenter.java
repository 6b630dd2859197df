/*
 * Presenter for uploading files and deleting pictures: each action packs its UploadFileParams into
 * a Bundle under its own key, with the logic class name under "request_logic", and passes it to
 * the base presenter's requestData. Replies come back through handleReply, matched by that class
 * name, and reach the view as a result or as an error with code and body. Upload progress reported
 * to handleUploadProcess is forwarded to the view as current and total sizes plus a done flag.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.DeletePicLogic;
import com.solmelio.ydrm.dao.logic.work.UploadFilesLogic;
import com.solmelio.ydrm.dao.model.params.work.UploadFileParams;
import com.solmelio.ydrm.dao.model.response.work.UploadResult;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.UploadFilesWrapper;

public class UploadFilesPresenter extends BasePresenter implements UploadFilesWrapper.Presenter {
    private UploadFilesWrapper.View mView;

    public UploadFilesPresenter(Context context, UploadFilesWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        if (UploadFilesLogic.class.getName().equals(requestLogic)) {
            if (result._success)
                mView.handleUploadFiles((UploadResult) result);
            else mView.handleError(UploadFilesLogic.class, result._responseCode,
                    result._response);
        } else if (DeletePicLogic.class.getName().equals(requestLogic)) {
            if (result._success)
                mView.handleDeleteResult(result);
            else mView.handleError(DeletePicLogic.class, result._responseCode,
                    result._response);
        }
    }

    @Override
    protected void handleUploadProcess(String objectKey, long currentSize, long totalSize, boolean done) {
        // Only the sizes and the done flag reach the view; the object key is not forwarded.
        mView.handleUploadProcess(currentSize, totalSize, done);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void uploadFiles(UploadFileParams params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("upload_files", params);
        bundle.putString("request_logic", UploadFilesLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void deletePic(UploadFileParams params) {
        Bundle bundle = new Bundle();
        // The upload and delete actions differ only in this Bundle key and the logic class name;
        // both carry the same UploadFileParams type.
        bundle.putParcelable("delete_files", params);
        bundle.putString("request_logic", DeletePicLogic.class.getName());
        requestData(bundle);
    }
}
