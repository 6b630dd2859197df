/*
 * Binds one interview-plan group row: a header with the group name and, for admins, an add-task
 * button, above a nested list of its plans drawn by a ReportTaskAdapter built on each bind. Groups
 * with more than three plans get a show-more bar whose expanded state is stored on the item, so
 * rebinding restores it. Tapping a plan opens its detail screen, while complete, receive and
 * delete actions go to the IInterviewState taken from ManuscriptAdapter.
 */
package com.solmelio.ydrm.work.holder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.adapter.ReportTaskAdapter;
import com.solmelio.ydrm.core.holder.BaseViewHolder;
import com.solmelio.ydrm.core.holder.RecyclerViewHolder;
import com.solmelio.ydrm.dao.model.response.work.InterviewBean;
import com.solmelio.ydrm.dao.model.response.work.InterviewListPlanBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.dao.model.response.work.TaskBean;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.adapter.ManuscriptAdapter;

import java.util.ArrayList;

public class InterviewTaskHolder extends RecyclerViewHolder<ManuscriptAdapter, BaseViewHolder, InterviewListPlanBean> {

    private ManuscriptAdapter manuscriptAdapter;
    private ReportTaskAdapter commonAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    public InterviewTaskHolder(ManuscriptAdapter adapter) {
        super(adapter);
        this.manuscriptAdapter = adapter;
        // The state callback is fetched once here and shared by every row this holder binds.
        iInterviewState = adapter.getInterviewState();
    }

    private LRecyclerView recyclerView;
    private LinearLayout showMore;
    /**
     * The toggle state is read from the item on each tap. The expanded state is written back to the
     * item through setShowMore.
     */
    private boolean notShowMore = true;
    private CommonListAdapter.IInterviewState iInterviewState;

    @Override
    public void bindData(final BaseViewHolder holder, final InterviewListPlanBean data, final int position) {

        if (manuscriptAdapter.isAdmin()) {
            holder.getView(R.id.iv_add_task).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_add_task).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_name, data.getName());

        recyclerView = (LRecyclerView) holder.getView(R.id.recyclerView);
        showMore = (LinearLayout) holder.getView(R.id.ll_show_more);

        // A new inner adapter and wrapper replace the previous ones on every bind, so no plans
        // from an earlier row remain; the footer is removed and refresh disabled because the
        // nested list is not paged.
        commonAdapter = new ReportTaskAdapter<>(holder.getContext());
        commonAdapter.setType(30);

        recyclerView.setLayoutManager(new LinearLayoutManager(Utils.getContext()));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(commonAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.removeFooterView();
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);

        // With more than three plans the bar is shown, and the adapter expands according to the
        // item's saved flag. Three or fewer hides the bar.
        if (data.getListPlan().size() > 3) {
            if (data.isShowMore()) {
                commonAdapter.setShowMore(true);
                showMore.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_show_more, "收  起");
                holder.getImageView(R.id.iv_show_more_img).setImageResource(R.drawable.ic_task_hind_more);
            } else {
                commonAdapter.setShowMore(false);
                showMore.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_show_more, "展示全部");
                holder.getImageView(R.id.iv_show_more_img).setImageResource(R.drawable.ic_task_show_more);
            }
        } else {
            showMore.setVisibility(View.GONE);
        }
        // Plans are loaded after the show-more flag is set on the adapter, the same order showMore
        // uses.
        commonAdapter.addList(true, data.getListPlan());
        showMore.setOnClickListener(v -> {
            showMore(data, holder);
        });
        holder.getView(R.id.iv_add_task).setOnClickListener(v -> {
            addInterview(data);
        });
        commonAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                // The clicked item is cast to InterviewBean, so the inner list must hold only that
                // type; its id opens the interview detail screen.
                final InterviewBean bean = (InterviewBean) item;
                ARouter.getInstance()
                        .build("/work/interviewActivity")
                        .withString("id", bean.getId())
                        .navigation();
            }
        });

        commonAdapter.setOnCompleteClick(new ReportTaskAdapter.OnCompleteClick() {
            @Override
            public void clickComplete(InterviewBean mBean, int position) {
                iInterviewState.completeClick(mBean, position);
            }

            @Override
            public void clickReceive(InterviewBean mBean, int position) {
                iInterviewState.receiveClick(mBean, position);
            }

            @Override
            public void delInterview(InterviewBean mBean, int position) {
                iInterviewState.delInterview(mBean, position);
            }
        });
    }

    /**
     * Copies the group's id, topic, plans and name into a TaskBean sent as oldTaskBean, and an
     * empty reporter list in a bundle under mContactBeanList, so the add-task screen receives the
     * existing group with no reporters chosen.
     */
    private void addInterview(InterviewListPlanBean mbean) {
        ArrayList<ReporterBean> mContactBeanList = new ArrayList<>();
        Bundle bundle = new Bundle();
        TaskBean taskBean = new TaskBean();
        taskBean.setId(mbean.getId());
        taskBean.setTopicId(mbean.getTopicId());
        taskBean.setTopicTitle(mbean.getTopicTitle());
        taskBean.setListPlan(mbean.getListPlan());
        taskBean.setName(mbean.getName());
        bundle.putParcelableArrayList("mContactBeanList", mContactBeanList);
        ARouter.getInstance()
                .build("/work/AddTaskActivity")
                .withBundle("mContactBeanList", bundle)
                .withParcelable("oldTaskBean", taskBean)
                .navigation();
    }


    private void showMore(InterviewListPlanBean bean, BaseViewHolder holder) {
        // One holder instance binds every row, so the flag is taken from the tapped item.
        notShowMore = !bean.isShowMore();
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
        // Reloaded after the flag change so the inner list is rebuilt under the new setting.
        commonAdapter.addList(true, bean.getListPlan());
        notShowMore = !notShowMore;
    }

}
