/*
 * Shows a selectable list of reporters, each row with an avatar, the name and a selection mark. A
 * full bind draws everything and wires the row click to the listener. A bind with a non-empty
 * payload, which RecyclerView delivers when a caller notifies an item change with a payload, only
 * resets the selection mark from the bean's checked flag. The list given to the constructor or to
 * addList is held by reference, so the caller's changes to the checked flags show after the next
 * notify.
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

import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.work.R;

import java.util.List;

public class PersonListAdapter extends RecyclerView.Adapter<PersonListAdapter.PayloadVHolder> {
    private OnItemClickListener listener;
    private LayoutInflater mInflater;
    private List<ReporterBean> datas;
    private static final int[] colors = {-9919233, -12985178, -284370, -304819, -11611952, -7438081};

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<ReporterBean> getDataList() {
        return datas;
    }

    public PersonListAdapter(Context context, List<ReporterBean> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @NonNull
    @Override
    public PayloadVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayloadVHolder(mInflater.inflate(R.layout.item_share, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PayloadVHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position); //payload没东西的话默认执行，这里注意onBindViewHolder是两个参数的
        } else {
            //只刷新选中状态
            if (datas.get(position).isChecked()){
                holder.ivSelect.setSelected(true);
            }else {
                holder.ivSelect.setSelected(false);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final PayloadVHolder holder, final int position) {
        holder.setIsRecyclable(false);
        ReporterBean bean=datas.get(position);
        holder.tvHead.setVisibility(View.VISIBLE);
        String name=bean.getUsername();
        // The avatar text is the last two characters of the name: "Li Ming" (7 characters) gives
        // substring(5), which is "ng". A name of two characters or fewer is shown whole.
        if(name.length()>2){
            holder.tvHead.setText(name.substring(name.length()-2));
        }else{
            holder.tvHead.setText(name);
        }
        // The head image URL is loaded into the same avatar view that carries the text.
        ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, mInflater.getContext(),holder.tvHead,bean.getHeadimg());
        holder.tvName.setText(bean.getUsername());
        if (bean.isChecked()){
            holder.ivSelect.setSelected(true);
        }else {
            holder.ivSelect.setSelected(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time and a null payload. It does not pass
                // the bean.
                listener.itemClick(position,null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void addList(List<ReporterBean> allReporters) {
        // Replaces the held list by reference and redraws every row.
        this.datas = allReporters;
        notifyDataSetChanged();
    }

    static class PayloadVHolder extends RecyclerView.ViewHolder {
        AvatarView tvHead;
        TextView tvName;
        ImageView ivSelect;

        public PayloadVHolder(View itemView) {
            super(itemView);
            tvHead = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_item_title);
            ivSelect = itemView.findViewById(R.id.iv_select_img);

        }
    }

    public interface OnItemClickListener {
        void itemClick(int position, Object payload);
    }
}
