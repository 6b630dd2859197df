package com.solmelio.ydrm.common.http.dac;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * Parses JSON into the class given; text that is not such JSON gives null.
     */
    public static <T> T getObjectFromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getObject2Json(Object object) {
        return GSON.toJson(object);
    }
}
