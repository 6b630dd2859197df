/*
 * Sends a manuscript either through review or to other people. The mode is fixed once in initData
 * from fromPage, and the check flag then decides the title, which buttons show, which presenter
 * handles the request and whether people are chosen singly or several at a time. The people list
 * comes either from the preset comma-separated ids and names or from getCheckerList. Either way it
 * goes through addChecker into rgChecker. A review request goes through the detail presenter, and
 * its result also posts a CancelMaunsEvent. A transfer goes through the transfer presenter and
 * only returns RESULT_OK. Both results close the screen.
 */
package com.solmelio.ydrm.work.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.events.CancelMaunsEvent;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.solmelio.ydrm.dao.model.params.work.ManusCheckParams;
import com.solmelio.ydrm.dao.model.params.work.ManusTransmitParams;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptResponse;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.presenter.work.ManusTransmitPresenter;
import com.solmelio.ydrm.dao.presenter.work.ManuscriptDetailPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ManusTransmitWrapper;
import com.solmelio.ydrm.dao.wrapper.work.ManuscriptDetailWrapper;
import com.solmelio.ydrm.work.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 送稿。fromPage 为 check 时是审核：选下一审核人通过、终审通过，或写明原因退回作者；其余是传稿：把稿件传给
 * 所选人员（及 depart_ids 部门的人）。人员可由调用方带入（select_reporter / selectedNames，逗号分隔），
 * 否则从人员列表里选。
 */
@Route(path = "/work/SendManuscriptActivity")
public class SendManuscriptActivity extends BaseActivity implements ManuscriptDetailWrapper.View {

    /** 审核类型：退回、通过送审、终审 */
    public static final int TYPE_REJECT = 0;
    public static final int TYPE_PASS = 1;
    public static final int TYPE_FINAL = 2;

    @Autowired(name = "manuscript")
    String manuscript;
    @Autowired(name = "fromPage")
    String fromPage;
    @Autowired(name = "select_reporter")
    String selectReporter;
    @Autowired(name = "selectedNames")
    String selectedNames;
    @Autowired(name = "depart_ids")
    String departIds;
    @Autowired(name = "opinion")
    String opinion;

    private ManuscriptDetailWrapper.Presenter detailPresenter;
    private ManusTransmitWrapper.Presenter transmitPresenter;
    /**
     * True only when fromPage equals "check", so a null or any other value means transfer mode.
     */
    private boolean check;
    /**
     * Holds one button per person, with each person's id stored as the button's tag; check and
     * transmit both read the choice from here.
     */
    private RadioGroup rgChecker;
    private EditText etOpinion;

    @Override
    protected int getContentView() {
        return R.layout.activity_send_manuscript;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Compares with the literal on the left, so a null fromPage simply gives false.
        check = "check".equals(fromPage);
        setHeader(R.drawable.ic_left_back, getString(check ? R.string.check_manus_title : R.string.transmit_title), 0);
        leftBtn.setOnClickListener(v -> finish());
        rgChecker = findViewById(R.id.rg_checker);
        etOpinion = findViewById(R.id.et_opinion);
        // A prefilled opinion is shown only when it is non-empty, so the field keeps whatever the
        // layout puts there otherwise.
        if (!TextUtils.isEmpty(opinion)) {
            etOpinion.setText(opinion);
        }
        // Transfer mode hides the final-review and reject buttons and relabels the pass button.
        // Because of this, only the pass button can start a transfer.
        if (!check) {
            findViewById(R.id.btn_final).setVisibility(View.GONE);
            findViewById(R.id.btn_reject).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.btn_pass)).setText(R.string.transmit_title);
            ((TextView) findViewById(R.id.tv_person_label)).setText(R.string.transmit_receivers);
            // transmitView is a field initializer, so it already exists here. transmitPresenter is
            // created only in transfer mode, which is the only mode that can call transmit.
            transmitPresenter = new ManusTransmitPresenter(this, transmitView);
        }
        // One button serves both modes: it passes the review in check mode and sends the transfer
        // otherwise.
        findViewById(R.id.btn_pass).setOnClickListener(v -> {
            if (check) {
                check(TYPE_PASS);
            } else {
                transmit();
            }
        });
        findViewById(R.id.btn_final).setOnClickListener(v -> check(TYPE_FINAL));
        findViewById(R.id.btn_reject).setOnClickListener(v -> check(TYPE_REJECT));
        detailPresenter = new ManuscriptDetailPresenter(this, this);
        // Preset people are added already checked. For example, ids "a,b,c" with names "A,B" give
        // buttons A, B and c, with the id standing in for the name wherever a name is missing.
        if (!TextUtils.isEmpty(selectReporter)) {
            String[] ids = selectReporter.split(",");
            // Without names, the ids array is reused, so every button shows its id.
            String[] names = TextUtils.isEmpty(selectedNames) ? ids : selectedNames.split(",");
            for (int i = 0; i < ids.length; i++) {
                addChecker(ids[i], i < names.length ? names[i] : ids[i], true);
            }
        } else {
            // Without presets, handleCheckerList adds the fetched people unchecked. This happens
            // in both modes.
            detailPresenter.getCheckerList(new CommonParam());
        }
    }

    private void addChecker(String id, String name, boolean checked) {
        // 审核单选一位审核人，传稿可多选
        CompoundButton button = check ? new RadioButton(this) : new CheckBox(this);
        button.setText(name);
        button.setTag(id);
        rgChecker.addView(button);
        // The button is checked only after it has joined the group, so the RadioGroup records it.
        // In check mode several preset ids leave only the last one checked, because a group allows
        // a single checked radio button.
        button.setChecked(checked);
    }

    /**
     * Builds a review request for the given type. TYPE_PASS needs a checked reviewer, whose tag
     * becomes nextAuditorId. TYPE_REJECT needs a non-empty trimmed opinion. TYPE_FINAL needs
     * neither, and the opinion is sent in every case.
     */
    private void check(int type) {
        String text = etOpinion.getText().toString().trim();
        ManusCheckParams params = new ManusCheckParams();
        params.setId(manuscript);
        params.setType(type);
        params.setOpinion(text);
        if (type == TYPE_PASS) {
            // getCheckedRadioButtonId is -1 when nothing is checked. Looking up -1 yields null,
            // and that null triggers the prompt below.
            View checked = rgChecker.findViewById(rgChecker.getCheckedRadioButtonId());
            if (checked == null) {
                HToast.showShort(getString(R.string.check_choose_checker));
                return;
            }
            params.setNextAuditorId((String) checked.getTag());
        } else if (type == TYPE_REJECT && TextUtils.isEmpty(text)) {
            HToast.showShort(getString(R.string.check_input_reason));
            return;
        }
        detailPresenter.requestManusCheck(params);
    }

    /**
     * Collects the tags of every checked button, which assumes each child of rgChecker was added
     * by addChecker. Ticking "u1" and "u2" sends receiveIds "u1,u2". With nothing ticked but
     * departIds set, it sends an empty receiveIds along with the departments.
     */
    private void transmit() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < rgChecker.getChildCount(); i++) {
            CompoundButton button = (CompoundButton) rgChecker.getChildAt(i);
            if (button.isChecked()) {
                ids.add((String) button.getTag());
            }
        }
        // The request is blocked only when there are neither people nor departments to receive the
        // manuscript.
        if (ids.isEmpty() && TextUtils.isEmpty(departIds)) {
            HToast.showShort(getString(R.string.transmit_choose_receivers));
            return;
        }
        ManusTransmitParams params = new ManusTransmitParams();
        params.setId(manuscript);
        params.setReceiveIds(TextUtils.join(",", ids));
        params.setDeptIds(departIds);
        params.setOpinion(etOpinion.getText().toString().trim());
        transmitPresenter.requestTransmit(params);
    }

    /** 传稿结果 */
    private final ManusTransmitWrapper.View transmitView = new ManusTransmitWrapper.View() {
        @Override
        public void handleTransmit(CommonResponse response) {
            HToast.showShort(response.msg);
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void setPresenter(ManusTransmitWrapper.Presenter presenter) {
            // Replaces the presenter that was created in initData, so later transfers and
            // onDestroy use this one.
            transmitPresenter = presenter;
        }

        @Override
        public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
            HToast.showShort(errorMsg);
        }
    };

    @Override
    public void handleCheckerList(ReporterListBean response) {
        // A null response or null list adds no buttons, which leaves the user with nobody to
        // choose.
        if (response == null || response.getList() == null) {
            return;
        }
        for (ReporterBean bean : response.getList()) {
            addChecker(bean.getId(), bean.getUsername(), false);
        }
    }

    @Override
    public void handleManusCheck(BaseResponse response) {
        HToast.showShort(response.msg);
        // Unlike the transfer result, a review result also notifies subscribers of
        // CancelMaunsEvent before returning RESULT_OK.
        EventBus.getDefault().post(new CancelMaunsEvent());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * This screen requests neither the manuscript detail nor a check cancellation, so these two
     * callbacks have nothing to do.
     */
    @Override
    public void handleManuscriptDetailResult(ManuscriptResponse response) {
    }

    @Override
    public void handleCancleCheck(BaseResponse response) {
    }

    @Override
    public void setPresenter(ManuscriptDetailWrapper.Presenter presenter) {
        this.detailPresenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        HToast.showShort(errorMsg);
    }

    @Override
    protected void onDestroy() {
        if (detailPresenter != null) {
            detailPresenter.stop();
        }
        // transmitPresenter stays null in check mode, so it is stopped only when a transfer screen
        // created it.
        if (transmitPresenter != null) {
            transmitPresenter.stop();
        }
        super.onDestroy();
    }
}
