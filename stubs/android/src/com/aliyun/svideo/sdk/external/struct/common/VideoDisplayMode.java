/* A stand-in for the Aliyun short-video SDK's VideoDisplayMode, which can't be had here: how a picture fits its frame. */
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    /** 裁剪填满 */
    SCALE,
    /** 留黑边 */
    FILL
}
