/* A stand-in for the Aliyun short-video SDK's AliyunIRecorder, which can't be had here: the recorder's calls. */
package com.aliyun.recorder.supply;

import android.view.SurfaceView;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;

public interface AliyunIRecorder {
    void setMediaInfo(MediaInfo mediaInfo);

    AliyunIClipManager getClipManager();

    void setGop(int gop);

    void setDisplayView(SurfaceView view);

    void setVideoQuality(VideoQuality quality);

    void setVideoBitrate(int bitrate);

    void setFocusMode(int mode);

    void setRecordRotation(int rotation);

    void setRate(float rate);

    int getCameraCount();

    void setCamera(CameraType type);

    /** Switches between back and front; returns the new camera's type number. */
    int switchCamera();

    void setRecordCallBack(RecordCallback callback);

    void startPreview();

    void stopPreview();

    void setOutputPath(String path);

    void startRecording();

    void stopRecording();

    void cancelRecording();

    /** Joins the kept clips into the output path; the callback's onFinish follows. */
    int finishRecording();

    void applyFilter(EffectFilter filter);

    void destroy();
}
