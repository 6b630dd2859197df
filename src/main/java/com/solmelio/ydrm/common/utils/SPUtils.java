/*
 * Reads and writes booleans, ints and strings in the private preferences file named by FILE,
 * looking the file up again through the given context on every call. Writers use apply, which
 * saves to disk asynchronously while later reads in the process already see the new value.
 */
package com.solmelio.ydrm.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's flags and small values, kept in one SharedPreferences file.
 */
public class SPUtils {
    private static final String FILE = "ydrm_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getSharedBooleanData(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getSharedIntData(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void setSharedIntData(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        // A missing key reads as the empty string, not null, so callers cannot tell an unset key
        // from one stored as "".
        return sp(context).getString(key, "");
    }

    public static void setSharedStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
