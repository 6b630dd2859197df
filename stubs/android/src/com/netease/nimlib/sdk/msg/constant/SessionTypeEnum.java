/* Stand-in for the NetEase IM SDK (not served by any registry): kind of session a message belongs to. */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    /** one to one; the session id is the other account */
    P2P,
    /** group; the session id is the team id */
    Team
}
