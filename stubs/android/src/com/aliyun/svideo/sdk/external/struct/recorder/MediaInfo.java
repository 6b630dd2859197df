/* A stand-in for the Aliyun short-video SDK's MediaInfo, which can't be had here: the recording's codec and frame size. */
package com.aliyun.svideo.sdk.external.struct.recorder;

import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

public class MediaInfo {
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;
    private int videoWidth = 720;
    private int videoHeight = 1280;

    public void setVideoCodec(VideoCodecs videoCodec) {
        this.videoCodec = videoCodec;
    }

    public VideoCodecs getVideoCodec() {
        return videoCodec;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
}
