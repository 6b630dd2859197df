/*
 * Screen for creating or editing a topic. On start it injects the routed extras and asks the
 * presenter for the topic detail. When the detail arrives it fills the form, the reporter lists,
 * the plan list and the related-clue list. User edits go into one shared TopicSaveParams and one
 * TaskBean. Picker screens for the charger, task plans and related clues report back through
 * onActivityResult, keyed by request code. Saving validates the params, puts the TaskBean into
 * them as JSON and hands them to the presenter, whose success callback posts a refresh event and
 * closes the screen.
 */
package com.solmelio.ydrm.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.solmelio.ydrm.common.widget.CustomRadioGroup;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.channel.bean.SelectBean;
import com.solmelio.ydrm.core.channel.dialog.BaseBottomDialog;
import com.solmelio.ydrm.core.channel.listener.OnButtonClickedListener;
import com.solmelio.ydrm.core.widget.WorKDeptSelectDialog;
import com.solmelio.ydrm.dao.logic.work.RequestTopicInfoLogic;
import com.solmelio.ydrm.dao.logic.work.RequestTopicSaveLogic;
import com.solmelio.ydrm.dao.logic.work.RequestWorkDeptLogic;
import com.solmelio.ydrm.dao.model.events.ContentFragmentRefreshEvent;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.work.TopicDetailParams;
import com.solmelio.ydrm.dao.model.params.work.TopicSaveParams;
import com.solmelio.ydrm.dao.model.response.work.ClueBean;
import com.solmelio.ydrm.dao.model.response.work.OrgContactBean;
import com.solmelio.ydrm.dao.model.response.work.RelClueBean;
import com.solmelio.ydrm.dao.model.response.work.TaskBean;
import com.solmelio.ydrm.dao.model.response.work.TopicInfoBean;
import com.solmelio.ydrm.dao.model.response.work.TopicInfoResponse;
import com.solmelio.ydrm.dao.model.response.work.WorkDeptReponse;
import com.solmelio.ydrm.dao.presenter.work.TopicEditNewActivityPresenter;
import com.solmelio.ydrm.dao.wrapper.work.TopicEditNewActivityWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.adapter.RelativeClueAdapter;
import com.solmelio.ydrm.work.fragment.TopicEditFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/work/TopicEditActivity")
public class TopicEditNewActivity extends BaseActivity<TopicEditNewActivityPresenter> implements TopicEditNewActivityWrapper.View, View.OnClickListener,TextWatcher,RelativeClueAdapter.OnItemClickListener{

    /**
     * Id of the topic to load; it is sent as the detail request's id and is null when the extra is
     * absent.
     */
    @Autowired
    String topicId;

    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.topic_level)
    CustomRadioGroup topicLevel;

    @BindView(R.id.tv_dept)
    TextView tvDept;

    @BindView(R.id.ll_topic_visible)
    LinearLayout llTopicVisible;

    @BindView(R.id.ll_dept)
    LinearLayout llDept;

    @BindView(R.id.mLeftBtn)
    ImageButton mLeftBtn;

    @BindView(R.id.tv_save)
    TextView mTvSave;

    @BindView(R.id.tv_config)
    TextView mTvConfig;

    @BindView(R.id.topic_team)
    CustomRadioGroup topicTeam;

    @BindView(R.id.tv_person)
    TextView tvPerson;

    @BindView(R.id.ll_person)
    LinearLayout llPerson;

    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.topic_visible)
    CustomRadioGroup topicVisible;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.ibt_add)
    ImageButton ibtAdd;

    /**
     * Kept as a field so that a tap on the error view can resend the very same detail request.
     */
    private TopicDetailParams detailParams;

    /**
     * Latest detail response; initEditView reads the topic and the reporter contacts from it.
     */
    private TopicInfoResponse infoResponse;

    private TopicEditNewActivityWrapper.Presenter presenter;

    @BindView(R.id.tv_title_length)
    TextView tvTitleLength;

    @BindView(R.id.tv_content_length)
    TextView tvContentLength;

    /**
     * Only the contacts whose isReporter is 1; this list is stored into taskBean as its report
     * list.
     */
    private List<OrgContactBean> reportList=new ArrayList<>();
    /**
     * Collects the report list, report names, report date, plans and clue ids, is passed to the
     * add-task screen, and is serialized into saveParams' param on save.
     */
    private TaskBean taskBean = new TaskBean();

    private String reportNames;

    private OrgContactBean defaultPerson;

    /**
     * Created in initParams after the detail loads, and holds every value that is sent on save.
     */
    private TopicSaveParams saveParams;

    /**
     * Cached after the first successful department load, so later taps reopen it without a new
     * request.
     */
    private WorKDeptSelectDialog selectDialog;

    /**
     * Every contact from the detail, or the person picker's returned selection; it is sent back to
     * the picker as the current choice.
     */
    private ArrayList<OrgContactBean> reporters = new ArrayList<>();

    private TopicInfoBean mTopicBean;

    private CommonListAdapter commonAdapter;

    /**
     * Request code for the person picker; the add-task screen uses 1001 and the clue picker uses
     * REQUEST_CLUE_TOPIC.
     */
    private final static int REPORTER_CODE = 1000;

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;

    @Autowired
    String clueId;

    @Autowired
    boolean isCreateByClue;

    private static final int REQUEST_CLUE_TOPIC = 9999;

    @Autowired
    String title;

    @BindView(R.id.ll_begin_time)
    LinearLayout llBeginTime;

    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;

    Unbinder unbinder;

    private TopicEditFragment topicEditFragment;

    @BindView(R.id.rl_clue)
    RecyclerView rlClue;

    @BindView(R.id.ll_rel_clue)
    RelativeLayout llRelClue;

    @BindView(R.id.tv_clue_name)
    TextView tvClueName;

    /**
     * This same list instance is given to RelativeClueAdapter and to the clue picker page, and its
     * entries carry the clue id in getId.
     */
    private ArrayList<ClueBean> clueList = new ArrayList<>();

    private RelativeClueAdapter relativeClueAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_topic_edit;
    }

    @Override
    protected void initData() {
        // Must run first, so that clueId, title and topicId are set before the lines below read
        // them.
        ARouter.getInstance().inject(this);
        // A clue passed in at launch becomes the first related clue, titled with the title extra.
        if (!TextUtils.isEmpty(clueId)) {
            ClueBean clueBean = new ClueBean();
            clueBean.setId(clueId);
            clueBean.setTitle(title);
            clueList.add(clueBean);
        }

        ibtAdd.setOnClickListener(this);
        // The loading state stays until handleTopicInfo hides it or handleError switches it to the
        // error state.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(v -> {
            presenter.requestTopicInfo(detailParams);
        });
        if (detailParams == null) {
            detailParams = new TopicDetailParams();
        }
        detailParams.setId(topicId);

        if (!TextUtils.isEmpty(clueId)) {
            detailParams.setClueId(clueId);
        }
        presenter.requestTopicInfo(detailParams);
        mLeftBtn.setOnClickListener(v -> {
            finish();
        });

        // Save and confirm stay unclickable until handleTopicInfo runs, because setSaveTopic needs
        // saveParams and commonAdapter, which are built only after the detail loads.
        mTvSave.setClickable(false);
        mTvConfig.setClickable(false);

        mTvSave.setOnClickListener(this);
        mTvConfig.setOnClickListener(this);
    }

    private void initEditView() {
        mTopicBean=infoResponse.getTopics();
        // The text watchers are added here, but the fields are filled only after initParams below,
        // so afterTextChanged can already write into saveParams.
        etTitle.addTextChangedListener(this);
        etContent.addTextChangedListener(this);
        tvTitleLength.setText(getString(R.string.string_clue_tilte_length,0));
        tvContentLength.setText(getString(R.string.string_clue_content_length,0));
        reporters.clear();
        reportList.clear();
        // Builds a comma-joined name string from the contacts flagged as reporters, e.g. Ann and
        // Bo give "Ann,Bo," and the trim below makes it "Ann,Bo"; every contact, reporter or not,
        // goes into reporters as a copy holding only user id and name.
        reportNames="";
        if (infoResponse.getReporter()!=null){
            for (OrgContactBean orgContactBean : infoResponse.getReporter()) {
                if(1==orgContactBean.getIsReporter()){
                    reportNames+=orgContactBean.getUserName()+",";
                    reportList.add(new OrgContactBean(orgContactBean.getUserId(),orgContactBean.getUserName()));
                }
                reporters.add(new OrgContactBean(orgContactBean.getUserId(), orgContactBean.getUserName()));
            }
            taskBean.setReportList(reportList);
        }

        if(!TextUtils.isEmpty(reportNames)){
            reportNames = reportNames.substring(0,reportNames.length()-1);
            taskBean.setReportName(reportNames);
        }
        if(reportList.size() > 0){
            taskBean.setReportList(reportList);
        }
        // Order matters: initRecycleView creates the commonAdapter used further down, initParams
        // creates saveParams, and initListener resets all three radio groups to index 0 before the
        // loaded values are applied.
        initRecycleView();
        initParams();
        initListener();

       if(mTopicBean !=null){
           if(judgeContent(mTopicBean.getTitle())){
               etTitle.setText(mTopicBean.getTitle());
           }
           if (judgeContent(mTopicBean.getTopicsType())){
               // A topic type equal to this fixed label selects index 0, and any other non-empty
               // type selects index 1.
               if("部门选题".equalsIgnoreCase(mTopicBean.getTopicsType())){
                   topicLevel.setItemChecked(0);
               }else {
                   topicLevel.setItemChecked(1);
               }
           }

           if (judgeContent(mTopicBean.getDeptName())){
               tvDept.setText(mTopicBean.getDeptName());
           }

           // isTask 0 maps to index 1 and any other value to index 0; setSaveTopic maps back the
           // other way (index 0 to isTask 1). isShare below follows the same scheme.
           if(mTopicBean.getIsTask() == 0){
               topicTeam.setItemChecked( 1);
           }else {
               topicTeam.setItemChecked( 0);
           }

           if (judgeContent(mTopicBean.getChargerName())){
               tvPerson.setText(mTopicBean.getChargerName());
           }

           if (judgeContent(mTopicBean.getBegintime())){
               // The label shows the formatted time, while taskBean keeps the raw begin time
               // string as its report date.
               tvBeginTime.setText(DateUtils.formatInterviewTime(mTopicBean.getBegintime()));
               taskBean.setReportDate(mTopicBean.getBegintime());
           }

           if (judgeContent(mTopicBean.getEndtime())){
               tvEndTime.setText(DateUtils.formatInterviewTime(mTopicBean.getEndtime()));
           }

           if (mTopicBean.getIsShare() == 0){
               topicVisible.setItemChecked( 1);
           }else {
               topicVisible.setItemChecked( 0);
           }

           if (judgeContent(mTopicBean.getDescription())){
               etContent.setText(mTopicBean.getDescription());
           }

           // Loads the topic's saved interview plans into the plan list.
           commonAdapter.addList(true, mTopicBean.getInterviewPlanVo());

       }
        // Clues stored on the topic replace any clue added from the launch extras.
        if(mTopicBean!=null&& mTopicBean.getTopicsClues()!=null && mTopicBean.getTopicsClues().size()>0){
            tvClueName.setVisibility(View.GONE);
            rlClue.setVisibility(View.VISIBLE);
            clueList.clear();
            transferTopicsClue();
        }

    }

    /**
     * Re-keys each topic clue so that its clueId becomes the new bean's id, which is the field
     * that getClueIdList later reads.
     */
    private void transferTopicsClue(){
        List<ClueBean> topicsClues = mTopicBean.getTopicsClues();
        for (ClueBean clue:topicsClues) {
            ClueBean bean = new ClueBean();
            bean.setId(clue.getClueId());
            bean.setTitle(clue.getTitle());
            clueList.add(bean);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap that DoubleClickUtils reports as a double click is ignored; save sends state 1 and
        // confirm sends state 2.
        switch (v.getId()) {
            case R.id.ibt_add:
                if (!DoubleClickUtils.isDoubleClick()) {
                    addTask();
                }
                break;
            case R.id.tv_save:
                if (!DoubleClickUtils.isDoubleClick()) {
                    setSaveTopic(1);
                }
                break;
            case R.id.tv_config:
                if (!DoubleClickUtils.isDoubleClick()) {
                    setSaveTopic(2);
                }
                break;
        }
    }

    /**
     * Treats null, an empty string and the literal text "null" as missing, so such server values
     * are never written into the form.
     */
    private synchronized boolean judgeContent(String content){
        if("null".equals(content)||TextUtils.isEmpty(content)){
            return false;
        }
        return  true;

    }

    /**
     * The plan list runs commonAdapter in edit mode with type 4, wrapped for LRecyclerView, with
     * pull refresh and nested scrolling turned off so it scrolls with the page.
     */
    private void initRecycleView() {
        commonAdapter = new CommonListAdapter(mContext);
        commonAdapter.setFromEdit(true);
        commonAdapter.setType(4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new LRecyclerViewAdapter(commonAdapter));
        recyclerView.setPullRefreshEnabled(false);

        rlClue.setLayoutManager(new LinearLayoutManager(this));
        relativeClueAdapter = new RelativeClueAdapter(this, clueList);
        rlClue.setAdapter(relativeClueAdapter);
        relativeClueAdapter.setListener(this);
    }

    /**
     * The level listener is registered after the reset to index 0; choosing level index 1 hides
     * the visibility row, and index 0 shows it.
     */
    private void initListener() {
        topicLevel.setItemChecked(0);
        topicTeam.setItemChecked(0);
        topicVisible.setItemChecked(0);

        topicLevel.setOnCheckChangedListener(new CustomRadioGroup.OnCheckedChangedListener() {
            @Override
            public void onItemChecked(CustomRadioGroup radioGroup, int checkedIndex, boolean isChecked) {
                if (checkedIndex == 1) {
                    llTopicVisible.setVisibility(View.GONE);
                } else {
                    llTopicVisible.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Copies id, times, charger and department from the loaded topic; title and description reach
     * saveParams only through afterTextChanged.
     */
    private void initParams() {
        if (saveParams == null) {
            saveParams = new TopicSaveParams();
        }
        saveParams.setId(mTopicBean.getId());
        saveParams.setBegintime(mTopicBean.getBegintime());
        saveParams.setEndtime(mTopicBean.getEndtime());
        saveParams.setChargerId(mTopicBean.getChargerId());
        saveParams.setChargerName(mTopicBean.getChargerName());
        saveParams.setDeptId(mTopicBean.getDeptId());
        saveParams.setDeptName(mTopicBean.getDeptName());
    }

    @Override
    public void handleTopicInfo(TopicInfoResponse response) {
        mTvSave.setClickable(true);
        mTvConfig.setClickable(true);
        // The confirm button is made visible only when the response allows checking; otherwise it
        // keeps its layout visibility.
        if(response.isCanCheck()){
            mTvConfig.setVisibility(View.VISIBLE);
        }
        infoResponse = response;
        initEditView();

        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void handleSaveTopic(BaseResponse response) {
        HToast.showShort("保存成功");
        EventBus.getDefault().post(new ContentFragmentRefreshEvent());//提交选题后发送通知
        finish();
    }

    @Override
    public void handleWorkDept(WorkDeptReponse response) {
        // A new dialog is built for each successful department load, and picking a section writes
        // the pair's first (id) and second (name) into saveParams and the label.
        selectDialog = new WorKDeptSelectDialog();
        selectDialog.setSectionData(response.getList());
        selectDialog.setOnConfirmListener(new OnButtonClickedListener() {
            @Override
            public void onSubmit(BaseBottomDialog dialog, SelectBean data) {

            }

            @Override
            public void onSelectedSection(BaseBottomDialog dialog, Pair<String, String> data) {
                saveParams.setDeptId(data.first);
                saveParams.setDeptName(data.second);
                tvDept.setText(data.second);
                llDept.setEnabled(true);
            }

            @Override
            public void onSelectedChannel(BaseBottomDialog dialog, Pair<String, String> data) {

            }
        });
        selectDialog.show(getSupportFragmentManager(), "section");
        // Re-enables the row that onViewClicked disabled before the request.
        llDept.setEnabled(true);
    }

    @Override
    public void setPresenter(TopicEditNewActivityWrapper.Presenter presenter) {
        // Stored as the concrete presenter, which offers requestTopicInfo, saveTopic and
        // getWorkDept.
        this.presenter = (TopicEditNewActivityPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> aClass, int i, String msg) {
        // A failed detail load shows the error state, whose tap resends the detail request.
        if (RequestTopicInfoLogic.class.getName().equalsIgnoreCase(aClass.getName())) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            HToast.showShort(msg);
        } else if (RequestWorkDeptLogic.class.getName().equalsIgnoreCase(aClass.getName())) {
            HToast.showShort("获取部门列表失败，请重试");
            llDept.setEnabled(true);
        } else if (RequestTopicSaveLogic.class.getName().equalsIgnoreCase(aClass.getName())) {
            setLeftBtnEnable();
            HToast.showShort("保存失败，请重试，请重试");
        }else {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            HToast.showShort(msg);
        }
    }

    /**
     * Called by every validation failure and by a save failure, so both buttons can be used again.
     */
    public void setLeftBtnEnable(){
        mTvSave.setEnabled(true);
        mTvConfig.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This activity watches both fields, so each change recounts both counters and copies both
        // texts into saveParams; this is the only place title and description are set.
        tvTitleLength.setText(getString(R.string.string_clue_tilte_length,etTitle.getText().toString().length()));
        tvContentLength.setText(getString(R.string.string_clue_content_length,etContent.getText().toString().length()));
        saveParams.setTitle(etTitle.getText().toString());
        saveParams.setDescription(etContent.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //根据返回code获取不同数据
        if (resultCode == RESULT_OK) {
            if (requestCode == REPORTER_CODE) { //选择通讯录拿到的数据
                reporters.clear();
                // The picker returns the whole selection, which replaces reporters before the
                // names are rebuilt.
                reporters = data.getParcelableArrayListExtra("select_reporter_list");
                handleReportersName(reporters);
            } else if (requestCode == 1001) {
                TaskBean taskBean = data.getParcelableExtra("add_task");
                handlePlans(taskBean);
            } else if (requestCode == REQUEST_CLUE_TOPIC) {
                // Missing result data becomes a null list, which setClueList turns into the
                // empty-state label.
                ArrayList<ClueBean> list = null;
                if (data != null) {
                    list = data.getParcelableArrayListExtra("clue_list");
                }
                setClueList(list);

            }
        }
    }

    /**
     * Clears and refills clueList, then shows the list view when it has entries and the
     * placeholder label when it is empty.
     */
    private void setClueList(List<ClueBean> list) {
        clueList.clear();
        if (list != null && list.size() > 0) {
            clueList.addAll(list);
        }
        if (clueList != null && clueList.size() > 0) {
            tvClueName.setVisibility(View.GONE);
            rlClue.setVisibility(View.VISIBLE);
            relativeClueAdapter.addList(clueList);
        } else {
            tvClueName.setVisibility(View.VISIBLE);
            rlClue.setVisibility(View.GONE);
        }
    }


    /**
     * Joins names with ";" and ids with ",", e.g. contacts u1 "Ann" and u2 "Bo" give charger name
     * "Ann;Bo" and charger id "u1,u2"; contacts flagged as reporters also rebuild reportNames and
     * reportList. A null or empty list leaves everything unchanged.
     */
    public void handleReportersName(ArrayList<OrgContactBean> data){
        String name = "";
        String nameList = "";
        if(data !=null && data.size() > 0){
            reportList.clear();
            reportNames="";
            for (OrgContactBean orgContactBean : data) {
                name += orgContactBean.getUsername() + ";";
                nameList += orgContactBean.getId() + ",";
               if(1 == orgContactBean.getIsReporter()){
                   reportNames +=orgContactBean.getUsername() + ";";
                   reportList.add(orgContactBean);
               }
            }

            if(!TextUtils.isEmpty(reportNames)){
                reportNames = reportNames.substring(0,reportNames.length()-1);
                taskBean.setReportName(reportNames);
            }
            if(reportList.size() > 0){
                taskBean.setReportList(reportList);
            }
            tvPerson.setText(name.substring(0, name.length() - 1));
            saveParams.setChargerName(name.substring(0, name.length() - 1));
            saveParams.setChargerId(nameList.substring(0, nameList.length() - 1));
        }

    }

    /**
     * Replaces the plan list with the plans returned by the add-task screen.
     */
    public void handlePlans(TaskBean data) {
        commonAdapter.addList(true, data.getPlans());
    }

    //保存选题
    public void setSaveTopic(int state) {
        // Level index 0 gives type 1, with share 1 when the visible group is at index 0 and share
        // 0 otherwise; level index 1 gives type 2 and always share 1.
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

        // Team index 0 means isTask 1, any other index means 0, and isTask is 1 when the group is
        // absent.
        if (topicTeam != null) {
            if(topicTeam.getCheckedItems()[0] == 0){
                saveParams.setIsTask(1);
            }else {
                saveParams.setIsTask(0);
            }
        }else{
            saveParams.setIsTask(1);
        }

        // The checks run in order: title, department, charger, begin time, end time and time
        // order. The first one that fails shows its message, re-enables the buttons and returns
        // without sending.
        if (TextUtils.isEmpty(saveParams.getTitle())) {
            HToast.showShort("请输入标题");
            setLeftBtnEnable();
            return;
        }

        if (TextUtils.isEmpty(saveParams.getDeptId())) {
            HToast.showShort("请选择部门");
            setLeftBtnEnable();
            return;
        }

        if (TextUtils.isEmpty(saveParams.getChargerId())) {
            HToast.showShort("请选择负责人");
            setLeftBtnEnable();
            return;
        }

        if (TextUtils.isEmpty(saveParams.getBegintime())) {
            HToast.showShort("请选择起始时间");
            setLeftBtnEnable();
            return;
        }

        if (TextUtils.isEmpty(saveParams.getEndtime())) {
            HToast.showShort("请选择结束时间");
            setLeftBtnEnable();
            return;
        }

        // Proceeds only when DateUtils.compareTime accepts the begin/end pair; otherwise it
        // reports that the end must be later than the start.
        if(!DateUtils.compareTime(saveParams.getBegintime(),saveParams.getEndtime())){
            HToast.showShort("结束时间要大于开始时间");
            setLeftBtnEnable();
            return;
        }

        // State 1 comes from the save button and 2 from the confirm button.
        saveParams.setState(state);
        // The plans and clue ids are copied into taskBean just before serialization, so the JSON
        // matches the lists as they are now.
        taskBean.setPlans(commonAdapter.getDataList());
        taskBean.setClue(getClueIdList());
        saveParams.setParam(GsonUtils.getObject2Json(taskBean));
        presenter.saveTopic(saveParams);
    }

    /**
     * Wraps each clue's id in a RelClueBean that has only clueId set.
     */
    public List<RelClueBean> getClueIdList() {
        List<RelClueBean> list = new ArrayList<>();
        for (ClueBean clueBean : clueList) {
            RelClueBean relClueBean = new RelClueBean();
            relClueBean.setClueId(clueBean.getId());
            list.add(relClueBean);
        }
        return list;
    }

    //添加任务
    public void addTask() {
        // Stores the current plans in taskBean first, so the add-task screen opens with them; its
        // result comes back under request code 1001.
        if (commonAdapter != null) {
            taskBean.setPlans(commonAdapter.getDataList());
        }

        ARouter.getInstance().build("/work/AddTaskActivity")
                .withParcelable("oldTaskBean", taskBean)
                .withBoolean("isFromTopic", true)
                .navigation(this, 1001);
    }

    @OnClick({R.id.ll_dept, R.id.ll_person, R.id.ll_begin_time, R.id.ll_end_time, R.id.ll_rel_clue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dept:
                // Disabled to block repeat taps while the department list loads; it is re-enabled
                // by handleWorkDept, by handleError, or at once when the cached dialog is shown.
                llDept.setEnabled(false);
                if (selectDialog != null) {
                    selectDialog.show(getSupportFragmentManager(), "section");
                    llDept.setEnabled(true);
                } else {
                    presenter.getWorkDept(new CommonParam());
                }
                break;
            case R.id.ll_person://负责人
                // The current reporters go in as the picker's preselection, and the picker is
                // opened with type 4.
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("mContactBeanList", reporters);
                bundle.putBoolean("isHide", false);
                ARouter.getInstance().build("/work/PersonListActivity").
                        withBundle("mContactBeanList", bundle).withInt("type", 4).navigation(this, REPORTER_CODE);
                break;
            case R.id.ll_begin_time://开始时间
                // The begin time is shown in display format and stored in commit format in both
                // saveParams and taskBean's report date; the end time goes only to saveParams.
                TimePickerHelper timePickerHelper = new TimePickerHelper(this) {
                    @Override
                    protected void onTimeSelect(Date date, View v) {
                        tvBeginTime.setText(DateUtils.getAddTopicTime(date));
                        saveParams.setBegintime(DateUtils.getCommitTime(date));
                        taskBean.setReportDate(DateUtils.getCommitTime(date));
                    }
                };
                timePickerHelper.show(null);
                break;
            case R.id.ll_end_time://结束时间
                TimePickerHelper timePickerHelper1 = new TimePickerHelper(this) {
                    @Override
                    protected void onTimeSelect(Date date, View v) {
                        tvEndTime.setText(DateUtils.getAddTopicTime(date));
                        saveParams.setEndtime(DateUtils.getCommitTime(date));
                    }
                };
                timePickerHelper1.show(null);
                break;
            case R.id.ll_rel_clue:
                toRelativeClueListPage();
                break;
        }
    }

    @Override
    public void itemClick(int position, Object o) {
        // Tapping any related clue opens the clue picker with the current selection.
        toRelativeClueListPage();
    }

    @Override
    public void onDeleteClick(List<ClueBean> list) {
        // Switches to the placeholder label only when the adapter reports that no clues remain.
        if (list == null || list.size() == 0) {
            rlClue.setVisibility(View.GONE);
            tvClueName.setVisibility(View.VISIBLE);
        }
    }

    private void toRelativeClueListPage() {
        // Sends the launch clue id and title, the selected ids and beans, and this screen's name;
        // the selection returns under REQUEST_CLUE_TOPIC.
        ARouter.getInstance().build("/work/TopicRelativeClueActivity")
                .withString("clue_id", clueId)
                .withString("clue_title", title)
                .withStringArrayList("selectClues", getRelClueIds())
                .withParcelableArrayList("selectClueBeans", clueList)
                .withString("fromPage", TopicEditNewActivity.class.getSimpleName())
                .navigation(this, REQUEST_CLUE_TOPIC);
    }

    private ArrayList<String> getRelClueIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (ClueBean clueBean : clueList) {
            // Uses clueId when it is set and id otherwise, so beans built here, which set only id,
            // still yield an id.
            ids.add(TextUtils.isEmpty(clueBean.getClueId()) ? clueBean.getId() : clueBean.getClueId());
        }
        return ids;
    }

}
