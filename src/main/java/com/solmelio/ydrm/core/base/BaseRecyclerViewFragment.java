/*
 * Base list fragment that wires a subclass-supplied adapter into an LRecyclerView with
 * pull-to-refresh, load-more, dividers and an EmptyLayout, and loads its data lazily. The view is
 * inflated once and cached in rootView, and initData runs only while isInitData is false, so a
 * recreated view reuses the same list and adapter. Loading starts only once the view exists
 * (isPrepare) and the fragment is visible, from setUserVisibleHint or onActivityCreated, whichever
 * comes last, and only while the adapter is empty. Subclasses implement loadData, onRefresh and
 * onLoadMore and report failures through handleError.
 */
package com.solmelio.ydrm.core.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.holder.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下拉刷新和上拉加载分页实现思路是
 * 当出现异常时可以调用 handleError(int code, String msg)处理异常情况
 * mAdapter.getItemCount() > 0 时出现异常，可以上拉加载重试，否则显示网络异常页面
 */
public abstract class BaseRecyclerViewFragment<T, K extends BaseViewHolder> extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener<T>, BaseRecyclerAdapter.OnItemLongClickListener<T>, View.OnClickListener {

    protected String TAG = getClass().getSimpleName();

    protected LRecyclerView recyclerView;

    protected EmptyLayout emptyView;
    protected BaseRecyclerAdapter<T, K> mAdapter;
    protected LRecyclerViewAdapter mLRecyclerViewAdapter;

    protected Context mContext;

    /**
     * Paging state for subclasses: pages are counted from 1, and pageSize is also the count handed
     * to refreshComplete in handleError.
     */
    protected int pageNo = 1;
    protected int pageSize = 15;

    protected View rootView;

    /**
     * isPrepare becomes true in onViewCreated and gates lazy loading; isInitData becomes true at
     * the end of initData and stops a cached view from being set up twice.
     */
    protected boolean isPrepare = false;
    protected boolean isInitData = false;

    protected DividerDecoration divider;
    /**
     * Called by initData only while mAdapter is null; the returned adapter is wrapped by
     * LRecyclerViewAdapter, so it must not be null.
     */
    protected abstract BaseRecyclerAdapter getRecyclerViewAdapter();

    protected abstract void loadData();

    protected abstract void onLoadMore();

    public abstract void onRefresh();

    /**
     * Returning -1 selects the default fragment_base layout; an override must still contain the
     * recyclerview and emptyview ids looked up in onCreateView.
     */
    protected int getContentView() {
        return -1;
    }

    private CustomRefreshHeader customRefreshHeader;

    /**
     * Hook run each time the prepared fragment becomes visible in setUserVisibleHint, even when no
     * data load is needed.
     */
    protected void refreshFragment(){

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onViewCreated isPrepare is false, so a hint set that early is ignored here and
        // picked up by onActivityCreated instead.
        if (isPrepare && getUserVisibleHint()) {
            if (mAdapter != null && mAdapter.getItemCount() <= 0) {
                loadData();
            }
            refreshFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final Object item) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
        // Inflated without a parent so the cached view can be returned again after onDestroyView.
        rootView = inflater.inflate((getContentView() == -1 ? R.layout.fragment_base : getContentView()), null);
        }
        if (!isInitData) {
            recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerview);
            if(customRefreshHeader==null){
                customRefreshHeader = new CustomRefreshHeader(getContext());
            }
            recyclerView.setRefreshHeader(customRefreshHeader);
            emptyView = (EmptyLayout) rootView.findViewById(R.id.emptyview);
            ButterKnife.bind(this,rootView);
            initData();
        }
        // onDestroyView unregisters, so each view, the cached one included, registers again.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepare = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //只有Fragment onCreateView好了、
        //另外也要获得Fragment 是否对用户可见的标志
        //这样才能保证真正实现Fragment的懒加载

        if (isPrepare && getUserVisibleHint()) {
            // Covers a fragment that was already visible before its view existed; an adapter that
            // already has items means data is shown, so nothing reloads.
            if (mAdapter != null && mAdapter.getItemCount() <= 0) {
                loadData();
            }
        }
    }
    /**
     * recyclerView and emptyView must already be found by onCreateView. Refresh and load-more
     * gestures are routed to the abstract onRefresh and onLoadMore, and clicks on the empty layout
     * go to onClick.
     */
    @Override
    protected void initData() {
        if (mAdapter == null) {
            mAdapter = getRecyclerViewAdapter();
        }
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);

        recyclerView.setAdapter(mLRecyclerViewAdapter);

        divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColorResource(R.color.color_f5)
                .build();
        recyclerView.addItemDecoration(divider);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        recyclerView.setLoadingMoreProgressStyle(23);

        // Footer texts for the loading, no-more-data and network-error states.
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(() -> onLoadMore());
        recyclerView.setOnRefreshListener(() -> onRefresh());
        emptyView.setOnLayoutClickListener(this);

        isInitData = true;

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        //适配器没有观察者时重新绑定到列表
        if (mAdapter != null && !mAdapter.hasObservers()) {
            // recyclerView is null until onCreateView has run.
            if(recyclerView!=null) {
                recyclerView.setAdapter(mLRecyclerViewAdapter);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ends the refresh or load-more indicator, then picks a recovery path: with no items the
     * full-page network error layout is shown, and tapping it reloads through onClick; with items
     * already listed, the footer's network error state retries onLoadMore. The message is toasted
     * in both cases.
     */
    public void handleError(int code,String msg) {
        recyclerView.refreshComplete(pageSize);
        if (mAdapter.getItemCount()<= 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            recyclerView.setOnNetWorkErrorListener(() -> onLoadMore());
        }
        HToast.showShort(msg);
    }

    protected void showNetErrorView() {
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    protected void showServerErrorView() {
        emptyView.setErrorType(EmptyLayout.SERVER_ERROR);
    }

    protected void showNoContentView(String errorStr) {
        emptyView.setErrorType(EmptyLayout.NODATA, errorStr);
    }

    @Override
    public void onClick(View v) {
        // Both ids belong to the empty/error layout, so tapping it restarts from loadData.
        if (v.getId() == R.id.empty_view || v.getId() == R.id.img_error_layout) {
            loadData();
        }
    }

    @Override
    public void itemLongClick(int pos, T item) {
        onItemLongClick(pos,item);
    }

    public void onItemLongClick(int positon, T item) {

    }
}
