/*
 * Lets the user pick a clip from a video. Two seek bars set start and end in milliseconds over a
 * looping preview, and a toggle switches the crop display mode. Next runs an Aliyun crop to a
 * 720x1280 mp4, then opens VideoEditActivity with the output path. The duration comes from the
 * file first; when that is 0 or less, the player's prepared callback supplies it and rebuilds the
 * range. Crop results arrive through callbacks that hop to the UI thread to dismiss the loading
 * dialog and re-enable Next.
 */
package com.solmelio.ydrm.video.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.aliyun.crop.AliyunCropCreator;
import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.luck.picture.lib.tools.ToastManage;
import com.solmelio.ydrm.common.utils.FastClickUtil;
import com.solmelio.ydrm.common.utils.FileUtil;
import com.solmelio.ydrm.common.widget.LoadingView;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.video.R;
import com.solmelio.ydrm.video.utils.FileUtils;

import java.io.File;

/**
 * 视频裁剪：选取片段的起止时间与画面模式（裁剪填满 / 留黑边），裁好后进入视频编辑。
 * 录制完成的视频和从本地选取的视频都从这里进入编辑。
 */
public class VideoCropActivity extends BaseActivity {

    /** 最短片段 */
    private static final int MIN_CROP_MS = 1000;

    private VideoView mVideoView;
    private TextView tvRange;
    private TextView tvMode;
    private TextView tvNext;
    private SeekBar sbStart;
    private SeekBar sbEnd;

    private String videoPath;
    /**
     * Stays SCALE unless the intent carries a VideoDisplayMode under crop_mode.
     */
    private VideoDisplayMode cropMode = VideoDisplayMode.SCALE;
    /**
     * Video length in ms; it is also the maximum of both seek bars.
     */
    private long duration;
    /**
     * One crop instance is kept; a previous instance is disposed before a new one is made, and
     * again in onDestroy.
     */
    private AliyunICrop crop;
    private LoadingView loadingView;

    @Override
    protected int getContentView() {
        return R.layout.activity_video_crop;
    }

    @Override
    protected void initData() {
        videoPath = getIntent().getStringExtra("video_path");
        Object mode = getIntent().getSerializableExtra("crop_mode");
        if (mode instanceof VideoDisplayMode) {
            cropMode = (VideoDisplayMode) mode;
        }
        mVideoView = findViewById(R.id.video_view);
        tvRange = findViewById(R.id.tv_crop_range);
        tvMode = findViewById(R.id.tv_crop_mode);
        tvNext = findViewById(R.id.tv_next);
        sbStart = findViewById(R.id.seekbar_start);
        sbEnd = findViewById(R.id.seekbar_end);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        tvMode.setOnClickListener(v -> {
            cropMode = cropMode == VideoDisplayMode.SCALE ? VideoDisplayMode.FILL : VideoDisplayMode.SCALE;
            updateMode();
        });
        tvNext.setOnClickListener(v -> startCrop());

        // A null path is swapped for an empty one so the File constructor never receives null.
        duration = FileUtils.durationOf(new File(videoPath == null ? "" : videoPath));
        mVideoView.setVideoPath(videoPath);
        mVideoView.setOnPreparedListener(mp -> {
            // Only an unknown length rebuilds the range, since initRange resets both bars and
            // would wipe the user's selection.
            if (duration <= 0) {
                duration = mp.getDuration();
                initRange();
            }
            mp.setLooping(true);
            mVideoView.start();
        });
        initRange();
        updateMode();
    }

    private void initRange() {
        // Negative lengths clamp to 0; a 15000 ms video gives both bars max 15000, with start at 0
        // and end at 15000.
        int max = (int) Math.max(duration, 0);
        sbStart.setMax(max);
        sbEnd.setMax(max);
        sbStart.setProgress(0);
        sbEnd.setProgress(max);
        // One listener serves both bars; the bars are not bound to each other, so start can pass
        // end.
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only releasing the start bar seeks the preview.
                if (seekBar == sbStart) {
                    mVideoView.seekTo(seekBar.getProgress());
                }
            }
        };
        sbStart.setOnSeekBarChangeListener(listener);
        sbEnd.setOnSeekBarChangeListener(listener);
        updateRange();
    }

    private void updateRange() {
        // The length clamps at 0 when start passes end: a range of 8000 to 5000 shows a length of
        // 0.
        tvRange.setText(FileUtils.formatTime(sbStart.getProgress()) + " - " + FileUtils.formatTime(sbEnd.getProgress())
                + "  共" + FileUtils.formatTime(Math.max(0, sbEnd.getProgress() - sbStart.getProgress())));
    }

    private void updateMode() {
        tvMode.setText(cropMode == VideoDisplayMode.SCALE ? "裁剪填满" : "留黑边");
    }

    private void startCrop() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        long start = sbStart.getProgress();
        long end = sbEnd.getProgress();
        // This also rejects start after end, since the difference is then negative; 2000 to 2800
        // gives 800 and is refused.
        if (end - start < MIN_CROP_MS) {
            ToastManage.s(this, "裁剪片段不能短于1秒");
            return;
        }
        // The millisecond timestamp keeps output names distinct between runs.
        String outputPath = FileUtil.OUTPUT_PATH_DIR + System.currentTimeMillis() + "-crop.mp4";
        CropParam param = new CropParam();
        param.setInputPath(videoPath);
        param.setOutputPath(outputPath);
        param.setStartTime(start);
        param.setEndTime(end);
        param.setOutputWidth(720);
        param.setOutputHeight(1280);
        param.setScaleMode(cropMode);
        if (crop != null) {
            crop.dispose();
        }
        crop = AliyunCropCreator.getCropInstance(this);
        crop.setCropParam(param);
        crop.setCropCallback(new CropCallback() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onError(int code) {
                // Posted to the UI thread because these view changes must run there.
                runOnUiThread(() -> {
                    loadingView.dismiss();
                    tvNext.setEnabled(true);
                    ToastManage.s(VideoCropActivity.this, "视频裁剪失败");
                });
            }

            @Override
            public void onComplete(long duration) {
                runOnUiThread(() -> {
                    loadingView.dismiss();
                    tvNext.setEnabled(true);
                    Intent intent = new Intent(VideoCropActivity.this, VideoEditActivity.class);
                    intent.putExtra("vidseo_path", outputPath);
                    startActivity(intent);
                });
            }

            @Override
            public void onCancelComplete() {
            }
        });
        // The dialog is shown and Next disabled before starting, so the callbacks have something
        // to undo.
        loadingView = new LoadingView(this);
        loadingView.setMessage("视频裁剪中");
        loadingView.show();
        tvNext.setEnabled(false);
        // A nonzero return is treated as a failure to start, and the UI is restored at once.
        if (crop.startCrop() != 0) {
            loadingView.dismiss();
            tvNext.setEnabled(true);
            ToastManage.s(this, "视频裁剪失败");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the preview while the screen is hidden.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the crop engine and the player.
        if (crop != null) {
            crop.dispose();
        }
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }
}
