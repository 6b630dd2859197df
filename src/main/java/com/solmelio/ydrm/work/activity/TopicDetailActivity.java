/*
 * Shows one topic and lets the user edit, review or delete it, through a TopicDetailPresenter that
 * calls back into the handle methods. Loading happens in onResume rather than initData, so every
 * return to this screen fetches the topic again. The loaded response decides which of the edit,
 * pass, reject and delete buttons are shown. Delete and review both post a
 * ContentFragmentRefreshEvent for the list screens; after that, delete closes this screen and
 * review reloads the detail.
 */
package com.solmelio.ydrm.work.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.events.ContentFragmentRefreshEvent;
import com.solmelio.ydrm.dao.model.params.work.TopicCheckParams;
import com.solmelio.ydrm.dao.model.params.work.TopicDeleteParams;
import com.solmelio.ydrm.dao.model.params.work.TopicDetailParams;
import com.solmelio.ydrm.dao.model.response.work.TopicBaseBean;
import com.solmelio.ydrm.dao.model.response.work.TopicDetailResponse;
import com.solmelio.ydrm.dao.presenter.work.TopicDetailPresenter;
import com.solmelio.ydrm.dao.wrapper.work.TopicDetailWrapper;
import com.solmelio.ydrm.work.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 选题详情（第一级）：选题的级别、状态、部门、负责人、时间和描述；按权限可编辑、审核（通过/驳回）、删除，
 * "稿件与任务"进入第二级。
 */
@Route(path = "/work/TopicDetailActivity")
public class TopicDetailActivity extends BaseActivity<TopicDetailPresenter> implements TopicDetailWrapper.View {

    @Autowired
    String topicId;

    @Override
    protected int getContentView() {
        return R.layout.activity_topic_detail_a11;
    }

    @Override
    protected void initData() {
        // Fills topicId before any click handler or request reads it.
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, getString(R.string.string_topic_detail_a11), 0);
        leftBtn.setOnClickListener(v -> finish());
        // Keeps a presenter that is already set; otherwise builds one bound to this view.
        if (presenter == null) {
            presenter = new TopicDetailPresenter(mContext, this);
        }
        findViewById(R.id.tv_topic_more).setOnClickListener(v ->
                ARouter.getInstance().build("/work/TopicDetailMoreActivity").withString("topicId", topicId).navigation());
        findViewById(R.id.tv_topic_edit).setOnClickListener(v ->
                ARouter.getInstance().build("/work/TopicEditActivity").withString("topicId", topicId).navigation());
        findViewById(R.id.tv_topic_pass).setOnClickListener(v -> check(3));
        findViewById(R.id.tv_topic_reject).setOnClickListener(v -> check(4));
        findViewById(R.id.tv_topic_delete).setOnClickListener(v -> {
            TopicDeleteParams params = new TopicDeleteParams();
            // Delete fires on the first tap with only the id. The outcome arrives in
            // handleDeleteTopic or handleError.
            params.getMap().put("id", topicId);
            presenter.deleteTopic(params);
        });
        // Tapping the empty or error layout retries the detail request.
        emptyView.setOnLayoutClickListener(v -> requestDetail());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 编辑保存后回到此页时重新加载
        requestDetail();
    }

    /**
     * Builds a fresh params object on every call. It is called from onResume, from the
     * empty-layout retry and after a review.
     */
    private void requestDetail() {
        TopicDetailParams params = new TopicDetailParams();
        params.setId(topicId);
        presenter.requestTopicDetail(params);
    }

    /** state 3 通过, 4 驳回 */
    private void check(int state) {
        TopicCheckParams params = new TopicCheckParams();
        params.getMap().put("id", topicId);
        // The state goes into the request map as text; for example, the pass button sends state
        // "3".
        params.getMap().put("state", String.valueOf(state));
        presenter.checkTopic(params);
    }

    @Override
    public void handleTopicDetail(TopicBaseBean response) {
        // Hides the empty or error overlay once data has arrived.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        TopicDetailResponse topic = response.getTopics();
        setText(R.id.tv_topic_title, topic.getTitle());
        setText(R.id.tv_topic_type, topic.getTopicsType());
        setText(R.id.tv_topic_state, topic.getTopicsState());
        setText(R.id.tv_topic_dept, topic.getDeptName());
        setText(R.id.tv_topic_charger, topic.getChargerName());
        setText(R.id.tv_topic_time, DateUtils.formatInterviewTime(topic.getBegintime()) + " - "
                + DateUtils.formatInterviewTime(topic.getEndtime()));
        setText(R.id.tv_topic_description, topic.getDescription());
        // Each action button follows its permission flag on every load. Pass and reject share
        // isCanCheck, so they always appear or disappear together.
        findViewById(R.id.tv_topic_edit).setVisibility(response.isCanEdit() ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_topic_pass).setVisibility(response.isCanCheck() ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_topic_reject).setVisibility(response.isCanCheck() ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_topic_delete).setVisibility(response.isCanDel() ? View.VISIBLE : View.GONE);
    }

    /**
     * Used for each text field in handleTopicDetail. It looks the view up by id on every call and
     * casts it, so every id passed in must belong to a TextView; null text becomes an empty
     * string.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text == null ? "" : text);
    }

    @Override
    public void handleDeleteTopic(BaseResponse response) {
        HToast.showShort(response.msg);
        // Tells the topic lists to refresh, then closes this screen, since the topic no longer
        // exists.
        EventBus.getDefault().post(new ContentFragmentRefreshEvent());
        finish();
    }

    @Override
    public void handleCheckTopic(BaseResponse response) {
        HToast.showShort(response.msg);
        EventBus.getDefault().post(new ContentFragmentRefreshEvent());
        // Unlike delete, the screen stays open and reloads, so the new state and the
        // permission-dependent buttons are refreshed.
        requestDetail();
    }

    @Override
    public void setPresenter(TopicDetailWrapper.Presenter presenter) {
        // The cast assumes a TopicDetailPresenter, which is the only presenter type this screen
        // creates.
        this.presenter = (TopicDetailPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int showCode, String showMsg) {
        // Errors from every request only show a toast; the empty layout is left as it is.
        HToast.showShort(showMsg);
    }
}
