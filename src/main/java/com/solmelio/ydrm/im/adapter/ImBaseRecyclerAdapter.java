/*
 * Base adapter that keeps items in a list, inflates a layout the subclass picks for each view
 * type, wraps it in RecyclerViewHolder and hands each position to bindData. Clicks and long clicks
 * on an item's root view go to optional listeners together with the position and item. The add,
 * delete and list methods edit the list and send matching change notifications.
 */
package com.solmelio.ydrm.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelio.ydrm.im.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装baseRecyclerViewAdapter
 */

public abstract class ImBaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder>{

    protected OnItemClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;
    protected LayoutInflater mInflater;
    protected final Context mContext;

    protected final List<T> mData;

    protected View rootView;


    public ImBaseRecyclerAdapter(Context context) {
        this.mData = new ArrayList<>();
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Uses the caller's list directly when it is not null, so the adapter and the caller share one
     * list.
     */
    public ImBaseRecyclerAdapter(Context context, List<T> data) {
        mData = data != null? data : new ArrayList<T>();
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // rootView only ever holds the most recently inflated item view.
        rootView = mInflater.inflate(this.getItemLayoutId(viewType), parent, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(mContext, rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        bindData(holder, position, mData.get(position));
        // Listeners are replaced at every bind and report the holder's current adapter position.
        holder.getViewRoot().setOnClickListener((View v) -> {
            int pos = holder.getAdapterPosition();
            // NO_POSITION is skipped because the holder may be between layouts or already removed,
            // and mData.get would then have no valid index.
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION)
                onItemClickListener.itemClick(pos, mData.get(pos));
        });
        holder.getViewRoot().setOnLongClickListener(view -> {
            int pos = holder.getAdapterPosition();
            if (onItemLongClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemLongClickListener.itemLongClick(pos, mData.get(pos));
                // Returning true consumes the long press; with no listener false is returned, so
                // the press is not consumed here.
                return true;
            }
            return false;
        });
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindData(RecyclerViewHolder holder, final int position, T mItemBean);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    public T getItemAtPosition(int position){
        if (position >= 0 && position < mData.size()){
            return mData.get(position);
        } else {
            return null;
        }
    }

    /**
     * Inserts at the head, so single added items appear at the top.
     */
    public void add(T item){
        mData.add(0,item);
        notifyItemInserted(0);
    }

    public void add(int pos, T item){
        mData.add(pos,item);
        notifyItemInserted(pos);
    }

    public void delete(int pos){
        if (pos >= 0 && pos < getItemCount()){
            mData.remove(pos);
            notifyItemRemoved(pos);
            // Rows after pos are rebound because the positions they received in bindData have
            // shifted by one.
            notifyItemRangeChanged(pos, getItemCount());
        }
    }
    /**
     * Finds the item by equals; an item not in the list changes nothing.
     */
    public void delete(T item){
        int pos = mData.indexOf(item);
        if (pos >= 0 && pos < getItemCount()){
            mData.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, getItemCount());
        }
    }

    /**
     * Appends to the end, or replaces the whole list when isRefresh is true.
     */
    public void addList(boolean isRefresh, List<T> list) {
        if (isRefresh) {
            mData.clear();
        }
        if (list != null) {
            mData.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Inserts at position; after a refresh the list is empty, so only position 0 is then valid.
     */
    public void addList(boolean isRefresh,int position, List<T> list) {
        if (isRefresh) {
            mData.clear();
        }
        if (list != null) {
            mData.addAll(position,list);
            this.notifyDataSetChanged();
        }
    }

    public void clear() {
        if (mData != null) {
            mData.clear();
            this.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public List<T> getDataList(){
        return mData;
    }

    public interface OnItemClickListener<T> {
        void itemClick(final int position, T itemBean);
    }

    public interface OnItemLongClickListener<T> {
        void itemLongClick(final int position, T itemBean);
    }

}
