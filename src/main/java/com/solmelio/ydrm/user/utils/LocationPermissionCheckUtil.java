/*
 * Reports whether this app holds the fine location permission, the only permission checked.
 */
package com.solmelio.ydrm.user.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.support.v4.content.PermissionChecker;

public class LocationPermissionCheckUtil {

    /**
     * 判断是否有定位权限
     * 判断该app有这个权限就可以了
     */
    public static boolean isLocationPermissionEnable(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PackageManager packageManager = context.getPackageManager();
            // Zero is PackageManager.PERMISSION_GRANTED, so any other result means the permission
            // is missing.
            if (packageManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName()) != 0) {
                return false;
            }
        } else {
            String permission = Manifest.permission.ACCESS_FINE_LOCATION;
            // Below Marshmallow the check runs against this process's pid and uid;
            // PermissionChecker also treats a permission blocked by app ops as not granted.
            int result = PermissionChecker.checkPermission(context, permission, Process.myPid(), Process.myUid(), context.getPackageName());

            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
