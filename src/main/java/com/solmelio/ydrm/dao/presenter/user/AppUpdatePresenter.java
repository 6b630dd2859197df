/*
 * Downloads a file in the background and reports progress to the view. Both download methods build
 * a Bundle with the target file path, the source url and the DownloadLogic class name. They then
 * tell the view the download is starting and call requestBackGroundData. Progress arrives through
 * handleDownloadProcess, filtered on the DownloadLogic name. handleReply only reports failures,
 * and a successful reply produces no view call.
 */
package com.solmelio.ydrm.dao.presenter.user;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.DownloadUtil;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.dao.logic.user.DownloadLogic;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.user.AppUpdateWrapper;

public class AppUpdatePresenter extends BasePresenter implements AppUpdateWrapper.Presenter {

    private AppUpdateWrapper.View mView;

    public AppUpdatePresenter(Context context, AppUpdateWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        if (requestLogic.equals(DownloadLogic.class.getName())) {
            if (!result._success) {
                mView.handleError(DownloadLogic.class, result._responseCode, result.msg);
            }
        }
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
    protected void handleDownloadProcess(String objectKey, long progress, long total, boolean isOver) {
        // The key is compared ignoring case, unlike the exact equals used in handleReply.
        if(DownloadLogic.class.getName().equalsIgnoreCase(objectKey)){
            mView.handleDownloadProcess(progress, total, isOver);
        }
    }

    @Override
    public void downloadApp(String url) {
        // A url without any slash is skipped entirely: no Bundle is built and the view is not told
        // that a download started.
        if (url.contains("/")) {
            // substring keeps the last segment together with its leading slash. For a url ending
            // in dl/app.apk, the file is saved to the external cache directory path plus /app.apk.
            String filePath = context.getExternalCacheDir().getPath() + url.substring(url.lastIndexOf("/"));

            Bundle data = new Bundle();
            data.putString("download_file_path", filePath);
            data.putString("download_url", url);
            data.putString("request_logic", DownloadLogic.class.getName());
            mView.handleStartDownload();
            this.requestBackGroundData(data);
        }
    }

    @Override
    public void downLoadFile(String url, String fileName) {
        // Here the file name comes from the caller rather than the url, and the file is placed
        // under /nim/file/ in the directory DownloadUtil.getAppCacheDir returns. No check is made
        // on url.
        String filePath = DownloadUtil.getAppCacheDir(Utils.getContext()) + "/nim/file/" + fileName;
        Bundle data = new Bundle();
        data.putString("download_file_path", filePath);
        data.putString("download_url", url);
        data.putString("request_logic", DownloadLogic.class.getName());
        mView.handleStartDownload();
        this.requestBackGroundData(data);
    }
}
