/*
 * Screen for building a task from a list of interview plans, either new or seeded from an existing
 * task passed in as an extra. initData injects the extras and fills the form. The btn_ok path
 * (addInterview) turns the current description, time, travel choice and each chosen reporter into
 * plan rows in commonAdapter. The header "完成" button (addTask) checks the form and then, in topic
 * mode, hands oldTaskBean back to the caller; otherwise it sends AddTaskParams through the
 * presenter. Topic, reporter and travel pickers answer through onActivityResult, and every finish
 * posts TaskRefreshEvents.
 */
package com.solmelio.ydrm.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.helper.time_helper.TimePickerHelper;
import com.solmelio.ydrm.common.http.dac.GsonUtils;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.DoubleClickUtils;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.events.TaskRefreshEvents;
import com.solmelio.ydrm.dao.model.params.work.AddTaskParams;
import com.solmelio.ydrm.dao.model.response.work.InterviewBean;
import com.solmelio.ydrm.dao.model.response.work.OrgContactBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.dao.model.response.work.TaskBean;
import com.solmelio.ydrm.dao.model.response.work.TaskDetailBean;
import com.solmelio.ydrm.dao.model.response.work.TopicBean;
import com.solmelio.ydrm.dao.model.response.work.TrafficBean;
import com.solmelio.ydrm.dao.presenter.work.AddTaskPresenter;
import com.solmelio.ydrm.dao.wrapper.work.AddTaskWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 增加任务
 */
@Route(path = "/work/AddTaskActivity")
public class AddTaskActivity extends BaseActivity<AddTaskPresenter> implements AddTaskWrapper.View, TextWatcher {

    /**
     * Request codes for the three picker screens. onActivityResult tells the replies apart by
     * these values, so they must stay distinct.
     */
    private static final int REPORTER_CODE = 1000;
    private static final int USER_CAR = 1002;
    private static final int TOPIC_CODE = 1001;

    @BindView(R2.id.tv_task_person)
    TextView tvTaskPerson;
    @BindView(R2.id.tv_user_car)
    TextView tvUserCar;
    @BindView(R2.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R2.id.btn_ok)
    Button btnOk;
    @BindView(R2.id.et_title)
    EditText etTitle;
    @BindView(R2.id.tv_topic)
    TextView tvTopic;
    @BindView(R2.id.et_desc)
    EditText etDesc;
    @BindView(R2.id.tv_task_time)
    TextView tvTaskTime;
    @BindView(R2.id.tv_content_length)
    TextView tvContentLength;
    @BindView(R2.id.tv_title_length)
    TextView tvTitleLength;
    @BindView(R2.id.iv_delete)
    ImageView ivDelete;
    @BindView(R2.id.ll_task_time)
    LinearLayout llTaskTime;
    @BindView(R2.id.ll_use_car)
    LinearLayout llUseCar;
    @BindView(R2.id.ll_title)
    LinearLayout llTitle;


    /**
     * Reporters currently chosen. A picker result replaces the whole list, oldTaskBean's report
     * list is appended to it, and it is cleared after plans are added unless isOnePerson is set.
     */
    ArrayList<ReporterBean> reporters = new ArrayList<>();

    /**
     * Time in the format from DateUtils.getCommitTime or the old task's report date. addInterview
     * refuses to add plans while it is empty.
     */
    private String interviewTime;

    /**
     * Payload serialized to JSON into taskParams.param; carries topic id, plan list and task id.
     */
    private TaskDetailBean taskBean;

    /**
     * Extra keys. They must match the strings read in the autowiring class, which are hard-coded
     * to the same values.
     */
    public static final String REPORTERS = "reporters";
    public static final String TASK_DETAIL = "oldBean";
    public static final String TASK_ADD = "oldTaskBean";
    public static final String IS_ONE_PERSON = "isOnePerson";
    public static final String IS_FROM_TOPIC = "isFromTopic";
    public static final String PERSON_SELECT = "mContactBeanList";

    /**
     * When true, the reporter field is locked, the reporter picker never opens, and reporters are
     * kept after plans are added.
     */
    @Autowired(name = IS_ONE_PERSON)
    boolean isOnePerson;

    /**
     * Topic mode: hides the title row, skips the title check, and returns the task to the caller
     * instead of calling the presenter.
     */
    @Autowired(name = IS_FROM_TOPIC)
    boolean isFromTopic;

    @Autowired(name = TASK_DETAIL)
    TaskDetailBean oldBean;
    @Autowired(name = TASK_ADD)
    TaskBean oldTaskBean;

    @Autowired(name = PERSON_SELECT)
    Bundle bundle;


    /**
     * Holds the plan rows; its item count is what addTask checks for at least one plan.
     */
    private CommonListAdapter commonAdapter;
    /**
     * Created lazily on the first submit and reused on later attempts.
     */
    private AddTaskParams taskParams;
    /**
     * Code and display name of the travel choice from the traffic picker, copied into each new
     * plan.
     */
    private String needCar;
    private String needCarName;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_task;
    }

    @Override
    protected void initData() {
        // Must run first, because the flags and old beans tested below are only filled in by this
        // injection.
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_close, R.string.add_task, 0);
        // This right-hand header text acts as the submit button wired at the end of initData.
        setHeaderText("", "完成");
        if (isFromTopic) {
            llTitle.setVisibility(View.GONE);
        }
        if (bundle != null) {
            reporters = bundle.getParcelableArrayList(PERSON_SELECT);
        }
        if (isOnePerson) {
            tvTaskPerson.setEnabled(false);
            tvTaskPerson.setCompoundDrawables(null,null,null,null);
        }

        etTitle.addTextChangedListener(this);
        etDesc.addTextChangedListener(this);
        // Counters start at zero here; afterTextChanged keeps them current afterwards.
        tvTitleLength.setText(getString(R.string.string_clue_tilte_length, 0));
        tvContentLength.setText(getString(R.string.string_interview_desc_length, 0));
        initRecycleView();
        initView();
        // Creates the presenter only if none was already supplied, for example through
        // setPresenter.
        if (presenter == null) {
            presenter = new AddTaskPresenter(mContext, this);
        }

        leftBtn.setOnClickListener(view -> finish());
        rightTv.setOnClickListener(view -> addTask());
    }

    private void initRecycleView() {
        commonAdapter = new CommonListAdapter(mContext);
        commonAdapter.setType(4);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new LRecyclerViewAdapter(commonAdapter));
        recyclerView.setPullRefreshEnabled(false);
    }

    /**
     * Resets taskBean and then seeds it from oldBean and, after that, from oldTaskBean. If both
     * are present, oldTaskBean's topic id, id and plans overwrite oldBean's. The reporter label is
     * drawn before oldTaskBean's report list is appended, so those names do not appear in it.
     */
    private void initView() {
        taskBean = new TaskDetailBean();
        handleReportersName(this.reporters);
        if (oldBean != null) {
            etTitle.setText(oldBean.getName());
            tvTopic.setText(oldBean.getName());
            if (!TextUtils.isEmpty(tvTopic.getText())) {
                ivDelete.setVisibility(View.VISIBLE);
            }

            taskBean.setTopicId(oldBean.getTopicId());
            taskBean.setPlans(oldBean.getPlans());
            taskBean.setId(oldBean.getId());
            commonAdapter.addList(true, oldBean.getPlans());
        }

        if (oldTaskBean != null) {
            setHeader(R.drawable.ic_left_close, R.string.add_new_task, 0);
            tvTaskTime.setText(DateUtils.formatInterviewTime(oldTaskBean.getReportDate()));
            interviewTime = oldTaskBean.getReportDate();
            etTitle.setText(oldTaskBean.getName());
            tvTopic.setText(oldTaskBean.getTopicTitle());

            if (!TextUtils.isEmpty(tvTopic.getText())) {
                ivDelete.setVisibility(View.VISIBLE);
            }

            taskBean.setTopicId(oldTaskBean.getTopicId());
            taskBean.setId(oldTaskBean.getId());

            // Topic mode reads and edits the old task's plans and marks the adapter as editing;
            // otherwise the listPlan field is used.
            if (isFromTopic) {
                taskBean.setPlans(oldTaskBean.getPlans());
                commonAdapter.addList(true, oldTaskBean.getPlans());
                commonAdapter.setFromEdit(true);
            } else {
                taskBean.setPlans(oldTaskBean.getListPlan());
                commonAdapter.addList(true, oldTaskBean.getListPlan());
            }

            // The old report name is shown only when no plan rows were loaded.
            if (commonAdapter.getDataList() == null || commonAdapter.getDataList().size() == 0) {
                tvTaskPerson.setText(oldTaskBean.getReportName());
            }

            if (oldTaskBean.getReportList() != null) {
                for (OrgContactBean contactBean : oldTaskBean.getReportList()) {
                    ReporterBean reporter = new ReporterBean();
                    reporter.setUsername(contactBean.getUsername());
                    reporter.setHeadimg(contactBean.getHeadimg());
                    reporter.setId(contactBean.getId());
                    reporters.add(reporter);
                }
            }
        }
    }


    /**
     * Joins usernames with ';', e.g. A and B build "A;B;", and the substring drops the last
     * separator to give "A;B". An empty or null list leaves the label unchanged.
     */
    private void handleReportersName(ArrayList<ReporterBean> reporters) {
        if (reporters != null && reporters.size() > 0) {
            String target = "";
            for (ReporterBean reporter : reporters) {
                target = target + reporter.getUsername() + ";";
            }
            tvTaskPerson.setText(target.substring(0, target.length() - 1));
        }
    }

    /**
     * Disables the submit text first so repeated taps cannot send twice. Each failed check turns
     * it back on. On the presenter path it stays off until handleError re-enables it or
     * handleAddTask closes the screen. Checks run in this order: title (skipped in topic mode), at
     * least one plan, then a travel choice.
     */
    private void addTask() {
        rightTv.setEnabled(false);
        if (taskParams == null) {
            taskParams = new AddTaskParams();
        }
        String title = etTitle.getText().toString();
        if (TextUtils.isEmpty(title) && !isFromTopic) {
            rightTv.setEnabled(true);
            HToast.showShort("请输入任务名称");
            return;
        }
        if (commonAdapter.getItemCount() == 0) {
            HToast.showShort("请添加任务安排");
            rightTv.setEnabled(true);
            return;
        }

        // tvUserCar is filled only from a traffic picker result or left as laid out, so this
        // checks that a travel mode was picked.
        if (TextUtils.isEmpty(tvUserCar.getText().toString())) {
            rightTv.setEnabled(true);
            HToast.showShort("请选择出行方式");
            return;
        }

        if (taskBean != null) {
            taskBean.setPlans(commonAdapter.getDataList());
        }

        // Writes the adapter's plans back into whichever plan field of oldTaskBean matches the
        // mode, so the returned or resubmitted task reflects edits.
        if (oldTaskBean != null) {
            if (isFromTopic) {
                oldTaskBean.setPlans(commonAdapter.getDataList());
            } else {
                oldTaskBean.setListPlan(commonAdapter.getDataList());
            }

            taskParams.setId(oldTaskBean.getId());
        }

        // In topic mode the title may be empty here, since its check was skipped.
        taskParams.setName(title);
        taskParams.setParam(GsonUtils.getObject2Json(taskBean));
        // Topic mode makes no request; it returns oldTaskBean under "add_task" with RESULT_OK.
        if (isFromTopic) {
            Intent i = new Intent();
            i.putExtra("add_task", oldTaskBean);
            setResult(RESULT_OK, i);
            finish();
        } else {
            presenter.AddTask(taskParams);
        }
    }

    @Override
    public void setPresenter(AddTaskWrapper.Presenter presenter) {
        this.presenter = (AddTaskPresenter) presenter;
    }

    /**
     * Re-enables both buttons so the user can retry after a failed request.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> clazz, int type, String msg) {
        HToast.showShort(msg);
        rightTv.setEnabled(true);
        btnOk.setEnabled(true);
    }

    /**
     * Closing here also posts the refresh event through the overridden finish.
     */
    @Override
    public void handleAddTask(BaseResponse result) {
        HToast.showShort(result.msg);
        finish();
    }

    /**
     * Both the topic row and the topic text open the same topic picker under TOPIC_CODE.
     */
    @OnClick({R2.id.ll_select_topic, R2.id.tv_task_time, R2.id.btn_ok, R2.id.ll_task_person, R2.id.tv_topic, R2.id.iv_delete, R2.id.ll_use_car})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_select_topic) {
            ARouter.getInstance().build("/work/TopicActivity")
                    .withBoolean("selectTopic", true)
                    .navigation(activity, TOPIC_CODE);
        } else if (id == R.id.btn_ok) {
            // The button is disabled while addInterview runs and is always re-enabled at its end.
            btnOk.setEnabled(false);
            addInterview();
        } else if (id == R.id.tv_task_time) {
            // Keeps two formats: interviewTime stores the commit format while the label shows the
            // display format.
            TimePickerHelper timePicker = new TimePickerHelper(activity) {
                @Override
                protected void onTimeSelect(Date date, View v) {
                    interviewTime = DateUtils.getCommitTime(date);
                    tvTaskTime.setText(DateUtils.getAddTopicTime(date));
                }
            };
            timePicker.show(null);
        } else if (id == R.id.tv_topic) {
            ARouter.getInstance().build("/work/TopicActivity")
                    .withBoolean("selectTopic", true)
                    .navigation(activity, TOPIC_CODE);
        } else if (id == R.id.ll_task_person) {
            if (!isOnePerson) {
                // Passes the current selection so the picker can show it, wrapped the same way
                // this screen expects to receive it.
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(PERSON_SELECT, reporters);
                ARouter.getInstance().build("/work/PersonListActivity")
                        .withBundle(PERSON_SELECT, bundle)
                        .withInt("type", 1)
                        .navigation(activity, REPORTER_CODE);
            }
        } else if (id == R.id.iv_delete) {
            // Clearing the topic sets the id to an empty string rather than removing it.
            tvTopic.setText("");
            ivDelete.setVisibility(View.GONE);
            taskBean.setTopicId("");
        } else if (id == R.id.ll_use_car) {
            // Ignores rapid repeat taps so the traffic picker is not opened twice.
            if(!DoubleClickUtils.isDoubleClick()){
                ARouter.getInstance().build("/work/TrafficActivity")
                        .navigation(activity, USER_CAR);
            }
        }
    }

    /**
     * Validates time, description, travel mode and reporter label in that order, toasting the
     * first that is missing. Otherwise it adds one plan per reporter: two reporters give two rows
     * that share description, time and travel but each have their own executor and id.
     */
    private void addInterview() {
        String decs = etDesc.getText().toString();

        if (TextUtils.isEmpty(interviewTime)) {
            HToast.showShort("请选择采访时间");
        } else if (TextUtils.isEmpty(decs)) {
            HToast.showShort("请输入采访说明");
        } else if (TextUtils.isEmpty(tvUserCar.getText().toString())) {
            HToast.showShort("请选择出行方式");
        } else if (TextUtils.isEmpty(tvTaskPerson.getText().toString())) {
            HToast.showShort("请选择采访人");
        } else {
            for (ReporterBean reporter : reporters) {
                InterviewBean interview = new InterviewBean();
                interview.setContent(decs);
                interview.setExecutor(reporter.getUsername());
                interview.setExecutorId(reporter.getId());
                interview.setTimes(interviewTime);
                interview.setNeedCar(needCar);
                interview.setTrafficWay(needCarName);
                interview.setCanDel(true);
                // A random UUID has 36 characters; removing its 4 dashes leaves a 32-character id.
                interview.setId(UUID.randomUUID().toString().replace("-", ""));
                commonAdapter.add(interview);
            }
            // Only the description is cleared; time and travel stay set for the next batch.
            etDesc.setText(null);

            if (!isOnePerson) {
                reporters.clear();
                tvTaskPerson.setText(null);
            }
        }

        btnOk.setEnabled(true);
    }


    /**
     * Only RESULT_OK replies are handled; cancelled pickers leave the form as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REPORTER_CODE) {
                // Replaces the whole selection and redraws the joined name label.
                reporters = data.getParcelableArrayListExtra("select_reporter");
                handleReportersName(this.reporters);
            } else if (requestCode == TOPIC_CODE) {
                // Stores the picked topic's id on taskBean and shows the delete icon so it can be
                // cleared.
                TopicBean topic = data.getParcelableExtra("select_topic");
                taskBean.setTopicId(topic.getId());
                tvTopic.setText(topic.getTitle());
                ivDelete.setVisibility(View.VISIBLE);
            } else if (requestCode == USER_CAR) {
                TrafficBean car = data.getParcelableExtra("use_car");
                needCar = car.getCode();
                needCarName = car.getName();
                tvUserCar.setText(car.getName());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared by both fields, so it recomputes both counters whichever one changed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        tvTitleLength.setText(getString(R.string.string_clue_tilte_length, (etTitle.getText().toString().length())));
        tvContentLength.setText(getString(R.string.string_interview_desc_length, (etDesc.getText().toString().length())));
    }

    /**
     * Posts TaskRefreshEvents on every exit, including closing with the left button and returning
     * in topic mode.
     */
    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new TaskRefreshEvents());
    }
}
