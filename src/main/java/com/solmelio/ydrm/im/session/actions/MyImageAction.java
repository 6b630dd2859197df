/*
 * Photo action of the input panel: the UI kit's PickImageAction does the picking, and each picked
 * file is sent as one image message to the current session, named after the file.
 */
package com.solmelio.ydrm.im.session.actions;

import com.netease.nim.uikit.business.session.actions.PickImageAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.solmelio.ydrm.im.R;

import java.io.File;

/**
 * 图片：从相册选图（可多选），每张作为一条图片消息发到当前会话
 */
public class MyImageAction extends PickImageAction {

    public MyImageAction() {
        super(R.drawable.ic_add_photo, R.string.pdmi_input_panel_photo, true);
    }

    @Override
    protected void onPicked(File file) {
        IMMessage message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
        sendMessage(message);
    }
}
