/* Stand-in for the NetEase IM SDK (not served by any registry): delivery state of a message. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending,
    success,
    fail
}
