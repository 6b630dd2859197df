package com.solmelio.ydrm.common.utils;

import android.Manifest;

/**
 * 成组申请的权限
 */
public class PermissionsConstant {

    /**
     * 拍照并保存：相机和存储
     */
    public static final String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
}
