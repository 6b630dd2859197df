/* Stand-in for the NetEase IM SDK (not served by any registry): one session in the recent list: the other account or the team, with its last message. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {

    /** the other account (P2P) or the team id (Team) */
    String getContactId();

    SessionTypeEnum getSessionType();
}
