/* Stand-in for the NetEase IM UIKit (not served by any registry): the message list's adapter: one row class per kind of
   message (MsgViewHolderFactory), rows built in nim_message_item; older messages are fetched by the page. */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.ItemHolder> {

    /** A row and the MsgViewHolderBase that fills it. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase binder;

        ItemHolder(View itemView, MsgViewHolderBase binder) {
            super(itemView);
            this.binder = binder;
        }
    }

    private final List<IMMessage> data;
    /** row classes met so far; a view type is a place in this list */
    private final List<Class<? extends MsgViewHolderBase>> holderTypes = new ArrayList<>();

    public BaseMultiItemFetchLoadAdapter(List<IMMessage> data) {
        this.data = data;
    }

    public List<IMMessage> getData() {
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> type = MsgViewHolderFactory.getViewHolderByType(data.get(position));
        int index = holderTypes.indexOf(type);
        if (index < 0) {
            holderTypes.add(type);
            index = holderTypes.size() - 1;
        }
        return index;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_message_item, parent, false);
        MsgViewHolderBase binder;
        try {
            binder = holderTypes.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make row " + holderTypes.get(viewType), e);
        }
        binder.create(root);
        return new ItemHolder(root, binder);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.binder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
