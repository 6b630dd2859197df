/*
 * Shows one interview and lets the user act on it. initData binds the views, makes sure a
 * presenter exists and wires four buttons that each send the interview id through a presenter
 * call, then loadDetail fetches the details. handleInterviewDetail fills the fields and picks
 * which buttons show from flags in the response. After receive, save or finish succeed, the
 * handler shows the server message, posts TaskRefreshEvents and reloads so buttons and state match
 * the server; delete closes the page instead.
 */
package com.solmelio.ydrm.work.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.events.TaskRefreshEvents;
import com.solmelio.ydrm.dao.model.params.work.InterviewDetailParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewFinishParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewSaveParams;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.response.work.InterviewDetailReponse;
import com.solmelio.ydrm.dao.presenter.work.InterviewPresenter;
import com.solmelio.ydrm.dao.wrapper.work.InterviewWrapper;
import com.solmelio.ydrm.work.R;

import org.greenrobot.eventbus.EventBus;

/**
 * description 采访详情：本人接收、保存采访说明、完成采访；任务发起人取消（删除）采访
 */
@Route(path = "/work/interviewActivity")
public class InterviewActivity extends BaseActivity implements InterviewWrapper.View {

    @Autowired(name = "id")
    String id;

    /**
     * Created in initData unless setPresenter already set one; used by every button and by
     * loadDetail.
     */
    private InterviewWrapper.Presenter presenter;
    private TextView tvTask;
    private TextView tvExecutor;
    private TextView tvTime;
    private TextView tvCar;
    private TextView tvState;
    private EditText etContent;
    private Button btnReceive;
    private Button btnSave;
    private Button btnFinish;
    private Button btnDelete;

    @Override
    protected int getContentView() {
        return R.layout.activity_interview;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, R.string.interview_detail, 0);
        leftBtn.setOnClickListener(v -> finish());
        tvTask = findViewById(R.id.tv_interview_task);
        tvExecutor = findViewById(R.id.tv_interview_executor);
        tvTime = findViewById(R.id.tv_interview_time);
        tvCar = findViewById(R.id.tv_interview_car);
        tvState = findViewById(R.id.tv_interview_state);
        etContent = findViewById(R.id.et_interview_content);
        btnReceive = findViewById(R.id.btn_interview_receive);
        btnSave = findViewById(R.id.btn_interview_save);
        btnFinish = findViewById(R.id.btn_interview_finish);
        btnDelete = findViewById(R.id.btn_interview_delete);
        // Keeps a presenter already supplied through setPresenter instead of replacing it.
        if (presenter == null) {
            presenter = new InterviewPresenter(mContext, this);
        }
        btnReceive.setOnClickListener(v -> {
            InterviewReceiveParams params = new InterviewReceiveParams();
            params.setId(id);
            presenter.changeInterviewReceive(params);
        });
        btnSave.setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            // Empty or whitespace-only text is rejected here and never sent.
            if (TextUtils.isEmpty(content)) {
                HToast.showShort("请输入采访说明");
                return;
            }
            InterviewSaveParams params = new InterviewSaveParams();
            params.setId(id);
            params.setContent(content);
            presenter.saveInterview(params);
        });
        btnFinish.setOnClickListener(v -> {
            InterviewFinishParams params = new InterviewFinishParams();
            params.setId(id);
            presenter.finishInterview(params);
        });
        // Delete reuses the detail params type, since it needs only the id.
        btnDelete.setOnClickListener(v -> {
            InterviewDetailParams params = new InterviewDetailParams();
            params.setId(id);
            presenter.deleteInterview(params);
        });
        // Runs once on open; each successful action except delete calls it again.
        loadDetail();
    }

    /**
     * Fetches the detail for id; the reply lands in handleInterviewDetail.
     */
    private void loadDetail() {
        InterviewDetailParams params = new InterviewDetailParams();
        params.setId(id);
        presenter.getInterviewDetail(params);
    }

    @Override
    public void handleInterviewDetail(InterviewDetailReponse response) {
        tvTask.setText(response.getTaskName());
        tvExecutor.setText(response.getExecutor());
        tvTime.setText(DateUtils.formatInterviewTime(response.getTimes()));
        tvCar.setText(response.getTrafficWay());
        etContent.setText(response.getContent());
        // The text box is editable only when the response allows editing, matching the save
        // button's visibility below.
        etContent.setEnabled(response.isCanEditor());
        int state = response.getState();
        // State 2 shows finished, 1 in progress, and any other value, 0 included, not started.
        tvState.setText(state == 2 ? R.string.string_finish : state == 1 ? R.string.string_executing : R.string.string_no_start);
        // isSame arrives as a string, so only the exact text "true" counts; null or "TRUE" do not.
        boolean same = "true".equals(response.getIsSame());
        // Receive shows only for the same user when readed is 0, e.g. isSame "true" with readed 1
        // hides it.
        btnReceive.setVisibility(same && response.getReaded() == 0 ? View.VISIBLE : View.GONE);
        btnSave.setVisibility(response.isCanEditor() ? View.VISIBLE : View.GONE);
        btnFinish.setVisibility(response.isCanFinal() ? View.VISIBLE : View.GONE);
        btnDelete.setVisibility(response.isCanDel() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleInterviewReceive(BaseResponse response) {
        HToast.showShort(response.msg);
        EventBus.getDefault().post(new TaskRefreshEvents());
        loadDetail();
    }

    @Override
    public void handleSaveInterview(BaseResponse baseResponse) {
        HToast.showShort(baseResponse.msg);
        EventBus.getDefault().post(new TaskRefreshEvents());
        loadDetail();
    }

    @Override
    public void handleFinishInterview(BaseResponse baseResponse) {
        HToast.showShort(baseResponse.msg);
        EventBus.getDefault().post(new TaskRefreshEvents());
        loadDetail();
    }

    /**
     * Unlike the other actions, delete closes the page rather than reloading the detail.
     */
    @Override
    public void handleDeleteInterview(BaseResponse baseResponse) {
        HToast.showShort(baseResponse.msg);
        EventBus.getDefault().post(new TaskRefreshEvents());
        finish();
    }

    /**
     * Errors from any request, the detail load included, only show a toast; the views keep what
     * they had.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        HToast.showShort(errorMsg);
    }

    @Override
    public void setPresenter(InterviewWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Stops presenter work once the screen is torn down.
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }
}
