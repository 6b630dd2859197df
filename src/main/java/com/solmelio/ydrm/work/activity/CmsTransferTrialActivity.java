/*
 * Lets the user pick a reviewer and send the content id for review. initData asks the presenter
 * for the reviewers of siteId and channelId, and handleCheckPerson refills the shared persons list
 * that the adapter shows. The header's send button collects the checked entries into a review
 * request. A successful send returns RESULT_OK to the caller and closes the screen.
 */
package com.solmelio.ydrm.work.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.params.work.CmsCheckPersonParams;
import com.solmelio.ydrm.dao.model.params.work.CmsReviewParams;
import com.solmelio.ydrm.dao.model.response.work.CmsCheckListResponse;
import com.solmelio.ydrm.dao.model.response.work.CmsCheckPersonBean;
import com.solmelio.ydrm.dao.model.response.work.CmsCommonCheckListResponse;
import com.solmelio.ydrm.dao.presenter.work.CmsTransferTrialPresenter;
import com.solmelio.ydrm.dao.wrapper.work.CmsTransferTrialWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.adapter.CmsPersonListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 投稿送审：从站点/频道的审核人员里选下一位审核人，送审。
 */
@Route(path = "/work/CmsTransferActivity")
public class CmsTransferTrialActivity extends BaseActivity implements CmsTransferTrialWrapper.View {

    @Autowired(name = "siteId")
    String siteId;
    @Autowired(name = "id")
    String id;
    @Autowired(name = "channelId")
    String channelId;

    private CmsTransferTrialWrapper.Presenter trialPresenter;
    /**
     * Final, and only cleared and refilled in place, so the list handed to the adapter is always
     * the one that gets updated.
     */
    private final List<CmsCheckPersonBean> persons = new ArrayList<>();
    private CmsPersonListAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_revoke;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, getString(R.string.cms_trial_title), getString(R.string.cms_trial_send));
        leftBtn.setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CmsPersonListAdapter(this, persons);
        // 单选：点一位即选中他，其余取消
        adapter.setListener((position, bean) -> {
            for (int i = 0; i < persons.size(); i++) {
                // Tapping the row that is already checked unchecks it as well. With rows 0 and 1
                // and row 1 checked, tapping 1 clears both, while tapping 0 checks 0 and clears 1.
                persons.get(i).setChecked(i == position && !persons.get(i).isChecked());
            }
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
        rightTv.setOnClickListener(v -> send());
        // Created after the adapter and listeners, so the response handler has an adapter to
        // notify.
        trialPresenter = new CmsTransferTrialPresenter(this, this);
        CmsCheckPersonParams params = new CmsCheckPersonParams();
        params.setSiteId(siteId);
        params.setChannelId(channelId);
        trialPresenter.requestCheckPerson(params);
    }

    /**
     * Ids and names are gathered in the same order, so the two comma-joined strings line up; ids a
     * and b with names X and Y give a,b and X,Y.
     */
    private void send() {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (CmsCheckPersonBean bean : persons) {
            if (bean.isChecked()) {
                ids.add(bean.getId());
                names.add(bean.getName());
            }
        }
        // If nothing is checked, including when the list is empty, a prompt shows and nothing is
        // sent.
        if (ids.isEmpty()) {
            HToast.showShort(getString(R.string.check_choose_checker));
            return;
        }
        CmsReviewParams params = new CmsReviewParams();
        params.setContentId(id);
        params.setReviewerIds(TextUtils.join(",", ids));
        params.setReviewerNames(TextUtils.join(",", names));
        trialPresenter.requestTransferTrial(params);
    }

    @Override
    public void handleCheckPerson(CmsCheckListResponse response) {
        // A null response or list leaves persons empty, which switches the empty view to no-data.
        persons.clear();
        if (response != null && response.getList() != null) {
            persons.addAll(response.getList());
        }
        adapter.notifyDataSetChanged();
        if (persons.isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleCommonCheckPerson(CmsCommonCheckListResponse response) {
    }

    @Override
    public void handleMTransferTrial(BaseResponse response) {
        HToast.showShort(response.msg);
        // RESULT_OK tells a caller that started this screen for a result that the send succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(CmsTransferTrialWrapper.Presenter presenter) {
        this.trialPresenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        HToast.showShort(errorMsg);
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter before the base teardown; it is null only if initData never reached
        // its creation.
        if (trialPresenter != null) {
            trialPresenter.stop();
        }
        super.onDestroy();
    }
}
