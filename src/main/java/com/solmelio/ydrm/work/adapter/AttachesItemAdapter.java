/*
 * Backs a list of clue attachment files, keyed by attachment id and drawn with a single layout and
 * holder type. It keeps an edit flag, a delete/dialog listener and an item click listener that
 * callers set and holders can read back through the getters. Removal goes through delete, which
 * changes the backing list and animates only that row.
 */
package com.solmelio.ydrm.work.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.ydrm.core.adapter.MultiItemRecyclerAdapter;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.dao.model.response.work.ClueAttachBean;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.holder.AttachesItemHolder;

/**
 * @describe 我的线索文件Adapter
 */

public class AttachesItemAdapter extends MultiItemRecyclerAdapter<ClueAttachBean, BaseViewHolder> {


    public static final int TYPE_IMG = 0;

    OnDeleteClickListener listener;

    private AttachesItemClickListener itemClickListener;


    /**
     * Starts true, but the one-argument constructor sets it to false, so only the two-argument
     * constructor can leave editing on.
     */
    private boolean isEdit = true;//默认原创作者编辑

    public int selectMax = 9;   //默认按钮

    /**
     * Items with a null object or an empty id all share the key "0", so such items cannot be told
     * apart by key.
     */
    @Override
    protected String getItemKey(ClueAttachBean item) {
        if (item == null) {
            return "0";
        }

        if (TextUtils.isEmpty(item.getId())) {
            return "0";
        }

        return item.getId();
    }

    /**
     * Always 0, which equals TYPE_IMG, the only type registered in the constructors.
     */
    @Override
    protected int getViewType(ClueAttachBean item) {
        //所有的样式都一样
        return 0;
    }

    public AttachesItemAdapter(Context context) {
        super(context);

        this.isEdit = false;

        addItemType(TYPE_IMG, R.layout.item_attache, AttachesItemHolder.class);
    }

    public AttachesItemAdapter(Context context, boolean isEdit) {
        super(context);
        this.isEdit = isEdit;
        addItemType(TYPE_IMG, R.layout.item_attache, AttachesItemHolder.class);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public AttachesItemAdapter.OnDeleteClickListener getListener() {
        return listener;
    }

    public AttachesItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setListener(AttachesItemAdapter.OnDeleteClickListener listener) {
        this.listener = listener;
    }

    /**
     * An index outside 0 to getItemCount() minus 1 is ignored, so a stale position does nothing.
     * Removing from mData before notifyItemRemoved keeps the count the view reads in step with the
     * change.
     */
    @Override
    public void delete(int index) {
        if (index >= 0 && index < getItemCount()) {
            mData.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void setOnItemClickListener(AttachesItemClickListener mListener) {
        this.itemClickListener = mListener;
    }

    /**
     * Callbacks for an attachment row: one to delete the bean and one to show a dialog for it.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(ClueAttachBean bean);

        void onShowDialogClick(ClueAttachBean bean);
    }


    public interface AttachesItemClickListener {
        void onItemClickLister(int pos, ClueAttachBean bean);
    }
}
