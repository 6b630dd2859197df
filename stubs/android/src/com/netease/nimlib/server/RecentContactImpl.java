/* Stand-in for the NetEase IM SDK (not served by any registry): one session of the logged-in account with its last message. */
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

class RecentContactImpl implements RecentContact {

    private final String contactId;
    private final SessionTypeEnum sessionType;
    final MessageImpl lastMessage;

    RecentContactImpl(String contactId, SessionTypeEnum sessionType, MessageImpl lastMessage) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.lastMessage = lastMessage;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }
}
