/* Stand-in for the NetEase IM SDK (not served by any registry): one session in the recent list: the other account or the team, with its last message. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

public interface RecentContact {

    /** the other account (P2P) or the team id (Team) */
    String getContactId();

    SessionTypeEnum getSessionType();

    /** uuid of the last message */
    String getRecentMessageId();

    /** the sender of the last message */
    String getFromAccount();

    String getFromNick();

    /** text of the last message */
    String getContent();

    MsgTypeEnum getMsgType();

    MsgStatusEnum getMsgStatus();

    MsgAttachment getAttachment();

    /** time of the last message (ms) */
    long getTime();

    /** messages of the session the account has not read yet */
    int getUnreadCount();

    /** the account's own marks on the session (bits; the app uses 1 for "pinned"); 0 when none */
    Long getTag();

    /** Changes the mark locally; MsgService.updateRecent stores it. */
    void setTag(long tag);

    /** the account's local fields on the session (e.g. "ait" for an unread @-mention), or null */
    Map<String, Object> getExtension();
}
