/* A stand-in for the Aliyun short-video SDK's AliyunICrop, which can't be had here: the crop's calls. */
package com.aliyun.crop.supply;

import com.aliyun.crop.struct.CropParam;

public interface AliyunICrop {
    void setCropParam(CropParam param);

    void setCropCallback(CropCallback callback);

    /** 0 when the crop started. */
    int startCrop();

    void cancel();

    void dispose();
}
