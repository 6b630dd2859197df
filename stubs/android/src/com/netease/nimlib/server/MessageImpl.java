/* Stand-in for the NetEase IM SDK (not served by any registry): one message as the server stores it. */
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

class MessageImpl implements IMMessage {

    final String uuid;
    /** the receiving account (P2P) or the team id (Team) */
    final String sessionId;
    final SessionTypeEnum sessionType;
    final MsgTypeEnum msgType;
    String fromAccount;
    String content;
    MsgAttachment attachment;
    Map<String, Object> remoteExtension;
    CustomMessageConfig config;
    MsgStatusEnum status = MsgStatusEnum.sending;
    boolean clientAntiSpam;
    long time;
    /** order in which the server stored it; 0 while unsent */
    long seq;

    MessageImpl(String uuid, String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String fromAccount) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.fromAccount = fromAccount;
        this.time = System.currentTimeMillis();
    }

    boolean countsUnread() {
        return config == null || config.enableUnreadCount;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean isTheSame(IMMessage other) {
        return other != null && uuid.equals(other.getUuid());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MessageImpl && uuid.equals(((MessageImpl) o).uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    /** The session as the logged-in account sees it: a P2P message it received is filed under its sender. */
    @Override
    public String getSessionId() {
        String account = ImServer.get().account();
        return account == null ? sessionId : ImServer.contactId(this, account);
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getFromNick() {
        return ImServer.get().nameOf(fromAccount);
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setClientAntiSpam(boolean hit) {
        this.clientAntiSpam = hit;
    }
}
