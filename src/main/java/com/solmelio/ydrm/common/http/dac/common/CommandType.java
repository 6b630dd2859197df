/*
 * Enumerates command kinds, each with a numeric code and a text name, and indexes them in two
 * static maps so callers can look a kind up by code or by name. Each constant registers itself
 * while it is being constructed.
 */
package com.solmelio.ydrm.common.http.dac.common;

import java.util.HashMap;
import java.util.Map;

public enum  CommandType {
    /**
     * Text
     */
    Text(1,"Text"),
    /**
     * StoredProcedure
     */
    StoredProcedure(2,"StoredProcedure"),
    /**
     * POST
     */
    POST(4,"POST"),
    /**
     * GET
     */
    GET(8,"GET"),

    /**
     * DOWNLOAD
     */
    DOWNLOAD(0,"DOWNLOAD"),
    /**
     * UPLOAD
     */
    UPLOAD(0,"UPLOAD"),
    /**
     * POSTJSON
     */
    POSTJSON(0,"POSTJSON"),
    /**
     * GETJSON
     */
    GETJSON(0,"GETJSON"),
    /**
     * POSTFile
     */
    POSTFILE(0,"POSTFILE");

    private int value;
    private String name;
    /**
     * Created lazily in registerValue because the constants are constructed before the enum's
     * other static fields are set up; an initializer here would run afterwards and replace the
     * filled map.
     */
    private static Map<Integer, CommandType> map;
    private static Map<String, CommandType> map2;

    CommandType(int value, String name) {
        this.value = value;
        this.name=name;
        registerValue();
    }

    /**
     * Returns the numeric code, not the name: GET prints as 8.
     */
    @Override
    public String toString() {
        return Integer.toString(value);
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    private void registerValue() {
        if (map == null)
            map = new HashMap<Integer, CommandType>();
        if (map2 == null)
            map2 = new HashMap<String, CommandType>();
        // Five constants share code 0, so each later put replaces the earlier one and fromInt(0)
        // returns POSTFILE, the last registered.
        map.put(this.value, this);
        map2.put(this.name, this);
    }

    public static CommandType fromInt(int i) {
        return map.get(i);
    }

    public static CommandType fromName(String s) {
        return map2.get(s);
    }
}
