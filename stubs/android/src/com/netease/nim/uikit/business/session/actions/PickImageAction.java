/* Stand-in for the NetEase IM UIKit (not served by any registry): an action that picks a picture from the device's gallery and hands over the file. */
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public abstract class PickImageAction extends BaseAction {

    private static final int PICK_IMAGE = 1;
    private final boolean multiSelect;

    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    /** A picked picture, once per file. */
    protected abstract void onPicked(File file);

    /** The code the picker is started with (made with makeRequestCode). */
    protected int getRequestCode() {
        return makeRequestCode(PICK_IMAGE);
    }

    @Override
    public void onClick() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(multiSelect ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(multiSelect ? 9 : 1)
                .forResult(getRequestCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || requestCode != (getRequestCode() & 0xff)) {
            return;
        }
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
        for (LocalMedia media : picked) {
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
            if (!TextUtils.isEmpty(path)) {
                onPicked(new File(path));
            }
        }
    }
}
