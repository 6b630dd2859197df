/*
 * Binds a ManusItemBean row for the shared list. It shows the title and creation time, a source
 * line whose wording depends on the adapter type, and a final-review line when a final reviewer is
 * present. Clicks on the draft instructions view go to the adapter's callback.
 */
package com.solmelio.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.ManusItemBean;

public class ManusPublicHolder extends
        RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    private int type;

    public ManusPublicHolder(CommonListAdapter adapter) {
        super(adapter);
        // Read once at construction, this adapter type decides the source line in every bind.
        type = adapter.type;
    }

    @Override
    public void bindData(BaseViewHolder holder, BaseResponse data, int position) {
        holder.setIsRecyclable(false);
        ManusItemBean reponse = (ManusItemBean)data;

        holder.setText(R.id.tv_item_title, reponse.getTitle());
        holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(reponse.getCreatetime())){
            holder.setText(R.id.tv_time, "创建时间: " + DateUtils.formatTime(reponse.getCreatetime()));
        }else {
            holder.getView(R.id.tv_time).setVisibility(View.GONE);
        }

        // Type 24 shows the sender after "传稿：" and shows the instructions view only when an
        // opinion exists; other types show "department：creator" and leave the instructions view as
        // it was.
        if (type == 24) {
            if (!TextUtils.isEmpty(reponse.getSender())) {
                holder.setText(R.id.tv_source, "传稿：" + reponse.getSender());
            }
            if (TextUtils.isEmpty(reponse.getOpinion())){
                holder.getView(R.id.tv_draft_instructions).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_draft_instructions).setVisibility(View.VISIBLE);
            }

        } else {
            if (!TextUtils.isEmpty(reponse.getCreator())) {
                holder.setText(R.id.tv_source, reponse.getDeptname() + "：" + reponse.getCreator());
            }
        }

        if (!TextUtils.isEmpty(reponse.getFinalOne())){
            holder.getView(R.id.tv_node).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_node, "终审：" + reponse.getFinalOne());
        }else{
            holder.getView(R.id.tv_node).setVisibility(View.GONE);
        }

        // The listener is replaced on each bind and captures this row's bean. The adapter and its
        // callback are checked at click time, so a missing callback makes the click do nothing.
        holder.getView(R.id.tv_draft_instructions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter() != null && getAdapter().getDraftInstructionViewClick() != null) {
                    getAdapter().getDraftInstructionViewClick().onViewClick(reponse);
                }
            }
        });
    }
}
