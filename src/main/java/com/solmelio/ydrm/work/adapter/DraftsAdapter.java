/*
 * A BaseRecyclerAdapter subclass in which every item reports view type 0 and layout id 0, and
 * binding leaves the holder unchanged.
 */
package com.solmelio.ydrm.work.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.holder.BaseViewHolder;

import java.util.List;

public class DraftsAdapter extends BaseRecyclerAdapter {

    public DraftsAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return 0;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position, Object item) {
    }

    @Override
    public int getMultiItemType(int position) {
        return 0;
    }

    /**
     * Overrides the base class bind with a method that does nothing, so no row content is set
     * here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

}
