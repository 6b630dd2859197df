/*
 * Plays a video file from the FILE_PATH intent extra in a VideoView with a centre start button, a
 * play/pause button, a seek bar and time labels. Both buttons go through startVideo, which uses
 * isPlaying and isPause to choose between starting, resuming and pausing, and then schedules
 * position updates. onPrepared sets the bar's maximum to the duration in milliseconds, so
 * timer-reported positions fit its range. Tapping the video toggles the centre button. onDestroy
 * cancels the shared Timer, which discards all of its scheduled tasks.
 */
package com.solmelio.ydrm.video.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.video.R;
import com.solmelio.ydrm.video.R2;
import com.solmelio.ydrm.video.utils.FileUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频预览
 */
public class PreviewVideoActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    @BindView(R2.id.video_view)
    VideoView mVideoView;
    @BindView(R2.id.iv_center_start)
    ImageView ivCenterStart;
    @BindView(R2.id.iv_play_pause)
    ImageView ivPlayPause;
    @BindView(2131428360)
    TextView tvCurrent;
    @BindView(2131428161)
    SeekBar mSeekbar;
    @BindView(2131428473)
    TextView tvDuration;

    private String videoPath;
    /**
     * True only between a pause in startVideo and the next start; onCompletion does not set it.
     */
    private boolean isPause = false;
    /**
     * One Timer for the whole activity. Each updateUI call adds another 500 ms task to it, and
     * cancel in onDestroy ends them all.
     */
    Timer timer = new Timer();

    @Override
    protected int getContentView() {
        return R.layout.activity_preview_video;
    }

    @Override
    protected void initData() {
        videoPath = getIntent().getStringExtra("FILE_PATH");
        // Only sets the source; the prepare and completion callbacks arrive later through the
        // listeners registered next.
        mVideoView.setVideoPath(videoPath);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnCompletionListener(this);
    }

    @OnClick({R2.id.iv_back, R2.id.iv_center_start, R2.id.iv_play_pause, R2.id.video_view})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_center_start) {
            startVideo();
        } else if (id == R.id.iv_play_pause) {
            startVideo();
        } else if (id == R.id.video_view) {
            // Tapping the video itself shows or hides the centre button without changing playback.
            if (ivCenterStart.getVisibility() == View.VISIBLE) {
                ivCenterStart.setVisibility(View.GONE);
            } else {
                ivCenterStart.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * When the video is stopped and not paused, this starts it fresh. When stopped and paused, it
     * resumes and clears the flag. When playing, it pauses and shows the centre button. Playing
     * with isPause true matches no branch and only reschedules updates. The selected state of both
     * buttons follows whether the video is playing.
     */
    private void startVideo() {
        if (!mVideoView.isPlaying() && !isPause) {
            ivCenterStart.setSelected(true);
            ivPlayPause.setSelected(true);
            mVideoView.start();
            ivCenterStart.setVisibility(View.GONE);

        } else if (!mVideoView.isPlaying() && isPause) {
            ivPlayPause.setSelected(true);
            ivCenterStart.setSelected(true);
            mVideoView.start();
            isPause = false;
            ivCenterStart.setVisibility(View.GONE);
        } else if (mVideoView.isPlaying() && !isPause) {
            ivPlayPause.setSelected(false);
            ivCenterStart.setSelected(false);
            mVideoView.pause();
            ivCenterStart.setVisibility(View.VISIBLE);
            isPause = true;
        }
        updateUI();
    }

    private void updateUI() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Views are changed only on the UI thread, and the null check skips updates once
                // onDestroy has cleared the view field.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mVideoView != null) {
                            tvCurrent.setText(FileUtils.formatTime(mVideoView.getCurrentPosition()));
                            mSeekbar.setProgress(mVideoView.getCurrentPosition());
                        }
                    }
                });
            }
        }, 0, 500);
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        // Deselecting both buttons shows the stopped state. isPause stays false, so the next tap
        // takes the first branch and starts playback again.
        ivPlayPause.setSelected(false);
        ivCenterStart.setSelected(false);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        tvDuration.setText(FileUtils.formatTime(mp.getDuration()));
        mSeekbar.setMax(mp.getDuration());
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks, and clearing mVideoView makes any
        // already-posted update skip its work.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (mVideoView != null) {
            mVideoView = null;
        }
    }
}
