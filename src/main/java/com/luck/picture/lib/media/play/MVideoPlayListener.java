/*
 * A callback contract through which a video player reports its playback lifecycle and progress,
 * with all times in milliseconds.
 */
package com.luck.picture.lib.media.play;

/**
 * 视频播放回调
 */
public interface MVideoPlayListener {
    /**
     * 已准备好（第一帧已显示），duration 毫秒
     */
    void onPlayPre(int duration);

    /**
     * 播放中，每秒一次，position 毫秒
     */
    void onPlaying(int position);

    void onPlayError(Exception e);

    void onPlayStop();

    void onPlayStart();

    void onPlayPause();

    void onPlayFinish();
}
