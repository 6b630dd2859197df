/*
 * A single-method callback that receives the PermissionTask being requested.
 */
package com.luck.picture.lib.media.permission;

/**
 * 权限请求任务加入 PermissionManager 时通知
 */
public interface OnPermissionRequestListener {
    void onPermissionRequest(PermissionTask task);
}
