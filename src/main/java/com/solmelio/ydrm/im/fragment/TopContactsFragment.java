/*
 * Shows the signed-in user's top contacts in a pull-to-refresh list, opens a contact's detail
 * screen on tap and deletes a contact after a long-press popup is confirmed. Loading runs from
 * onResume through the list's refresh listener (onRefresh), then loadData, then the presenter;
 * results come back through handleGetOrgContactsList and failures through handleError. Deletion
 * stores the pressed position in delIndex and sends delParam to the presenter, and
 * handleDelTopContactResult removes that row afterwards. The presenter is started in onStart and
 * stopped in onStop.
 */
package com.solmelio.ydrm.im.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.adapter.TopContactsListAdapter;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.core.holder.TopContactHolder;
import com.solmelio.ydrm.core.widget.popview.TopContactsDelPopView;
import com.solmelio.ydrm.dao.logic.im.GetTopContactLogic;
import com.solmelio.ydrm.dao.model.params.im.AddTopicContactParams;
import com.solmelio.ydrm.dao.model.params.im.GetTopContactParams;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.presenter.work.TopContactsPresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.work.TopContactsWrapper;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.R2;

import java.util.ArrayList;
import java.util.List;

public class TopContactsFragment extends BaseFragment implements TopContactsWrapper.View {

    @BindView(R2.id.emptyView)
    EmptyLayout emptyView;
    @BindView(R2.id.recyclerView)
    LRecyclerView recyclerView;

    /**
     * True while a pull-to-refresh load is in flight. It is cleared by the list callback or by an
     * error from GetTopContactLogic.
     */
    private boolean isRefresh = false;

    private TopContactsListAdapter adapter;
    private TopContactsWrapper.Presenter presenter;
    /**
     * The list last shown by handleGetOrgContactsList; its size is the bound that delIndex is
     * checked against before a row is removed.
     */
    private List<ReporterBean> contactBeans;
    /**
     * One params object reused for every deletion; its ids are overwritten with the chosen
     * contact's id before each request.
     */
    private AddTopicContactParams delParam;
    /**
     * Adapter position of the row awaiting deletion; -1 until the first confirmation, and it keeps
     * its last value afterwards.
     */
    private int delIndex = -1;
    private TopContactsDelPopView delPopView;

    public TopContactsFragment() {
    }

    public static TopContactsFragment newInstance() {
        return new TopContactsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_top_contacts;
    }

    @Override
    protected void initData() {

        initRecycleView();
        recyclerView.setLoadMoreEnabled(false);
        presenter = new TopContactsPresenter(getContext(), this);
        delParam = new AddTopicContactParams();
        // Tapping the empty or error layout retries the load; isRefresh is false here, so loadData
        // also shows the loading state.
        emptyView.setOnLayoutClickListener(v -> {
            loadData();
        });
    }

    private void initRecycleView() {
        adapter = new TopContactsListAdapter(getContext());
        adapter.setHide(true);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setOnRefreshListener(this::onRefresh);
        recyclerView.setLoadMoreEnabled(false);
        // A tap opens the contact detail route and passes the bean's id under the "contactId" key.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                ReporterBean bean = (ReporterBean) item;
                ARouter.getInstance()
                        .build("/im/ContactInfoActivity")
                        .withString("contactId", bean.getId())
                        .navigation();
            }
        });
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void itemLongClick(final int position, Object item) {
                final ReporterBean bean = (ReporterBean) item;
                // A new popup is built on each long press; only its confirm callback records the
                // position, closes the popup and sends the deletion.
                delPopView = new TopContactsDelPopView(getContext(), view -> {
                    delIndex = position;
                    if (delPopView != null && delPopView.isShowing()) {
                        delPopView.dismiss();
                    }
                    delParam.setIds(bean.getId());
                    presenter.delTopContactsList(delParam);
                });
                // The holder found for this contact's id acts only as a guard: if the adapter
                // returns no holder, the popup is never shown.
                TopContactHolder holder = (TopContactHolder) adapter.getViewHolder(1, ((ReporterBean) item).getId());

                // adapter position 0 is the refresh header, so items start at position 1
                View view = recyclerView.getLayoutManager().findViewByPosition(position + 1);
                if (holder != null)
                    delPopView.showPopupWindow(view);
            }
        });
    }

    protected void loadData() {
        // A pull-to-refresh already shows the list's own header, so the full-screen loading state
        // appears only for loads that are not refreshes.
        if (!isRefresh) emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        GetTopContactParams params = new GetTopContactParams();
        params.setId(UserCache.getInstance().getUserId());
        presenter.getTopContactsList(params);
    }

    public void onRefresh() {
        // Ignores a second pull while a load is still running, so only one list request is in
        // flight at a time.
        if (!isRefresh) {
            isRefresh = true;
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list every time the fragment comes back to the foreground.
        recyclerView.forceToRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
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
    public void setPresenter(TopContactsWrapper.Presenter presenter) {

        // Replaces the presenter created in initData with the one passed in.
        this.presenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        // Only a failed list load resets the list state, with classes compared by name and
        // ignoring case; other failures, such as a deletion, only show the toast.
        if (GetTopContactLogic.class.getName().equalsIgnoreCase(tClass.getName())) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            // Passing 0 stops the refresh header with no new rows.
            recyclerView.refreshComplete(0);
            isRefresh = false;
        }
        HToast.showShort(errorMsg);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press to the host.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delPopView != null && delPopView.isShowing()) {
            delPopView.dismiss();
        }
    }

    @Override
    public void handleGetOrgContactsList(ReporterListBean ret) {
        // The overlay is hidden first and set back to NODATA only when nothing arrived; for
        // example, a null or empty list gives an empty contactBeans, refreshComplete(0) and the
        // NODATA state.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (ret.getList() != null && ret.getList().size() > 0) {
            contactBeans = ret.getList();
        } else {
            contactBeans = new ArrayList<>();
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
        recyclerView.refreshComplete(contactBeans.size());
        adapter.addList(true, contactBeans);
        adapter.notifyDataSetChanged();
        // A second emptiness check against the adapter itself, which also covers the adapter
        // reporting no rows after the new list was added.
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
        isRefresh = false;

    }

    @Override
    public void handleDelTopContactResult(BaseResponse response) {
        // delIndex is used only when it falls inside the current list; for example, with 3
        // contacts only positions 0 to 2 are deleted.
        if (delIndex >= 0 && delIndex < contactBeans.size()) {
            adapter.delete(delIndex);
        }

        // When the last row is removed, the empty state is shown in place of the list.
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
    }
}
