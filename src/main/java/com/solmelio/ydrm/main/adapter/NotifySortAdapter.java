/*
 * RecyclerView adapter that lists MainMessageBean names, each with a toggle image whose selected
 * state is written back into its bean, so getDataList returns the user's choices. The list is kept
 * by reference, not copied; setList swaps it and redraws every row.
 */
package com.solmelio.ydrm.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.ydrm.dao.model.response.main.MainMessageBean;
import com.solmelio.ydrm.main.R;

import java.util.List;

public class NotifySortAdapter extends RecyclerView.Adapter<NotifySortAdapter.ViewHolder> {

    private List<MainMessageBean> mDataList;

    public NotifySortAdapter(List<MainMessageBean> dataList) {
        mDataList = dataList;
    }

    public void setList(List<MainMessageBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notify_subscribe, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MainMessageBean bean = mDataList.get(position);
        holder.mTextView.setText(bean.getName());
        // Holders are recycled, so the state is restored from the bean on every bind.
        holder.mSelectImg.setSelected(bean.isSelect());
        holder.mSelectImg.setOnClickListener(v -> {
            holder.mSelectImg.setSelected(!holder.mSelectImg.isSelected());
            // The captured bean is looked up with indexOf, not by position; if two beans are
            // equal, the first match is updated.
            mDataList.get(mDataList.indexOf(bean)).setSelect(holder.mSelectImg.isSelected());
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    public List<MainMessageBean> getDataList() {
        return mDataList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        ImageView mSelectImg;

        ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv_item_title);
            mSelectImg = (ImageView) itemView.findViewById(R.id.iv_select_img);
        }
    }
}
