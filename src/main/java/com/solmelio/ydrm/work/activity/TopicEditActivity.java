/*
 * Loads a topic's info by the topicId extra, then hosts a TopicEditFragment built from that
 * response. The fragment exists only after handleTopicInfo has run, so tapping save does nothing
 * until the info arrives. A save disables the header's right-hand text and hands the work to the
 * fragment, which later calls setLeftBtnEnable to enable it again.
 */
package com.solmelio.ydrm.work.activity;

import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.params.work.TopicDetailParams;
import com.solmelio.ydrm.dao.model.response.work.TopicInfoResponse;
import com.solmelio.ydrm.dao.presenter.work.TopicEditActivityPresenter;
import com.solmelio.ydrm.dao.wrapper.work.TopicEditActivityWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.TopicEditFragment;

/**
 * 选题编辑（第一级）：按 topicId 取选题信息，表单在 TopicEditFragment 中；右上角"保存"在校验失败或保存失败时
 * 由 fragment 通过 setLeftBtnEnable 重新启用。
 */
public class TopicEditActivity extends BaseActivity<TopicEditActivityPresenter> implements TopicEditActivityWrapper.View {

    /**
     * Null until handleTopicInfo runs; the save click checks this field.
     */
    private TopicEditFragment editFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_clue_edit;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, getString(R.string.string_topic_edit_a11), "保存");
        leftBtn.setOnClickListener(v -> finish());
        rightTv.setOnClickListener(v -> {
            if (editFragment != null) {
                // 请求期间禁用，防止重复提交
                rightTv.setEnabled(false);
                // From here on the fragment handles the save. The text stays disabled until
                // setLeftBtnEnable is called.
                editFragment.setSaveTopic(1);
            }
        });
        if (presenter == null) {
            presenter = new TopicEditActivityPresenter(mContext, this);
        }
        TopicDetailParams params = new TopicDetailParams();
        // A missing extra sends a null id in the request.
        params.setId(getIntent().getStringExtra("topicId"));
        presenter.requestTopicInfo(params);
    }

    /**
     * Re-enables the right-hand save text that the click handler disabled. It is public so the
     * fragment can call it.
     */
    public void setLeftBtnEnable() {
        rightTv.setEnabled(true);
    }

    @Override
    public void handleTopicInfo(TopicInfoResponse response) {
        // Each info response replaces any earlier fragment and points editFragment at the new one.
        editFragment = TopicEditFragment.newInstance(response);
        replaceFragment(R.id.fl_content, editFragment);
    }

    @Override
    public void setPresenter(TopicEditActivityWrapper.Presenter presenter) {
        this.presenter = (TopicEditActivityPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int showCode, String showMsg) {
        HToast.showShort(showMsg);
    }
}
