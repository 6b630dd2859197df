/*
 * Binds one interview row inside a reporter's nested list: content, time, travel mode, a status
 * label, timeline connector lines, a finish button, and accept controls. The accept controls
 * depend on whether the row is read and whether it belongs to the current user. Finish and accept
 * clicks go to the adapter's OnCompleteClick callback with the bean and position. A long press,
 * registered on the adapter, opens a confirm popup that routes deletion through the same callback.
 * The row count used for the last-row check is read once, when the holder is constructed.
 */
package com.solmelio.ydrm.core.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.adapter.ReportTaskAdapter;
import com.solmelio.ydrm.core.widget.popview.ConfirmPopView;
import com.solmelio.ydrm.dao.model.response.work.InterviewBean;

/**
 * @description : 访谈子项holder
 */
public class ReporterChildHolder extends RecyclerViewHolder<ReportTaskAdapter, BaseViewHolder, BaseResponse> {


    private ImageView complete;
    private TextView receive;
    private TextView receive_status;
    private ReportTaskAdapter.OnCompleteClick completeClick;
    private ReportTaskAdapter reportTaskAdapter;
    private int type;
    /**
     * Size of the adapter's list when this holder was created, used to spot the last row.
     */
    private int count;
    /**
     * Kept in a field so the popup's own button callbacks can dismiss it.
     */
    private ConfirmPopView cancleCheckPop;


    public ReporterChildHolder(ReportTaskAdapter adapter) {
        super(adapter);
        this.reportTaskAdapter = adapter;
        count = adapter.getDataList().size();
        completeClick = adapter.getOnCompleteClick();
        this.type = adapter.type;
    }

    @Override
    public void bindData(BaseViewHolder holder, BaseResponse data, int position) {
        InterviewBean bean = (InterviewBean) data;

        complete = holder.getImageView(R.id.tv_complete);
        receive = holder.getTextView(R.id.bt_receive);
        receive_status = holder.getTextView(R.id.tv_receive_status);

        // Both connectors are reset to visible first, because the view may have had one hidden as
        // a first or last row before reuse.
        holder.setVisibility(R.id.v_line_top, View.VISIBLE);
        holder.setVisibility(R.id.v_line_bottom, View.VISIBLE);

        holder.setText(R.id.tv_title, bean.getContent());
        String s = DateUtils.formatTime(bean.getTimes());
        holder.setText(R.id.tv_time, s);
        if (type == 39) {

            holder.getView(R.id.rl_left_img).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_car, bean.getTrafficWay());

        // Example: with count 3, position 0 hides the top line and position 2 hides the bottom
        // line, so the timeline has no loose ends. A single row hides both.
        if (position == 0) {
            holder.setVisibility(R.id.v_line_top, View.INVISIBLE);

        }
        if (position + 1 == count) {
            holder.setVisibility(R.id.v_line_bottom, View.INVISIBLE);

        }
        //采访状态
        if (bean.getState().equals("0")) {

            // State strings "0", "1" and "2" each set a text and a color, and any other value
            // leaves tv_status as the view had it. getState must not be null, since equals is
            // called on it.
            holder.setTextColor(R.id.tv_status, holder.getContext().getResources().getColor(R.color.redF6));
            holder.setText(R.id.tv_status, R.string.string_no_start);
        } else if (bean.getState().equals("1")) {

            holder.setTextColor(R.id.tv_status, holder.getContext().getResources().getColor(R.color.color_4382D2));
            holder.setText(R.id.tv_status, R.string.string_executing);

        } else if (bean.getState().equals("2")) {
            holder.setText(R.id.tv_status, R.string.string_finish);
            holder.setTextColor(R.id.tv_status, holder.getContext().getResources().getColor(R.color.color_2AAB91));
        }

        //是否显示完结按钮
        if (bean.isCanFinal()) {
            // The finish button appears only when the bean allows finishing.
            complete.setVisibility(View.VISIBLE);
        } else {
            complete.setVisibility(View.GONE);
        }

        // Unread rows show the accept button only to the matching user, and others see a
        // not-received label. Read rows (value 1) show a received label. Any other value changes
        // neither view.
        if (bean.isReaded() == 0) {
            //非当前用户时不显示接受按钮，只显示未接受状态
            if (bean.isSame()) {
                //设置为可点击状态
                receive.setEnabled(true);
                receive.setVisibility(View.VISIBLE);
                receive_status.setVisibility(View.GONE);

            } else {
                receive.setEnabled(false);
                receive.setVisibility(View.GONE);
                receive_status.setText(Utils.getString(R.string.string_task_no_receiver));
                receive_status.setVisibility(View.VISIBLE);
            }
        } else if (bean.isReaded() == 1) {
            receive_status.setText(Utils.getString(R.string.string_task_receiver));
            receive_status.setVisibility(View.VISIBLE);
            receive.setVisibility(View.GONE);
        }


        //完结采访单
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored when the adapter had no callback when this holder was built.
                if (completeClick != null) {
                    completeClick.clickComplete(bean, position);
                }

            }
        });

        //设置为接受采访单
        receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (completeClick != null) {
                    completeClick.clickReceive(bean, position);
                }
            }
        });
        //删除采访单
        reportTaskAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void itemLongClick(final int position, final Object item) {

                // The listener is set on the adapter, so each bind replaces it. The isCanDel check
                // uses the item the adapter passes in. The deletion uses the item and position the
                // adapter passes in.
                if (((InterviewBean) item).isCanDel()) {
                    // The right button deletes through the callback and then closes the popup; the
                    // left button only closes it.
                    cancleCheckPop = new ConfirmPopView(holder.getContext(),  "删除采访安排？", "取消", "删除", new ConfirmPopView.OnConfirmClickListener() {
                        @Override
                        public void onleftClick() {
                            cancleCheckPop.dismiss();
                        }

                        @Override
                        public void onRightClick() {
                            completeClick.delInterview((InterviewBean) item, position);
                            cancleCheckPop.dismiss();
                        }
                    });
                    cancleCheckPop.showPopupWindow();
                }
            }
        });


    }
}
