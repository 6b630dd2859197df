/*
 * Shares a manuscript with departments from a list. initData sets up a CommonListAdapter and a
 * ShareActivityPresenter, then requests the share list for manusId. handleShareListResult loads
 * the rows into the adapter. A tap on a row that is not yet checked sends a share request with
 * that row's id as deptId. When the share succeeds, handleCommitShare shows the message and
 * fetches the list again.
 */
package com.solmelio.ydrm.work.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.params.work.CommitShareParams;
import com.solmelio.ydrm.dao.model.params.work.ShareParams;
import com.solmelio.ydrm.dao.model.response.work.ShareInfo;
import com.solmelio.ydrm.dao.model.response.work.ShareResponse;
import com.solmelio.ydrm.dao.presenter.work.ShareActivityPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ShareActivityWrapper;
import com.solmelio.ydrm.work.R;

/**
 * 稿件共享：可共享的对象列表（已共享的置灰），点一项即共享给它，列表随之刷新。
 */
@Route(path = "/work/ShareActivity")
public class ShareActivity extends BaseActivity implements ShareActivityWrapper.View {

    @Autowired(name = "SOURCE_TYPE")
    String sourceType;
    @Autowired(name = "MANUS_ID")
    String manusId;

    private ShareActivityWrapper.Presenter sharePresenter;
    private CommonListAdapter<ShareInfo> adapter;

    @Override
    protected int getContentView() {
        // Reuses the revoke screen's layout, which supplies the recyclerview id looked up below.
        return R.layout.activity_revoke;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, getString(R.string.share_title), 0);
        leftBtn.setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonListAdapter<>(this);
        adapter.setType(20);
        recyclerView.setAdapter(adapter);
        // The presenter is only read when a row is tapped, and rows appear only after the list
        // request made below, so sharePresenter is set by then.
        adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<ShareInfo>) (position, item) -> {
            // Rows already marked checked only show a toast, so sharing twice to the same
            // department never reaches the server.
            if (item.isChecked()) {
                HToast.showShort(getString(R.string.share_already));
                return;
            }
            CommitShareParams params = new CommitShareParams();
            params.getMap().put("manuscriptId", manusId);
            // The row's id is sent as deptId, which means each ShareInfo row stands for a
            // department.
            params.getMap().put("deptId", item.getId());
            sharePresenter.getCommitShare(params);
        });
        sharePresenter = new ShareActivityPresenter(this, this);
        requestList();
    }

    /**
     * Shared by the first load and by every successful share. Each call asks for the whole list
     * again for manusId.
     */
    private void requestList() {
        ShareParams params = new ShareParams();
        params.getMap().put("manuscriptId", manusId);
        sharePresenter.getShareList(params);
    }

    @Override
    public void handleShareListResult(ShareResponse response) {
        // The empty state is decided from the adapter's count after the new list is added, so a
        // result with no rows shows the no-data layout.
        adapter.addList(true, response.getList());
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleCommitShare(BaseResponse response) {
        HToast.showShort(response.msg);
        // Fetches the list again so the rows reflect the share state the server now reports.
        requestList();
    }

    @Override
    public void setPresenter(ShareActivityWrapper.Presenter presenter) {
        this.sharePresenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        // Errors from either request only show a toast, and the current list stays on screen.
        HToast.showShort(errorMsg);
    }

    @Override
    protected void onDestroy() {
        if (sharePresenter != null) {
            sharePresenter.stop();
        }
        super.onDestroy();
    }
}
