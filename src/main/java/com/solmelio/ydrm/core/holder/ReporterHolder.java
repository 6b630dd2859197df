/*
 * Binds one reporter card with an avatar image or a two-character text avatar, the name, and a
 * nested list of that reporter's interview plans. The nested list uses a fresh ReportTaskAdapter
 * on each bind. Lists of more than three plans get an expand and collapse toggle whose state is
 * kept on the bean, so it survives rebinds. Taps in the nested list open the interview detail, and
 * finish, accept and delete actions go to the outer adapter's interview-state handler. The add
 * button opens the task screen preset to this one reporter.
 */
package com.solmelio.ydrm.core.holder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.adapter.ReportTaskAdapter;
import com.solmelio.ydrm.core.widget.popview.ConfirmPopView;
import com.solmelio.ydrm.dao.model.response.work.InterviewBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterInterviewBean;

import java.util.ArrayList;

/**
 * @description : 采访
 */
public class ReporterHolder extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse> {

    private LRecyclerViewAdapter lRecyclerViewAdapter;

    private LRecyclerView recyclerView;
    private LinearLayout showMore;
    private ImageView photoImg;
    private AvatarView photoImgText;
    /**
     * Holds the value the next toggle click will store as the expanded flag. Each bind with more
     * than three plans resets it from the bean.
     */
    private boolean notShowMore = true;
    private ReportTaskAdapter commonAdapter;
    private CommonListAdapter commonListAdapter;
    ConfirmPopView cancleCheckPop;

    public ReporterHolder(CommonListAdapter adapter) {
        super(adapter);
        this.commonListAdapter = adapter;
    }

    @Override
    public void bindData(final BaseViewHolder holder, BaseResponse data, final int position) {
        final ReporterInterviewBean bean = (ReporterInterviewBean) data;
        photoImgText = (AvatarView) holder.getView(R.id.iv_img_text);
        photoImg = (ImageView) holder.getView(R.id.iv_img);
        // Clears any pending Glide load on this reused view before choosing which avatar to show,
        // so an older request cannot land in it.
        Glide.with(Utils.getContext()).clear(photoImg);
        if (TextUtils.isEmpty(bean.getHeadimg())) {
            photoImg.setVisibility(View.GONE);
            photoImgText.setVisibility(View.VISIBLE);
            // Example: the name "abcd" gives "cd", and names of two characters or fewer are shown
            // whole. getUsername must not be null here.
            if (bean.getUsername().length() > 2) {
                photoImgText.setText(bean.getUsername().substring(bean.getUsername().length() - 2));
            } else {
                photoImgText.setText(bean.getUsername());
            }
        } else {
            photoImgText.setVisibility(View.GONE);
            photoImg.setVisibility(View.VISIBLE);
            Glide.with(Utils.getContext()).clear(photoImg);
            ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, Utils.getContext(), photoImg, bean.getHeadimg());
        }
        holder.setText(R.id.tv_name, bean.getUsername());
        recyclerView = (LRecyclerView) holder.getView(R.id.recyclerView);
        showMore = (LinearLayout) holder.getView(R.id.ll_show_more);

        // A new inner adapter and LRecyclerViewAdapter are built on every bind, set to type 29 and
        // not from my interview. The list has no footer, reports no more data and has pull refresh
        // turned off.
        commonAdapter = new ReportTaskAdapter(holder.mContext);
        commonAdapter.setType(29);
        commonAdapter.setFromMyInterview(false);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(Utils.getContext()));
        //设置Adapter
        lRecyclerViewAdapter = new LRecyclerViewAdapter(commonAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.removeFooterView();
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);

        // With more than three plans, the bean's flag picks expanded (collapse label) or collapsed
        // (show-all label), and notShowMore is set to the opposite for the next click. With three
        // or fewer, showMore is set true and the toggle is hidden.
        if (bean.getPlanList().size() > 3) {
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


        commonAdapter.addList(true, bean.getPlanList());

        showMore.setOnClickListener(v -> showMore(bean, holder, position));
        // For non-admins the add button is made invisible, which keeps its space in the layout.
        if (!commonListAdapter.isAdmin()) {
            holder.getView(R.id.iv_add_task).setVisibility(View.INVISIBLE);
        }
        //发布采访任务
        holder.getView(R.id.iv_add_task).setOnClickListener(v -> addInterview(bean));

        //to采访详情
        commonAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                InterviewBean bean = (InterviewBean) item;
                ARouter.getInstance().build("/work/interviewActivity")
                        .withString("id", bean.getId())
                        .navigation();
            }
        });

        //完结、接受、删除
        commonAdapter.setOnCompleteClick(new ReportTaskAdapter.OnCompleteClick() {
            @Override
            public void clickComplete(InterviewBean mBean, int position) {
                // Actions from the nested rows are forwarded with the inner row's bean and
                // position to the outer adapter's interview-state handler.
                commonListAdapter.getInterviewState().completeClick(mBean, position);
            }

            @Override
            public void clickReceive(InterviewBean mBean, int position) {
                commonListAdapter.getInterviewState().receiveClick(mBean, position);
            }

            @Override
            public void delInterview(InterviewBean mBean, int position) {
                commonListAdapter.getInterviewState().delInterview(mBean, position);
            }
        });

    }


    /**
     * Builds a one-element reporter list holding this card's id, accid and username, then opens
     * the add-task route with isOnePerson set.
     */
    private void addInterview(ReporterInterviewBean bean) {
        ArrayList<ReporterBean> ReporterList = new ArrayList<>();

        ReporterBean usersBean = new ReporterBean();
        usersBean.setId(bean.getId());

        usersBean.setAccid(bean.getAccid());
        usersBean.setUsername(bean.getUsername());
        ReporterList.add(usersBean);
        Bundle bundl = new Bundle();
        bundl.putParcelableArrayList("mContactBeanList", ReporterList);
        ARouter.getInstance().build("/work/AddTaskActivity")
                .withBundle("mContactBeanList", bundl)
                .withBoolean("isOnePerson", true)
                .navigation();
    }

    /**
     * Stores notShowMore as the expanded flag on both the bean and the inner adapter, asks the
     * outer adapter to rebind this card, then flips the field. Example: a collapsed card has
     * notShowMore true. A click stores true, and the rebind shows the collapse label and sets
     * notShowMore to false from the bean.
     */
    private void showMore(ReporterInterviewBean bean, BaseViewHolder holder, int position) {
        if (notShowMore) {
            bean.setShowMore(notShowMore);
            commonAdapter.setShowMore(notShowMore);
        } else {
            bean.setShowMore(notShowMore);
            commonAdapter.setShowMore(notShowMore);
        }
        commonListAdapter.notifyItemChanged(position);
        notShowMore = !notShowMore;
    }
}
