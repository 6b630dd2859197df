/*
 * Lists messages found by a search with one layout and holder, keying each row by session id, so
 * hits from the same session share a key. The search text is kept alongside the results.
 */
package com.solmelio.ydrm.im.adapter;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.solmelio.ydrm.core.adapter.MultiItemRecyclerAdapter;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.holder.RecentSearchHolder;

public class RecentSearchListAdapter extends MultiItemRecyclerAdapter<IMMessage, BaseViewHolder> {
    private int type = 1;
    private String searchKey;

    public RecentSearchListAdapter(Context context) {
        super(context);
        addItemType(type, R.layout.im_message_search_item, RecentSearchHolder.class);
    }

    public String getSearchKey() {
        return searchKey;
    }

    /**
     * Only stores the text; rows already bound are not refreshed.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    protected String getItemKey(IMMessage item) {
        return item.getSessionId();
    }

    @Override
    protected int getViewType(IMMessage item) {
        return type;
    }
}
