/*
 * Binds a ManusItemBean to a row: title, creation time, department with creator, and the audit
 * flow joined into one " > " chain. The transfer-node area is hidden when the flow list is empty.
 * The prefix of the chain depends on whether the state is 3. A null item leaves the row as it was.
 */
package com.solmelio.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.ManusItemBean;

public class CitculationManuscriptHolder extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    public CitculationManuscriptHolder(CommonListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, BaseResponse item, int position) {
        ManusItemBean manusItemBean = (ManusItemBean) item;
        if (manusItemBean != null) {
            holder.setText(R.id.tv_title, manusItemBean.getTitle());
            holder.setText(R.id.tv_time, DateUtils.formatTime(manusItemBean.getCreatetime()));
            // The literal "null" in any case counts as empty; in that case the view is made
            // INVISIBLE so it still takes up space.
            if (!"null".equalsIgnoreCase(manusItemBean.getDeptname()) && !TextUtils.isEmpty(manusItemBean.getDeptname())) {
                holder.setText(R.id.tv_dept, manusItemBean.getDeptname() + "：" + manusItemBean.getCreator());
                holder.getView(R.id.tv_dept).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_dept).setVisibility(View.INVISIBLE);
            }
            StringBuilder flowList = new StringBuilder();

            // getAuditflowList must not be null; its size drives both the visibility below and the
            // join loop.
            int count = manusItemBean.getAuditflowList().size();
            if (count == 0) {
                holder.getView(R.id.transfer_node).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.transfer_node).setVisibility(View.VISIBLE);
            }
            // Every entry except the last is followed by " > ". For example, ["A","B","C"] gives
            // "A > B > C" and ["A"] gives "A"; an empty list gives an empty chain after the
            // prefix.
            for (int i = 0; i < count; i++) {
                if (count >= 2 && i != count - 1) {
                    flowList.append(manusItemBean.getAuditflowList().get(i))
                            .append(" > ");
                } else {
                    flowList.append(manusItemBean.getAuditflowList().get(i));
                }
            }
            if (manusItemBean.getState() == 3) {
                holder.setText(R.id.tv_flowList, "审核节点：" + flowList.toString());
            } else {
                holder.setText(R.id.tv_flowList, "当前节点：" + flowList.toString());
            }
        }


    }
}
