/*
 * Wraps a manuscript bean as a chat custom attachment of type Manuscript (101). parseData rebuilds
 * the bean from a JSON string stored under "json". packData writes it back the same way, and
 * setData/getData hold the bean between those two steps.
 */
package com.solmelio.ydrm.im.session;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solmelio.ydrm.common.http.dac.GsonUtils;
import com.solmelio.ydrm.dao.model.response.im.ImMessageManusBean;

import java.util.ArrayList;

/**
 * 撰稿自定义消息（类型101），实体以json字符串保存在"json"字段中
 */

public class ManusAttachment extends CustomAttachment {

    private ImMessageManusBean manusBean;

    public ManusAttachment() {
        super(CustomAttachmentType.Manuscript);


    }


    @Override
    protected void parseData(JSONObject data) {
        /**
         * 数据组装：
         * 取出"json"字段，转换成本地的对象
         */
        Gson gson = new Gson();
        new TypeToken<ArrayList<ImMessageManusBean>>() {
        }.getType();
        // 解析具体的数据字段
        manusBean = gson.fromJson(data.getString("json"), ImMessageManusBean.class);
    }

    @Override
    protected JSONObject packData() {
        /**
         * 数据打包：
         * 将数据打包成JsonObject对象保存起来
         */
        JSONObject data = null;
        try {
            // 创建一个json对象
            data = new JSONObject( );
            // If serialization throws, the exception is only printed and an empty object without
            // "json" is returned.
            data.put("json", GsonUtils.getObject2Json(manusBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public void setData(ImMessageManusBean f) {
        manusBean = f;
    }

    public ImMessageManusBean getData() {
        return manusBean;
    }

}
