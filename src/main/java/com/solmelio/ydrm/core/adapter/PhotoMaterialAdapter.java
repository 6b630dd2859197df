/*
 * Shows photo background materials in a RecyclerView with one row type backed by PhotoHolder,
 * registered in the constructor. Rows are keyed by photo path, so the multi-type base reuses one
 * PhotoHolder per path. The delete callback is only stored here for other code to call with a row
 * position.
 */
package com.solmelio.ydrm.core.adapter;

import android.content.Context;

import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.core.holder.PhotoHolder;
import com.solmelio.ydrm.dao.model.response.work.PhotoBean;

/**
 * photo背景素材
 */
public class PhotoMaterialAdapter extends MultiItemRecyclerAdapter<PhotoBean, BaseViewHolder> {
    private int type = 1;

    public PhotoMaterialAdapter(Context ctx) {
        super(ctx);
        addItemType(type, R.layout.item_photo, PhotoHolder.class);
    }

    @Override
    protected String getItemKey(PhotoBean item) {
        return item.getPath();
    }

    @Override
    protected int getViewType(PhotoBean item) {
        return type;
    }

    public onDeleteViewClick getDeleteViewClick() {
        return deleteViewClick;
    }

    public void setDeleteViewClick(onDeleteViewClick deleteViewClick) {
        this.deleteViewClick = deleteViewClick;
    }

    private onDeleteViewClick deleteViewClick;

    public interface onDeleteViewClick {

        void onViewClick(int position);
    }

}
