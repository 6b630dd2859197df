/*
 * Shows recent conversations with one layout and holder from the shared multi-item base, keying
 * each row by its contact id.
 */
package com.solmelio.ydrm.im.adapter;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.solmelio.ydrm.core.adapter.MultiItemRecyclerAdapter;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.holder.RecentContactHolder;

public class RecentContactListAdapter extends MultiItemRecyclerAdapter<RecentContact, BaseViewHolder> {
    /**
     * The only view type registered, returned for every row.
     */
    private int type = 1;

    public RecentContactListAdapter(Context context) {
        super(context);
        addItemType(type, R.layout.item_recent_contact_list, RecentContactHolder.class);
    }

    @Override
    protected String getItemKey(RecentContact item) {
        return item.getContactId();
    }

    @Override
    protected int getViewType(RecentContact item) {
        return type;
    }
}
