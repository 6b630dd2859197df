package com.solmelio.ydrm.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level list on one RecyclerView: group rows, each followed by its sub rows while the group
 * is expanded. Groups start collapsed; a tap on a group row expands or collapses it and a tap on
 * a sub row is reported with its group and sub index. Subclasses create and bind the two kinds of
 * rows; the data is given as DataTree items through notifyNewData.
 */
public abstract class SecondaryListAdapter<GVH extends RecyclerView.ViewHolder, SVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_SUB = 2;

    private List<? extends DataTree> dataTrees = new ArrayList<>();
    private final List<Boolean> groupExpanded = new ArrayList<>();

    public SecondaryListAdapter() {
    }

    /**
     * Shows a new tree, all groups collapsed.
     */
    public void notifyNewData(List<? extends DataTree> data) {
        dataTrees = data == null ? new ArrayList<DataTree>() : data;
        groupExpanded.clear();
        for (int i = 0; i < dataTrees.size(); i++) {
            groupExpanded.add(false);
        }
        notifyDataSetChanged();
    }

    public abstract RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent);

    public abstract void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex);

    public abstract void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex);

    /**
     * Called after a group row was tapped; isExpand is the group's state before the tap (true:
     * it was open and is now closed).
     */
    public abstract void onGroupItemClick(Boolean isExpand, GVH holder, int groupItemIndex);

    public abstract void onSubItemClick(SVH holder, int groupItemIndex, int subItemIndex);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < dataTrees.size(); i++) {
            count++;
            if (isExpanded(i)) {
                count += subCount(i);
            }
        }
        return count;
    }

    /** Rows of a wrapping adapter before this adapter's first row. */
    private int offset;

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_SUB;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? groupItemViewHolder(parent) : subItemViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int[] index = locate(position);
        // A wrapping adapter (LRecyclerView's header row) puts these rows further down, and
        // getAdapterPosition counts in the wrapper: clicks take off the rows before ours.
        offset = holder.getLayoutPosition() - position;
        if (index[1] < 0) {
            onGroupItemBindViewHolder(holder, index[0]);
            holder.itemView.setOnClickListener(v -> {
                // The row may have moved since it was bound, so its place is looked up again.
                int[] now = locate(holder.getAdapterPosition() - offset);
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION || now[1] >= 0) {
                    return;
                }
                toggleGroup(now[0], (GVH) holder);
            });
        } else {
            onSubItemBindViewHolder(holder, index[0], index[1]);
            holder.itemView.setOnClickListener(v -> {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                int[] now = locate(holder.getAdapterPosition() - offset);
                if (now[1] >= 0) {
                    onSubItemClick((SVH) holder, now[0], now[1]);
                }
            });
        }
    }

    private void toggleGroup(int groupIndex, GVH holder) {
        boolean wasExpanded = isExpanded(groupIndex);
        int groupPosition = groupPosition(groupIndex);
        int subs = subCount(groupIndex);
        groupExpanded.set(groupIndex, !wasExpanded);
        if (wasExpanded) {
            notifyItemRangeRemoved(groupPosition + 1, subs);
        } else {
            notifyItemRangeInserted(groupPosition + 1, subs);
        }
        onGroupItemClick(wasExpanded, holder, groupIndex);
    }

    /**
     * Adapter position to {group index, sub index}; the sub index is -1 for a group row.
     */
    private int[] locate(int position) {
        int pos = 0;
        for (int i = 0; i < dataTrees.size(); i++) {
            if (pos == position) {
                return new int[]{i, -1};
            }
            pos++;
            if (isExpanded(i)) {
                int subs = subCount(i);
                if (position < pos + subs) {
                    return new int[]{i, position - pos};
                }
                pos += subs;
            }
        }
        return new int[]{-1, -1};
    }

    private int groupPosition(int groupIndex) {
        int pos = 0;
        for (int i = 0; i < groupIndex; i++) {
            pos++;
            if (isExpanded(i)) {
                pos += subCount(i);
            }
        }
        return pos;
    }

    private boolean isExpanded(int groupIndex) {
        return groupIndex < groupExpanded.size() && groupExpanded.get(groupIndex);
    }

    private int subCount(int groupIndex) {
        List<?> subs = dataTrees.get(groupIndex).getSubItems();
        return subs == null ? 0 : subs.size();
    }

    /**
     * One group: the group item (e.g. a department name) and its sub items (e.g. its contacts),
     * with a checked flag for lists that select whole groups.
     */
    public static class DataTree<K, V> {

        private K groupItem;
        private List<V> subItems;
        private boolean checked;

        public DataTree(K groupItem, List<V> subItems) {
            this.groupItem = groupItem;
            this.subItems = subItems;
        }

        public K getGroupItem() {
            return groupItem;
        }

        public List<V> getSubItems() {
            return subItems;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
