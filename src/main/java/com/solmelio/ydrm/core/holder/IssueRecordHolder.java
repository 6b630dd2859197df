/*
 * Binds one DispenseRecordBean row for the shared list adapter. It maps the record's numeric
 * status to a label and builds a channel line from that label, the name and an optional column
 * name. It then shows the creator with a month/day time and hides the bottom divider on the last
 * row.
 */
package com.solmelio.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.DispenseRecordBean;

/**
 * 签发查询
 */
public class IssueRecordHolder extends
        RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    int type;
    int count;
    private final CommonListAdapter listAdapter;

    public IssueRecordHolder(CommonListAdapter adapter) {
        super(adapter);
        type = adapter.type;
        listAdapter = adapter;
        // count is read once here; the divider check below reads the current item count instead.
        count = adapter.getItemCount();
    }

    @Override
    public void bindData(BaseViewHolder holder,BaseResponse data, int position) {
        DispenseRecordBean reponse = (DispenseRecordBean)data;
        String status;

        // Status 0, and any value other than 1 or 2, shows the success label; 1 is failure and 2
        // is withdrawn.
        if (reponse.status == 0) {
            status = "签发成功";
        } else if (reponse.status == 2) {
            status = "撤回";
        } else if (reponse.status == 1) {
            status = "签发失败";
        } else {
            status = "签发成功";
        }

        holder.setText(R.id.tv_item_title,status);
        // The column suffix starts empty, so a missing column name adds nothing; e.g. name "A"
        // with column "B" gives status + "渠道：A-B", while no column gives status + "渠道：A".
        String columnName = "";
        if (!TextUtils.isEmpty(reponse.getColumnName()))
            columnName = "-" + reponse.getColumnName();
        String content = status + "渠道：" + reponse.getName()+columnName;
        holder.setText(R.id.tv_channel,content);
        holder.getTextView(R.id.tv_detail).setText(reponse.getCreator() + "    " +
                DateUtils.format(reponse.getTime(), "MM/dd HH:mm"));
        // The divider is hidden only when this is the final row, and set visible otherwise,
        // because a reused view keeps the visibility set by its earlier binding.
        if (position + 1 == listAdapter.getItemCount()) {
            holder.setVisibility(R.id.v_line_bottom, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.v_line_bottom, View.VISIBLE);
        }
    }
}
