/*
 * Lists contacts in one layout: every ReporterBean is bound with TopContactHolder on item_share
 * and keyed by its id. The search key and hide flag are only stored here and exposed through
 * accessors for code that reads them.
 */
package com.solmelio.ydrm.core.adapter;

import android.content.Context;

import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.core.holder.RecyclerViewHolder;
import com.solmelio.ydrm.core.holder.TopContactHolder;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;

/**
 * 通讯录列表
 *
 */

public class TopContactsListAdapter extends MultiItemRecyclerAdapter<ReporterBean, BaseViewHolder> {
    public static final int TYPE = 1;
    private String searchKey;
    private boolean isHide = false;


    public TopContactsListAdapter(Context context) {
        super(context);
        addItemType(TYPE, R.layout.item_share, TopContactHolder.class);
    }

    @Override
    protected String getItemKey(ReporterBean data) {
        return data.getId();
    }

    @Override
    protected int getViewType(ReporterBean reporterBean) {
        return TYPE;
    }

    @Override
    public RecyclerViewHolder getViewHolder(int viewType, String viewHolderKey) {
        // Only delegates to the base class; no per-type handling is added.
        return super.getViewHolder(viewType, viewHolderKey);
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }
}
