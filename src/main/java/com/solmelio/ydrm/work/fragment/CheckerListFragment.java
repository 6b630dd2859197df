/*
 * Shows a list of reviewers fetched through the presenter, lets the user tick entries, and returns
 * the ticked ones to the hosting activity as its result. initData creates the presenter, reads any
 * preselected entries from the arguments, sets up the two lists and then requests the data.
 * handleCheckerList fills both lists and marks preselected entries as checked. Each tap in the
 * full list flips that entry's checked flag and adds it to or removes it from the horizontal
 * selected strip, whose container and divider are shown only while the strip holds items. The
 * confirm button ends the activity with the selection.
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

import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.SelectedContactsListAdapter;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.core.utils.ReporterUtils;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.presenter.work.CheckerListPresenter;
import com.solmelio.ydrm.dao.wrapper.work.CheckerWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.adapter.PersonListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckerListFragment extends BaseFragment implements CheckerWrapper.View {

    //用户信息实体类（展示头像 + 用户名）
    ArrayList<ReporterBean> mContactBeanList;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    //已选记者列表
    @BindView(R.id.selected_recyclerview)
    RecyclerView selectedRecyclerview;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.selected_view)
    RelativeLayout selectedView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.iv_line)
    ImageView iv_line;
    /**
     * Backing list for the full list; handleCheckerList replaces it with the server list, and item
     * clicks index into it by adapter position.
     */
    private List<ReporterBean> allReporters = new ArrayList<>();
    CheckerWrapper.Presenter presenter;
    private PersonListAdapter adapter;
    //保存selectedReporters的集合
    private SelectedContactsListAdapter selectAdapter;
    private int requestCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_reporter;
    }


    /**
     * Copies the list stored under "mContactBeanList" in the given bundle into new arguments under
     * "follow_select_reporter". data must not be null; a missing list only stores a null entry,
     * which initData replaces with an empty list.
     */
    public static CheckerListFragment newInstance(Bundle data) {
        CheckerListFragment fragment = new CheckerListFragment();
        //传递用户信息实体类 == 有可能是已选记者列表，可能为空，可能不为空
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("follow_select_reporter", data.getParcelableArrayList("mContactBeanList"));
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.confirm_tv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.confirm_tv:
                //记者选中项目
                ArrayList<ReporterBean> orgContactBeanList = ReporterUtils.getSelectReporter(adapter.getDataList());

                // With at least one selection the activity gets RESULT_OK and the list under
                // "select_reporter"; otherwise it gets RESULT_CANCELED with no data.
                if (orgContactBeanList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("select_reporter", orgContactBeanList);
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK, intent);
                    }
                } else {
                    //用户没有分配记者，相当于取消分配
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_CANCELED);
                    }
                }

                // The activity is finished in both cases, so the result set above is what the
                // caller receives.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Keeps a presenter already supplied through setPresenter and creates one only when none
        // exists; it must exist before getReporterList runs below.
        if (null == presenter) {
            presenter = new CheckerListPresenter(getContext(), this);
        }
        mContactBeanList = getArguments().getParcelableArrayList("follow_select_reporter");
        if (null == mContactBeanList) {
            mContactBeanList = new ArrayList<>();
        }
        requestCode = getArguments().getInt("requestCode", 0);
        // Views and both adapters are set up before the request, because handleCheckerList writes
        // into selectAdapter and adapter.
        initViews();
        getReporterList();
    }

    private void initViews() {
        //初始化空布局
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(v -> {
            getReporterList();
        });
        confirmTv.setText("提交审核");
        initRecycleView();
        initSelectedRecyclerview();
    }

    /**
     * 获取记者列表
     */
    private void getReporterList() {
        CommonParam commonParam = new CommonParam();
        // An empty CommonParam is sent; the answer arrives in handleCheckerList or handleError.
        presenter.getCheckerList(commonParam);
    }

    /**
     * 初始化记者列表
     */
    private void initRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // The adapter starts with the still empty allReporters list and receives the server list
        // later through addList.
        adapter = new PersonListAdapter(getActivity(), allReporters);
        recyclerView.setAdapter(adapter);

        adapter.setListener(new PersonListAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                ReporterBean reporter = allReporters.get(position);
                // The add or delete choice uses the state from before the toggle below: an
                // unchecked entry is added to the strip and then marked checked, and a second tap
                // reverses both steps.
                if (!reporter.isChecked()) {
                    //未选择 添加
                    selectAdapter.add(allReporters.get(position));
                } else {
                    //选择 删除
                    selectAdapter.delete(allReporters.get(position));
                }
                allReporters.get(position).setChecked(!reporter.isChecked());
                //记者列表选择显示
                adapter.notifyItemChanged(position, allReporters);
                //已选记者列表，更新数据
                selectAdapter.notifyDataSetChanged();
                //已选记者列表，展示与隐藏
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

    /**
     * 初始化已选记者列表
     */
    private void initSelectedRecyclerview() {
        // The selected strip starts empty and is laid out horizontally; handleCheckerList fills it
        // with the preselected entries.
        selectAdapter = new SelectedContactsListAdapter(getContext(), new ArrayList<>());
        selectedRecyclerview.setAdapter(selectAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedRecyclerview.setLayoutManager(layoutManager);
    }

    @Override
    public void handleCheckerList(ReporterListBean result) {
        // A null result or an empty list switches the empty layout to NODATA and leaves both lists
        // unchanged.
        if (result == null || result.getList().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyView.setVisibility(View.GONE);

            allReporters = result.getList();


            //如果已选 更新全部的选中
            if (!mContactBeanList.isEmpty()) {
                // Each preselected entry is compared by id with every server entry. On a match it
                // takes the avatar and name from the server entry, and the server entry is marked
                // checked. For example, a preselected id 7 that matches the third server entry
                // gets that entry's headimg and username, and the third row shows as checked.
                // equals is called on the preselected id, so that id must not be null.
                for (int x = 0; x < mContactBeanList.size(); x++) {
                    for (int y = 0; y < result.getList().size(); y++) {
                        if (mContactBeanList.get(x).getId().equals(allReporters.get(y).getId())) {
                            mContactBeanList.get(x).setHeadimg(allReporters.get(y).getHeadimg());
                            mContactBeanList.get(x).setUsername(allReporters.get(y).getUsername());
                            allReporters.get(y).setChecked(true);
                        }
                    }
                }
            }
            // Preselected entries go into the strip even when no server entry matches them, so
            // those keep the avatar and name they arrived with.
            selectAdapter.addList(true, mContactBeanList);
            adapter.addList(allReporters);
            //已选记者列表，展示与隐藏
            if (selectAdapter.getItemCount() > 0) {
                selectedView.setVisibility(View.VISIBLE);
                iv_line.setVisibility(View.VISIBLE);
            } else {
                selectedView.setVisibility(View.GONE);
                iv_line.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void setPresenter(CheckerWrapper.Presenter presenter) {
        // The passed presenter is cast to CheckerListPresenter, so any other implementation throws
        // ClassCastException here.
        this.presenter = (CheckerListPresenter) presenter;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter when the fragment is destroyed; the null check covers a destroy that
        // happens before initData ran.
        if (null != presenter) {
            presenter.stop();
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> serviceClass, int code, String error) {
        // Any request error shows the network error state, which retries when tapped, and toasts
        // the message.
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        HToast.showShort(error);
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the back press as not handled by this fragment.
        return false;
    }
}
