/* A stand-in for the Aliyun short-video SDK's AliyunIEditor, which can't be had here: the editor's calls. */
package com.aliyun.qupai.editor;

import android.content.Context;
import android.view.SurfaceView;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;

public interface AliyunIEditor {
    /** 0 when the project could be read. */
    int init(SurfaceView surfaceView, Context context);

    void setDisplayMode(VideoDisplayMode mode);

    void setVolume(int volume);

    void setFillBackgroundColor(int color);

    int play();

    int replay();

    int resume();

    int pause();

    boolean isPlaying();

    boolean isPaused();

    /** Length of the project in ms at the current rate. */
    long getDuration();

    int rate(float rate, long startTime, long duration, boolean needOriginDuration);

    int applyFilter(EffectBean effect);

    /** Writes the edited project to outputPath; 0 when the compose started. */
    int compose(AliyunVideoParam param, String outputPath, AliyunIComposeCallBack callBack);

    void onDestroy();
}
