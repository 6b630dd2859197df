/*
 * Supports RecyclerView lists with several row types, each registered through addItemType with a
 * layout and a RecyclerViewHolder class. For each type it keeps a cache of binder objects keyed by
 * getItemKey, creating one by reflection the first time a key is bound and reusing it afterwards.
 * getItemLayoutId and bindData rely on addItemType having run first, as from a subclass
 * constructor, since the maps are created there.
 */
package com.solmelio.ydrm.core.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.core.holder.RecyclerViewHolder;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public abstract class MultiItemRecyclerAdapter<T, K extends BaseViewHolder> extends BaseRecyclerAdapter<T, K> {
    private SparseArray<Integer> layouts;
    private SparseArray<Class<? extends RecyclerViewHolder>> holderClasses;
    private Map<Integer, Map<String, RecyclerViewHolder>> multiTypeViewHolders;

    public MultiItemRecyclerAdapter(Context ctx) {
        super(ctx);
    }

    /**
     * 子类调用此方法来添加ViewHolder
     *
     * @param type
     * @param layoutResId
     * @param viewHolderClass
     */
    protected void addItemType(int type, @LayoutRes int layoutResId,
                               Class<? extends RecyclerViewHolder> viewHolderClass) {
        if (layouts == null) layouts = new SparseArray<>();
        layouts.put(type, layoutResId);
        if (holderClasses == null)
            holderClasses = new SparseArray<>();
        holderClasses.put(type, viewHolderClass);
        if (multiTypeViewHolders == null) {
            multiTypeViewHolders = new HashMap<>();
        }
        // Registering a type again replaces its layout and class and discards that type's cached
        // binders.
        multiTypeViewHolders.put(type, new HashMap<String, RecyclerViewHolder>());
    }

    @Override
    public int getMultiItemType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void bindData(K holder, int position, T item) {
        String key = getItemKey(item);
        int viewType = holder.getItemViewType();
        // Items that share a key share one RecyclerViewHolder instance; delete only delegates to
        // the base, so cache entries stay after items are removed.
        RecyclerViewHolder h = multiTypeViewHolders.get(viewType).get(key);
        if (h == null) {
            try {
                Class<? extends RecyclerViewHolder> cls = holderClasses.get(viewType);
                Logger.i("holderClasses name is " + cls.getName());
                // Uses the first declared constructor and passes this adapter as its only
                // argument, so the binder class needs a constructor of that shape;
                // getDeclaredConstructors has no fixed order, so a single constructor is the
                // dependable case.
                Constructor<?> c = cls.getDeclaredConstructors()[0];
                c.setAccessible(true);
                h = (RecyclerViewHolder) c.newInstance(this);
                multiTypeViewHolders.get(viewType).put(key, h);
            } catch (Exception e) {
                Logger.e("MultiItemRecyclerAdapter bindData error " + e.getMessage());
                e.printStackTrace();
            }
        }
        if (h != null) {
            h.bindData(holder, item, position);
        }

    }

    @Override
    public void delete(T item) {
        super.delete(item);
    }

    @Override
    public void delete(int pos) {
        super.delete(pos);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Unregistered types give layout 0.
        if (layouts.indexOfKey(viewType) >= 0) return layouts.get(viewType);
        return 0;
    }

    /**
     * Returns null when the type was never registered or no item with that key has been bound yet.
     */
    protected RecyclerViewHolder getViewHolder(int viewType, String viewHolderKey) {
        if (multiTypeViewHolders.containsKey(viewType)) {
            return multiTypeViewHolders.get(viewType).get(viewHolderKey);
        }
        return null;
    }

    protected abstract String getItemKey(T item);

    protected abstract int getViewType(T item);
}
