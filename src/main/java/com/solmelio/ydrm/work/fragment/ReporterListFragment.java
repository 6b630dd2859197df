/*
 * Lets the user pick reporters from a list the presenter fetches, and shows the picked ones in a
 * horizontal strip above it. Reporters passed in through newInstance start checked. Each row tap
 * flips a reporter's checked flag and adds it to or removes it from the strip. The confirm button
 * then either opens the add-task screen with the picked list or returns the list to the calling
 * activity as a result, and it finishes the activity in both cases.
 */
package com.solmelio.ydrm.work.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.SelectedContactsListAdapter;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.core.utils.ReporterUtils;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.presenter.work.ReporterListPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ReporterWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;
import com.solmelio.ydrm.work.adapter.PersonListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReporterListFragment extends BaseFragment implements ReporterWrapper.View {
    @BindView(R2.id.confirm_tv)
    TextView confirmTv;
    ReporterWrapper.Presenter presenter;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.selected_recyclerview)
    RecyclerView selectedRecyclerview;
    @BindView(R2.id.selected_view)
    RelativeLayout selectedView;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R2.id.iv_line)
    ImageView iv_line;

    private SelectedContactsListAdapter selectAdapter;
    private PersonListAdapter adapter;
    private List<ReporterBean> allReporters = new ArrayList<>();
    private ArrayList<ReporterBean> mContactBeanList;
    private boolean isAddTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_reporter;
    }

    /**
     * The one-argument form opens in result mode, with isAddTask false.
     */
    public static ReporterListFragment newInstance(ArrayList<ReporterBean> mContactBeanList) {
        return newInstance(mContactBeanList, false);
    }

    public static ReporterListFragment newInstance(ArrayList<ReporterBean> mContactBeanList, boolean isAddTask) {
        ReporterListFragment fragment = new ReporterListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("follow_select_reporter", mContactBeanList);
        args.putBoolean("isAddTask", isAddTask);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The picked reporters come from the checked flags in the main list adapter, not from the
     * strip.
     */
    @OnClick({R2.id.confirm_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.confirm_tv) {
            ArrayList<ReporterBean> orgContactBeanList = ReporterUtils.getSelectReporter(adapter.getDataList());
            // In add-task mode the list is wrapped in a nested Bundle under the same key and sent
            // by route, and the activity finishes without setting a result.
            if (isAddTask) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("mContactBeanList", orgContactBeanList);
                ARouter.getInstance()
                        .build("/work/AddTaskActivity")
                        .withBundle("mContactBeanList", bundle)
                        .navigation();
            } else {

                // In result mode, an empty pick reports RESULT_CANCELED with no list; otherwise
                // the list goes back under "select_reporter" with RESULT_OK.
                if (orgContactBeanList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("select_reporter", orgContactBeanList);
                    if (getActivity() != null)
                        getActivity().setResult(Activity.RESULT_OK, intent);
                } else {
                    if (getActivity() != null)
                        getActivity().setResult(Activity.RESULT_CANCELED);
                }
            }
            if (getActivity() != null)
                getActivity().finish();
        }
    }

    @Override
    protected void initData() {
        if (presenter == null) {
            presenter = new ReporterListPresenter(getContext(), this);
        }
        // This list is null when newInstance received null; handleReporterList checks for that
        // before matching.
        mContactBeanList = getArguments().getParcelableArrayList("follow_select_reporter");
        isAddTask = getArguments().getBoolean("isAddTask");
        // The views, and with them both adapters, are built before the request because
        // handleReporterList uses both adapters.
        initViews();
        getReporterList();
    }

    private void initViews() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(view -> getReporterList());

        if (isAddTask) {
            confirmTv.setText("+ 采访安排");
        } else {
            confirmTv.setText("确定");
        }

        initRecycleView();
        initSelectedRecyclerview();
    }


    private void getReporterList() {
        presenter.getReporterList(new CommonParam());
    }

    private void initRecycleView() {
        // The adapter receives allReporters as it is now. handleReporterList later points the
        // field at the fetched list and hands that list over with addList, and the click handler
        // below reads rows by position from the field.
        adapter = new PersonListAdapter(getContext(), allReporters);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new PersonListAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                // The old checked state is read before it is flipped. Tapping an unchecked row
                // adds it to the strip and marks it checked; tapping it again deletes it from the
                // strip and unchecks it.
                ReporterBean bean = allReporters.get(position);
                if (!bean.isChecked()) {
                    selectAdapter.add(allReporters.get(position));
                } else {
                    selectAdapter.delete(allReporters.get(position));
                }
                allReporters.get(position).setChecked(!bean.isChecked());
                adapter.notifyItemChanged(position, allReporters);
                selectAdapter.notifyDataSetChanged();
                // The strip and its divider are shown only while the strip holds at least one
                // reporter.
                if (selectAdapter.getItemCount() > 0) {
                    selectedView.setVisibility(View.VISIBLE);
                    iv_line.setVisibility(View.VISIBLE);
                } else {
                    selectedView.setVisibility(View.GONE);
                    iv_line.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initSelectedRecyclerview() {
        selectAdapter = new SelectedContactsListAdapter(getContext(), new ArrayList<>());
        selectedRecyclerview.setAdapter(selectAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedRecyclerview.setLayoutManager(layoutManager);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(ReporterWrapper.Presenter presenter) {
        this.presenter = (ReporterListPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        // Any error replaces the screen with the error layout, and tapping that layout retries the
        // request set up in initViews.
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        HToast.showShort(errorMsg);
    }

    @Override
    public void handleReporterList(ReporterListBean result) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (result == null || result.getList().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
            return;
        }

        allReporters = result.getList();
        // Mark reporters that were already selected before opening this list
        if (mContactBeanList != null && mContactBeanList.size() > 0) {
            for (int x = 0; x < mContactBeanList.size(); x++) {
                for (int y = 0; y < result.getList().size(); y++) {
                    if (mContactBeanList.get(x).getId().equals(allReporters.get(y).getId())) {
                        allReporters.get(y).setChecked(true);
                    }
                }
            }
        }
        // The strip is filled from the list passed in, not from the matched rows.
        selectAdapter.addList(true, mContactBeanList);
        adapter.addList(allReporters);

        if (selectAdapter.getItemCount() > 0) {
            selectedView.setVisibility(View.VISIBLE);
            iv_line.setVisibility(View.VISIBLE);
        } else {
            selectedView.setVisibility(View.GONE);
            iv_line.setVisibility(View.GONE);
        }
    }
}
