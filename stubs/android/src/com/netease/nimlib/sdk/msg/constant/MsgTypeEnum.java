/* Stand-in for the NetEase IM SDK (not served by any registry): kind of content a message carries. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, audio, video, location, file, avchat, notification, tip, custom
}
