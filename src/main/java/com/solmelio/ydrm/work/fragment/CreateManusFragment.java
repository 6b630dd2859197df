/*
 * Hosts a local HTML editor page in a web view, uploads media chosen in the picture selector, then
 * inserts the uploaded file into the page. loadWebData loads the page, exposes a script bridge and
 * prepares the presenter and params; onActivityResult turns the picker result into an upload
 * request. The presenter answers through handleUploadFiles, which records the file id and calls a
 * page function, or through handleError. fileType is shared state, set when media is chosen and
 * read when the upload result arrives.
 */
package com.solmelio.ydrm.work.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.common.widget.LoadingView;
import com.solmelio.ydrm.core.base.BaseWebFragment;
import com.solmelio.ydrm.dao.model.params.work.UploadFileParams;
import com.solmelio.ydrm.dao.model.response.work.UploadResult;
import com.solmelio.ydrm.dao.presenter.work.UploadFilesPresenter;
import com.solmelio.ydrm.dao.wrapper.work.UploadFilesWrapper;

import java.util.ArrayList;
import java.util.List;

public class CreateManusFragment extends BaseWebFragment implements UploadFilesWrapper.View {
    private String content = "";
    private UploadFilesPresenter presenter;
    private UploadFileParams params;
    /**
     * 1 for images, 3 for videos; starts at 1 and keeps its last value between selections.
     */
    private int fileType = 1;
    private List<String> fileList = new ArrayList<>();
    /**
     * Ids of the files uploaded so far, in the order results arrived, handed out by
     * getFileArrList.
     */
    private List<String> fileArrList = new ArrayList<>();
    private LoadingView loadingView;

    public static CreateManusFragment newInstance() {
        CreateManusFragment fragment = new CreateManusFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadWebData() {
        // The page load is posted 500 ms later on a Handler for the calling thread, while the
        // bridge below is added at once, so it is registered before the page loads.
        new Handler().postDelayed(() -> {
            mWebView.loadUrl("file:///android_asset/www/html/example.html");

        }, 500);

        // Page scripts reach the bridge as the global object named upload.
        mWebView.addJavascriptInterface(new UploadFileJSInterface(this), "upload");

        // Created lazily, so repeated loadWebData calls reuse one presenter and one params object.
        if (presenter == null) {
            presenter = new UploadFilesPresenter(getContext(), this);
        }

        if (params == null) {
            params = new UploadFileParams();
        }

    }

    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST: request code used when opening the picture selector
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!selectList.isEmpty()) {
                // Each item's compressed path is preferred, with the original path used when no
                // compressed file exists; an item that is neither image nor video adds no path and
                // leaves fileType unchanged.
                for (LocalMedia m : selectList) {
                    fileList.clear();
                    if (m.getMimeType() == PictureMimeType.ofImage()) {
                        fileType = 1;
                        if (TextUtils.isEmpty(m.getCompressPath())) {
                            fileList.add(m.getPath());
                        } else {
                            fileList.add(m.getCompressPath());
                        }
                    } else if (m.getMimeType() == PictureMimeType.ofVideo()) {
                        fileType = 3;
                        fileType = 3;
                        if (TextUtils.isEmpty(m.getCompressPath())) {
                            fileList.add(m.getPath());
                        } else {
                            fileList.add(m.getCompressPath());
                        }
                    }
                }

                // The same params object serves every upload, so its paths, type and upload flag
                // are overwritten each time.
                params.setFilePaths(fileList);
                params.setType(fileType);
                params.setUpload(true);
                presenter.uploadFiles(params);
                // The loading dialog is shown after the request is sent and closed by
                // handleUploadFiles or handleError.
                loadingView = new LoadingView(getContext());
                loadingView.setMessage("上传中");
                loadingView.show();

            }
        }
    }

    @Override
    public void handleUploadFiles(UploadResult result) {
        fileArrList.add(result.getId());
        // The type of the latest selection picks the page function: after a video, fileType is 3
        // and the page gets setVideoNode(path, cover); otherwise it gets setImgNode(path).
        if (fileType == 1) {
            mWebView.loadUrl("javascript:setImgNode(\"" + result.getPath() + "\")");

        } else {
            mWebView.loadUrl("javascript:setVideoNode(\"" + result.getPath() + "\",\"" + result.getCover() + "\")");
        }
        loadingView.dismiss();
    }

    @Override
    public void handleDeleteResult(BaseResponse response) {

    }

    @Override
    public void handleUploadProcess(long currentByte, long totalByte, boolean isFinish) {
        Log.e("handleUploadProcess", currentByte + "------->" + totalByte);
    }

    @Override
    public void setPresenter(UploadFilesWrapper.Presenter presenter) {

    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> cls, int errorCode, String msg) {
        // The user sees a fixed message, while the server message and error code go to the log
        // joined with no separator.
        HToast.showShort("上传失败");
        Logger.e(msg + errorCode);
        loadingView.dismiss();
    }

    /**
     * Returns the live list rather than a copy, so the caller also sees uploads that finish later.
     */
    public List<String> getFileArrList() {
        return fileArrList;
    }
}
