/* Stand-in for the NetEase IM SDK (not served by any registry): builds messages to send through MsgService. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.server.ImServer;

import java.io.File;

public class MessageBuilder {

    /** A text message to the account or team sessionId. */
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        IMMessage message = ImServer.get().createMessage(sessionId, sessionType, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    /** A picture; displayName is shown for the file. */
    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        ImageAttachment attachment = new ImageAttachment();
        attachment.setDisplayName(displayName);
        attachment.setPath(file.getPath());
        return withAttachment(sessionId, sessionType, MsgTypeEnum.image, attachment);
    }

    /** A video of duration ms and the given frame size. */
    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
                                               int width, int height, String displayName) {
        VideoAttachment attachment = new VideoAttachment();
        attachment.setDisplayName(displayName);
        attachment.setPath(file.getPath());
        attachment.setDuration(duration);
        return withAttachment(sessionId, sessionType, MsgTypeEnum.video, attachment);
    }

    /** Any file. */
    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        FileAttachment attachment = new FileAttachment();
        attachment.setDisplayName(displayName);
        attachment.setPath(file.getPath());
        return withAttachment(sessionId, sessionType, MsgTypeEnum.file, attachment);
    }

    /** A message carrying the app's own attachment; content is the text shown for it. */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        IMMessage message = withAttachment(sessionId, sessionType, MsgTypeEnum.custom, attachment);
        message.setContent(content);
        return message;
    }

    /** A tip (a notice line in the session), for the account or team sessionId. */
    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return ImServer.get().createMessage(sessionId, sessionType, MsgTypeEnum.tip);
    }

    /** An empty, unsent message that only names its session (e.g. to pass a session on in an Intent). */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType) {
        return ImServer.get().createMessage(sessionId, sessionType, MsgTypeEnum.text);
    }

    private static IMMessage withAttachment(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type, MsgAttachment attachment) {
        IMMessage message = ImServer.get().createMessage(sessionId, sessionType, type);
        message.setAttachment(attachment);
        return message;
    }
}
