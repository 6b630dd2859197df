/*
 * Binds a FileBean to a file-list row: an icon chosen by folder or by file name, then name, size
 * and time. The checkbox area is hidden for every row when the adapter is in its selected mode,
 * and otherwise only for directories. The checkbox both reports changes to the adapter's listener
 * and keeps the item's isCheck flag, which drives the checked state on each bind.
 */
package com.solmelio.ydrm.core.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.netease.nim.uikit.business.session.viewholder.FileIcons;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.FileListAdapter;
import com.solmelio.ydrm.dao.wrapper.im.FileBean;

public class FileHolder extends RecyclerViewHolder<FileListAdapter,BaseViewHolder,FileBean> {
    private ImageView headView;
    private FileListAdapter.OnFileItemCheckLisenter lisenter;
    private boolean isSlected;

    public FileHolder(FileListAdapter adapter) {
        super(adapter);
        lisenter = adapter.getLisenter();
        // Both values are read from the adapter once, so changes made after the holder is created
        // are not seen.
        isSlected = adapter.isSlected();
    }
    @Override
    public void bindData(BaseViewHolder holder, FileBean item, int position) {
        ImageView imgView = holder.getImageView(R.id.file_icon);
        imgView.setImageResource(item.file.isDirectory() ? R.drawable.ic_file_folder : FileIcons.smallIcon(item.fileName));
        holder.setText(R.id.file_name,item.fileName);
        holder.setText(R.id.file_size ,item.fileSize);
        holder.setText(R.id.file_time ,item.fileTime);
        String mExtName = item.fileName.substring(
                item.fileName.lastIndexOf(".") + 1, item.fileName.length()).toLowerCase();
        if (isSlected){
            holder.setVisibility(R.id.check_view ,View.GONE);
        }else{
            holder.setVisibility(R.id.check_view ,item.file.isDirectory() ? View.GONE : View.VISIBLE );
        }
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isCheck is updated only when a listener exists; without one, the box can toggle
                // while the stored flag stays as it was.
                if(lisenter != null){
                    lisenter.onItemChecked(position,item,isChecked);
                    item.isCheck = isChecked;
                }
            }
        });

        // The listener is already attached, so when this call changes the box it reports the
        // stored state for this position back through the listener.
        if (item.isCheck){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
    }
}
