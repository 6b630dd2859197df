/*
 * Input-panel action that sends a picked image as an IM image message to the current session.
 * onClick first checks storage-write and camera permissions. If either is missing, it requests
 * PermissionsConstant.PERMISSIONS_CAMERA and returns, so the user must tap again after granting.
 * Otherwise the PickImageAction flow runs, and onPicked builds and sends the message.
 */
package com.solmelio.ydrm.im.session.actions;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.PickImageAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.solmelio.ydrm.common.utils.PermissionsConstant;

import java.io.File;

/**
 * 图片
 */

public class PhotoAction extends PickImageAction {

    public PhotoAction() {
        super(R.drawable.ic_add_video, R.string.pdmi_input_panel_photo, false);
    }

    @Override
    public void onClick() {
        // Both permissions must be granted; missing either one leads to the request rather than
        // the picker.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    getActivity(),
                    PermissionsConstant.PERMISSIONS_CAMERA,
                    makeRequestCode(1)
            );
        } else {
            super.onClick();
        }
    }

    @Override
    protected void onPicked(File file) {
        // The message goes to this action's account and session type, and the file name is used as
        // the display name.
        IMMessage imageMessage = MessageBuilder.createImageMessage(getAccount(),
                getSessionType(),
                file,
                file.getName());

        sendMessage(imageMessage);
    }


    @Override
    protected int getRequestCode() {
        // The picker's request code is built from 17 through makeRequestCode, so results are
        // routed back to this action.
        return makeRequestCode(17);
    }
}
