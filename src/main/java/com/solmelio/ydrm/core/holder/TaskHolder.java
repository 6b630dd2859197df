/*
 * Renders one TaskBean card in CommonListAdapter. bindData looks the card's views up into fields,
 * hides any menu or topic panel left open by a recycled row, and sets the admin-only controls. It
 * then reloads the animations, wires their click handlers through doAnimation, and builds a fresh
 * ReportTaskAdapter for the plan list whose item, long-press and complete callbacks lead to the
 * outer adapter. showMore flips the bean's expand flag and asks the outer adapter to rebind the
 * row. syncDetail and the detail animation listeners share showDetail, hindDetail and detailOwner
 * to decide whether a topic tap shows or hides the panel.
 */
package com.solmelio.ydrm.core.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.solmelio.ydrm.core.widget.popview.ConfirmPopView;
import com.solmelio.ydrm.dao.model.response.work.InterviewBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.dao.model.response.work.TaskBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a TaskBean as a card with a nested list of InterviewBean plans, admin-only add and delete
 * actions, a slide-in menu and a topic detail panel. Views and animations live in fields, so they
 * mostly refer to the most recently bound row; click handlers capture their own row's views.
 */
public class TaskHolder extends RecyclerViewHolder<CommonListAdapter, BaseViewHolder, BaseResponse>{
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    CommonListAdapter commonListAdapter;
    ConfirmPopView cancleCheckPop;
    private TextView tv_detail;
    private ImageView ivShowMore,lookTopic;
    private RelativeLayout rlMore,topicBg,rlText,rl_show_more;
    private Animation showSelectAnim;
    private Animation hindSelectAnim;
    private Animation showDetailAnim;
    private Animation hindDetailAnim;
    /**
     * showDetail true means the next topic tap slides the panel in, and hindDetail true means it
     * slides the panel out.
     */
    private boolean showDetail = true;
    private boolean hindDetail = false;
    /**
     * The topic panel whose state showDetail and hindDetail currently describe; syncDetail rereads
     * the flags when a different panel is tapped.
     */
    private RelativeLayout detailOwner;

    private ImageView addTask,delTask;//添加采访任务
    private ReportTaskAdapter commonAdapter;

    private TextView mTvInterview,tv_del_interview,mTvTopicTitle;
    private LinearLayout showMore;
    private boolean notShowMore = true;

    public TaskHolder(CommonListAdapter commonListAdapter) {
        super(commonListAdapter);
        this.commonListAdapter = commonListAdapter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(BaseViewHolder viewHolder, BaseResponse data, final int position) {
        TaskBean bean = (TaskBean) data;
        rlMore = (RelativeLayout) viewHolder.getView(R.id.rl_more);
        topicBg = (RelativeLayout) viewHolder.getView(R.id.rl_topic_detail_bg);
        rlText = (RelativeLayout) viewHolder.getView(R.id.rl_text);
        rl_show_more = (RelativeLayout) viewHolder.getView(R.id.rl_show_more);
        tv_detail = (TextView) viewHolder.getView(R.id.tv_topic_detail);
        ivShowMore = (ImageView) viewHolder.getView(R.id.iv_show_more);
        lookTopic = (ImageView) viewHolder.getView(R.id.iv_look_topic);
        showMore = (LinearLayout) viewHolder.getView(R.id.ll_show_more);
        addTask = (ImageView) viewHolder.getView(R.id.iv_append_interview);
        delTask = (ImageView) viewHolder.getView(R.id.iv_del_interview);
        mTvTopicTitle = (TextView) viewHolder.getView(R.id.tv_look_topic);
        tv_del_interview = (TextView) viewHolder.getView(R.id.tv_del_interview);
        mTvInterview = (TextView) viewHolder.getView(R.id.tv_append_interview);


        // A recycled card may still show the menu, its text or the topic panel from the item bound
        // before, so each is hidden before the new data goes in.
        if(topicBg.getVisibility() == View.VISIBLE){
            topicBg.setVisibility(View.INVISIBLE);
        }
        if(rlMore.getVisibility() == View.VISIBLE){
            rlMore.setVisibility(View.INVISIBLE);
        }
        if(rlText.getVisibility() == View.VISIBLE){
            rlText.setVisibility(View.INVISIBLE);
        }
        // Clearing the owner makes the next topic tap on this card recompute the flags from the
        // now hidden panel, so that tap shows the panel rather than hiding it.
        if (detailOwner == topicBg) detailOwner = null;

        //不是管理员清除新增和删除任务按钮
        if (!commonListAdapter.isAdmin()){
            addTask.setVisibility(View.INVISIBLE);
            delTask.setVisibility(View.INVISIBLE);
            mTvInterview.setVisibility(View.INVISIBLE);
            tv_del_interview.setVisibility(View.INVISIBLE);
        }else {
            addTask.setVisibility(View.VISIBLE);
            mTvInterview.setVisibility(View.VISIBLE);
           if (bean.isDeleTask()){
               delTask.setVisibility(View.VISIBLE);
               tv_del_interview.setVisibility(View.VISIBLE);
           }else {
               delTask.setVisibility(View.INVISIBLE);
               tv_del_interview.setVisibility(View.INVISIBLE);
           }
        }
        // Animations are loaded again on each bind. Their listeners read the rlMore, topicBg,
        // showDetail and hindDetail fields when they fire, so they act on the row those fields point to.
        initAnimation(Utils.getContext());
        doAnimation(bean);
        viewHolder.setText(R.id.tv_name,bean.getName());
        // Without a topic title the panel shows a fixed hint; otherwise the title follows a fixed
        // prefix.
        tv_detail.setText(TextUtils.isEmpty(bean.getTopicTitle()) ? "提示：采访没有关联主题" : "选题: " + bean.getTopicTitle());
        recyclerView = (LRecyclerView) viewHolder.getView(R.id.recyclerView);

        // A new nested adapter is made on each bind, so the plan list and the callbacks below
        // belong only to the task bound now.
        commonAdapter = new ReportTaskAdapter(viewHolder.mContext);
        commonAdapter.setType(30);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(Utils.getContext()));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(commonAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        //设置该view对应的adapter中没有更多的view，直接置空footer
        lRecyclerViewAdapter.removeFooterView();
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);

        //判断是否展示收起全部
        if (bean.getListPlan().size() > 3){
            if (bean.isShowMore()){
                commonAdapter.setShowMore(true);
                showMore.setVisibility(View.VISIBLE);
                viewHolder.setText(R.id.tv_show_more,"收  起");
                viewHolder.getImageView(R.id.iv_show_more_img).setImageResource(R.drawable.ic_task_hind_more);
            }else {
                commonAdapter.setShowMore(false);
                showMore.setVisibility(View.VISIBLE);
                viewHolder.setText(R.id.tv_show_more,"展示全部");
                viewHolder.getImageView(R.id.iv_show_more_img).setImageResource(R.drawable.ic_task_show_more);
                notShowMore = true;
            }

        }else {
            commonAdapter.setShowMore(true);
            showMore.setVisibility(View.GONE);
        }
        commonAdapter.addList(true, bean.getListPlan());

        showMore.setOnClickListener(v -> showMore(bean,viewHolder,position));
        // A tapped plan opens the interview screen through ARouter with the plan's id as the "id"
        // extra; the position here is the plan's row in the nested list, not the card's position.
        commonAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                InterviewBean bean = (InterviewBean) item;
                ARouter.getInstance()
                        .build("/work/interviewActivity")
                        .withString("id",bean.getId())
                        .navigation();
            }
        });

        //删除
        if (commonListAdapter.isAdmin()){
            //长按删除
            commonAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
                @Override
                public void itemLongClick(final int position, final Object item) {
                    // The confirm dialog is built on each long press. Its right button calls the
                    // nested adapter's OnCompleteClick, which is the bridge set further down in
                    // bindData, so the removal reaches the outer adapter's interview state handler
                    // with the plan and its nested position.
                    cancleCheckPop = new ConfirmPopView(viewHolder.getContext(),
                            "删除采访安排？","取消","删除", new ConfirmPopView.OnConfirmClickListener() {
                        @Override
                        public void onleftClick() {
                            cancleCheckPop.dismiss();
                        }

                        @Override
                        public void onRightClick() {
                            commonAdapter.getOnCompleteClick().delInterview((InterviewBean) item,position);
                            cancleCheckPop.dismiss();
                        }
                    });
                    if (!cancleCheckPop.isShowing()) {
                        cancleCheckPop.showPopupWindow();
                    }
                }
            });
            //删除按钮
            delTask.setOnClickListener(v -> {
                // The menu starts sliding out before the dialog opens; confirming dismisses the
                // dialog and passes the whole task to the outer adapter's task view click handler.
                rlMore.startAnimation(hindSelectAnim);
                cancleCheckPop = new ConfirmPopView(viewHolder.getContext(),
                        "确定删除采访任务？","取消","确定", new ConfirmPopView.OnConfirmClickListener() {
                    @Override
                    public void onleftClick() {
                        cancleCheckPop.dismiss();
                    }
                    @Override
                    public void onRightClick() {
                        cancleCheckPop.dismiss();
                        commonListAdapter.getTaskViewClick().onViewClick(bean);
                    }
                });
                if (!cancleCheckPop.isShowing()) {
                    cancleCheckPop.showPopupWindow();
                }
            });
            viewHolder.setVisibility(R.id.tv_append_interview,View.VISIBLE);
            viewHolder.setVisibility(R.id.iv_append_interview,View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.tv_append_interview,View.INVISIBLE);
            viewHolder.setVisibility(R.id.iv_append_interview,View.INVISIBLE);
        }

        // Bridges each plan's complete, receive and delete events from the nested adapter to the
        // outer adapter's interview state handler, keeping the plan and its nested position.
        commonAdapter.setOnCompleteClick(new ReportTaskAdapter.OnCompleteClick() {
            @Override
            public void clickComplete(InterviewBean mBean, int position) {
                commonListAdapter.getInterviewState().completeClick(mBean,position);
            }

            @Override
            public void clickReceive(InterviewBean mBean, int position) {
                commonListAdapter.getInterviewState().receiveClick(mBean,position);
            }
            @Override
            public void delInterview(InterviewBean mBean, int position) {
                commonListAdapter.getInterviewState().delInterview(mBean,position);

            }
        });

    }
    //展示全部
    private void showMore(TaskBean bean,BaseViewHolder viewHolder,int position) {
        // Both branches store the same flipped value in the bean and in the nested adapter. For
        // example, isShowMore false becomes true, and notifyItemChanged runs bindData again, which
        // then shows the collapse label read from the bean. The final toggle leaves notShowMore
        // equal to the flag's old value.
        notShowMore = !bean.isShowMore();
        if (notShowMore){
            bean.setShowMore(notShowMore);
            commonAdapter.setShowMore(notShowMore);
        }else {
            bean.setShowMore(notShowMore);
            commonAdapter.setShowMore(notShowMore);
        }
        commonListAdapter.notifyItemChanged(position);
        notShowMore ^=true;
    }


//动画与点击事件
    private void doAnimation(TaskBean bean) {
        // Copying the fields into locals ties the menu and topic handlers to this card's views and
        // animations; later binds overwrite the fields but not these captured values.
        RelativeLayout more = rlMore, text = rlText, bg = topicBg;
        Animation selectAnim = showSelectAnim, detailShowAnim = showDetailAnim, detailHindAnim = hindDetailAnim;
        //显示 更多按钮
        ivShowMore.setOnClickListener(v -> {
            // Opening the menu hides the topic panel. If this card's panel owns the flags,
            // showDetail is reset so the next topic tap shows the panel again.
            more.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
            more.startAnimation(selectAnim);
            bg.setVisibility(View.INVISIBLE);
            if (detailOwner == bg) showDetail = true;
        });

        //隐藏 更多按钮
        rl_show_more.setOnClickListener(v ->{
            rlMore.startAnimation(hindSelectAnim);
        });
        addTask.setOnClickListener(v -> { //添加采访任务
            // The add screen receives an empty contact list under "mContactBeanList" and this task
            // as "oldTaskBean"; the menu then slides out.
            List<ReporterBean> beanList = new ArrayList<>();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("mContactBeanList",(ArrayList)beanList);
            ARouter.getInstance()
                    .build("/work/AddTaskActivity")
                    .withBundle("mContactBeanList",bundle)
                    .withParcelable("oldTaskBean",bean)
                    .navigation();
            rlMore.startAnimation(hindSelectAnim);
        });
        //查看主题按钮
        lookTopic.setOnClickListener(v ->{
            // These flags change in the detail animation listeners. The show animation clears
            // showDetail when it starts and sets hindDetail when it ends, so a tap made
            // mid-animation does nothing. They are read from the panel when its row takes over.
            syncDetail(bg, text);
            if(showDetail){
                bg.startAnimation(detailShowAnim);
                bg.setVisibility(android.view.View.VISIBLE);
                text.setVisibility(View.INVISIBLE);
            }else if(hindDetail){
                text.setVisibility(View.VISIBLE);
                bg.startAnimation(detailHindAnim);
                bg.setVisibility(android.view.View.GONE);
            }
        });

        // A tap on the detail text only closes the panel; while the panel is closed or still
        // opening, hindDetail is false and the tap does nothing.
        tv_detail.setOnClickListener(v->{
            syncDetail(bg, text);
            if(hindDetail){
                text.setVisibility(View.VISIBLE);
                bg.startAnimation(detailHindAnim);
                bg.setVisibility(android.view.View.GONE);
            }
        });
    }

    private void syncDetail(RelativeLayout bg, RelativeLayout text) {
        // When a different card's panel is tapped, the flags are rebuilt from its visibility: a
        // visible panel gives hindDetail true, so the tap hides it, and a hidden one gives
        // showDetail true. Pointing topicBg and rlText at this card lets the hide animation's end
        // listener act on it.
        if (detailOwner != bg) {
            detailOwner = bg;
            showDetail = bg.getVisibility() != View.VISIBLE;
            hindDetail = !showDetail;
        }
        topicBg = bg;
        rlText = text;
    }


    /**
     * A separate Animation is loaded for the menu and for the topic panel, even where they share a
     * resource, so each carries its own listener; fillAfter keeps the end pose until a listener
     * clears it.
     */
    private void initAnimation(Context context){
        showSelectAnim = AnimationUtils.loadAnimation(context, R.anim.anim_show);
        showSelectAnim.setFillAfter(true);
        hindSelectAnim = AnimationUtils.loadAnimation(context, R.anim.anim_hind);
        hindSelectAnim.setFillAfter(true);
        hindSelectAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // clearAnimation drops the pose that fillAfter held before the menu is made GONE.
                rlMore.clearAnimation();
                rlMore.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        showDetailAnim = AnimationUtils.loadAnimation(context, R.anim.anim_show);
        showDetailAnim.setFillAfter(true);
        showDetailAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                showDetail = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hindDetail = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        hindDetailAnim = AnimationUtils.loadAnimation(context, R.anim.anim_hind);
        hindDetailAnim.setFillAfter(true);
        hindDetailAnim.setAnimationListener(new  Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                hindDetail = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This reads the topicBg field, which syncDetail pointed at the tapped card, and
                // then re-arms showDetail so the next topic tap opens the panel.
                topicBg.clearAnimation();
                topicBg.setVisibility(android.view.View.GONE);
                showDetail = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
