/*
 * Holds a burn-after-reading file attachment. The no-arg constructor is for outgoing messages, and
 * the JSONObject constructor restores fields through load. toJson serializes them back and wraps
 * the result with CustomAttachParser.packData under type SnapChat (2).
 */
package com.solmelio.ydrm.im.session;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

/**
 * 阅后即焚消息附件，继承FileAttachment，通过重写toJson按自定义消息格式打包
 */
public class SnapChatAttachment extends FileAttachment {

    // data
    private static final String KEY_PATH = "path";
    private static final String KEY_MD5 = "md5";
    private static final String KEY_URL = "url";
    private static final String KEY_SIZE = "size";


    /**
     * 构造函数，创建待发送的消息时使用
     */
    public SnapChatAttachment() {
    }

    /**
     * 解析函数，从attachment字段的json中读取数据
     */
    public SnapChatAttachment(JSONObject data) {
        load(data);
    }

    /**
     * 重写toJson接口
     */
    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            // 本地路径仅在非发送时记录
            if (!send && !TextUtils.isEmpty(path)) {
                data.put(KEY_PATH, path);
            }

            // md5 is omitted when empty, while url and size are always written, even when url is
            // null.
            if (!TextUtils.isEmpty(md5)) {
                data.put(KEY_MD5, md5);
            }

            data.put(KEY_URL, url);
            data.put(KEY_SIZE, size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return CustomAttachParser.packData(CustomAttachmentType.SnapChat, data);
    }

    private void load(JSONObject data) {
        path = data.getString(KEY_PATH);
        md5 = data.getString(KEY_MD5);
        url = data.getString(KEY_URL);
        // size falls back to 0 when the key is absent; the string fields simply read as null when
        // missing.
        size = data.containsKey(KEY_SIZE) ? data.getLong(KEY_SIZE) : 0;
    }
}
