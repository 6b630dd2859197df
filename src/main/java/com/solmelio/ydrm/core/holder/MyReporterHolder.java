/*
 * Binds one reporter row: shows the name, then builds a nested list of that reporter's plans
 * inside the row. Above three plans, a bar toggles between expanded and collapsed. The state is
 * kept on the bean, so a later bind restores it, and is mirrored in notShowMore, which showMore
 * reads and flips. Taps on a nested item open the interview screen, and complete, receive and
 * delete actions go to the outer CommonListAdapter's interview state object.
 */
package com.solmelio.ydrm.core.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.adapter.ReportTaskAdapter;
import com.solmelio.ydrm.dao.model.response.work.InterviewBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterInterviewBean;

public class MyReporterHolder extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private TextView mTvTitle;
    private ReportTaskAdapter commonAdapter;
    /**
     * Decides what the next tap on the bar does: true expands, false collapses. bindData sets it
     * from the bean, and showMore flips it after each tap.
     */
    private boolean notShowMore = true;

    private LinearLayout showMore;
    private CommonListAdapter commonListAdapter;


    public MyReporterHolder(CommonListAdapter adapter) {
        super(adapter);
        this.commonListAdapter = adapter;
    }

    @Override
    public void bindData( BaseViewHolder holder, BaseResponse data, int position) {
        // Keeps this row out of RecyclerView's recycle pool, so the nested list and listeners
        // built below stay with this row.
        holder.setIsRecyclable(false);
        ReporterInterviewBean bean = (ReporterInterviewBean) data;
        mTvTitle = holder.getView(R.id.tv_name);
        mTvTitle.setText(bean.getName());
        recyclerView = holder.getView(R.id.recyclerView);
        showMore = holder.getView(R.id.ll_show_more);

        // A fresh nested adapter and wrapper are built on every bind, so no plans or listeners
        // from an earlier bind carry over.
        commonAdapter = new ReportTaskAdapter(holder.getContext());
        commonAdapter.setType(39);
        commonAdapter.setFromMyInterview(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(Utils.getContext()));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(commonAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // The nested list is fixed content, with no loading footer, no load-more and no
        // pull-to-refresh.
        lRecyclerViewAdapter.removeFooterView();
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);

        // The bar appears only above three plans. With 3 plans the adapter gets showMore true and
        // the bar is GONE. With 5 plans, the bean's isShowMore picks either the collapse label and
        // icon or the show-all label and icon.
        if(bean.getListPlan().size()> 3) {
            if (bean.isShowMore()) {
                commonAdapter.setShowMore(true);
                showMore.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_show_more, "收  起");
                holder.getImageView(R.id.iv_show_more_img).setImageResource(R.drawable.ic_task_hind_more);
                notShowMore = false;
            } else {
                commonAdapter.setShowMore(false);
                showMore.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_show_more, "展示全部");
                holder.getImageView(R.id.iv_show_more_img).setImageResource(R.drawable.ic_task_show_more);
                notShowMore = true;
            }
        } else {
            commonAdapter.setShowMore(true);
            showMore.setVisibility(View.GONE);
        }
        // The flag is set before the list is added, so the plans arrive with the chosen show-more
        // state in place.
        commonAdapter.addList(true, bean.getListPlan());

        showMore.setOnClickListener(v -> {
            showMore(bean, holder);
        });

        commonAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener(){
            @Override
            public void itemClick(int position, Object item) {
                InterviewBean bean1 = (InterviewBean) item;
                // Opens the interview screen through ARouter, passing the tapped item's id as the
                // "id" extra.
                ARouter.getInstance().build("/work/interviewActivity").withString("id",bean1.getId()).navigation();
            }

        });
        // Each action passes the tapped InterviewBean and its position to the outer adapter's
        // interview state object.
        commonAdapter.setOnCompleteClick(new ReportTaskAdapter.OnCompleteClick() {
            @Override
            public void clickComplete(InterviewBean mBean,int position) {
                commonListAdapter.getInterviewState().completeClick(mBean,position);
            }

            @Override
            public void clickReceive(InterviewBean mBean,int position) {

                commonListAdapter.getInterviewState().receiveClick(mBean,position);
            }

            @Override
            public void delInterview(InterviewBean mBean,int position) {
                commonListAdapter.getInterviewState().delInterview(mBean,position);
            }
        });
    }

    /**
     * Example: a collapsed row of five plans has notShowMore true. A tap stores true on the bean
     * and the adapter, shows the collapse label, re-adds the plans, and flips the field to false
     * so the next tap collapses.
     */
    private void showMore(ReporterInterviewBean bean,BaseViewHolder holder){
        if (notShowMore) {
            bean.setShowMore(notShowMore);
            commonAdapter.setShowMore(notShowMore);
            holder.setText(R.id.tv_show_more, "收  起");
            holder.getImageView(R.id.iv_show_more_img).setImageResource(R.drawable.ic_task_hind_more);

        } else {
            bean.setShowMore(notShowMore);
            commonAdapter.setShowMore(notShowMore);
            holder.setText(R.id.tv_show_more, "展示全部");
            holder.getImageView(R.id.iv_show_more_img).setImageResource(R.drawable.ic_task_show_more);
        }
        commonAdapter.addList(true, bean.getListPlan());
        notShowMore = !notShowMore;

    }

}
