/*
 * A generic RecyclerView adapter that keeps a list of items and lets subclasses supply the layout
 * for each view type, the view type for each position, and the binding. onCreateViewHolder
 * inflates the layout from getItemLayoutId, using the view type that getItemViewType gets from
 * getMultiItemType. onBindViewHolder calls bindData, then attaches click and long-click handlers
 * that pass the position and item to the listeners set through the setters. Each method that
 * changes the list edits mData and then sends the matching notification.
 */
package com.solmelio.ydrm.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelio.ydrm.core.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * The constructor stores the list as given, and a null list becomes an empty ArrayList.
     * getDataList returns this same object, so callers who edit it directly must send their own
     * notify calls.
     */
    protected final List<T> mData;
    protected final Context mContext;
    protected LayoutInflater mInflater;

    protected OnItemClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;

    protected View rootView;

    public BaseRecyclerAdapter(Context context, List<T> mData) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        this.mData = mData;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public BaseRecyclerAdapter(Context context) {
        mData = new ArrayList<>();
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // rootView holds only the most recently inflated item view; each new holder overwrites it.
        rootView = mInflater.inflate(getItemLayoutId(viewType), parent, false);
        return (K) new BaseViewHolder(mContext, rootView);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        bindData(holder, position, mData.get(position));
        // The handlers are set again on every bind. They read the listener fields when the click
        // happens, so a listener set after binding still fires, and they report the position this
        // bind received.
        holder.getViewRoot().setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(position, mData.get(position));
            }
        });

        holder.getViewRoot().setOnLongClickListener(view -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.itemLongClick(position, mData.get(position));
                // The long press is consumed only when a listener is set; otherwise returning
                // false leaves the event unconsumed.
                return true;
            }
            return false;
        });
    }

    public abstract void bindData(K holder, int position, T item);

    public interface OnItemClickListener<T> {
        void itemClick(int position, T item);
    }

    public interface OnItemLongClickListener<T> {
        void itemLongClick(int position, T item);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public abstract int getItemLayoutId(int viewType);

    @Override
    public int getItemViewType(int position) {
        return getMultiItemType(position);
    }

    public abstract int getMultiItemType(int position);

    public T getItemAtPosition(int position) {
        // An out-of-range position, such as -1 or the list size, returns null instead of throwing.
        if (position < 0 || position >= mData.size())
            return null;

        return mData.get(position);
    }

    public void add(T item) {
        // Inserts at the front, not the end, then marks the range from 0 as changed so the rows
        // below rebind with their shifted positions.
        mData.add(0, item);
        notifyItemInserted(0);
        notifyItemRangeChanged(0, getItemCount());
    }

    public void add(int pos, T item) {
        mData.add(pos, item);
        notifyItemInserted(pos);
        // Example: with 5 items, add(2, x) makes 6 items and marks 4 rows from position 2 as
        // changed, which covers positions 2 to 5.
        notifyItemRangeChanged(pos, getItemCount() - pos);
    }

    public void delete(int pos) {
        if (pos >= 0 && pos < getItemCount()) {
            mData.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, getItemCount());
        }
    }

    /**
     * 删除对应的item
     */
    public void delete(T item) {
        // indexOf matches by equals, and only the first equal entry is removed. An item that isn't
        // in the list gives -1, and nothing changes.
        int pos = mData.indexOf(item);
        if (pos >= 0 && pos < getItemCount()) {
            mData.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, getItemCount());
        }
    }

    public void addList(boolean isRefresh, List<T> list) {

        // isRefresh true replaces the content and false appends it. A refresh with a null list
        // just empties the adapter.
        if (isRefresh) {
            mData.clear();
        }
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addList(boolean isRefresh, int position, List<T> list) {

        if (isRefresh) {
            mData.clear();
        }
        if (list != null) {
            // position must lie between 0 and the current size; after a refresh clears the list,
            // only 0 fits.
            mData.addAll(position, list);
        }
        notifyDataSetChanged();
    }


    public void clear() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public List<T> getDataList() {
        return mData;
    }
}
