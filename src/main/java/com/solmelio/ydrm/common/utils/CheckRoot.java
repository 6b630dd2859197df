/*
 * Reports a device as rooted when Build.TAGS contains "test-keys" or any listed su or Superuser
 * path exists. The tag check runs first, and the file checks stop at the first path found.
 */
package com.solmelio.ydrm.common.utils;

import android.os.Build;

import java.io.File;

/**
 * 检测设备是否被 ROOT：系统以测试签名(test-keys)编译，或设备上存在 su 程序/Superuser 应用。
 */
public class CheckRoot {

    /**
     * su 与授权管理应用在已 ROOT 的 Android 设备上的常见位置
     */
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su",
            "/su/bin/su", "/system/app/Superuser.apk"
    };

    public static boolean isDeviceRooted() {
        return checkBuildTags() || checkSuFiles();
    }

    private static boolean checkBuildTags() {
        String buildTags = Build.TAGS;
        // Build.TAGS can be null, and that case counts as not rooted.
        return buildTags != null && buildTags.contains("test-keys");
    }

    private static boolean checkSuFiles() {
        for (String path : SU_PATHS) {
            try {
                if (new File(path).exists()) {
                    return true;
                }
            } catch (SecurityException e) {
                // 无权访问该路径，视为不存在
            }
        }
        return false;
    }
}
