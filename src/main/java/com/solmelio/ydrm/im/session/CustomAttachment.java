/*
 * Base of the custom attachments: subclasses fill their fields in parseData and build their data
 * in packData, and toJson wraps that data with the type through CustomAttachParser. The send flag
 * passed to toJson does not change the output.
 */
package com.solmelio.ydrm.im.session;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件的基类：类型见 {@link CustomAttachmentType}，数据由子类打包/解析，
 * 发送时按 {"type":类型,"data":数据} 的格式组装（{@link CustomAttachParser#packData}）。
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * 从收到的数据还原附件
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    public int getType() {
        return type;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
