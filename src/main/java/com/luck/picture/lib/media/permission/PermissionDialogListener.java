/*
 * Handles the two buttons of a permission alert. The positive button opens this app's page in
 * system settings, and the negative button only closes the dialog. When the stored priority equals
 * 1024, either button also finishes the activity passed in.
 */
package com.luck.picture.lib.media.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class PermissionDialogListener implements DialogInterface.OnClickListener{
    private Activity activity;
    private String permission;
    //权限未允许的明细
    private int permissionStatus;
    private int permissionPriority;

    public PermissionDialogListener(Activity activity, String permission, int permissionStatus, int permissionPriority) {
        this.activity = activity;
        this.permission = permission;
        this.permissionStatus = permissionStatus;
        this.permissionPriority = permissionPriority;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Other button codes, such as the neutral one, match no case and leave the dialog open.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
                Intent intent = new Intent();
                //下面这种方案是直接跳转到当前应用的设置界面。
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package URI carrying this app's package name makes the settings screen open on
                // this app rather than on the general app list.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
                // Settings is started before finish, so the activity closes while the settings
                // screen stays in front.
                if(permissionPriority == 1024){
                    activity.finish();
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                if(permissionPriority == 1024){
                    activity.finish();
                }
                break;
        }
    }
}
