/*
 * Binds a CheckManusBean to a row. The title is shown with the adapter's search key highlighted,
 * and a department/creator line combines whichever of the two fields is present. The node label is
 * chosen from the manuscript state and filled with ManusUtils.getTrialPos. The search key and type
 * are read from the adapter once, at construction.
 */
package com.solmelio.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.utils.ManusUtils;
import com.solmelio.ydrm.dao.model.response.work.CheckManusBean;

public class CheckManuscriptHolder extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    String searchKey;
    int type;

    public CheckManuscriptHolder(CommonListAdapter adapter) {
        super(adapter);
        this.type = adapter.type;
        // Captured once; if the adapter's key changes later, this holder keeps the old value.
        this.searchKey = adapter.getSearchKey();
    }

    @Override
    public void bindData(BaseViewHolder holder, BaseResponse item, int position) {
        CheckManusBean checkManusBean = (CheckManusBean) item;
        if (TextUtils.isEmpty(searchKey)) {
            holder.setText(R.id.tv_item_title, checkManusBean.getTitle());
        } else {
            // replace wraps every case-sensitive match in a font tag, which BaseViewHolder.setText
            // renders as HTML. For example, title "Road and road" with key "road" highlights only
            // the second word.
            String titleHtml = checkManusBean.getTitle().replace(searchKey, "<font color='#005BBA'>" + searchKey + "</font>");
            holder.setText(R.id.tv_item_title, titleHtml);
        }
        holder.setText(R.id.tv_time, DateUtils.formatTime(checkManusBean.getSubmittime()));
        // Reset to VISIBLE before the branches because a reused row may still be INVISIBLE from an
        // earlier bind.
        holder.getView(R.id.tv_department).setVisibility(View.VISIBLE);
        // The literal string "null" in any case counts as empty. Both fields give "dept：creator",
        // one field shows that field alone, and neither hides the view with INVISIBLE so the
        // layout keeps its space.
        if (!"null".equalsIgnoreCase(checkManusBean.getDeptname()) && !TextUtils.isEmpty(checkManusBean.getDeptname())) {
            if (!"null".equalsIgnoreCase(checkManusBean.getCreator()) && !TextUtils.isEmpty(checkManusBean.getCreator())) {
                holder.setText(R.id.tv_department, checkManusBean.getDeptname() + "：" + checkManusBean.getCreator());
            } else {
                holder.setText(R.id.tv_department, checkManusBean.getDeptname());
            }
        } else {
            if (!"null".equalsIgnoreCase(checkManusBean.getCreator()) && !TextUtils.isEmpty(checkManusBean.getCreator())){
                holder.setText(R.id.tv_department, checkManusBean.getCreator());
            }else{
                holder.getView(R.id.tv_department).setVisibility(View.INVISIBLE);
            }

        }
        String trialPos = ManusUtils.getTrialPos(checkManusBean.getAuditflowList());
        // State 3 uses the audit-node prefix; every other state uses the current-node prefix.
        if (checkManusBean.getState() == 3) {
            holder.setText(R.id.tv_trial_pos, "审核节点：" + trialPos);
        } else {
            holder.setText(R.id.tv_trial_pos, "当前节点：" + trialPos);
        }
    }
}
