/* A stand-in for the Aliyun short-video SDK's AliyunIComposeCallBack, which can't be had here: what a compose reports. */
package com.aliyun.qupai.editor;

public interface AliyunIComposeCallBack {
    void onComposeError(int errorCode);

    void onComposeProgress(int progress);

    void onComposeCompleted();
}
