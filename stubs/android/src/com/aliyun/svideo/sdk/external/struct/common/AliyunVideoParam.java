/* A stand-in for the Aliyun short-video SDK's AliyunVideoParam, which can't be had here: the output settings of an import and compose. */
package com.aliyun.svideo.sdk.external.struct.common;

import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

public class AliyunVideoParam {
    private int frameRate = 30;
    private int gop = 5;
    private int crf;
    private int bitrate;
    private VideoQuality videoQuality = VideoQuality.HD;
    private VideoDisplayMode scaleMode = VideoDisplayMode.FILL;
    private int outputWidth = 720;
    private int outputHeight = 1280;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;

    public int getFrameRate() {
        return frameRate;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public VideoDisplayMode getScaleMode() {
        return scaleMode;
    }

    public static class Builder {
        private final AliyunVideoParam p = new AliyunVideoParam();

        public Builder frameRate(int v) { p.frameRate = v; return this; }
        public Builder gop(int v) { p.gop = v; return this; }
        public Builder crf(int v) { p.crf = v; return this; }
        public Builder bitrate(int v) { p.bitrate = v; return this; }
        public Builder videoQuality(VideoQuality v) { p.videoQuality = v; return this; }
        public Builder scaleMode(VideoDisplayMode v) { p.scaleMode = v; return this; }
        public Builder outputWidth(int v) { p.outputWidth = v; return this; }
        public Builder outputHeight(int v) { p.outputHeight = v; return this; }
        public Builder videoCodec(VideoCodecs v) { p.videoCodec = v; return this; }

        public AliyunVideoParam build() {
            return p;
        }
    }
}
