/* A stand-in for the Aliyun short-video SDK's VideoCodecs, which can't be had here: the encoder's codec choice. */
package com.aliyun.svideo.sdk.external.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE, H264_SOFT_OPENH264, H264_SOFT_FFMPEG
}
