/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry; 3.x is AndroidX): a RecyclerView adapter over a list: it inflates the
   row layout, makes the holder and binds each item through convert(); expandable items (IExpandable) show
   and hide their sub items as rows below them. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected List<T> mData;
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Binds one item to its row. */
    protected abstract void convert(@NonNull K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** Rows above the data (none: this adapter shows no header views). */
    public int getHeaderLayoutCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    /** The row type of the item at data index position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        return onCreateDefViewHolder(parent, viewType);
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    /** The row's holder (a plain BaseViewHolder, the K the adapters here use). */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }

    /**
     * Shows the sub items of the expandable item at adapter position (and, below each sub item that is
     * itself expanded, its own). Returns the number of rows added.
     */
    public int expand(int position, boolean animate) {
        int index = position - getHeaderLayoutCount();
        IExpandable expandable = expandableAt(index);
        if (expandable == null || expandable.isExpanded() || !hasSubItems(expandable)) {
            return 0;
        }
        List<T> rows = new ArrayList<>();
        addVisibleSubItems(expandable, rows);
        mData.addAll(index + 1, rows);
        expandable.setExpanded(true);
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, rows.size());
        } else {
            notifyDataSetChanged();
        }
        return rows.size();
    }

    public int expand(int position) {
        return expand(position, true);
    }

    /** Hides the rows below the expandable item at adapter position. Returns the number of rows removed. */
    public int collapse(int position, boolean animate) {
        int index = position - getHeaderLayoutCount();
        IExpandable expandable = expandableAt(index);
        if (expandable == null || !expandable.isExpanded()) {
            return 0;
        }
        List<T> rows = new ArrayList<>();
        addVisibleSubItems(expandable, rows);
        mData.subList(index + 1, index + 1 + rows.size()).clear();
        expandable.setExpanded(false);
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, rows.size());
        } else {
            notifyDataSetChanged();
        }
        return rows.size();
    }

    public int collapse(int position) {
        return collapse(position, true);
    }

    private IExpandable expandableAt(int index) {
        if (index < 0 || index >= mData.size()) {
            return null;
        }
        T item = mData.get(index);
        return item instanceof IExpandable ? (IExpandable) item : null;
    }

    private static boolean hasSubItems(IExpandable expandable) {
        return expandable.getSubItems() != null && !expandable.getSubItems().isEmpty();
    }

    /** The rows shown under an expanded item, in order. */
    @SuppressWarnings("unchecked")
    private void addVisibleSubItems(IExpandable expandable, List<T> rows) {
        if (!hasSubItems(expandable)) {
            return;
        }
        for (Object sub : expandable.getSubItems()) {
            rows.add((T) sub);
            if (sub instanceof IExpandable && ((IExpandable) sub).isExpanded()) {
                addVisibleSubItems((IExpandable) sub, rows);
            }
        }
    }
}
