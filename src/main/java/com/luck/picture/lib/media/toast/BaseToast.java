/*
 * Shows a short toast through the application context of whatever Context is given.
 */
package com.luck.picture.lib.media.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class BaseToast {

    public static void show(Context context, CharSequence message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
