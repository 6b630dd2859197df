/*
 * Lists files in a RecyclerView using a single row type, whose layout and FileHolder class are
 * registered with the multi-type base in the constructor. Rows are keyed by file path, so the base
 * reuses one FileHolder per distinct path. The selection flag and check listener are only stored
 * here for other code to read.
 */
package com.solmelio.ydrm.core.adapter;

import android.content.Context;

import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.core.holder.FileHolder;
import com.solmelio.ydrm.dao.wrapper.im.FileBean;

/**
 * 文件列表的
 */
public class FileListAdapter extends MultiItemRecyclerAdapter<FileBean, BaseViewHolder> {
    /**
     * Single view type shared by every file; getViewType returns it for each item.
     */
    private int type = 1;

    private boolean isSlected;

    public FileListAdapter(Context ctx) {
        super(ctx);
        addItemType(type, R.layout.item_file, FileHolder.class);
    }

    @Override
    protected String getItemKey(FileBean item) {
        return item.filePath;
    }

    @Override
    protected int getViewType(FileBean item) {
        return type;
    }

    public OnFileItemCheckLisenter getLisenter() {
        return lisenter;
    }

    public void setLisenter(OnFileItemCheckLisenter lisenter) {
        this.lisenter = lisenter;
    }

    public boolean isSlected() {
        return isSlected;
    }

    public void setSlected(boolean slected) {
        isSlected = slected;
    }

    /**
     * 更新name
     *
     * @param position
     * @param name
     */
    public void updateName(int position, String name) {
        // Renames the entry in place and redraws only that row; position indexes mData directly,
        // so it must be within the current list.
        mData.get(position).fileName = name;
        notifyItemChanged(position);
    }

    private OnFileItemCheckLisenter lisenter;

    public interface OnFileItemCheckLisenter {
        void onItemChecked(int position, FileBean item, boolean isCheck);
    }
}
