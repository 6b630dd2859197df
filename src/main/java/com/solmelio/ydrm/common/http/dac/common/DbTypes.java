/*
 * Enumerates parameter database types with numeric codes and indexes them by code and by name in
 * static maps filled as each constant is constructed.
 */
package com.solmelio.ydrm.common.http.dac.common;

import java.util.HashMap;
import java.util.Map;

public enum  DbTypes {
    /**
     * String
     */
    String(1,""),
    /**
     * Int
     */
    Int(2,""),
    /**
     * Bigint
     */
    Bigint(3,"");

    private int value;
    private String name;
    /**
     * Created lazily during registration because the constants are built before the enum's other
     * static state is set up.
     */
    private static Map<Integer, DbTypes> map;
    private static Map<String, DbTypes> map2;

    DbTypes(int value, String name) {
        this.value = value;
        this.name=name;
        registerValue();
    }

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
            map = new HashMap<Integer, DbTypes>();
        if (map2 == null)
            map2 = new HashMap<String, DbTypes>();
        map.put(this.value, this);
        // All three constants register the same name, so the name map ends with one entry,
        // pointing to Bigint.
        map2.put(this.name, this);
    }

    public static DbTypes fromInt(int i) {
        return map.get(i);
    }

    public static DbTypes fromName(String s) {
        return map2.get(s);
    }
}
