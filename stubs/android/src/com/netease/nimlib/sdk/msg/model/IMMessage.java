/* Stand-in for the NetEase IM SDK (not served by any registry): one message (serializable, so it can travel in an Intent). */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends Serializable {

    void setContent(String content);

    /** Extra fields delivered with the message to the other side. */
    void setRemoteExtension(Map<String, Object> remoteExtension);

    void setConfig(CustomMessageConfig config);

    void setStatus(MsgStatusEnum status);

    String getSessionId();

    SessionTypeEnum getSessionType();
}
