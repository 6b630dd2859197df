/*
 * Binds one step of a pass-on history list. The adapter's type, read once in the constructor,
 * decides which bean the item is cast to and how its fields are shown. Types other than 32 and 321
 * set no text. Every row then checks whether it is the last row, to mark the current step.
 */
package com.solmelio.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.CmsPassOnBean;
import com.solmelio.ydrm.dao.model.response.work.PassOnBean;

public class PassOnHolder extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    int count,type;
    private final CommonListAdapter listAdapter;

    public PassOnHolder(CommonListAdapter adapter) {
        super(adapter);
        listAdapter = adapter;
        // count is read once here; the last-row check below reads the current item count instead.
        this.count = adapter.getItemCount();
        this.type = adapter.type;
    }

    @Override
    public void bindData( BaseViewHolder holder, BaseResponse data, int position) {
        // The channel line is hidden first and, in the type 32 branch, the opinion is cleared, so
        // neither keeps a previous item's value.
        holder.setVisibility(R.id.tv_tablename,View.GONE);
        if(type==32) {
            PassOnBean bean = (PassOnBean) data;
            holder.setText(R.id.tv_item_title, bean.getOperation());
            // With operator "A", the time line reads "A" and two spaces, then the formatted time;
            // with no operator it is the time alone.
            String name  = TextUtils.isEmpty(bean.getOperator())?"":bean.getOperator()+"  ";
            holder.setText(R.id.tv_time, name + DateUtils.formatTime(bean.getOperationtime()));
            String opinion = bean.getOpinion();
            holder.setText(R.id.tv_desc, "");
            // A distribution step shows a channel line, made from the operation and the table
            // name, only when the name is set. A reditor step shows the opinion only when it is
            // not empty.
            if (bean.getCid().equals("distribution")) {
                if(!TextUtils.isEmpty(bean.getTablename())){
                    holder.setVisibility(R.id.tv_tablename,View.VISIBLE);
                    holder.setText(R.id.tv_tablename,bean.getOperation() + "渠道："+bean.getTablename());
                }
            } else if(bean.getCid().equals("reditor")) {
                if(!TextUtils.isEmpty(opinion)){
                    holder.setText(R.id.tv_desc, "意见："+opinion);
                }
            }
        }else if(type==321) {
            CmsPassOnBean bean = (CmsPassOnBean) data;
            holder.setText(R.id.tv_item_title, bean.getOperation());
            String name  = TextUtils.isEmpty(bean.getOperator())?"":bean.getOperator()+"  ";
            // This branch adds two more spaces after the name prefix, so a named operator is
            // followed by four spaces. The opinion is shown as given, even when empty.
            holder.setText(R.id.tv_time,  name+"  " + DateUtils.formatTime(bean.getOperationTime()));
            holder.setText(R.id.tv_desc, bean.getOpinion());
        }


        // The last row, by the current item count, hides its bottom connector and shows the
        // current-step icon.
        if(position+1 == listAdapter.getItemCount()){
            holder.setVisibility(R.id.v_line_bottom,View.INVISIBLE);
            holder.getImageView(R.id.iv_tag).setImageResource(R.drawable.ic_pass_on_now);
        }
    }
}
