/*
 * Shows toasts through an application context stored by init, so no Activity is kept alive. show
 * skips the toast while init has not run or the text is empty.
 */
package com.solmelio.ydrm.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts on the application context; empty texts are not shown.
 */
public class HToast {
    private static Context context;

    public static void init(Context context) {
        HToast.context = context.getApplicationContext();
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        // The resource-id variants read context directly, so init must have run first.
        show(context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        show(context.getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
