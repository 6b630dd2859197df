/* Stand-in for the NetEase IM SDK (not served by any registry): one message (serializable, so it can travel in an Intent). */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends Serializable {

    /** the message's unique id */
    String getUuid();

    /** whether both stand for the same message (same uuid) */
    boolean isTheSame(IMMessage other);

    String getSessionId();

    SessionTypeEnum getSessionType();

    MsgTypeEnum getMsgType();

    String getFromAccount();

    /** the sender's name as the server knows it, or null */
    String getFromNick();

    String getContent();

    void setContent(String content);

    MsgAttachment getAttachment();

    void setAttachment(MsgAttachment attachment);

    /** Extra fields delivered with the message to the other side. */
    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);

    void setConfig(CustomMessageConfig config);

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    /** when it was sent (ms) */
    long getTime();

    /** marks the message as flagged by the local word filter */
    void setClientAntiSpam(boolean hit);
}
