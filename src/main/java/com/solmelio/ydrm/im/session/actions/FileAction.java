/*
 * Input panel action that sends files. onClick opens the picture selector over all media for up to
 * 9 items. onActivityResult turns each returned item that has a path into a file message for the
 * current session, named after its file.
 */
package com.solmelio.ydrm.im.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.solmelio.ydrm.im.R;

import java.io.File;
import java.util.List;

/**
 * 文件：从设备上选文件（可多选），每个作为一条文件消息发到当前会话
 */
public class FileAction extends BaseAction {

    private static final int PICK_FILE = 3;

    public FileAction() {
        super(R.drawable.ic_add_file, R.string.pdmi_input_panel_file);
    }

    @Override
    public void onClick() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofAll())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(9)
                .forResult(makeRequestCode(PICK_FILE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or the result of any other request, sends nothing.
        if (resultCode != Activity.RESULT_OK || requestCode != PICK_FILE) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        for (LocalMedia media : selectList) {
            // Items without a path are skipped and the rest go one message each in the returned
            // order, so picking 3 files sends 3 messages.
            if (!TextUtils.isEmpty(media.getPath())) {
                File file = new File(media.getPath());
                sendMessage(MessageBuilder.createFileMessage(getAccount(), getSessionType(), file, file.getName()));
            }
        }
    }
}
