package com.solmelio.ydrm.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixels and the screen width, for sizing views in code.
 */
public class DisplayUtil {

    /**
     * Uses the system display density, so it needs no context.
     */
    public static int dip2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
