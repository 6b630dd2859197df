/* A stand-in for the Aliyun short-video SDK's RecordCallback, which can't be had here: what the recorder reports. */
package com.aliyun.recorder.supply;

import android.graphics.Bitmap;

public interface RecordCallback {
    /** A clip was closed; validClip false when it held nothing. */
    void onComplete(boolean validClip, long clipDuration);

    /** The clips were joined into outputPath. */
    void onFinish(String outputPath);

    /** Length of the clip being recorded, in ms. */
    void onProgress(long duration);

    void onMaxDuration();

    void onError(int errorCode);

    void onInitReady();

    void onDrawReady();

    void onPictureBack(Bitmap bitmap);

    void onPictureDataBack(byte[] data);
}
