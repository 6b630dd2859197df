/*
 * Lists WorkDeptBean names in a RecyclerView and marks one row by index, lastClickPosition. The
 * index starts at 0, so the first row is marked until setPosition moves it. Taps pass through
 * FastClickUtil and are reported by position, and the marked row moves only when setPosition is
 * called. getSelectedSection reads the (id, name) pair at that index, and setList replaces the
 * list without resetting it.
 */
package com.solmelio.ydrm.core.channel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelio.ydrm.common.utils.FastClickUtil;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.dao.model.response.work.WorkDeptBean;

import java.util.List;

public class WorkDeptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<WorkDeptBean> mDataList;
    private Context mContext;
    private onItemClickListener listener;
    /**
     * Starting at 0 means the first row is marked as soon as the list has entries;
     * getSelectedSection needs this index inside the current list.
     */
    private int lastClickPosition = 0;

    public WorkDeptAdapter(Context context, List<WorkDeptBean> dataList) {
        mDataList = dataList;
        mContext = context;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old mark is cleared and the new one drawn.
     */
    public void setPosition(int position) {
        this.lastClickPosition = position;
        notifyDataSetChanged();
    }

    /**
     * lastClickPosition is kept, so the same index is marked in the new list; a shorter list can
     * leave it past the end, where no row is marked.
     */
    public void setList(List<WorkDeptBean> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dept, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MusicHolder mHolder = ((MusicHolder) holder);
        mHolder.mSectionName.setText(mDataList.get(position).getName());
        // The click reports the position captured at bind time, unless FastClickUtil.isFastClick()
        // returns true, in which case the tap is dropped.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                listener.onItemLayoutClick(position);
            }
        });
        // Example: after setPosition(3), row 3 is selected, tinted #F3F8FE and shows its
        // indicator, and every other row is white with an INVISIBLE indicator that still keeps its
        // space.
        if (position == lastClickPosition) {
            mHolder.mSectionName.setSelected(true);
            mHolder.mSelect.setVisibility(View.VISIBLE);
            mHolder.mRootView.setBackgroundColor(Color.parseColor("#F3F8FE"));
        } else {
            mHolder.mSectionName.setSelected(false);
            mHolder.mSelect.setVisibility(View.INVISIBLE);
            mHolder.mRootView.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public static interface onItemClickListener {
        void onItemLayoutClick(int position);
    }

    /**
     * Holder for item_dept; mSelect is the indicator view, shown or hidden to mark the chosen row.
     */
    class MusicHolder extends RecyclerView.ViewHolder {
        public TextView mSectionName;
        public View mSelect;
        public LinearLayout mRootView;

        public MusicHolder(@NonNull View itemView) {
            super(itemView);
            mSectionName = itemView.findViewById(R.id.tv_text);
            mSelect = itemView.findViewById(R.id.indicator);
            mRootView = itemView.findViewById(R.id.item_root_view);
        }
    }

    public List<WorkDeptBean> getDataList() {
        return mDataList;
    }

    /**
     * Builds (getId(), getName()) from the row at lastClickPosition; an empty list or an index
     * past the end makes get throw IndexOutOfBoundsException.
     */
    public Pair<String, String> getSelectedSection() {
        Pair<String, String> pair = new Pair<>(mDataList.get(lastClickPosition).getId(), mDataList.get(lastClickPosition).getName());
        return pair;
    }
}
