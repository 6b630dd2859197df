/*
 * Shows one content item fetched by id and lets the user approve it. initData reads contentId
 * through ARouter, binds the views and asks the presenter for the details. The presenter answers
 * through handleDetailsResult, onCheckSuccess or handleError. The details request and the approval
 * request each carry a fresh MediaDetailsParams that holds only contentId. The approve button is
 * disabled while an approval is pending: success locks it in the approved state, and an error
 * enables it again.
 */
package com.solmelio.ydrm.main.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.params.main.MediaDetailsParams;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.model.response.work.ContentItem;
import com.solmelio.ydrm.dao.presenter.main.MediaNumberPresenter;
import com.solmelio.ydrm.dao.wrapper.main.MediaDetailsWrapper;
import com.solmelio.ydrm.main.R;

/**
 * 媒体号内容详情：标题、作者、时间、摘要和正文；未审核的内容可在此审核通过。
 */
@Route(path = "/main/MediaNumberActivity")
public class MediaNumberActivity extends BaseActivity<MediaNumberPresenter> implements MediaDetailsWrapper.View {

    @Autowired(name = "contentId")
    String contentId;

    private TextView tvTitle, tvInfo, tvDesc, tvContent, tvCheck;

    @Override
    protected int getContentView() {
        return R.layout.activity_media_number;
    }

    @Override
    protected void initData() {
        // Must run before params() is first used, or contentId is still null when the details
        // request is built.
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, "媒体号", 0);
        leftBtn.setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.tv_media_title);
        tvInfo = findViewById(R.id.tv_media_info);
        tvDesc = findViewById(R.id.tv_media_desc);
        tvContent = findViewById(R.id.tv_media_content);
        tvCheck = findViewById(R.id.tv_media_check);
        tvCheck.setOnClickListener(v -> {
            // Disabled first so repeated taps send no more approvals until the presenter answers;
            // onCheckSuccess or handleError then decides its state.
            tvCheck.setEnabled(false);
            presenter.checkManus(params());
        });
        // Only builds a presenter when none was assigned yet; setPresenter also writes this field.
        if (presenter == null) {
            presenter = new MediaNumberPresenter(mContext, this);
        }
        presenter.requestDetails(params());
    }

    /**
     * Builds a new params object on each call, so every request carries the current contentId.
     */
    private MediaDetailsParams params() {
        MediaDetailsParams params = new MediaDetailsParams();
        params.setContentId(contentId);
        return params;
    }

    @Override
    public void handleDetailsResult(ContentItem res) {
        tvTitle.setText(res.getTitle());
        // Example: author "A" and time "T" give "A  T" with two spaces; an empty author gives only
        // "T"; a null time gives "A" followed by the two spaces.
        tvInfo.setText((TextUtils.isEmpty(res.getAuthor()) ? "" : res.getAuthor() + "  ")
                + (res.getCreatetime() == null ? "" : res.getCreatetime()));
        tvDesc.setText(res.getDescription());
        tvDesc.setVisibility(TextUtils.isEmpty(res.getDescription()) ? View.GONE : View.VISIBLE);
        // The body is HTML; a null body becomes empty text instead of being passed to
        // Html.fromHtml.
        tvContent.setText(res.getTxt() == null ? "" : Html.fromHtml(res.getTxt()));
        // Only an Ischeck value of 1 counts as approved; any other value shows the enabled approve
        // button.
        showCheck(res.getIscheck() == 1);
    }

    /**
     * Always makes the button visible; approved items show it disabled with the "已审核" label, and
     * other items show it enabled as the approve action.
     */
    private void showCheck(boolean checked) {
        tvCheck.setVisibility(View.VISIBLE);
        tvCheck.setEnabled(!checked);
        tvCheck.setText(checked ? "已审核" : "审核通过");
    }

    @Override
    public void onCheckSuccess(CommonResponse res) {
        // The server's message wins; an empty or null _response falls back to the default success
        // text.
        HToast.showShort(TextUtils.isEmpty(res._response) ? "审核成功" : res._response);
        showCheck(true);
    }

    @Override
    public void setPresenter(MediaDetailsWrapper.Presenter presenter) {
        this.presenter = (MediaNumberPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> type, int code, String message) {
        // Errors from either request end up here, so the button is re-enabled whichever call
        // failed.
        tvCheck.setEnabled(true);
        HToast.showShort(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter on teardown; this is skipped if no presenter was ever created.
        if (presenter != null) {
            presenter.stop();
        }
    }
}
