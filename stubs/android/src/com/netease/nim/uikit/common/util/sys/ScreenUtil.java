/* Stand-in for the NetEase IM UIKit (not served by any registry): screen size and unit conversion. */
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;

public class ScreenUtil {

    /** width of the display in pixels */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    /** height of the display in pixels */
    public static int getDisplayHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
