/*
 * Shows a list of ClueDeptBean names in a RecyclerView, one text row per bean, and highlights at
 * most one row. A tap only reports its position to the registered onItemClickListener and does not
 * move the highlight itself. The caller moves the highlight by passing a position to
 * setSelectedIndex, which redraws every row.
 */
package com.solmelio.ydrm.core.channel.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.dao.model.response.work.ClueDeptBean;

import java.util.List;

public class ClueDeptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ClueDeptBean> mDataList;
    private Context mContext;
    private MyHolder myHolder;
    private onItemClickListener listener;
    /**
     * -1 matches no adapter position, so no row is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = -1;  //在类中定义索引值。

    public ClueDeptAdapter(List<ClueDeptBean> dataList) {
        mDataList = dataList;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Callback for a row tap; it receives the position the row had when it was last bound.
     */
    public static interface onItemClickListener {
        void onItemLayoutClick(int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup mViewGroup, int i) {
        // The parent's context is kept so that onBindViewHolder can resolve colour resources.
        mContext = mViewGroup.getContext();
        myHolder = new MyHolder(LayoutInflater.from(mViewGroup.getContext()).inflate(R.layout.item_clue_dept, mViewGroup, false));

        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mViewHolder, final int position) {
        // The myHolder field is overwritten on each create and bind, so it only refers to the
        // holder used most recently.
        myHolder = (MyHolder) mViewHolder;
        myHolder.mTv_Name.setText(mDataList.get(position).getName());
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, not a fresh lookup at click time.
                listener.onItemLayoutClick(position);
            }
        });
        // Both branches set the selected state and the colour, because a recycled holder still
        // carries the look of its previous row. Example: after setSelectedIndex(2), row 2 is
        // selected with white text and every other row uses black50.
        if (selectedIndex == position) {
            myHolder.mTv_Name.setSelected(true);
            myHolder.mTv_Name.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            myHolder.mTv_Name.setSelected(false);
            myHolder.mTv_Name.setTextColor(mContext.getResources().getColor(R.color.black50));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        public TextView mTv_Name;//条目

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            mTv_Name = itemView.findViewById(R.id.tv_clue_dept_name);
        }
    }

    public List<ClueDeptBean> getDataList() {
        return mDataList;
    }

    /**
     * notifyDataSetChanged rebinds every row, which clears the old highlight and draws the new
     * one; -1 or any index outside the list leaves every row unselected.
     */
    public void setSelectedIndex(int position) {
        this.selectedIndex = position;
        notifyDataSetChanged();
    }


}
