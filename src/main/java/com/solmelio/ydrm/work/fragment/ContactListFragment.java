/*
 * Lets the user tick contacts grouped by department and returns the ticked ones to the opening
 * activity. initData reads optional preselected contacts from a nested bundle, sets up the grouped
 * list and a horizontal strip of selected contacts, and then asks the presenter for the
 * organisation's contacts. When they arrive in handleGetOrgContactsList, the groups are built and
 * applySelection re-ticks the preselected contacts and refills the strip. setContacts reuses that
 * same path later. The confirm button puts the ticked contacts into the activity result and
 * finishes the activity.
 */
package com.solmelio.ydrm.work.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.ContactListAdapter;
import com.solmelio.ydrm.core.adapter.SecondaryListAdapter;
import com.solmelio.ydrm.core.adapter.SelectedListAdapter;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.GetOrgContactsResult;
import com.solmelio.ydrm.dao.model.response.work.OrgBean;
import com.solmelio.ydrm.dao.model.response.work.OrgContactBean;
import com.solmelio.ydrm.dao.presenter.work.ContactsPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ContactWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc : 通讯录选人（按部门分组），确定后把选中的人以 "select_reporter_list" 交回打开者
 */
@Route(path = "/work/ContactListFragment")
public class ContactListFragment extends BaseFragment implements ContactWrapper.View {
    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R2.id.selected_recyclerview)
    RecyclerView selectedRecyclerview;
    @BindView(R2.id.confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.selected_view)
    RelativeLayout selectedView;
    @BindView(R2.id.rl_header)
    RelativeLayout headerLayout;
    @BindView(R2.id.fg_name)
    TextView tvTitle;

    /**
     * Stays null unless setPresenter supplied one before initData, in which case initData creates
     * a ContactsPresenter. onDestroy stops it.
     */
    private ContactWrapper.Presenter presenter;
    private ContactListAdapter adapter;
    private SelectedListAdapter selectAdapter;
    //传递过来的已选联系人
    private ArrayList<OrgContactBean> mContactBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_list;
    }

    @Override
    protected void initData() {
        // Arguments are nested: the outer bundle holds a "fragment_arguments" bundle, which
        // carries the preselected list and the "isHide" flag that hides the header. Without it the
        // defaults stay: nothing is preselected and the header is visible.
        Bundle args = getArguments() == null ? null : getArguments().getBundle("fragment_arguments");
        if (args != null) {
            ArrayList<OrgContactBean> list = args.getParcelableArrayList("mContactBeanList");
            if (list != null) {
                mContactBeanList = list;
            }
            headerLayout.setVisibility(args.getBoolean("isHide") ? View.GONE : View.VISIBLE);
        }
        // The list and both adapters must exist before the request, because
        // handleGetOrgContactsList and applySelection use both adapters.
        initRecycleView();
        if (presenter == null) {
            presenter = new ContactsPresenter(getContext(), this);
        }
        // Tapping the empty or error layout repeats the same request, which is the retry path
        // after a failure or an empty result.
        emptyView.setOnLayoutClickListener(v -> presenter.getContactsList(new CommonParam()));
        presenter.getContactsList(new CommonParam());
    }

    private void initRecycleView() {
        adapter = new ContactListAdapter(getContext(), true);
        adapter.setActivity(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        // 点选一个人后（勾选状态已由适配器切换）同步底部已选列表
        adapter.setOnSubItemClickListener((holder, groupItem, subItem) -> {
            // groupItem indexes the department and subItem the person within it, so this is the
            // bean just tapped. Its checked flag decides whether it joins or leaves the bottom
            // strip.
            OrgContactBean bean = adapter.getData().get(groupItem).getSubItems().get(subItem);
            if (bean.isChecked()) {
                selectAdapter.add(bean);
            } else {
                selectAdapter.delete(bean);
            }
            refreshSelectedView();
        });
        selectAdapter = new SelectedListAdapter(getContext(), new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedRecyclerview.setLayoutManager(layoutManager);
        selectedRecyclerview.setAdapter(selectAdapter);
    }

    /**
     * Shows the bottom bar only while at least one contact is selected; for example, unticking the
     * last one hides it.
     */
    private void refreshSelectedView() {
        selectAdapter.notifyDataSetChanged();
        selectedView.setVisibility(selectAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 确定：把选中的人交回打开本页的界面
     */
    @OnClick({R2.id.confirm_tv})
    public void onViewClicked(View view) {
        // With no activity there is nothing to return a result to or finish, so the tap is
        // ignored.
        if (view.getId() == R.id.confirm_tv && getActivity() != null) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("select_reporter_list", getSelectContacts());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * 已勾选的联系人（按部门顺序）
     */
    public ArrayList<OrgContactBean> getSelectContacts() {
        // Returns an empty list before any data has been loaded, instead of asking the adapter for
        // its selection.
        return adapter.getData() == null ? new ArrayList<>() : adapter.getSelectedData();
    }

    /**
     * 搜索页选好的联系人替换当前的选择
     */
    public void setContacts(ArrayList<OrgContactBean> contacts) {
        // A null list clears the selection. The list is kept so it can be applied again once data
        // arrives.
        mContactBeanList = contacts == null ? new ArrayList<>() : contacts;
        applySelection();
    }

    /**
     * Rebuilds the ticks from mContactBeanList alone. It first unticks every contact in every
     * group, then ticks each stored contact through the adapter, so earlier taps that are not in
     * the list are dropped. The strip is then filled from the adapter's ticked contacts. Before
     * any data is set it returns early, and the stored list waits for handleGetOrgContactsList.
     */
    private void applySelection() {
        if (adapter.getData() == null) {
            return;
        }
        for (SecondaryListAdapter.DataTree<String, OrgContactBean> group : adapter.getData()) {
            for (OrgContactBean bean : group.getSubItems()) {
                bean.setChecked(false);
            }
        }
        for (OrgContactBean bean : mContactBeanList) {
            adapter.updateItemState(bean, true);
        }
        selectAdapter.addList(true, adapter.getSelectedData());
        adapter.notifyDataSetChanged();
        refreshSelectedView();
    }

    @Override
    public void handleGetOrgContactsList(GetOrgContactsResult ret) {
        // Each department becomes one group titled by its name, with its people as children. A
        // null list from the response gives no groups and the no-data state.
        List<SecondaryListAdapter.DataTree<String, OrgContactBean>> data = new ArrayList<>();
        if (ret.getList() != null) {
            for (OrgBean org : ret.getList()) {
                data.add(new SecondaryListAdapter.DataTree<>(org.getDeptName(), org.getList()));
            }
        }
        emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        if (data.isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
        adapter.setData(data);
        // Applies the stored preselection to the freshly set groups so those contacts show as
        // ticked and appear in the strip.
        applySelection();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        // Shows the network-error state; the layout's click listener set in initData retries the
        // load.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        HToast.showShort(errorMsg);
    }

    @Override
    public void setPresenter(ContactWrapper.Presenter presenter) {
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
