/*
 * Shows a list of candidate checkers fetched for one site and channel, lets the user tick entries,
 * and returns the chosen ones to the hosting activity. initData reads the arguments, builds both
 * lists and sends the request. The presenter answers through handleCheckPerson or handleError,
 * which fill the main list, tick rows whose ids match the incoming selection, and mirror the
 * ticked people in a horizontal strip. Tapping a row toggles it in both lists, and the confirm
 * button hands the result back and finishes the activity.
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

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.CmsSelectedContactsListAdapter;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.core.utils.ReporterUtils;
import com.solmelio.ydrm.dao.model.params.work.CmsCheckPersonParams;
import com.solmelio.ydrm.dao.model.response.work.CmsCheckListResponse;
import com.solmelio.ydrm.dao.model.response.work.CmsCheckPersonBean;
import com.solmelio.ydrm.dao.model.response.work.CmsCommonCheckListResponse;
import com.solmelio.ydrm.dao.presenter.work.CmsTransferTrialPresenter;
import com.solmelio.ydrm.dao.wrapper.work.CmsTransferTrialWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;
import com.solmelio.ydrm.work.adapter.CmsPersonListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CmsCheckerListFragment extends BaseFragment implements CmsTransferTrialWrapper.View {
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R2.id.selected_recyclerview)
    RecyclerView selectedRecyclerview;
    @BindView(R2.id.confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.selected_view)
    RelativeLayout selectedView;
    @BindView(R2.id.iv_line)
    ImageView iv_line;
    private CmsPersonListAdapter adapter;
    private CmsSelectedContactsListAdapter selectAdapter;
    /**
     * Backing list for the main adapter; handleCheckPerson replaces it with the server list, and
     * row clicks index into it by adapter position.
     */
    private List<CmsCheckPersonBean> allReporters = new ArrayList<>();
    CmsTransferTrialWrapper.Presenter presenter;
    /**
     * Selection passed in by the caller, used to tick matching rows and to seed the selected
     * strip.
     */
    ArrayList<CmsCheckPersonBean> mContactBeanList;
    private int requestCode;
    String siteId;
    String channelId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_reporter;
    }

    /**
     * Repackages the caller's bundle: the list under "mContactBeanList" is stored under
     * "follow_select_reporter", the key initData reads, while siteId and channelId keep their
     * keys. No requestCode is copied, so initData falls back to 0.
     */
    public static CmsCheckerListFragment newInstance(Bundle bundle) {
        CmsCheckerListFragment fragment = new CmsCheckerListFragment();
        Bundle bundles = new Bundle();
        bundles.putParcelableArrayList("follow_select_reporter", bundle.getParcelableArrayList("mContactBeanList"));
        bundles.putString("siteId", bundle.getString("siteId"));
        bundles.putString("channelId", bundle.getString("channelId"));
        fragment.setArguments(bundles);
        return fragment;
    }

    @OnClick(R2.id.confirm_tv)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.confirm_tv) {
            // A non-empty result goes back under "select_reporter" with RESULT_OK; an empty one
            // sets RESULT_CANCELED with no intent. The activity is finished in both cases.
            ArrayList<CmsCheckPersonBean> orgContactBeanList = ReporterUtils.getCmsSelectReporter(adapter.getDataList());
            if (orgContactBeanList.size() > 0) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("select_reporter", orgContactBeanList);
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK, intent);
                }
            } else {
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_CANCELED);
                }
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    protected void initData() {
        if (presenter == null) {
            presenter = new CmsTransferTrialPresenter(getContext(), this);
        }
        // getArguments() must be non-null here, which newInstance ensures by always setting a
        // bundle.
        mContactBeanList = getArguments().getParcelableArrayList("follow_select_reporter");
        siteId = getArguments().getString("siteId");
        channelId = getArguments().getString("channelId");
        requestCode = getArguments().getInt("requestCode", 0);
        // Views and adapters must exist before the request goes out, because handleCheckPerson
        // writes into adapter and selectAdapter.
        initViews();

        getReporterList();
    }

    private void initViews() {
        // Starts in the loading state; the same click listener later serves as a retry once
        // handleError switches it to the network error state.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(v -> getReporterList());

        confirmTv.setText("提交审核");
        initRecycleView();
        initSelectedRecyclerview();
    }

    /**
     * Every call, retries included, builds fresh params from the stored siteId and channelId.
     */
    private void getReporterList() {
        CmsCheckPersonParams params = new CmsCheckPersonParams();
        params.setChannelId(channelId);
        params.setSiteId(siteId);
        presenter.requestCheckPerson(params);
    }

    private void initRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CmsPersonListAdapter(getActivity(), allReporters);
        recyclerView.setAdapter(adapter);

        adapter.setListener(new CmsPersonListAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                // The checked flag is read before it is flipped below, so an unchecked row is
                // added to the strip and a checked one removed; tapping an unchecked row adds it
                // and leaves it checked.
                CmsCheckPersonBean reporter = allReporters.get(position);
                if (!reporter.isChecked()) {
                    selectAdapter.add(allReporters.get(position));

                } else {
                    selectAdapter.delete(allReporters.get(position));
                }
                allReporters.get(position).setChecked(!reporter.isChecked());
                adapter.notifyItemChanged(position, allReporters);
                selectAdapter.notifyDataSetChanged();
                // The strip and its divider line are visible only while at least one person is
                // selected.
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
        // Starts empty; handleCheckPerson later seeds it with the incoming selection.
        selectAdapter = new CmsSelectedContactsListAdapter(getContext(), new ArrayList<CmsCheckPersonBean>());
        selectedRecyclerview.setAdapter(selectAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal, so selected people appear as one scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedRecyclerview.setLayoutManager(layoutManager);
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleMTransferTrial(BaseResponse result) {

    }

    @Override
    public void handleCheckPerson(CmsCheckListResponse result) {
        // A null response or an empty list switches the empty view to its no-data state and leaves
        // both lists unchanged.
        if (result == null || result.getList().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
            return;
        }

        emptyView.setVisibility(View.GONE);
        allReporters = result.getList();
        adapter.addList(allReporters);

        // For each incoming selection, scans the server list for the same id; on a match it copies
        // the server's head image and name onto the incoming bean and ticks the server row.
        // Example: incoming ids [7] and server ids [5, 7] leave row 7 ticked and the bean for 7
        // refreshed. Work grows with the product of both list sizes.
        if (!mContactBeanList.isEmpty()) {
            for (int x = 0; x < mContactBeanList.size(); x++) {
                for (int y = 0; y < result.getList().size(); y++) {
                    if (mContactBeanList.get(x).getId().equals(allReporters.get(y).getId())) {
                        mContactBeanList.get(x).setHeadImg(allReporters.get(y).getHeadImg());
                        mContactBeanList.get(x).setName(allReporters.get(y).getName());
                        allReporters.get(y).setChecked(true);
                    }
                }
            }
        }

        // The whole incoming list goes to the strip, including beans with no matching server id.
        selectAdapter.addList(true, mContactBeanList);
        if (selectAdapter.getItemCount() > 0) {
            selectedView.setVisibility(View.VISIBLE);
            iv_line.setVisibility(View.VISIBLE);
        } else {
            selectedView.setVisibility(View.GONE);
            iv_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleCommonCheckPerson(CmsCommonCheckListResponse result) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void setPresenter(CmsTransferTrialWrapper.Presenter presenter) {
        // The cast requires the passed presenter to be a CmsTransferTrialPresenter; any other
        // implementation throws ClassCastException.
        this.presenter = (CmsTransferTrialPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> cls, int errorCode, String msg) {
        // The network error state lets the user tap the empty view to call getReporterList again.
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        HToast.showShort(msg);
    }
}
