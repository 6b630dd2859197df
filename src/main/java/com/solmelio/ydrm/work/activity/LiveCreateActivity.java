/*
 * A screen for creating a live session. The user types a title and picks start and end times, and
 * each edit is written straight into a SaveLiveParams object. The create button checks the inputs
 * and hands that object to the presenter. The presenter answers through handleSaveLive on success
 * or handleError on failure, and the create button stays disabled while a request is pending.
 * Every way out of the screen goes through finish, which posts a refresh event before closing.
 */
package com.solmelio.ydrm.work.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.ydrm.common.helper.time_helper.TimePickerHelper;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.DoubleClickUtils;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.widget.popview.ConfirmPopView;
import com.solmelio.ydrm.dao.model.events.ContentFragmentRefreshEvent;
import com.solmelio.ydrm.dao.model.params.work.SaveLiveParams;
import com.solmelio.ydrm.dao.model.response.work.LiveDetailResponse;
import com.solmelio.ydrm.dao.presenter.work.LiveCreatePresenter;
import com.solmelio.ydrm.dao.wrapper.work.LiveCreateWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * @类的用途： 新建直播
 */
@Route(path = "/work/LiveCreateActivity")
public class LiveCreateActivity extends BaseActivity<LiveCreatePresenter> implements LiveCreateWrapper.View, TextWatcher {
    @BindView(R2.id.et_title)
    EditText etTitle;
    @BindView(R2.id.tv_title_length)
    TextView tvTitleLength;
    @BindView(R2.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R2.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R2.id.btn_live_create)
    Button lvieCreate;
    @BindView(R2.id.LL_start_time)
    LinearLayout LLStartTime;
    @BindView(R2.id.LL_end_time)
    LinearLayout LLEndTime;

    /**
     * Built in initData only when setPresenter has not already supplied one.
     */
    private LiveCreateWrapper.Presenter presenter;
    private SaveLiveParams saveLiveParams;
    /**
     * Boxed values stay null until a time is picked. checkLiveInfo unboxes them only after the
     * matching text view is non-empty, and the same picker callback fills both.
     */
    private Long startTime, endTime;
    private ConfirmPopView closePopView;

    @Override
    protected int getContentView() {
        return R.layout.activity_live_create;
    }

    @Override
    protected void initData() {

        //头部设置
        setHeader(R.drawable.ic_left_back, "新建", 0);

        // Skip construction if setPresenter already stored a presenter, so only one is kept.
        if (presenter == null) {
            presenter = new LiveCreatePresenter(mContext, this);

        }
        // Starts the title counter at 0 before the user types anything.
        tvTitleLength.setText(getString(R.string.string_live_tilte_length, 0));

        leftBtn.setOnClickListener(view -> checkUpload());

        etTitle.addTextChangedListener(this);


        // Collects the title and the formatted time strings; checkUpload reads these same fields
        // to decide whether anything was edited.
        saveLiveParams = new SaveLiveParams();
    }

    /**
     * 发送直播创建请求
     */
    private void saveLive() {
        //点击之后,立即禁用,防止重复提交
        lvieCreate.setEnabled(false);
        // The button is disabled before validation, and it is re-enabled here on a failed check or
        // in handleError on a failed request, so a valid tap cannot submit twice.
        if (checkLiveInfo()) {
            presenter.saveLive(saveLiveParams);
        } else {
            lvieCreate.setEnabled(true);
        }
    }

    /**
     * Checks run in order and the first failure shows its toast and returns false. For example, a
     * four-character title is rejected at the length check, and a start and end both at 10:00 is
     * rejected because the end must be strictly later.
     */
    private boolean checkLiveInfo() {
        long nowTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            HToast.showShort("请输入直播标题");
            return false;
        }


        if (etTitle.getText().toString().length() < 5) {
            HToast.showShort("最少输入5个文字");
            return false;
        }

        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            HToast.showShort("请设置开始时间");
            return false;
        }

        //判断是否选择结束时间
        if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            HToast.showShort("请设置结束时间");
            return false;
        }

        // Start time is compared with the clock at submit time, so a start that was in the future
        // when picked can fail if the user waits.
        if (startTime < nowTime) {
            HToast.showShort("开始时间不能小于当前时间");
            return false;
        }


        // An end equal to or before the start is rejected.
        if (endTime <= startTime) {
            HToast.showShort("结束时间必须在开始时间之后");
            return false;
        }
        return true;
    }


    /**
     * Views are bound through R2 ids but matched here against R ids.
     */
    @OnClick({R2.id.LL_start_time, R2.id.LL_end_time, R2.id.btn_live_create})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.LL_start_time) {
            // A new picker is built on every tap. Its callback stores the millisecond time for
            // validation, the display text, and the request string, so all three stay in step.
            TimePickerHelper sendTopicStartTimeHelper = new TimePickerHelper(this) {
                @Override
                protected void onTimeSelect(Date date, View v) {
                    startTime = date.getTime();
                    tvStartTime.setText(DateUtils.getAddTopicTime(date));
                    saveLiveParams.setStartTime(DateUtils.getSaveLiveTime(date));

                }
            };
            sendTopicStartTimeHelper.show(null);
        } else if (id == R.id.LL_end_time) {
            TimePickerHelper sendTopicEndTimeHelper = new TimePickerHelper(this) {
                @Override
                protected void onTimeSelect(Date date, View v) {
                    endTime = date.getTime();
                    tvEndTime.setText(DateUtils.getAddTopicTime(date));
                    saveLiveParams.setEndTime(DateUtils.getSaveLiveTime(date));
                }
            };
            sendTopicEndTimeHelper.show(null);
        } else if (id == R.id.btn_live_create && !DoubleClickUtils.isDoubleClick()) {
            saveLive();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // The counter shows the String length, so it counts UTF-16 units rather than visible
        // characters.
        tvTitleLength.setText(getString(R.string.string_live_tilte_length, etTitle.getText().toString().length()));
        saveLiveParams.setName(editable.toString());
    }

    /**
     * 查看用户是否编辑了标题、开始时间或结束时间
     */
    private void checkUpload() {
        // Closes straight away only when the title and both times are all empty; any one filled
        // field asks for confirmation first.
        if (TextUtils.isEmpty(saveLiveParams.getName()) && TextUtils.isEmpty(saveLiveParams.getStartTime()) &&
                TextUtils.isEmpty(saveLiveParams.getEndTime())) {
            //如果标题、开始时间和结束时间都为空，则直接关闭
            finish();
        } else {
            showClosePopView();
        }
    }

    private void showClosePopView() {
        // The left button only closes the popup; the right button discards the edits and leaves
        // the screen.
        closePopView = new ConfirmPopView(mContext, "请确认是否要放弃当前的编辑操作", "取消", "确定", new ConfirmPopView.OnConfirmClickListener() {
            @Override
            public void onleftClick() {
                closePopView.dismiss();
            }

            @Override
            public void onRightClick() {
                finish();
                closePopView.dismiss();
            }
        });
        if (!closePopView.isShowing()) {
            closePopView.showPopupWindow();
        }
    }

    @Override
    public void handleSaveLive(LiveDetailResponse result) {
        HToast.showShort("创建成功");
        finish();
    }

    @Override
    public void setPresenter(LiveCreateWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clz, int errorCode, String errorMsg) {
        // Re-enabling lets the user retry after a failed request without reopening the screen.
        lvieCreate.setEnabled(true);
        HToast.showShort("创建失败");
    }

    @Override
    public void finish() {
        // Every close posts this event, including a discarded edit, not only a successful
        // creation.
        EventBus.getDefault().post(new ContentFragmentRefreshEvent());
        super.finish();
    }
}
