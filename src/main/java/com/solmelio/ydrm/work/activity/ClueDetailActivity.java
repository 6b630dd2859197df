/*
 * Shows one clue by id. onResume requests the detail each time the screen comes back, and
 * handleClueDetail swaps in a fresh detail fragment and keeps the title for the topic button. Edit
 * and topic route onward with clueId. Delete goes through the presenter, and its success posts a
 * list refresh event and closes the screen.
 */
package com.solmelio.ydrm.work.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.DoubleClickUtils;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.events.ContentFragmentRefreshEvent;
import com.solmelio.ydrm.dao.model.params.work.ClueDetailDeleteParams;
import com.solmelio.ydrm.dao.model.params.work.ClueDetailParams;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.dao.model.response.work.ClueDetailResponse;
import com.solmelio.ydrm.dao.presenter.work.ClueDetailPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ClueDetailWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.detail.ClueDetailFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 线索详情：标题、类型、时间、正文和附件（ClueDetailFragment），底部可编辑、报题、删除。
 */
@Route(path = "/work/ClueDetailActivity")
public class ClueDetailActivity extends BaseActivity<ClueDetailPresenter> implements ClueDetailWrapper.View {

    @Autowired
    String clueId;

    /**
     * Set from the latest detail response; it is null until one arrives, so the topic route gets a
     * null title before then.
     */
    private String clueTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_clue_detail;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, getString(R.string.string_clue_detail_a11), 0);
        leftBtn.setOnClickListener(v -> finish());
        if (presenter == null) {
            presenter = new ClueDetailPresenter(mContext, this);
        }
        // The edit and topic buttons ignore taps that DoubleClickUtils reports as double clicks.
        findViewById(R.id.tv_clue_edit).setOnClickListener(v -> {
            if (!DoubleClickUtils.isDoubleClick()) {
                ARouter.getInstance().build("/work/ClueEditActivity").withString("clueId", clueId).navigation();
            }
        });
        findViewById(R.id.tv_clue_topic).setOnClickListener(v -> {
            if (!DoubleClickUtils.isDoubleClick()) {
                ARouter.getInstance().build("/work/TopicEditActivity").withBoolean("isCreateByClue", true)
                        .withString("clueId", clueId).withString("title", clueTitle).navigation();
            }
        });
        findViewById(R.id.tv_clue_delete).setOnClickListener(v -> {
            ClueDetailDeleteParams params = new ClueDetailDeleteParams();
            params.setClueId(clueId);
            presenter.deleteClue(params);
        });
        emptyView.setOnLayoutClickListener(v -> requestDetail());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 编辑保存后回到此页时重新加载
        requestDetail();
    }

    /**
     * Builds fresh params on each call; onResume and the empty view's tap both call it.
     */
    private void requestDetail() {
        ClueDetailParams params = new ClueDetailParams();
        params.setClueId(clueId);
        presenter.requestClueDetailReal(params);
    }

    @Override
    public void handleClueDetail(ClueDetailResponse response) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Kept for the topic route, which reads it only when tapped.
        clueTitle = response.getClue().getTitle();
        // replaceFragment swaps in a new fragment for each response, so every resume shows the
        // latest data.
        replaceFragment(R.id.fl_clue_detail, ClueDetailFragment.newInstance(response.getClue()));
    }

    @Override
    public void handleDeleteCule(BaseResponse response) {
        HToast.showShort(response.msg);
        // Posts a refresh event for any subscriber and then closes; the toast shows the server's
        // message.
        EventBus.getDefault().post(new ContentFragmentRefreshEvent());
        finish();
    }

    @Override
    public void setPresenter(ClueDetailWrapper.Presenter presenter) {
        this.presenter = (ClueDetailPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int showCode, String showMsg) {
        // Errors from both the detail and the delete request only show a toast with showMsg.
        HToast.showShort(showMsg);
    }
}
