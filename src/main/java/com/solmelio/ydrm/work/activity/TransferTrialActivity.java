/*
 * Reuses the give-back layout as a refusal form: it hides the person row, relabels the confirm
 * button, and sends the entered opinion with the content id through a CheckManusPresenter. On
 * success it returns RESULT_OK to the caller and closes. On error it only shows the message and
 * stays open, so the user can try again.
 */
package com.solmelio.ydrm.work.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.params.work.CmsManusCheckParams;
import com.solmelio.ydrm.dao.presenter.work.CheckManusPresenter;
import com.solmelio.ydrm.dao.wrapper.work.CheckManusWrapper;
import com.solmelio.ydrm.work.R;

/**
 * 投稿审核拒绝：写明原因，把内容退回作者。
 */
@Route(path = "/work/TransferActivity")
public class TransferTrialActivity extends BaseActivity implements CheckManusWrapper.View {

    @Autowired(name = "REQUEST_TYPE")
    int requestType;
    @Autowired(name = "id")
    String id;

    private CheckManusWrapper.Presenter checkPresenter;
    private EditText etOpinion;

    @Override
    protected int getContentView() {
        return R.layout.activity_give_back;
    }

    @Override
    protected void initData() {
        // Must run before the confirm handler reads id.
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, getString(R.string.cms_refuse_title), 0);
        leftBtn.setOnClickListener(v -> finish());
        // The layout's person row is not used for a refusal.
        findViewById(R.id.tv_person).setVisibility(View.GONE);
        etOpinion = findViewById(R.id.et_opinion);
        ((android.widget.TextView) findViewById(R.id.btn_confirm)).setText(R.string.cms_refuse_title);
        // Created directly here; setPresenter replaces it with whatever presenter is passed in.
        checkPresenter = new CheckManusPresenter(this, this);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            String opinion = etOpinion.getText().toString().trim();
            // trim runs first, so blank or whitespace-only input is rejected before any request is
            // made; for example, "   " becomes empty.
            if (TextUtils.isEmpty(opinion)) {
                HToast.showShort(getString(R.string.check_input_reason));
                return;
            }
            CmsManusCheckParams params = new CmsManusCheckParams();
            params.setContentId(id);
            params.setOpinion(opinion);
            checkPresenter.requestManusCheck(params);
        });
    }

    @Override
    public void handleSuccess(CommonResponse response) {
        HToast.showShort(response.msg);
        // No data is attached to the result; the caller only sees RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(CheckManusWrapper.Presenter presenter) {
        this.checkPresenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        HToast.showShort(errorMsg);
    }

    @Override
    protected void onDestroy() {
        if (checkPresenter != null) {
            // The null check covers the case where the activity is destroyed before initData
            // created the presenter.
            checkPresenter.stop();
        }
        super.onDestroy();
    }
}
