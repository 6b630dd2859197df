/*
 * Builds the JSON text describing an audio/video chat: a fixed id of 3, a two-entry member array,
 * the room name and the numeric chat type.
 */
package com.solmelio.ydrm.im.session;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.solmelio.ydrm.dao.utils.UserCache;

public class AVChatProfile {

    private static final int ID = 3;
    private static final String KEY_ID = "id";
    private static final String KEY_TYPE = "type";
    private static final String KEY_RID = "room";
    private static final String KEY_MEMBER = "members";

    public static String buildContent(String roomName, String account, AVChatType chatType) {
        JSONObject json = new JSONObject();
        json.put(KEY_ID, ID);
        JSONArray array = new JSONArray();
        // Members are lowercased, with the current user first and the peer second; a null account
        // or user id throws here.
        array.add(UserCache.getInstance().getUserId().toLowerCase());
        array.add(account.toLowerCase());
        json.put(KEY_MEMBER, array);
        json.put(KEY_RID, roomName);
        json.put(KEY_TYPE, chatType.getValue());
        return json.toString();
    }
}
