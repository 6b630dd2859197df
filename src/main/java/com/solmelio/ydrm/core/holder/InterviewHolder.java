/*
 * Binds an InterviewBean to a row with content, executor, transport and time, and controls a
 * delete icon. In edit mode the icon is always shown; otherwise it is hidden for items that cannot
 * be deleted. Tapping it removes the item from the adapter's list and redraws the whole list.
 */
package com.solmelio.ydrm.core.holder;

import android.view.View;
import android.widget.ImageView;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.dao.model.response.work.InterviewBean;

public class InterviewHolder extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    ImageView delete;
    CommonListAdapter adapter;

    public InterviewHolder(CommonListAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public void bindData(BaseViewHolder holder, BaseResponse item, int position) {
        InterviewBean interviewBean = (InterviewBean) item;
        delete = holder.getImageView(R.id.iv_delete);
        // Reset to visible first so that a reused row hidden by an earlier bind is shown again;
        // the branches below only hide it.
        delete.setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_title, interviewBean.getContent());
        holder.setText(R.id.tv_name, interviewBean.getExecutor());
        holder.setText(R.id.tv_use_car, interviewBean.getTrafficWay());
        holder.setText(R.id.tv_time, DateUtils.formatTime(interviewBean.getTimes()));

        if (adapter.isFromEdit()) { // 编辑稿件时
            delete.setVisibility(View.VISIBLE);
        } else { // 显示稿件时
            if (!interviewBean.isCanDel())
                delete.setVisibility(View.GONE);
        }

        // The position is captured at bind time. notifyDataSetChanged rebinds every row
        // afterwards, so the captured positions are refreshed after each removal.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除集合中的数据
                adapter.getDataList().remove(position);

                // 通知更新
                adapter.notifyDataSetChanged();
            }
        });

    }
}
