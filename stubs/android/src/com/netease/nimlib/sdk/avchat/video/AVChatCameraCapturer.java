/* Stand-in for the NetEase AVChat SDK (not served by any registry): the camera feeding a call (device: plain); remembers which camera is in use. */
package com.netease.nimlib.sdk.avchat.video;

public class AVChatCameraCapturer {

    private boolean front;

    AVChatCameraCapturer(boolean front) {
        this.front = front;
    }

    /** Turns to the other camera; returns whether the front one is in use now. */
    public boolean switchCamera() {
        front = !front;
        return front;
    }

    public boolean isFront() {
        return front;
    }
}
