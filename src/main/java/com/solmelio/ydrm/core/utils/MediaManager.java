/*
 * Plays audio through one MediaPlayer kept in static state, so only one clip plays at a time. Each
 * play call creates the player on first use, or resets and reuses it. Both normal completion and
 * setup failure end at the caller's completion listener. pause and resume work together through a
 * shared pause flag, and release frees the player and clears it so the next play call builds a new
 * one. The two duration helpers use their own short-lived players and never touch the shared one.
 */
package com.solmelio.ydrm.core.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class MediaManager {
    /**
     * Created lazily by the play methods and set back to null only by release.
     */
    private static MediaPlayer mMediaPlayer;
    /**
     * Set only by pause and cleared by resume and release, so resume restarts only a clip that
     * this class paused.
     */
    private static boolean isPause;

    public static MediaPlayer getMediaPlayer(){
        return mMediaPlayer;
    }

    /**
     * 播放声音
     * @param filePath :声音路径
     * @param onCompletionListenner :播放完成回调
     */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListenner) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            // set error listener
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mMediaPlayer.reset();
                return false;
            });
        } else {
            // reset puts a reused player back into the idle state, which setDataSource requires.
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListenner);
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (onCompletionListenner != null) {
                onCompletionListenner.onCompletion(mMediaPlayer);
            }
        }
    }

    /**
     * 播放网络声音
     *
     * @param netPath               播放网络路径
     * @param onCompletionListenner 播放完成监听事件
     */
    public static void playNetSound(String netPath, MediaPlayer.OnCompletionListener onCompletionListenner) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mMediaPlayer.reset();
                return false;
            });
        } else {
            mMediaPlayer.reset();
        }
        try {
            // Unlike playSound, no audio stream type is set here. prepare is synchronous, so the
            // call returns only once the network source is ready or has failed.
            mMediaPlayer.setOnCompletionListener(onCompletionListenner);
            mMediaPlayer.setDataSource(netPath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (onCompletionListenner != null) {
                onCompletionListenner.onCompletion(mMediaPlayer);
            }
        }
    }

    /**
     * 暂停播放
     */
    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }


    /**
     * 跳转到指定位置播放
     *
     * @param progress 播放位置
     */
    public static void seekTo(int progress) {
        // Seeking happens only while playing; it is ignored when paused or when no player exists.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.seekTo(progress);
        }
    }

    /**
     * 重新开始播放
     */
    public static void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }
    /**
     * 判断是否在播放
     */
    public static boolean isPlaying() {
        if (null != mMediaPlayer) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }
    /**
     * 判断是否为暂停
     * @return 返回暂停状态
     */
    public static boolean isPause() {
        return isPause;
    }

    /**
     * 获取当前播放的位置
     *
     * @return 播放的位置
     */
    public static int getCurrentPosition() {
        if (null != mMediaPlayer) {
            return mMediaPlayer.getCurrentPosition();
        }
        // Returns 0 when no player exists, for example after release.
        return 0;
    }

    /**
     * 获取音频总时长
     *
     * @return 总时长
     */
    public static int getDuration() {
        if (null != mMediaPlayer) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * 获取本地音频时长
     */
    public static int getMaxDuration(String filePath) {
        MediaPlayer meidaPlayer = new MediaPlayer();
        int duration = 0;

        try {
            meidaPlayer.setDataSource(filePath);
            meidaPlayer.prepare();
            duration = meidaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The temporary player is released in finally even when reading fails; on IOException
            // the method returns 0.
            meidaPlayer.release();
        }

        return duration;
    }

    /**
     * 获取网络音频时长
     */
    public static int getNetMaxDuration(String netPath) {
        MediaPlayer meidaPlayer = new MediaPlayer();
        int duration = 0;

        try {
            meidaPlayer.setDataSource(netPath);
            meidaPlayer.prepare();
            duration = meidaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            meidaPlayer.release();
        }

        return duration;
    }


    /**
     * 释放播放器
     */
    public static void release() {
        if (mMediaPlayer != null) {
            // Clearing both the flag and the reference means resume does nothing until a new clip
            // is played.
            mMediaPlayer.release();
            isPause = false;
            mMediaPlayer = null;
        }
    }
}
