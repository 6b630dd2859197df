/*
 * Loads a manuscript's detail by id through `ManuscriptDetailPresenter` and shows it in three
 * parts. The audit flow text comes from an extra; the content goes into a routed
 * `ManusDetailFragment`; and the bottom bar holds one button for each action the response allows.
 * Each successful load rebuilds both the content fragment and the button bar. Loads run at
 * start-up, on a tap of the empty layout, on return to the activity after a first load, and after
 * a check or recall result. Recall is sent from here through the same presenter, while the other
 * buttons navigate by route path, passing the manuscript id under the key each target page
 * expects.
 */
package com.solmelio.ydrm.work.detail;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.events.CancelMaunsEvent;
import com.solmelio.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptDetail;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptResponse;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.presenter.work.ManuscriptDetailPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ManuscriptDetailWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.widget.TextSizeChangePopup;

import org.greenrobot.eventbus.EventBus;

/**
 * 融媒稿件详情（流转详情）：上方审核流程，中间稿件内容（ManusDetailFragment），下方按本人对这篇稿件能做的事
 * （详情里的 editor、commit、check、giveBack、recall、shareManus、transmit、cancelFinal）排出操作按钮。
 * 撤回在这里直接做；其余按钮打开各自的页面。从别的页面回来时重取详情，按钮随稿件状态更新。
 */
@Route(path = "/work/circulationDetail")
public class ManuscriptDetailActivity extends BaseActivity implements ManuscriptDetailWrapper.View {

    /**
     * The manuscript id, used for every request and passed to every action page.
     */
    @Autowired(name = "manuscript")
    String manuscript;
    @Autowired(name = "manuscript_from")
    String manuscriptFrom;
    /**
     * Display text for the flow row, which is hidden when this is null or empty.
     */
    @Autowired(name = "auditFlowList")
    String auditFlowList;

    private ManuscriptDetailWrapper.Presenter detailPresenter;
    /**
     * Created on the first tap of the right header button and reused after that.
     */
    private TextSizeChangePopup textSizePopup;
    /**
     * The container for action buttons, which `showActions` clears and refills on each load.
     */
    private LinearLayout llBottom;
    /**
     * Set by the first successful load. It decides whether `onRestart` refetches and whether an
     * error shows the full-screen error view.
     */
    private boolean loaded;

    @Override
    protected int getContentView() {
        return R.layout.activity_manuscript_detail;
    }

    @Override
    protected void initData() {
        // Fills the three autowired fields from the Intent; this must happen before `manuscript`
        // and `auditFlowList` are read below.
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, getString(R.string.manus_detail_title), R.drawable.ic_text_size);
        leftBtn.setOnClickListener(v -> finish());
        rightBtn.setOnClickListener(v -> {
            if (textSizePopup == null) {
                textSizePopup = new TextSizeChangePopup(this);
            }
            textSizePopup.showPopupWindow();
        });
        llBottom = findViewById(R.id.ll_bottom);
        TextView tvFlow = findViewById(R.id.tv_flow);
        // A null flow string is formatted as empty text rather than "null".
        tvFlow.setText(getString(R.string.manus_detail_flow, auditFlowList == null ? "" : auditFlowList));
        tvFlow.setVisibility(TextUtils.isEmpty(auditFlowList) ? View.GONE : View.VISIBLE);
        detailPresenter = new ManuscriptDetailPresenter(this, this);
        // A tap on the error or empty layout retries the same request.
        emptyView.setOnLayoutClickListener(v -> requestDetail());
        requestDetail();
    }

    private void requestDetail() {
        // Shows the loading state over the page until a result or an error callback replaces it.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        ManscriptDetailParams params = new ManscriptDetailParams();
        params.setId(manuscript);
        detailPresenter.requestManuscriptDetailResult(params);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Skipped before the first load succeeds, so coming back to a page that never loaded does
        // not start a second request on top of a pending one.
        if (loaded) {
            requestDetail();
        }
    }

    @Override
    public void handleManuscriptDetailResult(ManuscriptResponse response) {
        // Set before the UI updates, so any later error keeps the content shown instead of
        // switching to the error view.
        loaded = true;
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Both the parsed manuscript and its id are passed. The fragment renders `manus` directly
        // when it is non-null and otherwise fetches the detail by id itself.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/work/workManusDetail")
                .withParcelable("manus", response.getManus())
                .withString("manuscript", manuscript)
                .navigation();
        replaceFragment(R.id.fl_content, fragment);
        // Buttons are rebuilt from this response's flags, so they follow the manuscript's current
        // state.
        showActions(response);
    }

    /**
     * Adds one weighted button per allowed action in a fixed order: edit, commit, check, give
     * back, recall, pass on, then issue and issue record for state 3, then flow, share and cancel
     * final.
     */
    private void showActions(ManuscriptResponse response) {
        // Clearing first stops a reload from doubling the buttons.
        llBottom.removeAllViews();
        ManuscriptDetail manus = response.getManus();
        if (response.isEditor()) {
            addAction(R.string.manus_action_edit, v -> {
                // A manuscript of type 3 opens the picture editor with the whole response. Any
                // other type, or a null manuscript, opens the text editor, with an empty title and
                // body when the manuscript is null.
                if (manus != null && manus.getType() == 3) {
                    // 图集稿改图片和说明
                    ARouter.getInstance().build("/work/PictureManusEidtActivity")
                            .withString("id", manuscript)
                            .withParcelable("manusBean", response)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/work/EditorActivity")
                            .withString("TITLE", manus == null ? "" : manus.getTitle())
                            .withString("CONTENT", manus == null ? "" : manus.getContent())
                            .withString("MANUS_ID", manuscript)
                            .navigation();
                }
            });
        }
        if (response.isCommit()) {
            // Commit, check and pass on all open the same send page and differ only in the
            // "fromPage" value.
            addAction(R.string.manus_action_commit, v -> ARouter.getInstance().build("/work/SendManuscriptActivity")
                    .withString("manuscript", manuscript)
                    .withString("fromPage", "commit")
                    .navigation());
        }
        if (response.isCheck()) {
            addAction(R.string.manus_action_check, v -> ARouter.getInstance().build("/work/SendManuscriptActivity")
                    .withString("manuscript", manuscript)
                    .withString("fromPage", "check")
                    .navigation());
        }
        if (response.isGiveBack()) {
            addAction(R.string.manus_action_give_back, v -> ARouter.getInstance().build("/work/GiveBackActivity")
                    .withString("MANUS_ID", manuscript)
                    .navigation());
        }
        if (response.isRecall()) {
            // Recall runs in place. Its result arrives in `handleCancleCheck`, which reloads the
            // detail.
            addAction(R.string.manus_action_recall, v -> {
                ManscriptDetailParams params = new ManscriptDetailParams();
                params.setId(manuscript);
                detailPresenter.requestCancleCheckResult(params);
            });
        }
        if (response.isTransmit()) {
            addAction(R.string.manus_action_pass_on, v -> ARouter.getInstance().build("/work/SendManuscriptActivity")
                    .withString("manuscript", manuscript)
                    .withString("fromPage", "transmit")
                    .navigation());
        }
        // These two buttons depend only on the manuscript state being 3, not on a response flag.
        if (manus != null && manus.getState() == 3) {
            // 终审稿签发、查签发记录
            addAction(R.string.manus_action_transmit, v -> ARouter.getInstance().build("/work/IssueChannelActivity")
                    .withString("MANUS_ID", manuscript)
                    .withString("SOURCE_TYPE", "editor")
                    .navigation());
            addAction(R.string.manus_action_issue_record, v -> ARouter.getInstance().build("/work/IssueRecordActivity")
                    .withString("CONTENT_ID", manuscript)
                    .withString("type", "editor")
                    .navigation());
        }
        if (response.isFlow()) {
            addAction(R.string.manus_action_flow, v -> ARouter.getInstance().build("/work/PassOnActivity")
                    .withString("CONTENT_ID", manuscript)
                    .withString("type", "PASSON")
                    .navigation());
        }
        if (response.isShareManus()) {
            addAction(R.string.manus_action_share, v -> ARouter.getInstance().build("/work/ShareActivity")
                    .withString("MANUS_ID", manuscript)
                    .withString("SOURCE_TYPE", "editor")
                    .navigation());
        }
        if (response.isCancelFinal()) {
            addAction(R.string.manus_action_cancel_final, v -> ARouter.getInstance().build("/work/CancelFinalActivity")
                    .withString("id", manuscript)
                    .navigation());
        }
        // The bar is hidden when no action applies.
        llBottom.setVisibility(llBottom.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void addAction(int text, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(getResources().getColor(R.color.color_2976C6));
        button.setTextSize(15);
        button.setOnClickListener(listener);
        // With width 0 and weight 1, buttons share the bar equally; four buttons each take a
        // quarter of its width.
        llBottom.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Reports the server message, notifies subscribers of `CancelMaunsEvent`, and reloads so the
     * buttons reflect the new state.
     */
    @Override
    public void handleManusCheck(BaseResponse response) {
        HToast.showShort(response.msg);
        EventBus.getDefault().post(new CancelMaunsEvent());
        requestDetail();
    }

    @Override
    public void handleCancleCheck(BaseResponse response) {
        HToast.showShort(response.msg);
        // 列表页收到后刷新
        EventBus.getDefault().post(new CancelMaunsEvent());
        requestDetail();
    }

    @Override
    public void handleCheckerList(ReporterListBean response) {
    }

    @Override
    public void setPresenter(ManuscriptDetailWrapper.Presenter presenter) {
        this.detailPresenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        // After a successful load, the error only toasts and the existing content stays visible.
        // Before that, the error layout is shown, and a tap on it retries.
        emptyView.setErrorType(loaded ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NETWORK_ERROR);
        HToast.showShort(errorMsg);
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before `super.onDestroy()`, so no callback reaches a destroyed
        // activity.
        if (detailPresenter != null) {
            detailPresenter.stop();
        }
        super.onDestroy();
    }
}
