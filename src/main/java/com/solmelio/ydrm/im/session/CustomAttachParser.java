/*
 * Wraps a custom attachment's type and data in one JSON object string; with type 3 and null data
 * the result holds only "type":3 and no "data" key.
 */
package com.solmelio.ydrm.im.session;

import com.alibaba.fastjson.JSONObject;

/**
 * 自定义消息附件的组装格式：{"type":类型,"data":数据}
 */
public class CustomAttachParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
