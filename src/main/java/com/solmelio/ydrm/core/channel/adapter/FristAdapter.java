/*
 * Backs a ListView with ChildrenListBean entries drawn from item_channel, showing each name and
 * marking one current row with a tinted background and a visible indicator. The current row is an
 * index the caller keeps here with setCurrentItem, and getSelectedChannel turns it into an (id,
 * name) pair. Entries whose isChkDisabled() is true get grey text but are still drawn and indexed
 * like the rest. updateData swaps in a new list but keeps the current index.
 */
package com.solmelio.ydrm.core.channel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.dao.model.work.ChildrenListBean;

import java.util.List;

public class FristAdapter extends BaseAdapter {
    private Context mContext;
    private List<ChildrenListBean> mList;
    /**
     * -1 marks no current row; getSelectedChannel reads mList.get(currentItem), so setCurrentItem
     * must first receive an index in 0..size-1.
     */
    private int currentItem = -1;

    public FristAdapter(Context context, List<ChildrenListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * A previous list object other than the new one is emptied in place, so any other holder of
     * that reference sees it empty. currentItem is kept, not reset.
     */
    public void updateData(List<ChildrenListBean> list) {
        if (this.mList != null && this.mList != list) {
            this.mList.clear();
        }
        this.mList = list;
        this.notifyDataSetChanged();
    }

    /**
     * The pair is built from the entry at currentItem: first is getId(), second is getName().
     */
    public Pair<String, String> getSelectedChannel() {
        Pair<String, String> channel = new Pair<>(mList.get(currentItem).getId(), mList.get(currentItem).getName());
        return channel;
    }

    /**
     * Only stores the index; nothing is redrawn, so the highlight moves on the next
     * notifyDataSetChanged or updateData.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public List<ChildrenListBean> getDataList() {
        return mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot, not an entry, and changes meaning
        // after updateData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh view gets a ViewHolder stored in its tag, and a recycled view gets its holder
        // back from the tag, so the findViewById lookups run once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_channel, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTextView.setText(mList.get(position).getName());
        // Each bound property is set on both branches, because a recycled view still shows the
        // colours and selection of its previous row.
        if (mList.get(position).isChkDisabled()) {
            holder.mTextView.setTextColor(Color.parseColor("#CCCCCC"));
        } else {
            holder.mTextView.setTextColor(Color.parseColor("#474747"));
        }
        // Example: with currentItem 1, row 1 gets the #F3F8FE background and a visible indicator,
        // while rows 0 and 2 get white and an INVISIBLE indicator that still takes up its space.
        if (currentItem == position) {
            holder.mTextView.setSelected(true);
            holder.mRootView.setBackgroundColor(Color.parseColor("#F3F8FE"));
            holder.mIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.mTextView.setSelected(false);
            holder.mRootView.setBackgroundColor(Color.WHITE);
            holder.mIndicator.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView mTextView;
        View mIndicator;
        LinearLayout mRootView;

        public ViewHolder(View convertView) {
            mTextView = convertView.findViewById(R.id.tv_text);
            mIndicator = convertView.findViewById(R.id.indicator);
            mRootView = convertView.findViewById(R.id.item_root_view);
        }
    }
}
