/* Stand-in for the NetEase IM SDK (not served by any registry): kind of audio/video call. */
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO(1),
    VIDEO(2);

    private final int value;

    AVChatType(int value) {
        this.value = value;
    }

    /** the number that stands for the kind in commands */
    public int getValue() {
        return value;
    }
}
