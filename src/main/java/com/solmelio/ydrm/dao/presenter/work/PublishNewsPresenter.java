/*
 * Publishes news and file sets and reports results and upload progress to the view. publishNews
 * and publishFiles each wrap their params in a Bundle under a Parcelable key, add the logic class
 * name under request_logic, and call the inherited requestData. Successful replies from either
 * logic reach the same handleNewsResult, while failures name their logic class in handleError.
 * Upload progress arrives separately through the overridden handleUploadProcess.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.PublishFilesLogic;
import com.solmelio.ydrm.dao.logic.work.PublishNewsLogic;
import com.solmelio.ydrm.dao.model.params.work.FilesParams;
import com.solmelio.ydrm.dao.model.params.work.NewsParams;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.PublishNewsWrapper;

public class PublishNewsPresenter extends BasePresenter implements PublishNewsWrapper.Presenter {
    private PublishNewsWrapper.View mView;

    public PublishNewsPresenter(Context context, PublishNewsWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(this.context);
    }

    @Override
    public void stop() {
        this.onStop(this.context);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        if (PublishNewsLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                mView.handleNewsResult(result);
            } else {
                mView.handleError(PublishNewsLogic.class, result._responseCode, result._response);
            }
        }

        if (PublishFilesLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                // File publishing reuses handleNewsResult, so the view sees both kinds of success
                // through one handler.
                mView.handleNewsResult(result);
            } else {
                mView.handleError(PublishFilesLogic.class, result._responseCode, result._response);
            }
        }
    }

    @Override
    public void publishNews(NewsParams param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("publish_news", param);
        bundle.putString("request_logic", PublishNewsLogic.class.getName());

        requestData(bundle);
    }

    @Override
    public void publishFiles(FilesParams params) {
        Bundle bundle = new Bundle();
        // The key publish_files differs from publish_news above; request_logic then decides which
        // handleReply branch the reply takes.
        bundle.putParcelable("publish_files", params);
        bundle.putString("request_logic", PublishFilesLogic.class.getName());

        requestData(bundle);
    }

    @Override
    protected void handleUploadProcess(String objectKey, long currentSize, long totalSize, boolean isComplete) {
        mView.handleUploadProcess(currentSize, totalSize, isComplete);
    }
}
