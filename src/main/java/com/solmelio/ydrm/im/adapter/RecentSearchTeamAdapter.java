/*
 * Lists contact search results with one layout and holder, keying each row by the id of the
 * contact inside the item, and keeps the search text alongside the results.
 */
package com.solmelio.ydrm.im.adapter;

import android.content.Context;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.solmelio.ydrm.core.adapter.MultiItemRecyclerAdapter;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.holder.RecentSearchTeamHolder;

public class RecentSearchTeamAdapter extends MultiItemRecyclerAdapter<AbsContactItem, BaseViewHolder> {
    private String searchKey;
    private int type = 1;

    public RecentSearchTeamAdapter(Context context) {
        super(context);
        addItemType(type, R.layout.im_search_contacts_item, RecentSearchTeamHolder.class);
    }

    @Override
    protected String getItemKey(AbsContactItem item) {
        // Every item has to be a ContactItem; any other AbsContactItem subtype makes this cast
        // throw ClassCastException.
        ContactItem contactItem = (ContactItem) item;
        return contactItem.getContact().getContactId();
    }

    @Override
    protected int getViewType(AbsContactItem item) {
        return type;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
