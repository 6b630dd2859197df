/*
 * A callback contract through which a video recorder reports preview, progress and outcome, with
 * times in whole seconds.
 */
package com.luck.picture.lib.media.record;

/**
 * 视频录制回调
 */
public interface MVideoRecordListener {
    /**
     * 预览已开始
     */
    void onRecordPre();

    void onRecordStart();

    /**
     * 录制中，time 为已录秒数
     */
    void onRecording(int time);

    /**
     * 录制完成，duration 为秒数
     */
    void onRecordFinish(String path, int duration);

    void onRecordStopError();

    /**
     * 打开相机或开始录制失败
     */
    void onRecordPreError();
}
