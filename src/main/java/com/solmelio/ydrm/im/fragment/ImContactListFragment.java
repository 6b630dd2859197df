/*
 * Loads the organisation contact list through ContactsPresenter and shows it grouped by department
 * in a pull-to-refresh list. initData sets up the list first, then creates the presenter and
 * issues the first request; results come back through handleGetOrgContactsList or handleError.
 * Each department becomes a DataTree keyed by its department name, with its contacts as the
 * children. The isRefresh flag stops a pull from sending a second request while one is pending,
 * and the presenter is started and stopped along with the fragment's onStart and onStop.
 */
package com.solmelio.ydrm.im.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.ContactListAdapter;
import com.solmelio.ydrm.core.adapter.SecondaryListAdapter;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.GetOrgContactsResult;
import com.solmelio.ydrm.dao.model.response.work.OrgBean;
import com.solmelio.ydrm.dao.model.response.work.OrgContactBean;
import com.solmelio.ydrm.dao.presenter.work.ContactsPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ContactWrapper;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * IM联系人列表
 */

public class ImContactListFragment extends BaseFragment implements ContactWrapper.View{
    @BindView(R2.id.emptyView)
    EmptyLayout emptyView;
    @BindView(R2.id.contact_list_recyclerView)
    LRecyclerView recyclerView;

    private ContactListAdapter adapter;
    ArrayList<OrgContactBean> mContactBeanList = new ArrayList<>();
    /**
     * Assigned in initData; setPresenter can replace it.
     */
    private ContactWrapper.Presenter presenter;
    /**
     * Starts true because initData issues the first request; it marks a request as in flight and
     * is cleared when a contacts result or an error arrives.
     */
    private boolean isRefresh = true;


    public static ImContactListFragment newInstance (){
        return new ImContactListFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_contact_list;
    }

    @Override
    protected void initData() {
        initRecycleView();
        presenter = new ContactsPresenter(getContext(),this);
        presenter.getContactsList(new CommonParam());
    }

    private void initRecycleView(){
        adapter = new ContactListAdapter(getContext(),false);
        adapter.setActivity(getActivity());
        // LRecyclerView needs this wrapper around the contact adapter so it can add its refresh
        // header.
        LRecyclerViewAdapter lrecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lrecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setOnRefreshListener(()->{
            onRefresh();
        });
        // Load-more is off, so only a pull-to-refresh or initData sends a request.
        recyclerView.setLoadMoreEnabled(false);

    }

    private void onRefresh() {
        // A pull while a request is pending is ignored; the header keeps showing until that
        // request's result calls refreshComplete.
        if(!isRefresh) {
            isRefresh = true;
            presenter.getContactsList(new CommonParam());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because the presenter is only created in initData.
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        // Ends the refresh header with zero items and clears the flag, so the next pull can retry.
        recyclerView.refreshComplete(0);
        isRefresh = false;
    }

    @Override
    public void handleGetOrgContactsList(GetOrgContactsResult ret) {
            // A null list and an empty list are handled the same way: the header is ended with
            // zero items.
            if (ret.getList() != null&&ret.getList().size()>0) {
                recyclerView.refreshComplete(ret.getList().size());
                List<OrgBean> orgBeans = ret.getList();
                List<SecondaryListAdapter.DataTree<String, OrgContactBean>> data = new ArrayList<>();
                for (int i=0;i<orgBeans.size();i++){
                    // For example, two departments produce two trees, each titled by its deptName
                    // and holding that department's contact list as children.
                    data.add(new SecondaryListAdapter.DataTree<>(orgBeans.get(i).getDeptName(),orgBeans.get(i).getList()));
                }
                adapter.setData(data);
            } else {
                recyclerView.refreshComplete(0);
                if(!isRefresh) {
                    HToast.showShort(ret.msg);
                }
            }
        // Cleared after either branch, so a later pull can send a new request.
        isRefresh = false;
    }

    @Override
    public void setPresenter(ContactWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns false, so this fragment does not claim the back press.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
