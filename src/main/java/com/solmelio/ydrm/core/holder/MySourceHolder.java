/*
 * Binds one downloadable material row: title, size formatted by FileUtil, creation time, and a
 * file-type icon. It also wires a button whose tap goes to the adapter's download callback with
 * this row's data and position.
 */
package com.solmelio.ydrm.core.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.ydrm.common.utils.FileUtil;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.SourceInfo;

public class MySourceHolder extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, SourceInfo> {

    private TextView tvTitle;
    private CommonListAdapter commonListAdapter;

    public MySourceHolder(CommonListAdapter adapter) {
        super(adapter);
        this.commonListAdapter = adapter;
    }

    @Override
    public void bindData(BaseViewHolder holder, final SourceInfo data, final int position) {
        holder.setVisibility(R.id.item_line,View.GONE);
        tvTitle = holder.getView(R.id.tv_music_name);
        tvTitle.setText(data.getTitle());
        holder.setText(R.id.tv_file_size, FileUtil.formatFileSize(data.getFileSize()));
        holder.setText(R.id.tv_music_time, data.getCreatetime());

        ImageView ivIcon = holder.getView(R.id.iv_file_icon);
        // The type picks the icon: 0 the image icon, 1 and 4 both the mp4 icon, 2 the music icon,
        // 3 the zip icon. Any other value leaves the icon as it was.
        switch (data.getType()){
            case 0:
                ivIcon.setImageResource(R.drawable.ic_file_img);
                break;
            case 1:
                ivIcon.setImageResource(R.drawable.ic_file_mp4);
                break;
            case 2:
                ivIcon.setImageResource(R.drawable.ic_music_file);
                break;
            case 3:
                ivIcon.setImageResource(R.drawable.ic_file_zip);
                break;
            case 4:
                ivIcon.setImageResource(R.drawable.ic_file_mp4);
                break;
                default:
                    break;
        }

        // The lambda captures this bind's data and position, and a later bind replaces the
        // listener with the new row's values.
        holder.getView(R.id.my_material_btn).setOnClickListener(v -> commonListAdapter.getDownloadViewClick().onViewClick(data, position));


    }
}
