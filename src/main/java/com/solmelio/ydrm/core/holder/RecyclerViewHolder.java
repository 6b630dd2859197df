package com.solmelio.ydrm.core.holder;

import android.support.v7.widget.RecyclerView;

/**
 * Binds one kind of row for a MultiItemRecyclerAdapter. The adapter builds each holder through its
 * one constructor, passing itself, and calls bindData for every row of the holder's view type.
 *
 * @param <T> the adapter that owns the holder
 * @param <V> the item view holder whose views are filled
 * @param <D> the item type
 */
public abstract class RecyclerViewHolder<T extends RecyclerView.Adapter, V extends BaseViewHolder, D> {

    private final T mAdapter;

    public RecyclerViewHolder(T adapter) {
        this.mAdapter = adapter;
    }

    public T getAdapter() {
        return mAdapter;
    }

    public abstract void bindData(V holder, D item, int position);
}
