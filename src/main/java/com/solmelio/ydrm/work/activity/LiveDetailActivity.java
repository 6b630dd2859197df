/*
 * Shows one live broadcast passed in through the intent, lets its creator edit the title and
 * start/end times and save them, and lets users start pushing a stream or end the broadcast.
 * initData builds the presenter and an UpdateLiveParams seeded from the intent bean, then initView
 * fills the views and picks one of three modes: editable single live for its creator, read-only
 * single live, or a read-only multi-seat list. Clicks go through onViewClicked to presenter calls,
 * whose results return through handleUploadLive, handleCheckCanLive, HandleCutOffLive or
 * handleError. Most success paths post a ContentFragmentRefreshEvent and then finish.
 */
package com.solmelio.ydrm.work.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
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
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.helper.time_helper.TimePickerHelper;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.DoubleClickUtils;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.widget.popview.ConfirmPopView;
import com.solmelio.ydrm.core.widget.popview.LiveConfirmPopView;
import com.solmelio.ydrm.dao.manager.LocalDataManager;
import com.solmelio.ydrm.dao.model.events.ContentFragmentRefreshEvent;
import com.solmelio.ydrm.dao.model.params.work.CheckCanLiveParams;
import com.solmelio.ydrm.dao.model.params.work.CutOffLiveParams;
import com.solmelio.ydrm.dao.model.params.work.UpdateLiveParams;
import com.solmelio.ydrm.dao.model.response.work.CanLiveResponse;
import com.solmelio.ydrm.dao.model.response.work.LiveDataBean;
import com.solmelio.ydrm.dao.presenter.work.LiveDetailPresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.work.LiveDetailWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Reachable through this ARouter path as well as through startAction, which builds the Intent
 * directly.
 */
@Route(path = "/work/LiveDetailActivity")
public class LiveDetailActivity extends BaseActivity implements LiveDetailWrapper.View, TextWatcher {

    @BindView(R2.id.et_title)
    EditText etTitle;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_title_length)
    TextView tvTitleLength;
    @BindView(R2.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R2.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R2.id.tv_creator)
    TextView tvCreator;
    @BindView(R2.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R2.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R2.id.tv_start_tag)
    TextView tvStartTag;
    @BindView(R2.id.tv_end_tag)
    TextView tvEndTag;
    @BindView(R2.id.btn_live_create)
    Button liveCreate;
    @BindView(R2.id.LL_start_time)
    LinearLayout LLStartTime;
    @BindView(R2.id.LL_end_time)
    LinearLayout LLEndTime;
    /**
     * The live read from the intent; in multi-seat mode initView inserts this same bean at index 0
     * of its own multiLives list, so that list then holds every seat.
     */
    private LiveDataBean mliveDetail;
    private LiveDetailWrapper.Presenter presenter;
    private CommonListAdapter adapter;

    /**
     * Epoch milliseconds kept beside the display text so checkLiveInfo can compare numbers; both
     * pickers keep them current.
     */
    private Long startTime;
    private Long endTime;
    /**
     * Collects the edits sent on save: id, name and times start from the bean, the pickers
     * overwrite the times, and saveLive copies in the typed name.
     */
    private UpdateLiveParams liveParams;
    /**
     * Set to true by either picker and by every title edit.
     */
    private boolean isChange;
    /**
     * True only for the creator of a single (non-switch) live; the time pickers open only when it
     * is set.
     */
    private boolean canEdit;
    /**
     * The live whose id checkCanPush sends: the bean itself in single mode, and in multi-seat mode
     * the row chosen through onSelect.
     */
    private LiveDataBean mPushDeatil;
    private LiveConfirmPopView popView;
    @BindView(R2.id.ll_finish_live)
    LinearLayout llFinishLive;
    /**
     * Kept in a field so the popup's own listener can dismiss it.
     */
    private ConfirmPopView closePopView;

    /**
     * Stores the chosen push orientation per live id; it is only read in handleCheckCanLive, after
     * initView has run.
     */
    private LocalDataManager localDataManager;

    /**
     * The bean travels as a Parcelable under "LIVE_DETAIL", the same key initData reads back.
     */
    public static void startAction(Context context, LiveDataBean liveDataBean) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("LIVE_DETAIL",liveDataBean);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_live_detail;
    }

    @Override
    protected void initData() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // setPresenter may already have supplied one, so a new presenter is built only when none
        // is set.
        if (presenter==null){
            presenter = new LiveDetailPresenter(mContext,this);
        }
        mliveDetail = getIntent().getParcelableExtra("LIVE_DETAIL");
        liveParams = new UpdateLiveParams();
        liveParams.setId(mliveDetail.getId());
        liveParams.setName(mliveDetail.getName());
        // Times are reformatted with getSaveLiveTime for the request, while the views use
        // getAddTopicTime and the fields keep raw milliseconds.
        liveParams.setStartTime(DateUtils.getSaveLiveTime(new Date(mliveDetail.getStartTime())));
        liveParams.setEndTime(DateUtils.getSaveLiveTime(new Date(mliveDetail.getEndTime())));
        // initView must run after mliveDetail is read, because every view it fills comes from that
        // bean.
        initView();
        localDataManager = new LocalDataManager(mContext);
    }

    private void initView() {
        // Focus moves onto the plain title view instead of the edit box.
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
        setHeader(R.drawable.ic_left_back, "详情", "");
        initRecycleView();
        etTitle.setText(mliveDetail.getName());
        tvTitleLength.setText(getString(R.string.string_live_tilte_length,mliveDetail.getName().length()));
        tvTitle.setText(mliveDetail.getName());
        tvStartTime.setText(DateUtils.getAddTopicTime(new Date(mliveDetail.getStartTime())));
        startTime = mliveDetail.getStartTime();
        endTime = mliveDetail.getEndTime();
        tvEndTime.setText(DateUtils.getAddTopicTime(new Date(mliveDetail.getEndTime())));
        tvCreator.setText("创建人:" + mliveDetail.getUserName());
        // The finish-live row appears only when the current user id equals the live's outAccount,
        // in both single and multi-seat mode.
        if (UserCache.getInstance().getUserId().equals(mliveDetail.getOutAccount())){
            llFinishLive.setVisibility(View.VISIBLE);
        }
        if (!mliveDetail.isSwitchOpen()) {
            //创建直播的人
            if (UserCache.getInstance().getUserId().equals(mliveDetail.getOutAccount())) {
                rightTv.setOnClickListener(v -> saveLive());
                rightTv.setText(getString(R.string.save));
                // Save stays visible until one hour (3,600,000 ms) after the end time; for
                // example, a live ending at 10:00 shows Save until 11:00.
                rightTv.setVisibility(mliveDetail.getEndTime()+3600000L > System.currentTimeMillis()?View.VISIBLE:View.GONE);
                etTitle.addTextChangedListener(this);
                etTitle.setVisibility(View.VISIBLE);
                tvTitleLength.setVisibility(View.VISIBLE);
                canEdit = true;
            }else {
                //其他可以查看该直播的人
               contUpload();
            }
            mPushDeatil = mliveDetail;
            // The push button uses the same one-hour grace window as Save.
            liveCreate.setEnabled(mliveDetail.getEndTime()+3600000L > System.currentTimeMillis()?true:false);
            adapter.add(mliveDetail);
        } else {
            // Multi-seat mode is read-only and keeps push disabled until a seat is picked. Because
            // the bean is added to the front of its own list, list positions count it as entry 0.
            contUpload();
            liveCreate.setEnabled(false);
            adapter.setMoreSeat(true);
            mliveDetail.getMultiLives().add(0,mliveDetail);
            adapter.addList(true, mliveDetail.getMultiLives());
        }
        leftBtn.setOnClickListener(v -> finish());
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);

    }

    /**
     * Turns the screen read-only: it removes the compound drawables from the editable fields,
     * swaps the edit box for the plain title, and disables both time rows.
     */
    private void contUpload() {
        etTitle.setCompoundDrawables(null,null,null,null);
        tvStartTime.setCompoundDrawables(null, null, null, null);
        tvEndTime.setCompoundDrawables(null, null, null, null);
        tvStartTag.setCompoundDrawables(null,null,null,null);
        tvEndTag.setCompoundDrawables(null,null,null,null);
        tvTitleLength.setVisibility(View.GONE);
        etTitle.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        LLStartTime.setEnabled(false);
        LLEndTime.setEnabled(false);
    }

    /**
     * Shows a fixed list, so pull-to-refresh and load-more are switched off and the list is marked
     * as having no more items.
     */
    private void initRecycleView() {
        adapter = new CommonListAdapter(mContext);
        adapter.setType(38);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);

        adapter.setCopyClick(new CommonListAdapter.onCopyClick() {
            @Override
            public void onViewClick(String url) {
                // The clicked url is put on the clipboard as plain text, and a toast confirms the
                // copy.
                myClipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                myClip = ClipData.newPlainText("text",url);
                myClipboard.setPrimaryClip(myClip);
                HToast.showShort("复制成功");
            }

            @Override
            public void onSelect(LiveDataBean dataBean,int position) {
                mPushDeatil = dataBean;
                for (int i = 0; i < mliveDetail.getMultiLives().size(); i++) {
                   mliveDetail.getMultiLives().get(i).setSelect(false);
                }
                mliveDetail.getMultiLives().get(position).setSelect(true);
                adapter.addList(true,mliveDetail.getMultiLives());
                liveCreate.setEnabled(true);
            }
        });
    }

    /**
     * Save is disabled while a request may be running. It is re-enabled here when validation
     * fails, or by handleError; on success handleUploadLive closes the screen.
     */
    private void saveLive() {
        rightTv.setEnabled(false);
        if (checkLiveInfo()) {
            liveParams.setName(etTitle.getText().toString());
            presenter.uploadLive(liveParams);
        }else {
            rightTv.setEnabled(true);
        }
    }

    /**
     * Runs the checks in order, and only the first failure shows a toast. Title length counts
     * characters, so a four-character title fails. Equal start and end times also fail, because
     * the comparison is <=.
     */
    private boolean checkLiveInfo() {
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            HToast.showShort("请输入直播标题");
            return false;
        } else if (etTitle.getText().toString().length() < 5) {
            HToast.showShort("最少输入5个文字");
            return false;
        } else if (TextUtils.isEmpty(tvStartTime.getText().toString())){
            HToast.showShort("请设置开始时间");
            return false;
        }else if (TextUtils.isEmpty(tvEndTime.getText().toString())){
            HToast.showShort("请设置结束时间");
            return false;
        }else if (endTime <= startTime) {
            HToast.showShort("结束时间必须在开始时间之后");
            return false;
        }
        return true;
    }
    /**
     * Bindings use R2 ids, but the branches compare against R ids. Each picker result updates
     * three things together: the display text, the millisecond field and the request field, each
     * in its own format.
     */
    @OnClick({R2.id.LL_start_time, R2.id.LL_end_time, R2.id.btn_live_create, R2.id.ll_finish_live})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.LL_start_time) {
            if (canEdit) {
                TimePickerHelper timePickerHelper = new TimePickerHelper(this) {
                    @Override
                    protected void onTimeSelect(Date date, View v) {
                        isChange = true;
                        startTime = date.getTime();
                        tvStartTime.setText(DateUtils.getAddTopicTime(date));
                        liveParams.setStartTime(DateUtils.getSaveLiveTime(date));
                    }
                };
                timePickerHelper.show(null);
            }
        } else if (id == R.id.LL_end_time) {
            if (canEdit) {
                TimePickerHelper timePickerHelper = new TimePickerHelper(this) {
                    @Override
                    protected void onTimeSelect(Date date, View v) {
                        isChange = true;
                        endTime = date.getTime();
                        tvEndTime.setText(DateUtils.getAddTopicTime(date));
                        liveParams.setEndTime(DateUtils.getSaveLiveTime(date));
                    }
                };
                timePickerHelper.show(null);
            }
        } else if (id == R.id.btn_live_create) {
            // Both the push and finish actions ignore rapid repeat taps through DoubleClickUtils.
            if (!DoubleClickUtils.isDoubleClick())
            checkCanPush();
        } else if (id == R.id.ll_finish_live) {
            if (!DoubleClickUtils.isDoubleClick())
            CutOffLive();
        }
    }

    /**
     * Builds a new confirm popup on each call; the request is sent only from its right button.
     */
    private void CutOffLive() {
        closePopView = new ConfirmPopView(mContext, "确认是否结束，结束直播将不可再推流且直播列表不再显示该直播"
                , "取消", "确定", new ConfirmPopView.OnConfirmClickListener() {
            @Override
            public void onleftClick() {
                closePopView.dismiss();
            }

            @Override
            public void onRightClick() {
                // This local liveParams shadows the UpdateLiveParams field.
                CutOffLiveParams liveParams = new CutOffLiveParams();
                if (mliveDetail.isSwitchOpen()) {
                    // In multi-seat mode every seat id is joined with commas; for ids 7 and 9 the
                    // loop gives "7,9,", and the trailing comma is then cut to give "7,9". An
                    // empty list stays "".
                    String id = "";
                    for (int i = 0; i < mliveDetail.getMultiLives().size(); i++) {
                      id +=  mliveDetail.getMultiLives().get(i).getId() +",";
                    }
                    // drop the trailing separator
                    liveParams.setId(id.isEmpty() ? id : id.substring(0,id.length() - 1));
                }else {
                    liveParams.setId(mliveDetail.getId());
                }
                presenter.cutOffLive(liveParams);
                closePopView.dismiss();
            }
        });
        if (!closePopView.isShowing()) {
            closePopView.showPopupWindow();
        }
    }

    /**
     * Sends the selected live's id; the answer arrives in handleCheckCanLive.
     */
    private void checkCanPush() {
        CheckCanLiveParams liveParams = new CheckCanLiveParams();
        liveParams.setId(mPushDeatil.getId());
        presenter.checkCanLive(liveParams);
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Refreshes the length counter from the edit box's current text through a formatted string
        // resource.
        isChange = true;
        tvTitleLength.setText(getString(R.string.string_live_tilte_length,etTitle.getText().toString().length()));
    }

    @Override
    public void handleUploadLive(CommonResponse result) {
        HToast.showShort("保存成功");
        // The refresh event lets screens that list lives reload before this one closes.
        EventBus.getDefault().post(new ContentFragmentRefreshEvent());
        finish();
    }

    /**
     * If the live can be pushed and is not already live, the orientation saved for that id decides
     * the next step. 0 means nothing is saved yet, so a popup asks, stores VERTICAL or HORIZONTAL,
     * and then opens the push screen. A saved value opens the push screen directly. If the live is
     * already live, only a toast appears. If it cannot be pushed, a toast appears, the refresh
     * event is posted and the screen closes.
     */
    @Override
    public void handleCheckCanLive(final CanLiveResponse result) {
        if (result.isCanLive()) {
            if (!result.isIsLive()) {
                int type = localDataManager.getLiveOrientation(result.getId());
                if (type == 0){
                    popView = new LiveConfirmPopView(mContext, new LiveConfirmPopView.OnConfirmClickListener() {
                        @Override
                        public void onConfirm(boolean isVertical) {
                            localDataManager.setLiveOrientation(result.getId(),isVertical?VERTICAL:HORIZONTAL);
                            LivePushActivity.startAction(mContext,result.getUrlGroup().getPushUrl(),isVertical);
                            popView.dismiss();
                        }
                    });
                    if (!popView.isShowing()) {
                        popView.showPopupWindow();
                    }
                }else {
                    LivePushActivity.startAction(mContext, result.getUrlGroup().getPushUrl(),type==VERTICAL);
                }
            } else if (result.isIsLive()){
                HToast.showShort("当前直播间正在使用中，请更换其他直播间");
            }
        }else {
            HToast.showShort("当前直播间正在使用中，请更换其他直播间");
            EventBus.getDefault().post(new ContentFragmentRefreshEvent());
            finish();
        }
    }

    @Override
    public void HandleCutOffLive(CommonResponse params) {
        EventBus.getDefault().post(new ContentFragmentRefreshEvent());
        finish();
    }


    @Override
    public void setPresenter(LiveDetailWrapper.Presenter presenter) {
      this.presenter = presenter;
    }

    /**
     * Shows the error text returned by the request and re-enables Save so the user can retry after
     * a failed upload.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> clazz, int errorStatus, String result) {
        HToast.showShort(result);
        rightTv.setEnabled(true);
    }
    private ClipboardManager myClipboard;
    private ClipData myClip;
    /**
     * Orientation codes saved per live id through localDataManager; 0 is never stored, so it can
     * mean no choice yet.
     */
    public  static final int HORIZONTAL = 1;
    public  static final int VERTICAL=2;
}
