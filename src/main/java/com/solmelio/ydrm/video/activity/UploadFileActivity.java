/*
 * Lists local media files of one kind, chosen by the integer FILE_TYPE extra of the launching
 * intent. Videos and images are read at once through FileUtils and shown in a four-column grid.
 * Audio is shown in a vertical list: ScanMusicFileTask is started with this activity, and
 * notifyDataChanged is the public entry that takes a scanned list. Whichever branch runs stores
 * its FileListAdapter in adapter, and an empty result swaps the list for the empty layout with a
 * message. Only image mode shows the submit button, and onDestroy cancels any scan still running.
 */
package com.solmelio.ydrm.video.activity;

import android.Manifest;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.tools.ToastManage;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.video.R;
import com.solmelio.ydrm.video.R2;
import com.solmelio.ydrm.video.adapter.FileListAdapter;
import com.solmelio.ydrm.video.bean.FileBean;
import com.solmelio.ydrm.video.task.ScanMusicFileTask;
import com.solmelio.ydrm.video.utils.DividerGridItemDecoration;
import com.solmelio.ydrm.video.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/video/UploadFileActivity")
public class UploadFileActivity extends BaseActivity {

    @BindView(R2.id.tv_save)
    TextView tvSave;
    @BindView(R2.id.tv_temp_save)
    TextView tvTempSave;
    @BindView(R2.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R2.id.emptyView)
    EmptyLayout mEmptyView;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    /**
     * Storage read and write permissions, passed to checkPermission as the first step of initData.
     */
    String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
            .WRITE_EXTERNAL_STORAGE};
    private FileListAdapter adapter;
    private ScanMusicFileTask task;
    private List<FileBean> audioList;
    /**
     * FILE_VIDEO, FILE_AUDIO and FILE_IMAGE are the values read from the FILE_TYPE extra; any
     * other value, including the default 0 when the extra is absent, leaves the RecyclerView with
     * no layout manager or adapter.
     */
    public static final int FILE_VIDEO = 1;

    public static final int FILE_AUDIO = 2;

    public static final int FILE_IMAGE = 3;
    /**
     * Backing list of the audio adapter; notifyDataChange only appends to it and nothing here
     * clears it, so every list delivered adds to what is shown.
     */
    private List<FileBean> dataList = new ArrayList<>();
    public static final String FILE_TYPE = "file_type";

    @Override
    protected int getContentView() {
        return R.layout.activity_upload_file;
    }

    @Override
    protected void initData() {
        checkPermission(permission);
        // All three header buttons start hidden; only the image branch shows the submit button
        // again.
        tvSubmit.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);
        tvTempSave.setVisibility(View.GONE);
        int type = getIntent().getIntExtra(FILE_TYPE, 0);
        if (type == FILE_VIDEO) {
            // Four spans stacked vertically, the same grid that image mode builds.
            StaggeredGridLayoutManager layoutManager = new
                    StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(this);
            mRecycleView.addItemDecoration(itemDecoration);
            mRecycleView.setHasFixedSize(true);
            mRecycleView.setLayoutManager(layoutManager);
            mRecycleView.setAdapter(getVideoAsdapter());
        } else if (type == FILE_AUDIO) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecycleView.setLayoutManager(layoutManager);
            mRecycleView.setAdapter(getMusicAdapter());
        } else if (type == FILE_IMAGE) {
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setText("确定");
            StaggeredGridLayoutManager layoutManager = new
                    StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(this);
            mRecycleView.addItemDecoration(itemDecoration);
            mRecycleView.setHasFixedSize(true);
            mRecycleView.setLayoutManager(layoutManager);
            mRecycleView.setAdapter(getImagesAdapter());
        }
    }

    private RecyclerView.Adapter getMusicAdapter() {
        // A scan is started only when no audio list is cached; otherwise the cached list is
        // appended straight into dataList.
        if (audioList == null || audioList.size() == 0) {
            task = new ScanMusicFileTask(this);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            notifyDataChange(audioList);
        }
        // The adapter wraps the field dataList itself, so entries appended to it later appear
        // after notifyDataSetChanged.
        adapter = new FileListAdapter(this, dataList);
        return adapter;
    }

    /**
     * 扫描音频文件
     */
    public void notifyDataChanged(List<FileBean> musicList) {
        // Caching the list in audioList lets a later getMusicAdapter call skip the scan.
        audioList = musicList;
        notifyDataChange(audioList);
        adapter.notifyDataSetChanged();
    }

    public void notifyDataChange(List<FileBean> musicList) {
        dataList.addAll(musicList);
        adapter.notifyDataSetChanged();
        // An empty list shows the empty layout with a no-recordings message and hides the
        // RecyclerView; a non-empty list leaves both views unchanged.
        if (musicList.isEmpty() || musicList.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setErrorType(EmptyLayout.NODATA, "没有录音文件");
            mRecycleView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取视频文件集合
     */
    private RecyclerView.Adapter getVideoAsdapter() {
        // This local list shadows the field, so video mode gets its own list and the field
        // dataList stays empty.
        List<FileBean> dataList = FileUtils.getVideos(this);
        adapter = new FileListAdapter(this, dataList);
        if (dataList.isEmpty() || dataList.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setErrorType(EmptyLayout.NODATA, "没有视频文件");
            mRecycleView.setVisibility(View.GONE);
        }
        return adapter;
    }

    /**
     * 获取图片文件集合
     */
    private RecyclerView.Adapter getImagesAdapter() {
        // Same flow as getVideoAsdapter, with the image list and a no-images message.
        List<FileBean> dataList = FileUtils.getImagesList(this);
        adapter = new FileListAdapter(this, dataList);
        if (dataList.isEmpty() || dataList.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setErrorType(EmptyLayout.NODATA, "没有图片文件");
            mRecycleView.setVisibility(View.GONE);
        }
        return adapter;
    }

    @OnClick({R2.id.iv_back, R2.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_submit) {
            // Reports how many items the current adapter has selected; the button is only made
            // visible in image mode.
            ToastManage.s(this, "已选择" + adapter.getSelectedItem().size() + "张图片");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (task != null) {
            // cancel(true) also interrupts the task's thread if it is running, and clearing the
            // field stops a second cancel.
            task.cancel(true);
            task = null;
        }
    }
}
