/* Stand-in for the NetEase IM SDK (not served by any registry): one message as the server stores it. */
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

class MessageImpl implements IMMessage {

    final String uuid;
    /** the receiving account (P2P) or the team id (Team) */
    final String sessionId;
    final SessionTypeEnum sessionType;
    String fromAccount;
    String content;
    Map<String, Object> remoteExtension;
    CustomMessageConfig config;
    MsgStatusEnum status = MsgStatusEnum.sending;
    long time;

    MessageImpl(String uuid, String sessionId, SessionTypeEnum sessionType, String fromAccount) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.time = System.currentTimeMillis();
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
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
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }
}
