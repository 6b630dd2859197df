/*
 * Edits an existing topic: the TopicInfoResponse passed in the fragment arguments fills the title,
 * level, department, team, charger, times, visibility, description and plan list. Every change is
 * copied into one shared TopicSaveParams. Text edits reach it through afterTextChanged, while the
 * department dialog, person list and time pickers write into it from their own callbacks.
 * setSaveTopic fills the choice fields, checks the required ones and sends the params through the
 * presenter; handleSaveTopic or handleError then reports the result. handleReportersName and
 * handlePlans apply the results of the person and task screens this fragment opens.
 */
package com.solmelio.ydrm.work.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.helper.time_helper.TimePickerHelper;
import com.solmelio.ydrm.common.http.dac.GsonUtils;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.CustomRadioGroup;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.core.channel.bean.SelectBean;
import com.solmelio.ydrm.core.channel.dialog.BaseBottomDialog;
import com.solmelio.ydrm.core.channel.listener.OnButtonClickedListener;
import com.solmelio.ydrm.core.widget.WorKDeptSelectDialog;
import com.solmelio.ydrm.dao.logic.work.RequestTopicInfoLogic;
import com.solmelio.ydrm.dao.logic.work.RequestTopicSaveLogic;
import com.solmelio.ydrm.dao.logic.work.RequestWorkDeptLogic;
import com.solmelio.ydrm.dao.model.events.ContentFragmentRefreshEvent;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.work.TopicSaveParams;
import com.solmelio.ydrm.dao.model.response.work.OrgContactBean;
import com.solmelio.ydrm.dao.model.response.work.TaskBean;
import com.solmelio.ydrm.dao.model.response.work.TopicInfoBean;
import com.solmelio.ydrm.dao.model.response.work.TopicInfoResponse;
import com.solmelio.ydrm.dao.model.response.work.WorkDeptReponse;
import com.solmelio.ydrm.dao.presenter.work.TopicEditPresenter;
import com.solmelio.ydrm.dao.wrapper.work.TopicEditWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;
import com.solmelio.ydrm.work.activity.TopicEditActivity;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * The class is its own TextWatcher, registered on both etTitle and etContent, so a single
 * afterTextChanged serves both fields.
 */
public class TopicEditFragment extends BaseFragment implements TopicEditWrapper.View, TextWatcher {

    @BindView(R2.id.tv_title_length)
    TextView tvTitleLength;
    @BindView(R2.id.et_title)
    EditText etTitle;
    @BindView(R2.id.topic_level)
    CustomRadioGroup topicLevel;
    @BindView(R2.id.ll_dept)
    LinearLayout llDept;
    @BindView(R2.id.tv_dept)
    TextView tvDept;
    @BindView(R2.id.topic_team)
    CustomRadioGroup topicTeam;
    @BindView(R2.id.ll_person)
    LinearLayout llPerson;
    @BindView(R2.id.tv_person)
    TextView tvPerson;
    @BindView(R2.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R2.id.ll_begin_time)
    LinearLayout llBeginTime;
    @BindView(R2.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R2.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R2.id.topic_visible)
    CustomRadioGroup topicVisible;
    @BindView(R2.id.ll_topic_visible)
    LinearLayout llTopicVisible;
    @BindView(R2.id.et_content)
    EditText etContent;
    @BindView(R2.id.tv_content_length)
    TextView tvContentLength;
    @BindView(R2.id.recycle_view)
    LRecyclerView recyclerView;
    Unbinder unbinder;


    private TopicEditWrapper.Presenter presenter;
    private WorKDeptSelectDialog selectDialog;
    /**
     * Request code for the person list screen; the task screen in addTask uses the literal 1001
     * instead.
     */
    private static final int REPORTER_CODE = 1000;
    /**
     * Single request object, built in initParams and then updated field by field; setSaveTopic
     * reads it when saving.
     */
    private TopicSaveParams saveParams;
    private CommonListAdapter commonAdapter;
    /**
     * List handed to the person list screen; it is seeded with defaultPerson when empty and
     * replaced by handleReportersName.
     */
    private ArrayList<OrgContactBean> reporters = new ArrayList<>();
    private TopicEditActivity mView;
    private TopicInfoBean mTopicBean;
    private TopicInfoResponse infoResponse;
    /**
     * Built from the topic's current charger id and name, so the person list receives the existing
     * charger when nothing else was chosen yet.
     */
    private OrgContactBean defaultPerson;
    /**
     * Carries the plan list to AddTaskActivity and is serialized into the save params by
     * setSaveTopic.
     */
    private TaskBean taskBean;

    public TopicEditFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the response under the key "infoResponse", which initData reads back and dereferences
     * at once.
     */
    public static TopicEditFragment newInstance(TopicInfoResponse response) {
        TopicEditFragment fragment = new TopicEditFragment();
        Bundle args = new Bundle();
        args.putParcelable("infoResponse", response);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_edit;
    }

    @Override
    protected void initData() {
        // A presenter already supplied through setPresenter is kept; one is only created here when
        // none exists.
        if (presenter == null)
            presenter = new TopicEditPresenter(getContext(), this);
        infoResponse = getArguments().getParcelable("infoResponse");
        mTopicBean = infoResponse.getTopics();
        mView = (TopicEditActivity) getActivity();
        etTitle.addTextChangedListener(this);
        etContent.addTextChangedListener(this);
        //赋初始值
        tvTitleLength.setText(getString(R.string.string_clue_tilte_length, 0));
        tvContentLength.setText(getString(R.string.string_clue_content_length, 0));
        taskBean = new TaskBean();
        defaultPerson = new OrgContactBean();
        defaultPerson.setId(mTopicBean.getChargerId());
        defaultPerson.setUsername(mTopicBean.getChargerName());
        //初始化RecycleView,设置样式
        initRecycleView();
        //初始化请求参数
        initParams();
        //初始化监听器
        initListener();
        //原有数据内容的添加
        if (mTopicBean != null) {
            // setText on the EditTexts fires afterTextChanged, which writes into saveParams, so
            // initParams must have created saveParams before this block runs.
            if (judgeContent(mTopicBean.getTitle())) etTitle.setText(mTopicBean.getTitle());
            // A type equal to "部门选题" (ignoring case) checks level item 0, and any other non-empty
            // type checks item 1. An empty or "null" type keeps the item 0 default set in
            // initListener.
            if (judgeContent(mTopicBean.getTopicsType()))
                if ("部门选题".equalsIgnoreCase(mTopicBean.getTopicsType())) {
                    topicLevel.setItemChecked(0);
                } else {
                    topicLevel.setItemChecked(1);
                }
            if (judgeContent(mTopicBean.getDeptName())) tvDept.setText(mTopicBean.getDeptName());
            // isTask 0 maps to team item 1 and any other value to item 0; setSaveTopic reverses
            // this mapping when saving. isShare below uses the same scheme for topicVisible.
            if (mTopicBean.getIsTask() == 0) {
                topicTeam.setItemChecked(1);
            } else {
                topicTeam.setItemChecked(0);
            }
            if (judgeContent(mTopicBean.getChargerName())) tvPerson.setText(mTopicBean.getChargerName());
            if (judgeContent(mTopicBean.getBegintime()))
                tvBeginTime.setText(DateUtils.formatInterviewTime(mTopicBean.getBegintime()));
            if (judgeContent(mTopicBean.getEndtime()))
                tvEndTime.setText(DateUtils.formatInterviewTime(mTopicBean.getEndtime()));
            if (mTopicBean.getIsShare() == 0) {
                topicVisible.setItemChecked(1);
            } else {
                topicVisible.setItemChecked(0);
            }
            if (judgeContent(mTopicBean.getDescription()))
                etContent.setText(mTopicBean.getDescription());
            // Loads the topic's interview plans into the list; setSaveTopic and addTask later read
            // them back from the adapter.
            commonAdapter.addList(true, mTopicBean.getInterviewPlanVo());
        }

    }

    //判空，避免出现空指针异常
    private synchronized boolean judgeContent(String content) {
        // Rejects null, the literal text "null" and the empty string; whitespace-only text such as
        // "  " still counts as content.
        return content != null && !"null".equals(content) && !content.isEmpty();
    }

    private void initRecycleView() {
        commonAdapter = new CommonListAdapter<>(getContext());
        commonAdapter.setType(4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        // With auto-measure on and nested scrolling off, the list is sized to its items and does
        // not scroll on its own.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new LRecyclerViewAdapter(commonAdapter));
        recyclerView.setPullRefreshEnabled(false);
    }

    private void initListener() {
        // These resets to item 0 run before the stored topic values are applied in initData, so
        // they act only as defaults.
        topicLevel.setItemChecked(0);
        topicTeam.setItemChecked(0);
        topicVisible.setItemChecked(0);
        topicLevel.setOnCheckChangedListener(new CustomRadioGroup.OnCheckedChangedListener() {
            @Override
            public void onItemChecked(CustomRadioGroup viewGroup, int checkedItemIndex, boolean isChecked) {
                // Index 1 is the brand topic, whose visibility is the whole institute, so the row
                // is hidden. setSaveTopic then forces isShare to 1 for that level, whatever
                // topicVisible holds.
                if (checkedItemIndex == 1) {
                    //选题为品牌选题时，所见范围为全院
                    llTopicVisible.setVisibility(View.GONE);
                } else {
                    llTopicVisible.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initParams() {
        // Copies id, times, charger and department from the loaded topic, so an untouched form
        // still passes the checks in setSaveTopic. Title and description arrive through
        // afterTextChanged instead.
        if (saveParams == null) saveParams = new TopicSaveParams();
        saveParams.setId(mTopicBean.getId());
        saveParams.setBegintime(mTopicBean.getBegintime());
        saveParams.setEndtime(mTopicBean.getEndtime());
        saveParams.setChargerId(mTopicBean.getChargerId());
        saveParams.setChargerName(mTopicBean.getChargerName());
        saveParams.setDeptId(mTopicBean.getDeptId());
        saveParams.setDeptName(mTopicBean.getDeptName());

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The watcher cannot tell which field changed, so both counters and both texts are
        // refreshed on every edit. The counts are String.length values, i.e. UTF-16 chars.
        tvTitleLength.setText(getString(R.string.string_clue_tilte_length, etTitle.getText().toString().length()));
        tvContentLength.setText(getString(R.string.string_clue_content_length, etContent.getText().toString().length()));
        saveParams.setTitle(etTitle.getText().toString());
        saveParams.setDescription(etContent.getText().toString());
    }

    @Override
    public void handleSaveTopic(BaseResponse response) {
        // On success a toast is shown, a ContentFragmentRefreshEvent is posted so subscribers can
        // reload, and the host activity is closed.
        HToast.showShort("保存成功");
        EventBus.getDefault().post(new ContentFragmentRefreshEvent());
        getActivity().finish();

    }

    @Override
    public void handleWorkDept(WorkDeptReponse response) {
        // The dialog is cached in selectDialog, so later clicks on the department row reuse it
        // without another request. In each Pair, first is the department id and second its name.
        selectDialog = new WorKDeptSelectDialog();
        selectDialog.setSectionData(response.getList());
        selectDialog.setOnConfirmListener(new OnButtonClickedListener() {
            @Override
            public void onSelectedSection(BaseBottomDialog dialog, Pair<String, String> section) {
                saveParams.setDeptId(section.first);
                saveParams.setDeptName(section.second);
                tvDept.setText(section.second);
                llDept.setEnabled(true);
            }

            @Override
            public void onSubmit(BaseBottomDialog dialog, SelectBean channel) {

            }

            @Override
            public void onSelectedChannel(BaseBottomDialog dialog, Pair<String, String> channel) {

            }
        });
        selectDialog.show(getFragmentManager(), "section");
        // Re-enables the row that onViewClicked disabled before requesting, which blocks repeated
        // clicks while the request is pending.
        llDept.setEnabled(true);
    }

    @Override
    public void setPresenter(TopicEditWrapper.Presenter presenter) {
        // The cast means any Presenter that is not a TopicEditPresenter fails here with
        // ClassCastException.
        this.presenter = (TopicEditPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clazz, int code, String errorMsg) {
        // The failing request is identified by comparing logic class names. A failure to load
        // topic info is ignored; a department failure re-enables the row; a save failure
        // re-enables the host's left button so the user can retry.
        if (RequestTopicInfoLogic.class.getName().equalsIgnoreCase(clazz.getName())) {
        } else if (RequestWorkDeptLogic.class.getName().equalsIgnoreCase(clazz.getName())) {
            HToast.showShort("获取部门列表失败，请重试");
            llDept.setEnabled(true);
        } else if (RequestTopicSaveLogic.class.getName().equalsIgnoreCase(clazz.getName())) {
            mView.setLeftBtnEnable();
            HToast.showShort("保存失败，请重试，请重试");
        }

    }

    @OnClick({R2.id.ll_dept, R2.id.ll_person,R2.id.ll_begin_time,R2.id.ll_end_time})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The row stays disabled until the cached dialog is shown or handleWorkDept/handleError
        // re-enables it.
        if (id == R.id.ll_dept) {
            llDept.setEnabled(false);
            if (selectDialog != null) {
                selectDialog.show(getFragmentManager(), "section");
                llDept.setEnabled(true);
            } else {
                presenter.getWorkDept(new CommonParam());
            }
        } else if (id == R.id.ll_person) {
            Bundle bundle = new Bundle();
            if (reporters.isEmpty()) reporters.add(defaultPerson);
            bundle.putParcelableArrayList("mContactBeanList", reporters);
            bundle.putBoolean("isHide", false);
            // Navigating through the activity with REPORTER_CODE sends the result to the
            // activity's onActivityResult, not to this fragment.
            ARouter.getInstance().build("/work/PersonListActivity")
                    .withBundle("mContactBeanList", bundle)
                    .withInt("type", 4)
                    .navigation(getActivity(), REPORTER_CODE);
        } else if (id == R.id.ll_begin_time) {
            // A new picker is built per click. The chosen date is shown in the getAddTopicTime
            // format and stored in the getCommitTime format, which compareTime later reads.
            TimePickerHelper timePickerHelper = new TimePickerHelper(mActivity) {
                @Override
                protected void onTimeSelect(Date date, View v) {
                    tvBeginTime.setText(DateUtils.getAddTopicTime(date));
                    saveParams.setBegintime(DateUtils.getCommitTime(date));
                }
            };
            timePickerHelper.show(null);
        }else if (id == R.id.ll_end_time) {
            TimePickerHelper timePickerHelper = new TimePickerHelper(mActivity) {
                @Override
                protected void onTimeSelect(Date date, View v) {
                    tvEndTime.setText(DateUtils.getAddTopicTime(date));
                    saveParams.setEndtime(DateUtils.getCommitTime(date));
                }
            };
            timePickerHelper.show(null);
        }
    }


    public void setSaveTopic(int state) {
        // getCheckedItems()[0] is the checked index. Level 0 gives type 1, with isShare taken from
        // visibility (index 0 → 1, else 0); any other level gives type 2 and isShare 1. Example:
        // level 0 with visibility 1 saves type 1, isShare 0.
        if (topicLevel.getCheckedItems()[0] == 0) {
            saveParams.setType(1);
            if (topicVisible.getCheckedItems()[0] == 0) {
                saveParams.setIsShare(1);
            } else {
                saveParams.setIsShare(0);
            }
        } else {
            saveParams.setType(2);
            saveParams.setIsShare(1);
        }
        // If topicTeam is null, isTask defaults to 1.
        if (topicTeam != null) {
            if (topicTeam.getCheckedItems()[0] == 0) {
                saveParams.setIsTask(1);
            } else {
                saveParams.setIsTask(0);
            }
        } else {
            saveParams.setIsTask(1);
        }

        // The checks run in order, and the first failure returns with a toast and the host's left
        // button re-enabled, so no request is sent. Title, department, charger, both times and
        // their order must all pass.
        if (TextUtils.isEmpty(saveParams.getTitle())) {
            HToast.showShort("请输入标题");
            mView.setLeftBtnEnable();
            return;
        }
        if (TextUtils.isEmpty(saveParams.getDeptId())) {
            HToast.showShort("请选择部门");
            mView.setLeftBtnEnable();
            return;
        }
        if (TextUtils.isEmpty(saveParams.getChargerId())) {
            HToast.showShort("请选择负责人");
            mView.setLeftBtnEnable();
            return;
        }
        if (TextUtils.isEmpty(saveParams.getBegintime())) {
            HToast.showShort("请选择起始时间");
            mView.setLeftBtnEnable();
            return;
        }
        if (TextUtils.isEmpty(saveParams.getEndtime())) {
            HToast.showShort("请选择结束时间");
            mView.setLeftBtnEnable();
            return;
        }
        //若起始时间比结束时间要大
        if (!DateUtils.compareTime(saveParams.getBegintime(), saveParams.getEndtime())) {
            HToast.showShort("结束时间要大于开始时间");
            mView.setLeftBtnEnable();
            return;
        }
        // The state and the JSON of the current plan list are set only after validation passes,
        // right before the request.
        saveParams.setState(state);
        taskBean.setPlans(commonAdapter.getDataList());
        saveParams.setParam(GsonUtils.getObject2Json(taskBean));
        presenter.saveTopic(saveParams);
    }

    /**
     * The old list is cleared, then the field points at the argument. Names are joined with ";"
     * and ids with ",", and the trailing separator is removed. Example: contacts A (id 1) and B
     * (id 2) give "A;B" and "1,2". An empty list leaves the shown text and the params unchanged.
     */
    public void handleReportersName(ArrayList<OrgContactBean> contactBeans) {
        reporters.clear();
        reporters = contactBeans;
        String person = "";
        String personId = "";
        if (reporters != null && reporters.size() > 0) {
            for (OrgContactBean bean : reporters) {
                person = person + bean.getUsername() + ";";
                personId = personId + bean.getId() + ",";
            }
            tvPerson.setText(person.substring(0, person.length() - 1));
            saveParams.setChargerId(personId.substring(0, personId.length() - 1));
            saveParams.setChargerName(person.substring(0, person.length() - 1));

        }
    }

    /**
     * The plans are refreshed from the adapter so AddTaskActivity edits the current list; its
     * result (request 1001) returns to the activity.
     */
    public void addTask() {
        if (commonAdapter != null) {
            taskBean.setPlans(commonAdapter.getDataList());
        }
        ARouter.getInstance().build("/work/AddTaskActivity")
                .withParcelable("oldTaskBean", taskBean)
                .withBoolean("isFromTopic", true)
                .navigation(getActivity(), 1001);
    }

    public void handlePlans(TaskBean taskBean) {
        // Only the adapter is updated here; the taskBean field picks up these plans the next time
        // setSaveTopic or addTask reads the adapter.
        commonAdapter.addList(true, taskBean.getPlans());
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped before the fragment is torn down.
        if (presenter != null)
            presenter.stop();
        super.onDestroy();
    }
}
