/*
 * Uploads editor files and reports both their progress and the outcome to the view. uploadFiles
 * puts the params and the EditorUploadFilesLogic class name into a Bundle for requestData.
 * handleReply passes a successful reply, cast to UploadResponse, to handleUploadFiles or reports a
 * failure. handleUploadProcess forwards the current and total sizes as they arrive.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.EditorUploadFilesLogic;
import com.solmelio.ydrm.dao.model.params.work.UploadFileParams;
import com.solmelio.ydrm.dao.model.response.work.UploadResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.EditorUploadFilesWrapper;

public class EditorUploadFilesPresenter extends BasePresenter implements EditorUploadFilesWrapper.Presenter {

    private EditorUploadFilesWrapper.View mView;
    public EditorUploadFilesPresenter(Context context, EditorUploadFilesWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(context);
    }

    @Override
    public void stop() {
        this.onStop(context);
    }

    @Override
    protected  <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        // There is no null guard here, so a null reply for this logic throws when _success is
        // read.
        if(EditorUploadFilesLogic.class.getName().equals(requestLogic)){
            if(result._success){
                mView.handleUploadFiles((UploadResponse) result);
            }else{
                mView.handleError(EditorUploadFilesLogic.class, result._responseCode,result._response);
            }
        }
    }

    @Override
    public void uploadFiles(UploadFileParams uploadFileParams) {
        Bundle data = new Bundle();
        data.putParcelable("upload_files", uploadFileParams);
        data.putString("request_logic",EditorUploadFilesLogic.class.getName());
        requestData(data);
    }

    @Override
    protected void handleUploadProcess(String requestLogic, long currentSize, long totalSize, boolean done) {
        // Progress is forwarded for every requestLogic without checking its name, and currentSize,
        // totalSize and the done flag pass through unchanged.
        mView.handleUploadProcess(currentSize, totalSize, done);
    }
}
