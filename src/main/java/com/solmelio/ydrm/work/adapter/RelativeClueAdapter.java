/*
 * Lists related clues by title with a close button on each row, and the first row carries the
 * "Related clue:" label in front of its title. Closing a row removes that clue from the held list,
 * which is the one the caller passed in or gave to addList. The adapter then redraws everything
 * and hands the shortened list to the listener. Binding is done in the payload form of
 * onBindViewHolder, and the plain form is empty.
 */
package com.solmelio.ydrm.work.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.ydrm.dao.model.response.work.ClueBean;
import com.solmelio.ydrm.work.R;

import java.util.List;

public class RelativeClueAdapter extends RecyclerView.Adapter<RelativeClueAdapter.PayloadVHolder> {
    private OnItemClickListener listener;
    private LayoutInflater mInflater;
    private List<ClueBean> datas;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<ClueBean> getDataList() {
        return datas;
    }

    public RelativeClueAdapter(Context context, List<ClueBean> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @NonNull
    @Override
    public PayloadVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayloadVHolder(mInflater.inflate(R.layout.item_relative_clue, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PayloadVHolder holder, final int position, @NonNull final List<Object> payloads) {
        // Only position 0 gets the label, so after a removal the new first clue takes it on the
        // full refresh.
        if (position == 0){
            holder.tvName.setText("关联线索：" +datas.get(position).getTitle());
        }else {
            holder.tvName.setText(datas.get(position).getTitle());
        }

        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This removes the item from the list shared with the caller. It uses the holder's
                // current adapter position, and ignores the tap while that position is unknown
                // because the full refresh has not yet rebound the rows.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Example: closing the middle clue of A, B, C leaves A, C, and onDeleteClick
                // receives that same list object.
                datas.remove(currentPosition);
                notifyDataSetChanged();
                if (null != listener){
                    listener.onDeleteClick(datas);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener){
                    // Unlike the close button, this uses the position captured at bind time, and
                    // it passes that bind's payload list as the payload.
                    listener.itemClick(position, payloads);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull PayloadVHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    public void addList(List<ClueBean> allReporters) {
        // Replaces the list by reference, so later removals change the caller's new list.
        this.datas = allReporters;
        notifyDataSetChanged();
    }

    static class PayloadVHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivClose;

        public PayloadVHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_clue_name);
            ivClose = itemView.findViewById(R.id.iv_close);
        }
    }

    public interface OnItemClickListener {
        void itemClick(int position, Object payload);
        void onDeleteClick(List<ClueBean> clueBeans);
    }
}
