/* Stand-in for the NetEase IM SDK (not served by any registry): messages and recent contacts (sessions) of the logged-in account. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {

    /** resend: true sends again a message already sent (no second copy). */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Sessions, newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    /** Same as queryRecentContacts, returned directly (call it off the main thread). */
    List<RecentContact> queryRecentContactsBlock();
}
