/* Stand-in for the NetEase IM UIKit (not served by any registry): which row class shows which message. */
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.LinkedHashMap;
import java.util.Map;

public class MsgViewHolderFactory {

    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new LinkedHashMap<>();

    /** The row class for messages whose attachment is of that class (the app's own attachments). */
    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            return MsgViewHolderText.class;
        }
        if (message.getMsgType() == MsgTypeEnum.tip) {
            return MsgViewHolderTip.class;
        }
        MsgAttachment attachment = message.getAttachment();
        if (attachment != null) {
            for (Class<?> type = attachment.getClass(); type != null; type = type.getSuperclass()) {
                Class<? extends MsgViewHolderBase> holder = viewHolders.get(type);
                if (holder != null) {
                    return holder;
                }
            }
            if (attachment instanceof FileAttachment) {
                return MsgViewHolderFile.class;
            }
        }
        return MsgViewHolderUnknown.class;
    }
}
