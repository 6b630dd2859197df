/*
 * Binds one InterviewBean plan inside a task card's nested ReportTaskAdapter list. bindData fills
 * the title, executor, formatted time and traffic way, and hides the timeline's top line on the
 * first row and its bottom line on the last. It colors a status label from the state code and
 * shows either a receive button or a receive-status text, chosen by the read flag. The receive
 * button forwards the bean and its position to the adapter's OnCompleteClick, which the
 * constructor reads from the adapter once.
 */
package com.solmelio.ydrm.core.holder;

import android.view.View;
import android.widget.TextView;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.ReportTaskAdapter;
import com.solmelio.ydrm.core.widget.popview.ConfirmPopView;
import com.solmelio.ydrm.dao.model.response.work.InterviewBean;

public class TaskChildHolder extends RecyclerViewHolder<ReportTaskAdapter, BaseViewHolder, BaseResponse>{

    ReportTaskAdapter reportTaskAdapter;
    int count ;
    TextView title ;
    ConfirmPopView cancleCheckPop;
    private ReportTaskAdapter.OnCompleteClick completeClick;
    private TextView receive,receive_status;

    public TaskChildHolder(ReportTaskAdapter reportTaskAdapter) {
        super(reportTaskAdapter);
        // A snapshot of the adapter's item count, taken here and refreshed in bindData to find the
        // last row.
        count = reportTaskAdapter.getDataList().size();
        this.reportTaskAdapter = reportTaskAdapter;
        this.completeClick = reportTaskAdapter.getOnCompleteClick();
    }

    @Override
    public void bindData(BaseViewHolder viewHolder, BaseResponse data, int position) {
        final InterviewBean bean = (InterviewBean) data;
        // Both timeline lines are made visible first, so a recycled row that was first or last
        // gets them back before the checks below hide them again.
        viewHolder.setVisibility(R.id.v_line_top , View.VISIBLE);
        viewHolder.setVisibility(R.id.v_line_bottom , View.VISIBLE);
        title = viewHolder.getTextView(R.id.tv_title);
        receive = viewHolder.getTextView(R.id.bt_receive);
        receive_status = viewHolder.getTextView(R.id.tv_receive_status);
        viewHolder.setText(R.id.tv_title,bean.getContent());
        viewHolder.setText(R.id.tv_name,bean.getExecutor());
        viewHolder.setText(R.id.tv_time, DateUtils.formatTime(bean.getTimes()));
        viewHolder.setText(R.id.tv_car,bean.getTrafficWay());

        //第一条数据，顶部的线不显示
        if (position == 0){
            viewHolder.setVisibility(R.id.v_line_top , View.INVISIBLE);
        }
        //最后一条数据，底部的线不显示
        count = reportTaskAdapter.getDataList().size();
        // Example: with three plans, position 2 gives 2 + 1 == 3 and hides the bottom line; with a
        // single plan, position 0 hides both lines.
        if (position+ 1  == count){
            viewHolder.setVisibility(R.id.v_line_bottom , View.INVISIBLE);
        }

        // States "0", "1" and "2" pick the not-started, executing and finished labels, each with
        // its own color resource; any other state leaves the status view as the layout or an
        // earlier bind left it.
        if(bean.getState().equals("0")){
            viewHolder.setTextColor(R.id.tv_status,viewHolder.getContext().getResources().getColor(R.color.redF6));
            viewHolder.setText(R.id.tv_status,R.string.string_no_start);
        }else if(bean.getState().equals("1")){
            viewHolder.setTextColor(R.id.tv_status,viewHolder.getContext().getResources().getColor(R.color.color_4382D2));
            viewHolder.setText(R.id.tv_status,R.string.string_executing);
        }else if(bean.getState().equals("2")){
            viewHolder.setText(R.id.tv_status,R.string.string_finish);
            viewHolder.setTextColor(R.id.tv_status,viewHolder.getContext().getResources().getColor(R.color.color_2AAB91));
        }
        // Read flag 0 with isSame true shows an enabled receive button; 0 with isSame false
        // disables and hides the button and shows the not-received text; 1 shows the received
        // text. Any other value changes neither view.
        if (bean.isReaded()==0){
            if (bean.isSame()){
                receive.setEnabled(true);
                receive.setVisibility(View.VISIBLE);
                receive_status.setVisibility(View.GONE);
            }else {
                receive.setEnabled(false);
                receive.setVisibility(View.GONE);
                receive_status.setText(Utils.getString(R.string.string_task_no_receiver));
                receive_status.setVisibility(View.VISIBLE);
            }

        }else if (bean.isReaded()==1){
            receive_status.setText(Utils.getString(R.string.string_task_receiver));
            receive_status.setVisibility(View.VISIBLE);
            receive.setVisibility(View.GONE);
        }
        // The listener captures this row's bean and bind position; if no OnCompleteClick was set,
        // the tap does nothing.
        receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (completeClick != null) {
                    completeClick.clickReceive(bean, position);
                }
            }
        });


    }
}
