/*
 * Video action of the input panel. onClick opens the picture selector for a single video, offers
 * the camera and caps recording at 60 seconds. onActivityResult sends the pick as a video message
 * to the current session, after opening the file with a MediaPlayer to read its duration and size.
 */
package com.solmelio.ydrm.im.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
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
 * 视频：从相册选一段视频（或拍摄，限60秒），作为视频消息发到当前会话
 */
public class MyVideoAction extends BaseAction {

    private static final int PICK_VIDEO = 2;

    public MyVideoAction() {
        super(R.drawable.ic_add_video, R.string.pdmi_input_panel_video);
    }

    @Override
    public void onClick() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCamera(true)
                .recordVideoSecond(60)
                .forResult(makeRequestCode(PICK_VIDEO));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or the result of any other request, sends nothing.
        if (resultCode != Activity.RESULT_OK || requestCode != PICK_VIDEO) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        for (LocalMedia media : selectList) {
            if (TextUtils.isEmpty(media.getPath())) {
                continue;
            }
            File file = new File(media.getPath());
            long duration = media.getDuration();
            int width = 0;
            int height = 0;
            // 时长、宽高取不到时为 0
            MediaPlayer player = null;
            try {
                // MediaPlayer.create returns null when the file cannot be prepared, and an
                // exception is only printed; either way the selector's duration and a size of 0 by
                // 0 are sent.
                player = MediaPlayer.create(getActivity(), Uri.fromFile(file));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (player != null) {
                // When the file opens, its own duration replaces the selector's, and the player is
                // released at once because it only probes the file.
                duration = player.getDuration();
                width = player.getVideoWidth();
                height = player.getVideoHeight();
                player.release();
            }
            sendMessage(MessageBuilder.createVideoMessage(getAccount(), getSessionType(), file, duration,
                    width, height, file.getName()));
        }
    }
}
