/* A stand-in for the Aliyun short-video SDK's AliyunIClipManager, which can't be had here: the recorded clips, their total and limits. */
package com.aliyun.recorder.supply;

import java.util.List;

public interface AliyunIClipManager {
    void setMaxDuration(int maxDuration);

    void setMinDuration(int minDuration);

    int getMaxDuration();

    int getMinDuration();

    /** Total length of the kept clips, in ms. */
    int getDuration();

    int getPartCount();

    List<String> getVideoPathList();

    void deletePart();

    void deleteAllPart();
}
