/* Stand-in for the NetEase IM SDK (not served by any registry): switches of a custom notification. */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomNotificationConfig implements Serializable {

    /** pushed to the receiver's phone when it is offline */
    public boolean enablePush = true;
    /** the push text starts with the sender's nickname */
    public boolean enablePushNick = true;
    /** counts into the receiver's unread number */
    public boolean enableUnreadCount = true;
}
