/* Stand-in for the NetEase IM SDK (not served by any registry): one session of the logged-in account with its last message. */
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

class RecentContactImpl implements RecentContact {

    private final String contactId;
    private final SessionTypeEnum sessionType;
    final MessageImpl lastMessage;
    private final int unreadCount;
    private long tag;

    RecentContactImpl(String contactId, SessionTypeEnum sessionType, MessageImpl lastMessage, int unreadCount, long tag) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
        this.tag = tag;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getRecentMessageId() {
        return lastMessage.uuid;
    }

    @Override
    public String getFromAccount() {
        return lastMessage.fromAccount;
    }

    @Override
    public String getFromNick() {
        return lastMessage.getFromNick();
    }

    @Override
    public String getContent() {
        return lastMessage.content;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return lastMessage.msgType;
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return lastMessage.status;
    }

    @Override
    public MsgAttachment getAttachment() {
        return lastMessage.attachment;
    }

    @Override
    public long getTime() {
        return lastMessage.time;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public Long getTag() {
        return tag;
    }

    @Override
    public void setTag(long tag) {
        this.tag = tag;
    }

    /** No local fields are kept on sessions here. */
    @Override
    public Map<String, Object> getExtension() {
        return null;
    }
}
