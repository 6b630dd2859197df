/*
 * Shows one topic's list in one of two modes chosen by the "type" argument: mode 1 loads paged
 * interview tasks and mode 2 loads one unpaged manuscript list. loadData reads the arguments, sets
 * up the adapter and sends the first request through the presenter. The presenter answers through
 * handleTaskListResult, handleListResult or handleError. Refresh, load-more and the empty view's
 * retry all go through getData, which reuses the request params built in initParams, so initParams
 * must run first. Receive and complete taps on an interview row call the presenter, and the
 * replies to both reload the list.
 */
package com.solmelio.ydrm.work.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.base.BaseRecyclerViewFragment;
import com.solmelio.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewStateParams;
import com.solmelio.ydrm.dao.model.params.work.ManuscriptListParams;
import com.solmelio.ydrm.dao.model.params.work.TopicInterviewParams;
import com.solmelio.ydrm.dao.model.response.work.InterviewBean;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptBean;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptListResponse;
import com.solmelio.ydrm.dao.model.response.work.TopicInterviewBean;
import com.solmelio.ydrm.dao.presenter.work.ManuscriptFragmentPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ManuscriptFragmentWrapper;
import com.solmelio.ydrm.work.adapter.ManuscriptAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManuscriptFragment extends BaseRecyclerViewFragment implements ManuscriptFragmentWrapper.View {
    private ManuscriptFragmentPresenter presenter;
    private TopicInterviewParams topicInterviewParams;

    private ManuscriptAdapter mAdapter;
    private int type;
    private String topicId;
    private ManuscriptListParams manuscriptListParams;

    /**
     * Stores the mode and topic id in the arguments; loadData reads them back, and falls back to
     * mode 1 and an empty id when a key is missing.
     */
    public static ManuscriptFragment newInstance(int type, String id) {
        ManuscriptFragment manuscriptFragment = new ManuscriptFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", id);
        manuscriptFragment.setArguments(bundle);
        return manuscriptFragment;
    }


    @Override
    protected int getLayoutId() {
        return -1;
    }

    /**
     * The presenter is created only once, so later calls keep it. The arguments are read before
     * setAdapterType and initParams because both branch on type, and mAdapter must already exist
     * from getRecyclerViewAdapter.
     */
    @Override
    protected void loadData() {
        if (presenter == null) {
            presenter = new ManuscriptFragmentPresenter(mContext, this);
        }
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        type = getArguments().getInt("type", 1);
        topicId = getArguments().getString("id", "");
        setAdapterType(mAdapter);
        initParams();
        // Retry from the empty view asks for page 1 through getData, using the params initParams
        // left in place.
        emptyView.setOnLayoutClickListener(view -> getData(1));
    }

    /**
     * Builds the params object for the current mode and sends the first request; a type other than
     * 1 or 2 sends nothing. The first mode-1 page uses a fixed size of 10, while later calls
     * through getData use the pageSize field.
     */
    private void initParams() {
        if (1 == type) {
            if (topicInterviewParams == null) {
                topicInterviewParams = new TopicInterviewParams();
            }
            topicInterviewParams.setId(topicId);
            topicInterviewParams.setPageNum(1);
            topicInterviewParams.setPageSize(10);
            presenter.requestInterviewTask(topicInterviewParams);
        } else if (2 == type) {
            if (manuscriptListParams == null) {
                manuscriptListParams = new ManuscriptListParams();
            }
            manuscriptListParams.setId(topicId);
            presenter.requestManuscriptListResult(manuscriptListParams);
        }
    }

    /**
     * Picks the adapter's row type from the mode, then wires the interview row buttons to the
     * presenter, sending only the row's interview id.
     */
    private void setAdapterType(ManuscriptAdapter mMAdapter) {
        if (1 == type)
            mMAdapter.setType(37);
        else if(2 == type)
            mMAdapter.setType(21);
        // The presenter's replies to these actions arrive in handleInterviewReceive and
        // handleInterviewState, and both of those reload the list from page 1.
        mAdapter.setInterviewState(new CommonListAdapter.IInterviewState() {
            @Override
            public void receiveClick(InterviewBean mBean, int position) {
                InterviewReceiveParams receiveParams = new InterviewReceiveParams();
                receiveParams.setId(mBean.getId());
                presenter.changeInterviewReceive(receiveParams);
            }

            @Override
            public void completeClick(InterviewBean mBean, int position) {
                InterviewStateParams stateParams = new InterviewStateParams();
                stateParams.setId(mBean.getId());
                presenter.changeInterviewState(stateParams);
            }

            @Override
            public void delInterview(InterviewBean mBean, int position) {

            }
        });
    }


    @Override
    protected void onLoadMore() {
        if (1 == type) {
            getData(pageNo);
        }
    }

    @Override
    public void onRefresh() {
        recyclerView.setNoMore(false);
        pageNo = 1;
        getData(pageNo);
    }

    /**
     * Resends the params that initParams created; if initParams has not run, they are null and
     * nothing is requested. Mode 2 ignores num because its list is not paged.
     */
    private void getData(int num) {
        if (type == 1) {
            if (topicInterviewParams != null) {
                topicInterviewParams.setId(topicId);
                topicInterviewParams.setPageNum(num);
                topicInterviewParams.setPageSize(pageSize);
                presenter.requestInterviewTask(topicInterviewParams);
            }
        } else if (type == 2) {
            if (manuscriptListParams != null) {
                manuscriptListParams.setId(topicId);
                presenter.requestManuscriptListResult(manuscriptListParams);
            }
        }
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerViewAdapter() {
        mAdapter = new ManuscriptAdapter(getContext());
        return mAdapter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void itemClick(int position, Object item) {
        if (item instanceof ManuscriptBean) {
            ManuscriptBean manuscriptBean = (ManuscriptBean) item;
            if ("editor".equals(manuscriptBean.getSource()))
                ARouter.getInstance().build("/work/circulationDetail")
                        .withString("manuscript", ((ManuscriptBean) item).getManuscriptId())
                        .navigation();
            else if ("cms".equals(manuscriptBean.getSource())) {
                ARouter.getInstance().build("/work/ManusDetailActivity")
                        .withInt("contentType", manuscriptBean.getType())
                        .withString("manuscript", ((ManuscriptBean) item).getManuscriptId())
                        .navigation();
            }

        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {

    }

    @Override
    public void setPresenter(ManuscriptFragmentWrapper.Presenter presenter) {
        this.presenter = (ManuscriptFragmentPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        if (mAdapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        HToast.showShort(errorMsg);
    }

    @Override
    public void handleListResult(ManuscriptListResponse result) {
        // An empty list clears the rows and ends the refresh. getList() must be non-null.
        if (result.getList().size() < 1) {
            recyclerView.refreshComplete(pageSize);
            mAdapter.addList(true, result.getList());
            emptyView.setErrorType(EmptyLayout.NODATA);
        } else {
            // A non-empty list replaces all rows and then turns off load-more, since the
            // manuscript list arrives in one reply.
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(pageSize);
            mAdapter.addList(true, result.getList());
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void handleTaskListResult(TopicInterviewBean result) {
        if (result.getList().size() < 1) {
            recyclerView.refreshComplete(pageSize);
            // An empty page after page 1 leaves the shown rows in place but still switches the
            // empty view to no-data.
            if (pageNo == 1) {
                mAdapter.addList(true, result.getList());
            }
            emptyView.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(pageSize);
            // The check uses pageNo before it is advanced two lines below, so it compares the page
            // that was requested.
            recyclerView.setNoMore(pageNo >= result.getPages());
            mAdapter.addList(pageNo == 1, result.getList());
            pageNo = result.getPageNum() + 1;
            mAdapter.setAdmin(result.isAdmin());
        }
    }

    @Override
    public void handleInterviewState(BaseResponse result) {
        HToast.showShort(result.msg);
        onRefresh();
    }

    @Override
    public void handleInterviewReceive(BaseResponse result) {
        HToast.showShort(result.msg);
        onRefresh();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroy();
    }
}
