/* Stand-in for the NetEase NRTC engine (not served by any registry): how a filtered frame is to be turned. */
package com.netease.nrtc.sdk.common;

public class VideoFilterParameter {

    /** rotation in degrees */
    public int rotation;
    /** mirror the frame */
    public boolean mirror;
}
