package com.solmelio.ydrm.common.utils;

import android.util.Log;

import com.solmelio.ydrm.common.BuildConfig;

/**
 * Log facade: with one argument the tag is "ydrm"; nothing is logged in a release build.
 */
public class Logger {
    private static final String TAG = "ydrm";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (BuildConfig.DEBUG) Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs a caught exception with its stack trace under the default tag.
     */
    public static void e(Throwable throwable) {
        if (BuildConfig.DEBUG) Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
