/*
 * Shows people as rows with a short avatar label, a photo, a name and a selection mark that
 * reflects each bean's checked flag. The list is the caller's own reference, given in the
 * constructor or addList, and getDataList hands back that same reference. Callers change checked
 * flags on the beans, then notify with a payload to refresh only the mark, or without one to
 * rebind the whole row. Row clicks go to the listener with the position fixed at bind time.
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
import com.solmelio.ydrm.dao.model.response.work.CmsCheckPersonBean;
import com.solmelio.ydrm.work.R;

import java.util.List;

public class CmsPersonListAdapter extends RecyclerView.Adapter<CmsPersonListAdapter.PayloadVHolder> {

    private static final int[] colors = {-9919233, -12985178, -284370, -304819, -11611952, -7438081};

    private LayoutInflater mInflater;

    private List<CmsCheckPersonBean> datas;

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<CmsCheckPersonBean> getDataList() {
        return datas;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * are what the adapter shows after a notify.
     */
    public CmsPersonListAdapter(Context context, List<CmsCheckPersonBean> sharedItems) {
        mInflater = LayoutInflater.from(context);
        this.datas = sharedItems;
    }

    @NonNull
    @Override
    public PayloadVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayloadVHolder(mInflater.inflate(R.layout.item_share, parent, false));
    }

    /**
     * A non-empty payload list means a partial update, so only the selection mark is set from
     * isChecked and the text and image are left untouched. An empty list falls through to the full
     * bind.
     */
    @Override
    public void onBindViewHolder(@NonNull final PayloadVHolder holder, final int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (datas.get(position).isChecked()) {
                holder.ivSelect.setSelected(true);
            } else {
                holder.ivSelect.setSelected(false);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final PayloadVHolder holder, final int position) {
        // Holders are kept from recycling, so each bound view stays tied to its row instead of
        // being reused for another position.
        holder.setIsRecyclable(false);
        CmsCheckPersonBean bean = datas.get(position);
        holder.tvHead.setVisibility(View.VISIBLE);
        String nickName = bean.getName();
        // The avatar label shows the last two characters of the name: "ABCD" gives "CD", while
        // "AB" or "A" is shown whole.
        if (nickName.length() > 2){
            holder.tvHead.setText(nickName.substring(nickName.length() -2));
        }else{
            holder.tvHead.setText(nickName);
        }

        // Draws the head image into the same avatar view in circle mode.
        ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, mInflater.getContext(), holder.tvHead, bean.getHeadImg());

        holder.tvName.setText(bean.getName());

        if (bean.isChecked()) {
            holder.ivSelect.setSelected(true);
        } else {
            holder.ivSelect.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, and the bean argument is always
                // null, so the receiver has to look the item up in getDataList itself.
                listener.itemClick(position, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Swaps in a new list reference and rebinds every row.
     */
    public void addList(List<CmsCheckPersonBean> allReporters) {
        datas = allReporters;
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
        void itemClick(int position, Object bean);
    }
}
