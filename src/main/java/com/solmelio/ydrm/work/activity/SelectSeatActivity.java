/*
 * A seat-selection list shown in an LRecyclerView with pull-to-refresh and load-more turned off.
 * initData sets up the header, the empty view and the adapter, then fills the list. Tapping any
 * row opens the /video/LivePushActivity route without passing which row was chosen. getSeatList
 * builds its rows locally, so the loading state set just before it is hidden straight away.
 */
package com.solmelio.ydrm.work.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/SelectSeatActivity")
public class SelectSeatActivity extends BaseActivity {
    @BindView(R2.id.recycler_seat)
    LRecyclerView mRecycleView;
    private CommonListAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_seat;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, "请选择机位", 0);
        leftBtn.setOnClickListener(v -> {
            finish();
        });
        // The loading state stays only until getSeatList hides it; tapping the empty layout calls
        // getSeatList again.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(v -> {
            getSeatList();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        adapter = new CommonListAdapter(this);
        // seat list item type
        adapter.setType(38);
        // LRecyclerView takes an LRecyclerViewAdapter, so the list adapter is wrapped rather than
        // set directly.
        mRecycleView.setAdapter(new LRecyclerViewAdapter(adapter));
        mRecycleView.setPullRefreshEnabled(false);
        mRecycleView.setLoadMoreEnabled(false);
        getSeatList();
        // The position and item are ignored, so every row leads to the same screen.
        adapter.setOnItemClickListener((position, item) -> {
            ARouter.getInstance().build("/video/LivePushActivity").navigation();
        });
    }

    /**
     * Each call builds ten new entries, the fixed prefix followed by 1 to 10, and hides the empty
     * layout before passing them to the adapter with true as the first argument.
     */
    private void getSeatList() {
        List<String> mList = new ArrayList<String>();
        for (int i = 1; i <= 10; i++) {
            mList.add("机位" + i);
        }
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        adapter.addList(true, mList);
    }
}
