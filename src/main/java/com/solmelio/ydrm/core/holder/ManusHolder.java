/*
 * Binds a ManusItemBean manuscript row: title, creation time, the current audit node taken from
 * the audit flow list, and a status label and color chosen by state. Some states also hide the
 * node line or write the final reviewer into the source line.
 */
package com.solmelio.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.utils.ManusUtils;
import com.solmelio.ydrm.dao.model.response.work.ManusItemBean;

/**
 * 采编审发稿
 */
public class ManusHolder extends
        RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    private int type;

    public ManusHolder(CommonListAdapter adapter) {
        super(adapter);
        type = adapter.type;
    }

    @Override
    public void bindData(BaseViewHolder holder, BaseResponse data, int position) {
        // Recycling is switched off because the time view is only ever hidden here, never shown
        // again, so a reused view would keep it hidden.
        holder.setIsRecyclable(false);
        ManusItemBean reponse = (ManusItemBean)data;

        holder.setText(R.id.tv_item_title, reponse.getTitle());

        if (!TextUtils.isEmpty(reponse.getCreatetime())){
            holder.setText(R.id.tv_time, "创建时间: " + DateUtils.formatTime(reponse.getCreatetime()));
        }else {
            holder.getView(R.id.tv_time).setVisibility(View.GONE);
        }

        // A null audit list leaves the node line untouched and an empty one hides it; otherwise
        // ManusUtils.getTrialPos builds the text shown after "审核节点：".
        if (reponse.getAuditflowList() != null) {
            String trialPos = ManusUtils.getTrialPos(reponse.getAuditflowList());
            int size = reponse.getAuditflowList().size();
            if (size == 0) {
                holder.getView(R.id.tv_node).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_node).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_node, "审核节点：" + trialPos);
            }
        }

        TextView textView = (TextView) holder.getView(R.id.tv_status);
        // These state checks run after the node block, so states 0 and 3 hide the node line even
        // when the audit list made it visible. A state outside 0–5 sets no status text or color.
        if (reponse.getState() == 0) {
            textView.setTextColor(holder.getContext().getResources().getColor(R.color.article_color));
            holder.setVisibility(R.id.tv_node, View.GONE);
            textView.setText("初稿");
        }
        // States 1 and 5 both read "待审核" but use different colors.
        if (1 == reponse.getState()) {
            textView.setTextColor(holder.getContext().getResources().getColor(R.color.check_color));
            textView.setText("待审核");
        }

        if (2 == reponse.getState()) {
            textView.setTextColor(holder.getContext().getResources().getColor(R.color.to_be_check_color));
            textView.setText("审核中");
        }

        if (3 == reponse.getState()) {
            textView.setTextColor(holder.getContext().getResources().getColor(R.color.published_color));
            // Only state 3 writes the source line, showing the final reviewer.
            holder.setText(R.id.tv_source, "终审：" + reponse.getFinalOne());
            holder.setVisibility(R.id.tv_node, View.GONE);
            textView.setText("终审");
        }
        if (4 == reponse.getState()) {
            textView.setTextColor(holder.getContext().getResources().getColor(R.color.offline_color));
            textView.setText("退回");
        }

        if (5 == reponse.getState()) {
            textView.setTextColor(holder.getContext().getResources().getColor(R.color.on_check_color));
            textView.setText("待审核");
        }


    }
}
