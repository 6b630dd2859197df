/*
 * Screen for cancelling a final review: it lists the people who can review again as single
 * choices, takes a reason, and sends both with the manuscript id. Two presenters make the
 * requests. checkerPresenter fills the list through checkerView; cancelPresenter sends the
 * cancellation and answers through this activity's handleCancelFinal or handleError. On success
 * the screen posts CancelMaunsEvent, returns RESULT_OK and closes.
 */
package com.solmelio.ydrm.work.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.events.CancelMaunsEvent;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.work.CancelFinalParams;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.presenter.work.CancelFinalPresenter;
import com.solmelio.ydrm.dao.presenter.work.CheckerListPresenter;
import com.solmelio.ydrm.dao.wrapper.work.CancelFinalWrapper;
import com.solmelio.ydrm.dao.wrapper.work.CheckerWrapper;
import com.solmelio.ydrm.work.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 取消终审：选重新审核的人，写原因，终审稿回到审核中。
 */
@Route(path = "/work/CancelFinalActivity")
public class CancelFinalActivity extends BaseActivity implements CancelFinalWrapper.View {

    /**
     * Manuscript id from the launching Intent, filled by inject in initData; null if the extra was
     * missing.
     */
    @Autowired(name = "id")
    String id;

    private CancelFinalWrapper.Presenter cancelPresenter;
    private CheckerWrapper.Presenter checkerPresenter;
    private RadioGroup rgChecker;
    private EditText etOpinion;

    @Override
    protected int getContentView() {
        // Shares the send-manuscript layout; initData hides the buttons this screen does not need.
        return R.layout.activity_send_manuscript;
    }

    @Override
    protected void initData() {
        // Must run first so that id is set before any request is built.
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, getString(R.string.cancel_final_title), 0);
        leftBtn.setOnClickListener(v -> finish());
        rgChecker = findViewById(R.id.rg_checker);
        etOpinion = findViewById(R.id.et_opinion);
        findViewById(R.id.btn_pass).setVisibility(View.GONE);
        findViewById(R.id.btn_final).setVisibility(View.GONE);
        // The reject button is reused as the cancel action and relabelled to match.
        findViewById(R.id.btn_reject).setOnClickListener(v -> cancelFinal());
        ((android.widget.TextView) findViewById(R.id.btn_reject)).setText(R.string.cancel_final_title);
        cancelPresenter = new CancelFinalPresenter(this, this);
        // The checker list answers to checkerView, not to this activity, so its results and errors
        // stay separate from the cancel request.
        checkerPresenter = new CheckerListPresenter(this, checkerView);
        checkerPresenter.getCheckerList(new CommonParam());
    }

    private void cancelFinal() {
        // With nothing chosen the group returns -1, findViewById finds no view, and the
        // choose-checker prompt is shown.
        View checked = rgChecker.findViewById(rgChecker.getCheckedRadioButtonId());
        if (checked == null) {
            HToast.showShort(getString(R.string.check_choose_checker));
            return;
        }
        // A reason made only of spaces counts as empty after trim.
        String text = etOpinion.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            HToast.showShort(getString(R.string.check_input_reason));
            return;
        }
        CancelFinalParams params = new CancelFinalParams();
        params.setId(id);
        // The tag holds the reviewer id set on each button in handleCheckerList.
        params.setNextauditorId((String) checked.getTag());
        params.setOpinion(text);
        cancelPresenter.requestCancelFinal(params);
    }

    /** 审核人列表：可重新审核的人，单选 */
    private final CheckerWrapper.View checkerView = new CheckerWrapper.View() {
        @Override
        public void handleCheckerList(ReporterListBean result) {
            // A null result or list leaves the group empty, and no message is shown.
            if (result == null || result.getList() == null) {
                return;
            }
            for (ReporterBean bean : result.getList()) {
                RadioButton button = new RadioButton(CancelFinalActivity.this);
                button.setText(bean.getUsername());
                button.setTag(bean.getId());
                // RadioGroup gives each added button an id, which getCheckedRadioButtonId later
                // returns.
                rgChecker.addView(button);
            }
        }

        @Override
        public void setPresenter(CheckerWrapper.Presenter presenter) {
            // Replaces the presenter created in initData if the presenter reports itself here;
            // onDestroy stops whichever one is stored.
            checkerPresenter = presenter;
        }

        @Override
        public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
            HToast.showShort(errorMsg);
        }
    };

    @Override
    public void handleCancelFinal(BaseResponse response) {
        HToast.showShort(response.msg);
        // Subscribers of CancelMaunsEvent learn that the cancellation went through.
        EventBus.getDefault().post(new CancelMaunsEvent());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(CancelFinalWrapper.Presenter presenter) {
        this.cancelPresenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        HToast.showShort(errorMsg);
    }

    @Override
    protected void onDestroy() {
        // Both presenters are stopped before the activity is destroyed; they are created in
        // initData, which must have run first.
        cancelPresenter.stop();
        checkerPresenter.stop();
        super.onDestroy();
    }
}
