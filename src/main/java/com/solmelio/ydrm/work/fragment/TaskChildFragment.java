/*
 * Shows one date-range page of work items in a paged list. The type argument picks the list:
 * reporter arrangements when it is 1, interview appointments when it is 37, and a task list for
 * any other value. dayType sets the begin and end window in a shared TaskListParams. The presenter
 * sends each request and calls back into the handle* methods, which fill CommonListAdapter, move
 * pageNo on from the server's pageNum, and switch the EmptyLayout between loading, hidden, no-data
 * and error states. Pull-to-refresh, TaskRefreshEvents while visible, becoming visible again and
 * the results of delete or state-change actions all reload from page 1.
 */
package com.solmelio.ydrm.work.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.core.widget.popview.ConfirmPopView;
import com.solmelio.ydrm.dao.logic.work.DeleteTaskLogic;
import com.solmelio.ydrm.dao.logic.work.RequestInterviewDeleteLogic;
import com.solmelio.ydrm.dao.logic.work.RequestReporterListLogic;
import com.solmelio.ydrm.dao.model.events.TaskRefreshEvents;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.work.DeleteTaskParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewDetailParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewStateParams;
import com.solmelio.ydrm.dao.model.params.work.TaskListParams;
import com.solmelio.ydrm.dao.model.response.work.InterviewBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterPlansResponse;
import com.solmelio.ydrm.dao.model.response.work.TaskBean;
import com.solmelio.ydrm.dao.model.response.work.TaskListReponse;
import com.solmelio.ydrm.dao.presenter.work.ReporterTaskPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ReporterTaskWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.adapter.ReportListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskChildFragment extends BaseFragment implements ReporterTaskWrapper.View {

    //日期(今天)
    public static final int TODAY = 1;
    //日期(明天)
    public static final int TOMORROW = 2;
    //日期(未来一周)
    public static final int WEEK = 3;
    //日期(未来2周)
    public static final int WELL_WEEK = 4;

    /**
     * Stays true until the page is first shown. That first visibility change does not reload what
     * initData already requested; every later one does.
     */
    private boolean isFirst = true;

    @BindView(R.id.recyclerview)
    RecyclerView reportRecyclerView;
    @BindView(R.id.recyclerview_bottom)
    LRecyclerView bottomRecyclerView;
    @BindView(R.id.ll_person)
    LinearLayout ll_person;
    @BindView(R.id.emptyview_child)
    EmptyLayout emptyviewChild;

    @BindView(R.id.ibt_add)
    ImageView ibtAdd;

    private CommonListAdapter commonAdapter;
    private ReporterTaskWrapper.Presenter presenter;
    private ReportListAdapter reportAdapter;
    /**
     * Backing list handed to ReportListAdapter in initData. It is only attached to a view, as the
     * horizontal reporter strip, when type is 1.
     */
    private List<ReporterBean> reports = new ArrayList<>();
    //类型，任务
    private int type;
    //日期类型：今天，明天，最近一周，最近两周等
    private int dayType;
    //请求参数
    private TaskListParams params;
    //当前页是否可见
    private boolean isVisible = false;
    //删除确认弹窗
    private ConfirmPopView deleteCheckPop;

    /**
     * initData reads the arguments back under the same "type" and "day_type" keys, so the keys
     * must change together.
     */
    public static TaskChildFragment newInstance(int type, int dayType) {
        TaskChildFragment fragment = new TaskChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("day_type", dayType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Delivered on the main thread. Only the page the user currently sees reloads, so one event
     * does not send a request for every date tab. Hidden tabs reload later through
     * setUserVisibleHint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskRefreshEvents event) {
        if (isVisible) {
            refreshData();
        }
    }

    /**
     * tv_more opens the person list with an empty "mContactBeanList" bundle, type 1 and isAddTask
     * set. ibt_add opens task creation with no preselected reporter.
     */
    @OnClick({R.id.tv_more, R.id.ibt_add})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_more) {
            Bundle bundle = new Bundle();
            ArrayList<ReporterBean> reporterBeanList = new ArrayList<>();
            bundle.putParcelableArrayList("mContactBeanList", reporterBeanList);
            ARouter.getInstance().build("/work/PersonListActivity")
                    .withBundle("mContactBeanList", bundle)
                    .withInt("type", 1)
                    .withBoolean("isAddTask", true)
                    .navigation();
        } else if (id == R.id.ibt_add) {
            ARouter.getInstance().build("/work/AddTaskActivity")
                    .navigation();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_child;
    }

    /**
     * Order matters: params and the bottom list must exist before any request, and reportAdapter
     * must be created before initReporterView attaches it. For type 1 only the reporter list is
     * requested here, and handleReporterList then starts loadData. Tapping the empty layout
     * retries loadData with the current params.
     */
    @Override
    protected void initData() {
        type = getArguments().getInt("type");
        dayType = getArguments().getInt("day_type");
        if (presenter == null) {
            presenter = new ReporterTaskPresenter(getContext(), this);
        }
        initParam();
        initRecycleView();
        reportAdapter = new ReportListAdapter(getContext(), reports);
        if (type == 1) {
            initReporterView();
            presenter.getReporterList(new CommonParam());
        } else {
            loadData();
        }
        emptyviewChild.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyviewChild.setOnLayoutClickListener(v -> loadData());
    }

    /**
     * Chooses the request by type: 1 gives plans, 37 gives interview appointments, and anything
     * else, such as 0, gives the task list. All three share params, and the caller sets its page
     * number first.
     */
    private void loadData() {

        if (type == 1) {
            presenter.getReporterPlansList(params);//记者安排
        } else if (type == 37) {
            presenter.getMyInterviewPlanList(params);//预约采访
        } else {
            presenter.getTaskList(params);
        }
    }

    /**
     * One params object is reused for every list request; pageNo and pageSize are inherited from
     * BaseFragment. The date window depends only on dayType and is set only here, so later
     * refreshes keep the window computed at creation.
     */
    private void initParam() {
        if (params == null) {
            params = new TaskListParams();
        }
        params.setPageNum(pageNo);
        params.setPageSize(pageSize);
        params.setBegin(DateUtils.getBeginTime(dayType));
        params.setEnd(DateUtils.getEndTime(dayType));
    }

    /**
     * Tapping a reporter opens task creation with a one-item list holding that reporter under
     * "mContactBeanList".
     */
    private void initReporterView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        reportRecyclerView.setLayoutManager(linearLayoutManager);
        reportRecyclerView.setAdapter(reportAdapter);
        reportAdapter.setListener(new ReportListAdapter.OnItemChildClickListener() {
            @Override
            public void onContentClick(ReporterBean bean, int position) {
                ArrayList<ReporterBean> reporterBeanList = new ArrayList<>();
                reporterBeanList.add(bean);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("mContactBeanList", reporterBeanList);
                ARouter.getInstance().build("/work/AddTaskActivity")
                        .withBundle("mContactBeanList", bundle)
                        .navigation();
            }
        });
    }

    /**
     * The adapter's type follows the fragment type: 27 for 1, 37 for 37, and 28 otherwise. Only
     * the task variant wires the per-item delete action. Each adapter is wrapped in
     * LRecyclerViewAdapter, which is what LRecyclerView accepts.
     */
    private void initRecycleView() {
        commonAdapter = new CommonListAdapter(getContext());
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (type == 1) {
            commonAdapter.setType(27);
            bottomRecyclerView.setAdapter(new LRecyclerViewAdapter(commonAdapter));
        } else if (type == 37) {
            commonAdapter.setType(37);
            bottomRecyclerView.setAdapter(new LRecyclerViewAdapter(commonAdapter));//预约采访
        } else {
            commonAdapter.setType(28);
            bottomRecyclerView.setAdapter(new LRecyclerViewAdapter(commonAdapter));

            commonAdapter.setTaskViewClick(new CommonListAdapter.onTaskViewClick() {
                @Override
                public void onViewClick(TaskBean taskBean) {
                    deleteTask(taskBean);
                }
            });
        }
        bottomRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // pageNo already names the next page, because each list handler sets it to the server's
        // pageNum + 1. For example, after page 1 arrives, this requests page 2.
        bottomRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                params.setPageNum(pageNo);
                loadMoreData();
            }
        });
        commonAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object o) {
            }
        });
        // Each action sends only the item's id in its own params object. The local name shadows
        // the field, so the shared list params are untouched. handleInterviewState,
        // handleInterviewReceive and handleDeleteInterview receive the results and reload from
        // page 1.
        commonAdapter.setInterviewState(new CommonListAdapter.IInterviewState() {
            @Override
            public void completeClick(InterviewBean mBean, int position) {//完成采访
                InterviewStateParams params = new InterviewStateParams();
                params.setId(mBean.getId());
                presenter.changeInterviewState(params);
            }

            @Override
            public void receiveClick(InterviewBean mBean, int position) {//接受采访
                InterviewReceiveParams params = new InterviewReceiveParams();
                params.setId(mBean.getId());
                presenter.changeInterviewReceive(params);
            }

            @Override
            public void delInterview(InterviewBean mBean, int position) {//取消采访
                InterviewDetailParams params = new InterviewDetailParams();
                params.setId(mBean.getId());
                presenter.deleteInterview(params);
            }
        });
    }

    /**
     * On failure, handleError shows the server message in a confirmation popup. On success,
     * handleDeleteTask toasts and refreshes.
     */
    private void deleteTask(TaskBean taskBean) {
        DeleteTaskParams params = new DeleteTaskParams();
        params.setId(taskBean.getId());
        presenter.deleteTask(params);
    }


    /**
     * Back to page 1, and the no-more flag is cleared so load-more works again after the list was
     * fully paged.
     */
    private void refreshData() {
        pageNo = 1;
        params.setPageNum(pageNo);
        bottomRecyclerView.setNoMore(false);
        loadData();
    }

    private void loadMoreData() {
        loadData();
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * pageNo is read before it changes: addList replaces the contents when it is 1 and appends
     * otherwise. setNoMore compares the page just requested with the total, so page 3 of 3 stops
     * load-more. Admins also get the person header. The no-data state needs both this list and the
     * reporter strip to be empty.
     */
    @Override
    public void handleReporterPlansList(ReporterPlansResponse result) {
        emptyviewChild.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (result.isAdmin()) {
            ll_person.setVisibility(View.VISIBLE);
        }
        bottomRecyclerView.refreshComplete(pageSize);
        commonAdapter.addList(pageNo == 1, result.getList());
        commonAdapter.setAdmin(result.isAdmin());
        bottomRecyclerView.setNoMore(pageNo >= result.getPages());
        pageNo = result.getPageNum() + 1;
        if (commonAdapter.getItemCount() == 0 && reportAdapter.getItemCount() == 0) {
            emptyviewChild.setErrorType(EmptyLayout.NODATA);
        }
    }

    /**
     * Same paging as the plans handler. Here the admin flag reveals the add button, and the
     * no-data check looks only at the task list.
     */
    @Override
    public void handleTaskList(TaskListReponse result) {
        bottomRecyclerView.refreshComplete(pageSize);
        emptyviewChild.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (result.isAdmin()) {
            ibtAdd.setVisibility(View.VISIBLE);
        }
        commonAdapter.addList(pageNo == 1, result.getList());
        commonAdapter.setAdmin(result.isAdmin());
        bottomRecyclerView.setNoMore(pageNo >= result.getPages());
        pageNo = result.getPageNum() + 1;
        if (commonAdapter.getItemCount() == 0) {
            emptyviewChild.setErrorType(EmptyLayout.NODATA);
        }
    }

    //获取记者列表数据
    @Override
    public void handleReporterList(ReporterListBean result) {
        reportAdapter.addList(true, result.getList());
        pageNo = 1;
        params.setPageNum(pageNo);
        loadData();
    }

    //删除预约采访
    @Override
    public void handleDeleteInterview(BaseResponse result) {
        // Reloads page 1 after an appointment is cancelled. Unlike refreshData, it leaves the
        // no-more flag unchanged.
        pageNo = 1;
        params.setPageNum(pageNo);
        loadData();
    }

    //预约采访
    @Override
    public void handleMyInterviewPlanList(ReporterPlansResponse result) {
        emptyviewChild.setErrorType(EmptyLayout.HIDE_LAYOUT);
        bottomRecyclerView.refreshComplete(pageSize);
        commonAdapter.addList(pageNo == 1, result.getList());
        bottomRecyclerView.setNoMore(pageNo >= result.getPages());
        pageNo = result.getPageNum() + 1;
        if (commonAdapter.getItemCount() == 0) {
            emptyviewChild.setErrorType(EmptyLayout.NODATA);
        }

    }

    /**
     * Shows the server's message, then reloads from the first page.
     */
    @Override
    public void handleInterviewState(BaseResponse result) {
        HToast.showShort(result.msg);
        refreshData();
    }

    //接受采访
    @Override
    public void handleInterviewReceive(BaseResponse result) {
        HToast.showShort(result.msg);
        refreshData();
    }

    @Override
    public void handleDeleteTask(BaseResponse result) {
        HToast.showShort(result.msg);
        refreshData();
    }


    /**
     * initData creates a ReporterTaskPresenter only when none is set. A presenter given here
     * before initData is therefore kept.
     */
    @Override
    public void setPresenter(ReporterTaskWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * The failing request is identified by comparing logic class names. An interview-delete
     * failure only toasts. A task-delete failure shows the message in a popup whose two buttons
     * both just dismiss it. For type 2 the refresh stops, and the network-error state appears only
     * if the reporter strip is empty. A reporter-list failure still loads the main list. Anything
     * else just stops the refresh indicator. Every path ends with a toast of msg.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> requestTag, int code, String msg) {

        if (!RequestInterviewDeleteLogic.class.getName().equalsIgnoreCase(requestTag.getName())) {
            if (DeleteTaskLogic.class.getName().equalsIgnoreCase(requestTag.getName())) {
                deleteCheckPop = new ConfirmPopView(getContext(), msg, "取消", "确定", new ConfirmPopView.OnConfirmClickListener() {
                    @Override
                    public void onleftClick() {
                        deleteCheckPop.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        deleteCheckPop.dismiss();
                    }
                });
                deleteCheckPop.showPopupWindow();
            } else if (type == 2) {
                bottomRecyclerView.refreshComplete(pageSize);
                if (reportAdapter != null && reportAdapter.getItemCount() == 0) {
                    emptyviewChild.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            } else if (RequestReporterListLogic.class.getName().equalsIgnoreCase(requestTag.getName())) {
                loadData();
            } else {
                bottomRecyclerView.refreshComplete(pageSize);
            }
        }
        HToast.showShort(msg);
    }


    /**
     * onStart can run several times in a fragment's life, so registration is guarded.
     * Unregistering happens only in onDestroy, so events still arrive while the fragment is
     * stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Records visibility for onEvent. The first time the page is shown only isFirst is cleared,
     * since initData already loaded it; each later showing refreshes from page 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            if (!isFirst) {
                refreshData();
            }
            isFirst = false;
        }
    }
}
