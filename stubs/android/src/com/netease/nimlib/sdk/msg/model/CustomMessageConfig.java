/* Stand-in for the NetEase IM SDK (not served by any registry): per-message switches. */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {

    /** false: the message does not add to the receivers' unread count */
    public boolean enableUnreadCount = true;
}
