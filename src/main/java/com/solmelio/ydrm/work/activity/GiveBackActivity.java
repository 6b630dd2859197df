/*
 * Returns a manuscript to a chosen person with an opinion. Tapping the person field opens the
 * person picker for a result, and onActivityResult stores the returned reporters and shows the
 * first one's name. Confirm sends the manuscript id, the first reporter's id and the trimmed
 * opinion through the presenter; its success callback posts an EventBus event, sets RESULT_OK and
 * closes.
 */
package com.solmelio.ydrm.work.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.events.CancelMaunsEvent;
import com.solmelio.ydrm.dao.model.params.work.GiveBackParams;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.dao.presenter.work.GiveBackManusPresenter;
import com.solmelio.ydrm.dao.wrapper.work.GiveBackWrapper;
import com.solmelio.ydrm.work.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 退回稿件：选退回给谁（GiveBackPersonActivity 返回的 select_reporter，取第一位），写意见，提交。
 */
@Route(path = "/work/GiveBackActivity")
public class GiveBackActivity extends BaseActivity implements GiveBackWrapper.View {

    /**
     * Request code that ties the picker's reply back to onActivityResult.
     */
    public static final int REQUEST_PERSON = 101;

    @Autowired(name = "MANUS_ID")
    String manusId;

    private GiveBackWrapper.Presenter giveBackPresenter;
    private TextView tvPerson;
    private EditText etOpinion;
    /**
     * Starts empty so confirm is blocked until a person is picked; each picker result replaces it
     * rather than adding to it.
     */
    private ArrayList<ReporterBean> selected = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_give_back;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, getString(R.string.give_back_title), 0);
        leftBtn.setOnClickListener(v -> finish());
        tvPerson = findViewById(R.id.tv_person);
        etOpinion = findViewById(R.id.et_opinion);
        giveBackPresenter = new GiveBackManusPresenter(this, this);
        // Passes the manuscript id on to the picker page.
        tvPerson.setOnClickListener(v -> ARouter.getInstance().build("/work/GiveBackPersonActivity")
                .withString("manusId", manusId)
                .navigation(this, REQUEST_PERSON));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (selected.isEmpty()) {
                HToast.showShort(getString(R.string.give_back_choose_person));
                return;
            }
            GiveBackParams params = new GiveBackParams();
            params.setManusId(manusId);
            // Only the first selected reporter is sent, even if the picker returned several.
            params.setNextId(selected.get(0).getId());
            params.setOpinion(etOpinion.getText().toString().trim());
            giveBackPresenter.giveBackManus(params);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERSON && resultCode == RESULT_OK && data != null) {
            ArrayList<ReporterBean> list = data.getParcelableArrayListExtra("select_reporter");
            // A result without the list resets the choice to none instead of keeping the earlier
            // pick.
            selected = list == null ? new ArrayList<>() : list;
            tvPerson.setText(selected.isEmpty() ? getString(R.string.give_back_choose_person) : selected.get(0).getUsername());
        }
    }

    @Override
    public void handleGiveback(BaseResponse response) {
        // Falls back to a local text when the server sends no message.
        HToast.showShort(TextUtils.isEmpty(response.msg) ? getString(R.string.give_back_done) : response.msg);
        // Posts CancelMaunsEvent to any EventBus subscribers before the page closes.
        EventBus.getDefault().post(new CancelMaunsEvent());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(GiveBackWrapper.Presenter presenter) {
        // Replaces the presenter created in initData; onDestroy stops whichever one is set.
        this.giveBackPresenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        HToast.showShort(errorMsg);
    }

    @Override
    protected void onDestroy() {
        // The presenter is null if initData never ran.
        if (giveBackPresenter != null) {
            giveBackPresenter.stop();
        }
        super.onDestroy();
    }
}
