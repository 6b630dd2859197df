/* A stand-in for the Aliyun short-video SDK's CropCallback, which can't be had here: what a crop reports. */
package com.aliyun.crop.supply;

public interface CropCallback {
    void onProgress(int percent);

    void onError(int code);

    void onComplete(long duration);

    void onCancelComplete();
}
