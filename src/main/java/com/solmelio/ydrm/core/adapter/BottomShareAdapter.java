/*
 * Lists ShareBean entries through the single view type SHARE_TYPE, which the constructor pairs
 * with the share_item layout and SelectImgHolder. Each entry's name serves as its item key, and
 * every entry gets the same view type.
 */
package com.solmelio.ydrm.core.adapter;

import android.content.Context;

import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.core.holder.SelectImgHolder;
import com.solmelio.ydrm.core.widget.SelectImgDiaLog;

public class BottomShareAdapter extends MultiItemRecyclerAdapter<SelectImgDiaLog.ShareBean, BaseViewHolder> {
    public static final int SHARE_TYPE = 1;

    public BottomShareAdapter(Context context) {
        super(context);
        addItemType(SHARE_TYPE, R.layout.share_item, SelectImgHolder.class);
    }

    @Override
    protected String getItemKey(SelectImgDiaLog.ShareBean item) {
        return item.getName();
    }

    @Override
    protected int getViewType(SelectImgDiaLog.ShareBean item) {
        return SHARE_TYPE;
    }
}
