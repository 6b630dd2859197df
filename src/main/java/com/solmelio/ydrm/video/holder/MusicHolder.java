/*
 * Holds the name, size and time text views of one audio-file row so an adapter can fill them on
 * each bind without searching the row again. It also hides the row's material button when the
 * layout has one.
 */
package com.solmelio.ydrm.video.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solmelio.ydrm.video.R;

/**
 * 音频文件行：名称、大小、修改时间
 */
public class MusicHolder extends RecyclerView.ViewHolder {
    public TextView mMusicName;
    public TextView mFileSize;
    public TextView mFileTime;

    public MusicHolder(View itemView) {
        super(itemView);
        mMusicName = itemView.findViewById(R.id.tv_music_name);
        mFileSize = itemView.findViewById(R.id.tv_file_size);
        mFileTime = itemView.findViewById(R.id.tv_music_time);
        // Not every row layout contains this button, so it is hidden only when it is found.
        View download = itemView.findViewById(R.id.my_material_btn);
        if (download != null) {
            download.setVisibility(View.GONE);
        }
    }
}
