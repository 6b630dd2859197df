/* A stand-in for the Aliyun short-video SDK's CameraType, which can't be had here: back or front camera by its number. */
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum CameraType {
    BACK(0), FRONT(1);

    private final int type;

    CameraType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
