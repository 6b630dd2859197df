/*
 * Wraps a material bean as a chat custom attachment of type Material (102). The bean is stored as
 * JSON text under the "json" key. parseData decodes that text and packData encodes it, so both
 * must agree on the key.
 */
package com.solmelio.ydrm.im.session;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.solmelio.ydrm.common.http.dac.GsonUtils;
import com.solmelio.ydrm.dao.model.response.im.ImMessageMaterialBean;

/**
 * 素材自定义消息（类型102），实体以json字符串保存在"json"字段中
 */

public class MaterialAttachment extends CustomAttachment {

    private ImMessageMaterialBean materialBean;

    public MaterialAttachment() {
        super(CustomAttachmentType.Material);


    }


    @Override
    protected void parseData(JSONObject data) {
        /**
         * 数据组装：
         * 取出"json"字段，转换成本地的对象
         */
        Gson gson = new Gson();
        // 解析具体的数据字段
        materialBean = gson.fromJson(data.getString("json"), ImMessageMaterialBean.class);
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
            // On failure the stack trace is printed and an empty object is returned, so the
            // receiver sees no "json" key.
            data.put("json", GsonUtils.getObject2Json(materialBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public void setData(ImMessageMaterialBean f) {
        materialBean = f;
    }

    public ImMessageMaterialBean getData() {
        return materialBean;
    }

}
