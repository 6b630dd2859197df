/* Stand-in for Android-PickerView (not served by any registry): screen size helper. */
package com.bigkoo.pickerview.utils;

import android.content.Context;

public class ScreenUtils {

    /** Width of the screen in pixels. */
    public static int widthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
