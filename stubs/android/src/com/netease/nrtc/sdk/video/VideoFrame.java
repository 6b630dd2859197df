/* Stand-in for the NetEase NRTC engine (not served by any registry): one raw video frame handed to a frame filter. */
package com.netease.nrtc.sdk.video;

public class VideoFrame {

    private final int width;
    private final int height;

    public VideoFrame(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
