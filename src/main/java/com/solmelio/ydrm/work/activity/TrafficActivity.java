/*
 * Loads a list of TrafficBean entries through the presenter and returns the one the user taps to
 * the caller. initData creates the presenter, shows the loading state and sends the request, then
 * sets up the recycler view and its adapter. handleTrarricListResult fills the adapter and
 * switches to a no-data state when the list is empty. Errors only show a toast.
 */
package com.solmelio.ydrm.work.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.response.work.TrafficBean;
import com.solmelio.ydrm.dao.model.response.work.TrafficResponse;
import com.solmelio.ydrm.dao.presenter.work.TrafficActivityPresenter;
import com.solmelio.ydrm.dao.wrapper.work.TrafficActivityWrapper;
import com.solmelio.ydrm.work.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/TrafficActivity")
public class TrafficActivity extends BaseActivity<TrafficActivityPresenter> implements TrafficActivityWrapper.View {
    public static final String SOURCE_TYPE = "SOURCE_TYPE";
    public static final String MANUS_ID = "MANUS_ID";
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    private CommonListAdapter commonAdapter;
    private List<TrafficBean> mList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_traffic;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        if (presenter == null) {
            presenter = new TrafficActivityPresenter(mContext, this);
        }
        initView();
        initRecycleView();
    }

    private void initView() {
        setHeader(R.drawable.ic_left_close, R.string.string_traffic_title, 0);
        leftBtn.setOnClickListener(view -> finish());
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the empty layout sends the list request again.
        emptyView.setOnLayoutClickListener(v -> loadData());
        loadData();

    }

    private void loadData() {
        presenter.getTrarricList();
    }

    private void initRecycleView() {
        commonAdapter = new CommonListAdapter(mContext);
        commonAdapter.setType(39);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new LRecyclerViewAdapter(commonAdapter));
        // Both pull-to-refresh and load-more are off, so the list comes from a single request with
        // no paging.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        // A tap puts the item in the "use_car" extra, sets RESULT_OK and closes the screen, so the
        // caller receives the choice in its activity result.
        commonAdapter.setOnItemClickListener((position, item) -> {
            Intent intent = new Intent();
            intent.putExtra("use_car", (TrafficBean) item);
            setResult(RESULT_OK, intent);
            finish();
        });

    }


    @Override
    public void setPresenter(TrafficActivityWrapper.Presenter presenter) {
        this.presenter = (TrafficActivityPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> event, int showCode, String showMsg) {
        // The empty layout is not changed here, so it keeps its loading state, and tapping it
        // retries.
        HToast.showShort(showMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is stopped when the activity is destroyed.
            presenter.stop();
        }
    }

    @Override
    public void handleTrarricListResult(TrafficResponse response) {
        mList = response.getList();
        // The layout is hidden first. It switches to NODATA only if the adapter holds zero items
        // after the add.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        commonAdapter.addList(true, mList);
        if (commonAdapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
    }

}
