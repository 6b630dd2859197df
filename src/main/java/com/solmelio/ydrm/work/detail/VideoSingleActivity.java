/*
 * Plays one video full screen with the platform `VideoView` and standard playback controls. A
 * Glide-loaded cover image is shown until the player is prepared. `initData` injects the extras,
 * shows the cover, and then either warns and stops on an empty URL or attaches listeners and sets
 * the URI. Lifecycle callbacks pause playback when the activity is paused and stop it when the
 * activity is destroyed.
 */
package com.solmelio.ydrm.work.detail;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.work.R;

/**
 * 单个视频详情：显示封面 videoImg，播放 videoUrl（带播放控制条），开始播放后封面隐去。
 */
@Route(path = "/work/videoSingleDetail")
public class VideoSingleActivity extends BaseActivity {

    @Autowired(name = "videoUrl")
    String videoUrl;
    @Autowired(name = "videoImg")
    String videoImg;

    /**
     * Kept as a field so `onPause` and `onDestroy` can reach the player.
     */
    private VideoView videoView;

    @Override
    protected int getContentView() {
        return R.layout.activity_video_single;
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        videoView = findViewById(R.id.video_view);
        ImageView ivCover = findViewById(R.id.iv_video_cover);
        findViewById(R.id.iv_video_back).setOnClickListener(v -> finish());
        // With no cover address, the cover view keeps whatever its layout gives it.
        if (!TextUtils.isEmpty(videoImg)) {
            Glide.with(this).load(videoImg).into(ivCover);
        }
        // An empty URL shows the failure message and returns early, so no listener or URI is set.
        // The back button and cover still work.
        if (TextUtils.isEmpty(videoUrl)) {
            HToast.showShort(getString(R.string.video_load_failed_a13));
            return;
        }
        videoView.setMediaController(new MediaController(this));
        // The cover is hidden only once the video is ready, so a slow start shows the cover rather
        // than a blank view.
        videoView.setOnPreparedListener(mp -> {
            ivCover.setVisibility(View.GONE);
            videoView.start();
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            HToast.showShort(getString(R.string.video_load_failed_a13));
            // Returning true marks the error as handled, so `VideoView` shows only this toast and
            // not its own error dialog.
            return true;
        });
        // Setting the URI starts preparation, which leads to either the prepared listener or the
        // error listener.
        videoView.setVideoURI(Uri.parse(videoUrl));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only while playing, so a stopped or unprepared player is left alone.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Stops playback and releases the media player before the activity is torn down.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
