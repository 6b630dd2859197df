/*
 * Registers the custom message views once and turns a recent session's last message into its list
 * digest. init registers view holders for material and file attachments with the UI kit, guarded
 * by a flag. getDefaultDigest returns text content and non-empty tip content as they are, and maps
 * every other type to a bracketed label; custom messages get their label from getCustomDigest.
 */
package com.solmelio.ydrm.im.session;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.solmelio.ydrm.im.session.holders.MsgViewHolderMaterial;

/**
 * 会话相关的设置：自定义消息的显示，以及最近会话里非文本消息的摘要。
 */
public class SessionHelper {

    private static boolean initialized;

    /**
     * 注册自定义消息的显示（只做一次）
     */
    public static synchronized void init() {
        // The flag is read and set inside the synchronized method, so two threads calling init at
        // the same time still register only once.
        if (initialized) {
            return;
        }
        initialized = true;
        NimUIKit.registerMsgItemViewHolder(MaterialAttachment.class, MsgViewHolderMaterial.class);
        NimUIKit.registerMsgItemViewHolder(com.netease.nimlib.sdk.msg.attachment.FileAttachment.class,
                com.solmelio.ydrm.im.session.holders.MsgViewHolderFileDownload.class);
    }

    /**
     * 最近会话中最后一条消息的摘要：提示消息显示其内容，其它按类型显示
     */
    public static String getDefaultDigest(RecentContact recent) {
        MsgTypeEnum type = recent.getMsgType();
        // A tip with null or empty content falls back to its generic label.
        if (type == MsgTypeEnum.tip) {
            return TextUtils.isEmpty(recent.getContent()) ? "[通知提醒]" : recent.getContent();
        }
        switch (type) {
            case text:
                return recent.getContent();
            case image:
                return "[图片]";
            case video:
                return "[视频]";
            case audio:
                return "[语音消息]";
            case location:
                return "[位置]";
            case file:
                return "[文件]";
            case avchat:
                return "[音视频通话]";
            case notification:
                return "[通知消息]";
            case custom:
                return getCustomDigest(recent.getAttachment());
            default:
                return "[自定义消息]";
        }
    }

    private static String getCustomDigest(MsgAttachment attachment) {
        // The attachment class decides the label; a null attachment, or one of none of the four
        // checked classes, gets the generic label.
        if (attachment instanceof ManusAttachment) {
            return "[稿件]";
        } else if (attachment instanceof MaterialAttachment) {
            return "[素材]";
        } else if (attachment instanceof StickerAttachment) {
            return "[贴图]";
        } else if (attachment instanceof SnapChatAttachment) {
            return "[阅后即焚]";
        }
        return "[自定义消息]";
    }
}
