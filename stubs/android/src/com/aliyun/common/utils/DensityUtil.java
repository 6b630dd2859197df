/* Stand-in for the Aliyun SDK's DensityUtil (not served by any registry): dp to pixels with the display density. */
package com.aliyun.common.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
