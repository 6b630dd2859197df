/*
 * Lets the user pick reporters from the full person list and returns the picks to the calling
 * activity. initData creates the presenter, reads the preselected reporters and submit params from
 * the arguments, builds the two lists and requests all persons. handleAllPersonList then marks
 * preselected entries as checked by id. Tapping a row toggles its checked flag and adds it to or
 * removes it from the horizontal selected strip; the strip and its divider show only while it has
 * items. Confirm returns the selection through the activity result and finishes the activity.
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
import com.solmelio.ydrm.dao.model.params.work.NewsParams;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.presenter.work.AllPersonListPresenter;
import com.solmelio.ydrm.dao.wrapper.work.AllPersonWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;
import com.solmelio.ydrm.work.adapter.PersonListAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllPersonListFragment extends BaseFragment implements AllPersonWrapper.View {
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.selected_recyclerview)
    RecyclerView selectedRecyclerview;
    @BindView(R2.id.confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.selected_view)
    RelativeLayout selectedView;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R2.id.iv_line)
    ImageView iv_line;
    private AllPersonWrapper.Presenter presenter;
    private PersonListAdapter adapter;
    /**
     * Shared by the row click handler and handleAllPersonList. It starts empty and is replaced by
     * the server list, which is also the list handed to the person adapter, so click positions
     * index the same data.
     */
    private List<ReporterBean> allReporters = new ArrayList<>();
    /**
     * Preselected reporters from the caller, used both to pre-check rows and to seed the selected
     * strip.
     */
    private ArrayList<ReporterBean> mContactBeanList;//传递过来的初始数据
    private SelectedContactsListAdapter selectAdapter;
    private NewsParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_reporter;
    }

    /**
     * Re-keys the caller's bundle so that initData can read it. The list under "mContactBeanList"
     * becomes "follow_select_reporter", and "submit_params" becomes "submit_news_params". The
     * caller's bundle must be non-null.
     */
    public static AllPersonListFragment newInstance(Bundle bundle) {
        AllPersonListFragment fragment = new AllPersonListFragment();
        Bundle bundles = new Bundle();
        bundles.putParcelableArrayList("follow_select_reporter", bundle.getParcelableArrayList("mContactBeanList"));
        bundles.putParcelable("submit_news_params", bundle.getParcelable("submit_params"));
        fragment.setArguments(bundles);
        return fragment;
    }

    @OnClick({R2.id.confirm_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.confirm_tv) {
            // The selection is rebuilt from the person adapter's rows, not from the selected
            // strip.
            ArrayList<ReporterBean> orgContactBeanList = ReporterUtils.getSelectReporter(adapter.getDataList());
            // With nothing selected, the result is RESULT_CANCELED and carries no list. Otherwise
            // the picks go under "select_reporter" with RESULT_OK. In both cases the host activity
            // then finishes.
            if (orgContactBeanList.size() > 0) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("select_reporter", orgContactBeanList);
                getActivity().setResult(Activity.RESULT_OK, intent);
            } else {
                getActivity().setResult(Activity.RESULT_CANCELED);
            }
            getActivity().finish();
        }
    }

    /**
     * Joins reporter ids with commas and cuts the trailing comma, so ids 3 and 7 give "3,7". An
     * empty list returns "" without touching the builder.
     */
    private String getApprove(ArrayList<ReporterBean> list) {
        String result = "";
        StringBuilder approve = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            approve.append(list.get(i).getId());
            approve.append(',');
        }
        return list.isEmpty() ? result : approve.toString().substring(0, approve.toString().length() - 1);
    }

    @Override
    protected void initData() {
        // A presenter may already have arrived through setPresenter, so one is created only when
        // none exists.
        if (presenter == null) {
            presenter = new AllPersonListPresenter(getContext(), this);
        }
        mContactBeanList = getArguments().getParcelableArrayList("follow_select_reporter");
        params = getArguments().getParcelable("submit_news_params");
        // Views and both adapters must exist before the fetch, because handleAllPersonList writes
        // into them.
        initViews();
        getReporterList();
    }

    private void initViews() {
        // Starts in the loading state. Tapping the empty layout repeats the same request, which is
        // also how the user recovers after a network error.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(view -> {
            getReporterList();
        });
        confirmTv.setText("确定");
        initRecycleView();
        initSelectedRecyclerview();
    }

    private void getReporterList() {
        presenter.getAllPersonList(new CommonParam());
    }

    private void initRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PersonListAdapter(getActivity(), allReporters);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new PersonListAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                // The position indexes allReporters, which matches the adapter's rows while both
                // hold the list set in handleAllPersonList.
                ReporterBean reporter = allReporters.get(position);
                // The strip is updated from the old flag before it is flipped: a checked row is
                // removed and an unchecked one is added.
                if (reporter.isChecked()) {
                    selectAdapter.delete(allReporters.get(position));
                } else {
                    selectAdapter.add(allReporters.get(position));
                }
                allReporters.get(position).setChecked(!reporter.isChecked());
                // Passes the list as a payload so that only this row rebinds, while the strip is
                // fully refreshed.
                adapter.notifyItemChanged(position, allReporters);
                selectAdapter.notifyDataSetChanged();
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
        selectAdapter = new SelectedContactsListAdapter(getContext(), new ArrayList<ReporterBean>());
        selectedRecyclerview.setAdapter(selectAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedRecyclerview.setLayoutManager(layoutManager);
    }

    @Override
    public void handleAllPersonList(ReporterListBean result) {
        // A null result and an empty list both lead to the no-data state and leave the current
        // lists untouched.
        if (result != null && !result.getList().isEmpty()) {
            emptyView.setVisibility(View.GONE);
            allReporters = result.getList();
            // Compares every preselected id with every fetched id using equals, so preselected ids
            // must be non-null. For example, 3 preselected and 50 fetched means 150 comparisons.
            // Duplicates in the preselection simply re-check the same row.
            if (!mContactBeanList.isEmpty()) {
                for (int x = 0; x < mContactBeanList.size(); x++) {
                    for (int y = 0; y < result.getList().size(); y++) {

                        if (mContactBeanList.get(x).getId().equals(allReporters.get(y).getId())) {
                            allReporters.get(y).setChecked(true);
                        }

                    }
                }
            }
            // The strip receives the caller's full preselected list, not only the entries matched
            // above.
            selectAdapter.addList(true, mContactBeanList);
            adapter.addList(allReporters);
            if (selectAdapter.getItemCount() > 0) {
                selectedView.setVisibility(View.VISIBLE);
                iv_line.setVisibility(View.VISIBLE);
            } else {
                selectedView.setVisibility(View.GONE);
                iv_line.setVisibility(View.GONE);
            }

        } else {
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void setPresenter(AllPersonWrapper.Presenter presenter) {
        // The stored presenter must be an AllPersonListPresenter; any other implementation fails
        // this cast.
        this.presenter = (AllPersonListPresenter) presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null here only if initData never ran and setPresenter was never called.
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        // Switches the empty layout to its error state, from which a tap retries the fetch.
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        HToast.showShort(errorMsg);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
