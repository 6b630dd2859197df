package com.luck.picture.lib.media.permission;

import java.io.Serializable;

/**
 * 权限请求结果回调。随广播(Intent extra "callback")传递，所以是 Serializable。
 */
public interface PermissionsCallback extends Serializable {
    /**
     * 权限此前已授予
     */
    void onPermissionGranted();

    /**
     * 权限由用户在本次请求的系统对话框中授予
     */
    void onPermissionGrantedByUser();
}
