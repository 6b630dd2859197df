/*
 * Shows the organisation's departments as a tick list and exposes the ticks both as list positions
 * and as a comma-separated id string. initData wires the list and requests the departments, and
 * handleDeparts fills the adapter. handleDeparts also reapplies any positions handed in earlier
 * through setSelectedItems, so a selection set before the data arrives is not lost. The confirm
 * button returns nothing by itself: it asks each ContactList2Fragment in the same fragment manager
 * to finish with the selection.
 */
package com.solmelio.ydrm.work.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.dao.model.response.work.DepartmentResponse;
import com.solmelio.ydrm.dao.presenter.work.GetDepartsPresenter;
import com.solmelio.ydrm.dao.wrapper.work.GetDepartsWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.adapter.DepartmentListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc : 部门列表（负责人、机构选择的部门页），勾选部门；确定时与联系人页的选择一起交回
 */
@Route(path = "/work/DepartmentListFragment")
public class DepartmentListFragment extends BaseFragment implements GetDepartsWrapper.View {

    private GetDepartsWrapper.Presenter presenter;
    private DepartmentListAdapter adapter;
    private EmptyLayout emptyView;
    //联系人页先选好的组序号，部门列表到了再勾上
    private List<Integer> pendingItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_department_list;
    }

    @Override
    protected void initData() {
        RecyclerView recyclerView = mRootView.findViewById(R.id.recyclerview);
        emptyView = mRootView.findViewById(R.id.empty_view);
        TextView confirmTv = mRootView.findViewById(R.id.confirm_tv);
        adapter = new DepartmentListAdapter(getContext(), new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Loops over all fragments in this fragment manager and calls finishWithSelection on each
        // ContactList2Fragment found. With none present, the tap does nothing.
        confirmTv.setOnClickListener(v -> {
            for (android.support.v4.app.Fragment f : getFragmentManager().getFragments()) {
                if (f instanceof ContactList2Fragment) {
                    ((ContactList2Fragment) f).finishWithSelection();
                }
            }
        });
        if (presenter == null) {
            presenter = new GetDepartsPresenter(getContext(), this);
        }
        emptyView.setOnLayoutClickListener(v -> presenter.getDeparts());
        presenter.getDeparts();
    }

    /**
     * 勾选的部门（列表序号）
     */
    public List<Integer> getSelectItems() {
        // Positions are indexes into the adapter's data; for example, ticks on the first and third
        // departments give [0, 2].
        List<Integer> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getDataList().get(i).isChecked()) {
                items.add(i);
            }
        }
        return items;
    }

    /**
     * 按序号勾选部门，其余取消
     */
    public void setSelectedItems(List<Integer> items) {
        // Stored so handleDeparts can apply it again. While the adapter is still empty the loop
        // does nothing, and only the stored list counts.
        pendingItems = items;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.getDataList().get(i).setChecked(items.contains(i));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 勾选部门的 id，逗号分隔
     */
    public String getSelectDepartIds() {
        // Example: ticked positions 0 and 2 whose ids are 5 and 9 give "5,9". With nothing ticked,
        // the result is an empty string.
        StringBuilder ids = new StringBuilder();
        for (Integer i : getSelectItems()) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(adapter.getDataList().get(i).getId());
        }
        return ids.toString();
    }

    @Override
    public void handleDeparts(DepartmentResponse response) {
        // A null list is treated as empty, so the no-data state shows.
        List<DepartmentResponse.DepartmentInfo> list = response.getList() == null ? new ArrayList<>() : response.getList();
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        if (list.isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
        adapter.addList(list);
        // The pending positions are matched against the list as it stands after addList.
        if (pendingItems != null) {
            setSelectedItems(pendingItems);
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        HToast.showShort(errorMsg);
    }

    @Override
    public void setPresenter(GetDepartsWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
