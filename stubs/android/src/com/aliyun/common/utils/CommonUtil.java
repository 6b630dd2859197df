/* A stand-in for the Aliyun SDK's CommonUtil (not served by any registry): free space of the device's external storage. */
package com.aliyun.common.utils;

import android.os.Environment;
import android.os.StatFs;

public class CommonUtil {

    /** Free bytes on the external storage. */
    public static long SDFreeSize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        return stat.getAvailableBytes();
    }
}
