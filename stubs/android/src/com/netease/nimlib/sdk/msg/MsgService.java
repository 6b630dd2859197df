/* Stand-in for the NetEase IM SDK (not served by any registry): messages and recent contacts (sessions) of the logged-in account. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {

    /** resend: true sends again a message already sent (no second copy). */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Sessions, newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    /** Same as queryRecentContacts, returned directly (call it off the main thread). */
    List<RecentContact> queryRecentContactsBlock();

    /** The session of the logged-in account with that contact, or null when there is none. */
    RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType);

    /** Stores the session's tag as changed on the object. */
    void updateRecent(RecentContact recent);

    /** Removes the session from the account's recent list (its messages stay). */
    void deleteRecentContact(RecentContact recent);

    /**
     * Messages of the anchor's session (the anchor names the session; an unsent empty message starts at the newest),
     * limit of them going the given way, oldest first when asc.
     */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    /** Hides the session's messages so far from the logged-in account. */
    void clearChattingHistory(String account, SessionTypeEnum sessionType);

    /** Marks the session's messages read for the logged-in account. */
    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    /** Unread messages of all sessions of the logged-in account. */
    int getTotalUnreadCount();

    /** Fetches the message's file to this device; thumb: only a thumbnail. */
    InvocationFuture<Void> downloadAttachment(IMMessage message, boolean thumb);

    /** Runs the local word filter over the text; hits are replaced by replacement. */
    LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement);

    /** Delivers a command to the account (or the team's members) through their custom-notification observers. */
    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);
}
