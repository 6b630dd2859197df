/* A stand-in for the newsroom API gateway, which can't be had here: the JSON reply of an endpoint. */
package com.solmelio.gateway;

import java.util.LinkedHashMap;

/**
 * {"status": ..., "msg": ..., fields...}: the fields are named as the app's response bean names
 * them, since Gson fills the bean from these names.
 */
public class Reply extends LinkedHashMap<String, Object> {

    public static Reply ok() {
        return status(200, "成功");
    }

    public static Reply status(int status, String msg) {
        Reply reply = new Reply();
        reply.put("status", status);
        reply.put("msg", msg);
        return reply;
    }

    /** Adds one field and returns this reply. */
    public Reply with(String name, Object value) {
        put(name, value);
        return this;
    }
}
