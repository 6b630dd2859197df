package com.solmelio.ydrm.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Device and app facts: screen height, version name, version comparison and a stable device id.
 */
public class DeviceUtils {

    private static final String KEY_DEVICE_UUID = "device_uuid";

    /**
     * Screen height in pixels.
     */
    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The installed app's version name, or "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares two dotted versions part by part as numbers: 1 when version1 is newer, -1 when it
     * is older, 0 when equal. Missing parts count as 0 ("1.2" equals "1.2.0"), and a part that is
     * not a number counts as 0. Empty or null versions count as "0".
     */
    public static int compareVersion(String version1, String version2) {
        String[] a = TextUtils.isEmpty(version1) ? new String[]{"0"} : version1.trim().split("\\.");
        String[] b = TextUtils.isEmpty(version2) ? new String[]{"0"} : version2.trim().split("\\.");
        int n = Math.max(a.length, b.length);
        for (int i = 0; i < n; i++) {
            long x = i < a.length ? parsePart(a[i]) : 0;
            long y = i < b.length ? parsePart(b[i]) : 0;
            if (x > y) {
                return 1;
            }
            if (x < y) {
                return -1;
            }
        }
        return 0;
    }

    private static long parsePart(String part) {
        try {
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * An id that stays the same for this device: derived from ANDROID_ID when there is one,
     * otherwise random, and kept in the preferences after the first call.
     */
    public static synchronized String getUUID() {
        Context context = Utils.getContext();
        String uuid = SPUtils.getSharedStringData(context, KEY_DEVICE_UUID);
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
        } else {
            uuid = UUID.randomUUID().toString();
        }
        SPUtils.setSharedStringData(context, KEY_DEVICE_UUID, uuid);
        return uuid;
    }
}
