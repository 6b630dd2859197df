/* Stand-in for the NetEase AVChat SDK (not served by any registry): makes camera capturers. */
package com.netease.nimlib.sdk.avchat.video;

public class AVChatVideoCapturerFactory {

    /** A capturer on the camera2 API; front: start with the front camera. */
    public static AVChatCameraCapturer createCamera2Capturer(boolean front, boolean useTexture) {
        return new AVChatCameraCapturer(front);
    }

    public static AVChatCameraCapturer createCameraCapturer(boolean front) {
        return new AVChatCameraCapturer(front);
    }
}
