/*
 * A device information helper that never returns null for the manufacturer name.
 */
package com.luck.picture.lib.media.utils;

import android.os.Build;

/**
 * 文件与设备信息工具
 */
public class FileUtil {

    /**
     * 设备厂商，如 "Meizu"；取不到时为空串
     */
    public static String getManufacture() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }
}
