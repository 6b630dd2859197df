/* Stand-in for the NetEase IM SDK (not served by any registry): builds messages to send through MsgService. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.server.ImServer;

public class MessageBuilder {

    /** A tip (a notice line in the session), for the account or team sessionId. */
    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return ImServer.get().createMessage(sessionId, sessionType);
    }

    /** An empty, unsent message that only names its session (e.g. to pass a session on in an Intent). */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType) {
        return ImServer.get().createMessage(sessionId, sessionType);
    }
}
