/* A stand-in for the Aliyun short-video SDK's VideoQuality, which can't be had here: the encoder's quality steps. */
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoQuality {
    SSD, HD, SD, LD, PD, EPD
}
