/*
 * Shows one recorded or chosen audio or video file with its size and duration, and offers three
 * actions: preview it in the matching player, save it with a title as a draft, or upload it.
 * initData reads the launch bundle and may load an existing draft into draft. That field later
 * decides whether saving updates or inserts, and whether a successful upload deletes the draft.
 * Uploads go either through the activity's own presenter or, for material uploads, through a
 * lazily created second presenter whose callbacks forward into the same success and error
 * handlers, with uploading preventing overlapping requests.
 */
package com.solmelio.ydrm.video.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.dac.GsonUtils;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.FastClickUtil;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.work.DraftsInfo;
import com.solmelio.ydrm.dao.manager.DraftsDaoManager;
import com.solmelio.ydrm.dao.model.params.work.UploadFileParams;
import com.solmelio.ydrm.dao.model.params.work.UploadPhotoName;
import com.solmelio.ydrm.dao.model.params.work.UploadPhotoParams;
import com.solmelio.ydrm.dao.model.response.work.UploadResult;
import com.solmelio.ydrm.dao.presenter.work.UploadFilesPresenter;
import com.solmelio.ydrm.dao.presenter.work.UploadPhotoPresenter;
import com.solmelio.ydrm.dao.wrapper.work.UploadFilesWrapper;
import com.solmelio.ydrm.dao.wrapper.work.UploadPhotoMaterialWrapper;
import com.solmelio.ydrm.video.R;
import com.solmelio.ydrm.video.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 快速上传 / 资料上传：录好的（或选取的、草稿箱中的）音视频文件，可预览，上传（显示进度），或填标题后存草稿。
 * 参数在 "bundle" 中：FILE_PATH 文件路径；FILE_TYPE 2 视频、3 音频；FILE_SOURCE 1 快速上传、2 草稿箱、3 资料上传；
 * IS_SOURCE 资料上传（带标题传入我的素材）；FILE_ID 草稿的 id（从草稿箱进入时）。
 */
@Route(path = "/video/QuickAudioActivity")
public class QuickAudioActivity extends BaseActivity<UploadFilesPresenter> implements UploadFilesWrapper.View {

    /**
     * These match the FILE_TYPE codes; every display, preview and upload choice compares only
     * against TYPE_VIDEO, so any other value is treated as audio.
     */
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private TextView tvFileName;
    private TextView tvFileInfo;
    private EditText etTitle;
    private TextView tvProgress;
    private ProgressBar progressBar;
    private TextView tvUpload;

    private String filePath;
    private int fileType;
    private int fileSource;
    private boolean isSource;
    /**
     * 0 means no draft; only a non-zero id triggers the draft lookup.
     */
    private long draftId;
    /**
     * Set only by the draft query callback. Until then, saving inserts a new draft instead of
     * updating, and a successful upload deletes nothing.
     */
    private DraftsInfo draft;
    /**
     * True from the start of upload until handleUploadFiles or handleError runs, blocking a second
     * request.
     */
    private boolean uploading;
    private UploadPhotoPresenter materialPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_quick_audio;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Missing extras fall back to an empty bundle so the defaults below apply: null path,
        // audio, source 1, not material, no draft.
        if (bundle == null) {
            bundle = new Bundle();
        }
        filePath = bundle.getString("FILE_PATH");
        fileType = bundle.getInt("FILE_TYPE", TYPE_AUDIO);
        fileSource = bundle.getInt("FILE_SOURCE", 1);
        isSource = bundle.getBoolean("IS_SOURCE", false);
        draftId = bundle.getLong("FILE_ID", 0);

        setHeader(R.drawable.ic_left_back, isSource ? "资料上传" : "快速上传", 0);
        leftBtn.setOnClickListener(v -> finish());
        tvFileName = findViewById(R.id.tv_file_name);
        tvFileInfo = findViewById(R.id.tv_file_info);
        etTitle = findViewById(R.id.et_title);
        tvProgress = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.progress_upload);
        tvUpload = findViewById(R.id.tv_upload);
        findViewById(R.id.ll_file).setOnClickListener(v -> preview());
        findViewById(R.id.tv_save_draft).setOnClickListener(v -> saveDraft());
        tvUpload.setOnClickListener(v -> upload());

        // A null path becomes an empty File, whose name is empty and which is not a file, so the
        // screen shows the file-missing text.
        File file = new File(filePath == null ? "" : filePath);
        tvFileName.setText(file.getName());
        String kind = fileType == TYPE_VIDEO ? "视频" : "音频";
        tvFileInfo.setText(file.isFile()
                ? kind + "  " + FileUtils.formatFileSize(file.length()) + "  " + FileUtils.formatTime(FileUtils.durationOf(file))
                : kind + "  文件不存在");

        if (draftId != 0) {
            // 从草稿箱进入：带出草稿的标题
            DraftsDaoManager.getInstance(mContext).queryDraft(draftId, bean -> {
                draft = bean;
                // Only fills the title if the user has not typed one yet, since the query may
                // return after input has started.
                if (TextUtils.isEmpty(etTitle.getText()) && !TextUtils.isEmpty(bean.getTitle())) {
                    etTitle.setText(bean.getTitle());
                }
            });
        }
    }

    /**
     * 预览：音频进播放页，视频进视频预览页
     */
    private void preview() {
        // The file is re-checked on each action because it may have been removed after the screen
        // opened.
        if (FastClickUtil.isFastClick() || !checkFile()) {
            return;
        }
        Intent intent = new Intent(this, fileType == TYPE_VIDEO ? PreviewVideoActivity.class : PreviewAudioActivity.class);
        intent.putExtra("FILE_PATH", filePath);
        intent.putExtra("FILE_NAME", new File(filePath).getName());
        startActivity(intent);
    }

    private boolean checkFile() {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).isFile()) {
            HToast.showShort("文件不存在");
            return false;
        }
        return true;
    }

    private String title() {
        return etTitle.getText().toString().trim();
    }

    /**
     * 存草稿：标题必填；从草稿箱进入时更新原草稿
     */
    private void saveDraft() {
        if (FastClickUtil.isFastClick() || !checkFile()) {
            return;
        }
        if (TextUtils.isEmpty(title())) {
            HToast.showShort("请输入标题");
            return;
        }
        DraftsInfo info = new DraftsInfo();
        // origin stores the raw file type code; maunsType is 3 for material uploads and 1
        // otherwise.
        info.setOrigin(fileType);
        info.setMaunsType(isSource ? 3 : 1);
        info.setFilePath(filePath);
        info.setTitle(title());
        info.setCreateTime(System.currentTimeMillis());
        // An existing draft is updated with the new fields; otherwise the entry gets the current
        // time in milliseconds as its id before insertion.
        if (draft != null) {
            DraftsDaoManager.getInstance(mContext).updateDraft(info, draft);
        } else {
            info.setId(System.currentTimeMillis());
            DraftsDaoManager.getInstance(mContext).insertDraft(info);
        }
        HToast.showShort("已保存到草稿箱");
        finish();
    }

    /**
     * 上传文件（快速上传的上传服务，资料上传则带标题传为素材），显示进度
     */
    private void upload() {
        if (FastClickUtil.isFastClick() || uploading || !checkFile()) {
            return;
        }
        UploadFileParams params = new UploadFileParams();
        List<String> paths = new ArrayList<>();
        paths.add(filePath);
        params.setFilePaths(paths);
        // 上传类型：1 图片、2 音频、3 视频
        params.setType(fileType == TYPE_VIDEO ? 3 : 2);
        params.setUpload(true);
        // Locks the button and resets the progress display before the request, so progress
        // callbacks start from a visible 0%.
        uploading = true;
        tvUpload.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        tvProgress.setVisibility(View.VISIBLE);
        tvProgress.setText("上传中 0%");
        // For material uploads, the title is wrapped in a one-element list, serialized to JSON,
        // and sent with the same path list through materialPresenter.
        if (isSource) {
            UploadPhotoName name = new UploadPhotoName();
            name.setFileName(title());
            UploadPhotoParams material = new UploadPhotoParams();
            material.setParamJson(GsonUtils.getObject2Json(Collections.singletonList(name)));
            material.setFilePaths(paths);
            // Created on the first material upload and reused for later ones; onDestroy stops it.
            if (materialPresenter == null) {
                materialPresenter = new UploadPhotoPresenter(mContext, materialView);
            }
            materialPresenter.uploadMaterial(material);
        } else {
            presenter.uploadFiles(params);
        }
    }

    @Override
    public void handleUploadFiles(UploadResult result) {
        // Also reached with a null result from the material path, so this method must not read
        // result.
        uploading = false;
        tvUpload.setEnabled(true);
        progressBar.setProgress(100);
        tvProgress.setText("上传完成");
        // An uploaded draft is removed so it no longer appears in the draft box.
        if (draft != null) {
            DraftsDaoManager.getInstance(mContext).delete(draft);
        }
        HToast.showShort("上传成功");
        finish();
    }

    @Override
    public void handleDeleteResult(BaseResponse response) {
    }

    @Override
    public void handleUploadProcess(long currentSize, long totalSize, boolean done) {
        // Guards the division below; a zero or unknown total leaves the progress unchanged.
        if (totalSize <= 0) {
            return;
        }
        // The multiplication stays in long, so large files do not overflow; for example, 512000 of
        // 2048000 bytes gives 25.
        int percent = (int) (currentSize * 100 / totalSize);
        // runOnUiThread lets the presenter report progress from any thread.
        runOnUiThread(() -> {
            progressBar.setProgress(percent);
            tvProgress.setText("上传中 " + percent + "%");
        });
    }

    @Override
    public void setPresenter(UploadFilesWrapper.Presenter presenter) {
        // The cast throws ClassCastException if a presenter of another class is passed.
        this.presenter = (UploadFilesPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> logical, int code, String msg) {
        // Resetting uploading and re-enabling the button allows a retry; the bar is hidden, but
        // the text stays visible to show the failure.
        uploading = false;
        tvUpload.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        tvProgress.setText("上传失败");
        HToast.showShort(TextUtils.isEmpty(msg) ? "上传失败" : msg);
    }

    /**
     * Adapts the material presenter's callbacks to this activity: success reuses handleUploadFiles
     * and errors reuse handleError, so both upload paths end the same way.
     */
    private final UploadPhotoMaterialWrapper.View materialView = new UploadPhotoMaterialWrapper.View() {
        @Override
        public void handleUploadMaterial(BaseResponse response) {
            handleUploadFiles(null);
        }

        @Override
        public void setPresenter(UploadPhotoMaterialWrapper.Presenter presenter) {
        }

        @Override
        public <T extends BaseLogic> void handleError(Class<T> logical, int code, String msg) {
            QuickAudioActivity.this.handleError(logical, code, msg);
        }
    };

    @Override
    protected void onDestroy() {
        // Only exists if a material upload was started during this screen's life.
        if (materialPresenter != null) {
            materialPresenter.stop();
        }
        super.onDestroy();
    }
}
