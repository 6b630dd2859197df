/*
 * Edits an existing manuscript in a web page editor: the title sits in a native EditText, and the
 * body lives in a page loaded from a bundled HTML file. Once the page reports it is ready,
 * editorInitComplete pushes the stored body in. Saving asks the page for its body, waits half a
 * second for getContent to store it, checks it, and sends it with manusId to the save presenter.
 * Pictures or videos picked from the page come back in onActivityResult, go through a second
 * presenter for upload, and their returned path is inserted into the page.
 */
package com.solmelio.ydrm.work.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.FastClickUtil;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.common.widget.LoadingView;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.widget.CommonWebView;
import com.solmelio.ydrm.dao.model.events.CancelMaunsEvent;
import com.solmelio.ydrm.dao.model.params.work.EditParams;
import com.solmelio.ydrm.dao.model.params.work.UploadFileParams;
import com.solmelio.ydrm.dao.model.response.work.UploadResponse;
import com.solmelio.ydrm.dao.presenter.work.EditorSavePresenter;
import com.solmelio.ydrm.dao.presenter.work.EditorUploadFilesPresenter;
import com.solmelio.ydrm.dao.wrapper.work.EditorSaveWrapper;
import com.solmelio.ydrm.dao.wrapper.work.EditorUploadFilesWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;
import com.solmelio.ydrm.work.fragment.EditorUploadFileJSInterface;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 图文稿件编辑: the manuscript's title and body (TITLE, CONTENT) in the web editor; pictures and
 * videos picked in the page are uploaded and put into the body; 保存 saves the manuscript
 * (MANUS_ID) through editorSave.
 */
@Route(path = "/work/EditorActivity")
public class EditorActivity extends BaseActivity<EditorSavePresenter> implements EditorSaveWrapper.View, TextWatcher {

    @BindView(R2.id.ed_new_title)
    EditText edTitle;
    @BindView(R2.id.tv_input_count)
    TextView tvCount;
    @BindView(R2.id.webView)
    CommonWebView mWebView;

    @Autowired(name = "TITLE")
    String title;
    @Autowired(name = "CONTENT")
    String content;
    @Autowired(name = "MANUS_ID")
    String manusId;

    /**
     * htmlContent is the body markup and txt is its plain text, as last handed over by getContent;
     * both stay null until the page answers.
     */
    private String htmlContent, txt;
    /**
     * The kind of file in the current upload; set before the upload starts and read when its
     * answer returns.
     */
    private int fileType = 1;
    /**
     * One dialog at a time: the loading dialog from initData, replaced later by an upload dialog
     * for each pick.
     */
    private LoadingView loadingView;
    private EditorUploadFilesPresenter uploadPresenter;
    /**
     * One params object is reused for every upload, and its file list is replaced each time.
     */
    private final UploadFileParams uploadParams = new UploadFileParams();

    @Override
    protected int getContentView() {
        return R.layout.activity_editor;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, "编辑稿件", "保存");
        leftBtn.setOnClickListener(v -> finish());
        rightTv.setOnClickListener(v -> save());
        if (presenter == null) {
            presenter = new EditorSavePresenter(mContext, this);
        }
        // Uploads report to uploadView instead of this activity, so save answers and upload
        // answers reach separate handlers.
        uploadPresenter = new EditorUploadFilesPresenter(mContext, uploadView);
        edTitle.addTextChangedListener(this);
        // The watcher is attached first, so setting the title also updates the count label.
        edTitle.setText(title);
        // The page reaches this object as window.upload, as the create page does.
        mWebView.addJavascriptInterface(new EditorUploadFileJSInterface(this), "upload");
        // Loaded after the bridge is added, because a JavaScript interface becomes visible to the
        // page from its next load.
        mWebView.loadUrl("file:///android_asset/www/html/example.html");
        loadingView = new LoadingView(this);
        loadingView.setMessage("加载中");
        // Stays up until editorInitComplete dismisses it.
        loadingView.show();
    }

    /**
     * 编辑器初始化完成回调: the manuscript's body goes into the page.
     */
    public void editorInitComplete() {
        // runOnUiThread lets this be called from any thread while the WebView and the dialog are
        // touched on the UI thread.
        runOnUiThread(() -> {
            loadingView.dismiss();
            // An empty or missing body leaves the page as it was loaded.
            if (!TextUtils.isEmpty(content)) {
                // The body goes into a single-quoted script string, so backslashes are escaped
                // first and then quotes, line breaks, and U+2028 and U+2029, which also end a line
                // in a script. For example, it's followed by a newline becomes it\'s\n, and the
                // quote no longer ends the string.
                mWebView.loadUrl("javascript:setNode('" + content.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029") + "')");
            }
        });
    }

    /**
     * Stores what the page returns for getNode; save reads htmlContent and txt only after its 500
     * ms delay.
     */
    public void getContent(String content, String txt) {
        htmlContent = content;
        this.txt = txt;
    }

    private void save() {
        // A tap that FastClickUtil reports as too fast is ignored.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // The body is requested before the title check, so the page is queried even when the save
        // then stops for a missing title.
        mWebView.loadUrl("javascript:getNode()");
        if (TextUtils.isEmpty(edTitle.getText().toString())) {
            HToast.showShort("请输入标题");
            return;
        }
        // The page answers getNode through setContent; the body is read once it has.
        new Handler().postDelayed(() -> {
            // An empty body, including when the page never answered, stops the save with a prompt.
            if (TextUtils.isEmpty(htmlContent)) {
                HToast.showShort("请输入正文");
                return;
            }
            // The limit applies to plain text, not markup: 10000 characters pass and 10001 are
            // refused, and a null txt skips the check.
            if (txt != null && txt.length() > 10000) {
                HToast.showShort("最多只能输入10000字");
                return;
            }
            EditParams params = new EditParams();
            params.setId(manusId);
            params.setTitle(edTitle.getText().toString());
            params.setContent(htmlContent);
            params.setNextAuditorId("");
            params.setParamJson("");
            presenter.handleEditSave(params);
        }, 500);
    }

    @Override
    public void onRequestSuccess(CommonResponse response) {
        HToast.showShort("保存成功");
        // Posts CancelMaunsEvent for subscribers and returns RESULT_OK before closing.
        EventBus.getDefault().post(new CancelMaunsEvent());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(EditorSaveWrapper.Presenter presenter) {
        this.presenter = (EditorSavePresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> classType, int errorCode, String errorMessage) {
        Logger.e(errorCode + "-------" + errorMessage);
        HToast.showShort(errorMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST: the request code of both picks in EditorUploadFileJSInterface
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection leaves fileType and the page unchanged.
            if (selectList.isEmpty()) {
                return;
            }
            // Only the first picked item is uploaded.
            LocalMedia m = selectList.get(0);
            // Type 1 marks an image and type 3 a video, as on the create page.
            fileType = m.getMimeType() == PictureMimeType.ofVideo() ? 3 : 1;
            List<String> files = new ArrayList<>();
            // The compressed file is preferred; the original path is used when there is no
            // compressed path.
            files.add(TextUtils.isEmpty(m.getCompressPath()) ? m.getPath() : m.getCompressPath());
            uploadParams.setFilePaths(files);
            uploadParams.setType(fileType);
            uploadParams.setUpload(true);
            uploadPresenter.uploadFiles(uploadParams);
            // A new upload dialog replaces the field, and uploadView dismisses it on success or on
            // failure.
            loadingView = new LoadingView(this);
            loadingView.setMessage("上传中");
            loadingView.show();
        }
    }

    /**
     * A separate View for the upload presenter keeps its error handling apart from this activity's
     * save error handling.
     */
    private final EditorUploadFilesWrapper.View uploadView = new EditorUploadFilesWrapper.View() {
        @Override
        public void handleUploadFiles(UploadResponse response) {
            loadingView.dismiss();
            // The fileType set at pick time chooses the call: 1 inserts an image by path, and any
            // other value inserts a video with its path and cover.
            if (fileType == 1) {
                mWebView.loadUrl("javascript:setImgNode(\"" + response.getPath() + "\")");
            } else {
                mWebView.loadUrl("javascript:setVideoNode(\"" + response.getPath() + "\",\"" + response.getCover() + "\")");
            }
        }

        @Override
        public void handleUploadProcess(long progress, long max, boolean done) {
        }

        @Override
        public void setPresenter(EditorUploadFilesWrapper.Presenter presenter) {
        }

        @Override
        public <T extends BaseLogic> void handleError(Class<T> classType, int errorCode, String errorMessage) {
            loadingView.dismiss();
            HToast.showShort("上传失败");
        }
    };

    @Override
    protected void onDestroy() {
        if (uploadPresenter != null) {
            uploadPresenter.stop();
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against 50; for example, 12 characters show as 12/50. The count
        // does not limit input here.
        tvCount.setText(s.length() + "/50");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
