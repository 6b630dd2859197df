/*
 * Keeps the thumbnail, duration label and selection check box of one grid cell so an adapter can
 * set them on each bind without searching the view tree again.
 */
package com.solmelio.ydrm.video.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.ydrm.video.R;

/**
 * 视频/图片格子：缩略图、时长、勾选框
 */
public class VideoImageHolder extends RecyclerView.ViewHolder {
    public ImageView mFileImage;
    public TextView mFileDuration;
    public CheckBox mSelect;

    public VideoImageHolder(View itemView) {
        super(itemView);
        mFileImage = itemView.findViewById(R.id.iv_file_image);
        mFileDuration = itemView.findViewById(R.id.tv_file_duration);
        // findViewById returns null when the inflated layout lacks an id, and that null is stored
        // as is.
        mSelect = itemView.findViewById(R.id.cb_select);
    }
}
