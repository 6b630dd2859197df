/* Stand-in for LRecyclerView (com.github.jdsjlzx, not served by any registry): a RecyclerView with
   pull-to-refresh and load-more. Pulled down at its top past the header's threshold and released (or
   refresh()/forceToRefresh() from code) it shows the refreshing header and calls the
   OnRefreshListener; scrolled to the last row it shows the loading footer and calls the
   OnLoadMoreListener, unless load-more is off, no more pages follow (setNoMore) or a load is still
   running. refreshComplete(n) ends either state. Header and footer rows are put around the items by
   LRecyclerViewAdapter. */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.github.jdsjlzx.view.LoadingFooter;

public class LRecyclerView extends RecyclerView {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnNetWorkErrorListener netWorkErrorListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private CustomRefreshHeader refreshHeader;
    private final LoadingFooter footer;
    private LRecyclerViewAdapter wrapAdapter;
    private float lastY = -1;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new CustomRefreshHeader(context);
        footer = new LoadingFooter(context);
        footer.setOnClickListener(v -> {
            if (footer.getState() == LoadingFooter.STATE_NETWORK_ERROR && netWorkErrorListener != null) {
                loadingMore = true;
                footer.setState(LoadingFooter.STATE_LOADING);
                netWorkErrorListener.reload();
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapAdapter = (LRecyclerViewAdapter) adapter;
            wrapAdapter.setRefreshHeader(refreshHeader);
            wrapAdapter.setLoadMoreFooter(footer);
            updateFooter();
        } else {
            wrapAdapter = null;
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (wrapAdapter != null) {
            wrapAdapter.applySpanSizes(layout);
        }
    }

    public void setRefreshHeader(CustomRefreshHeader header) {
        if (header == null) return;
        header.setProgressStyle(refreshHeader.getProgressStyle());
        refreshHeader = header;
        if (wrapAdapter != null) {
            wrapAdapter.setRefreshHeader(header);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** The footer shows the network-error hint; a tap on it calls the listener to load the page again. */
    public void setOnNetWorkErrorListener(OnNetWorkErrorListener listener) {
        this.netWorkErrorListener = listener;
        loadingMore = false;
        footer.setState(LoadingFooter.STATE_NETWORK_ERROR);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
        if (!enabled && !refreshing) {
            refreshHeader.setVisibleHeight(0);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
        }
        updateFooter();
    }

    /** True: the last page is in, the footer shows the end hint and no further page is asked for. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        updateFooter();
    }

    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        footer.setHint(loading, noMore, noNetWork);
    }

    public void setRefreshProgressStyle(int style) {
        this.refreshProgressStyle = style;
        refreshHeader.setProgressStyle(style);
    }

    public void setLoadingMoreProgressStyle(int style) {
        this.loadingMoreProgressStyle = style;
        footer.setProgressStyle(style);
    }

    public void setArrowImageView(int resId) {
        refreshHeader.setArrowImageView(resId);
    }

    public View getmFootView() {
        return footer;
    }

    /**
     * Ends the running refresh or page load. pageSize is the number of items the finished request
     * delivered; the items themselves come through the adapter's own change notices.
     */
    public void refreshComplete(int pageSize) {
        if (refreshing) {
            refreshing = false;
            refreshHeader.setState(CustomRefreshHeader.STATE_DONE);
            refreshHeader.smoothTo(0);
        }
        if (loadingMore) {
            loadingMore = false;
        }
        updateFooter();
    }

    /** Scrolls to the top, shows the refreshing header and calls the refresh listener. */
    public void refresh() {
        forceToRefresh();
    }

    public void forceToRefresh() {
        if (refreshing || loadingMore) return;
        scrollToPosition(0);
        startRefresh();
    }

    private void startRefresh() {
        refreshing = true;
        if (footer.getState() == LoadingFooter.STATE_NETWORK_ERROR) {
            footer.setState(LoadingFooter.STATE_NORMAL);
        }
        refreshHeader.setState(CustomRefreshHeader.STATE_REFRESHING);
        refreshHeader.smoothTo(refreshHeader.getRefreshThreshold());
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void updateFooter() {
        if (footer.getState() == LoadingFooter.STATE_NETWORK_ERROR && !loadingMore && !noMore) {
            return;
        }
        if (!loadMoreEnabled) {
            footer.setState(LoadingFooter.STATE_NORMAL);
        } else if (noMore) {
            footer.setState(LoadingFooter.STATE_NO_MORE);
        } else if (loadingMore) {
            footer.setState(LoadingFooter.STATE_LOADING);
        } else {
            footer.setState(LoadingFooter.STATE_NORMAL);
        }
    }

    /** True while the refresh header's row is laid out at the very top of the list. */
    private boolean isOnTop() {
        if (!(refreshHeader.getParent() instanceof View)) return false;
        View row = (View) refreshHeader.getParent();
        return row.getParent() == this && getChildAdapterPosition(row) == 0 && row.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!pullRefreshEnabled || refreshing || loadingMore || wrapAdapter == null) {
            lastY = -1;
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                if (lastY == -1) lastY = e.getRawY();
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (isOnTop() && (dy > 0 || refreshHeader.getVisibleHeight() > 0)) {
                    // The header follows half the finger's way, so a pull feels damped.
                    refreshHeader.setVisibleHeight(refreshHeader.getVisibleHeight() + (int) (dy / 2));
                    refreshHeader.setState(refreshHeader.getVisibleHeight() > refreshHeader.getRefreshThreshold()
                            ? CustomRefreshHeader.STATE_RELEASE_TO_REFRESH : CustomRefreshHeader.STATE_NORMAL);
                    if (refreshHeader.getVisibleHeight() > 0) {
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (refreshHeader.getVisibleHeight() > 0) {
                    if (refreshHeader.getVisibleHeight() > refreshHeader.getRefreshThreshold()
                            && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        refreshHeader.setState(CustomRefreshHeader.STATE_NORMAL);
                        refreshHeader.smoothTo(0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            maybeLoadMore();
        }
    }

    private void maybeLoadMore() {
        if (loadMoreListener == null || !loadMoreEnabled || noMore || refreshing || loadingMore
                || wrapAdapter == null || !wrapAdapter.hasFooter() || wrapAdapter.getInnerItemCount() == 0
                || footer.getState() == LoadingFooter.STATE_NETWORK_ERROR) {
            return;
        }
        int childCount = getChildCount();
        if (childCount == 0) return;
        int lastVisible = getChildAdapterPosition(getChildAt(childCount - 1));
        if (lastVisible >= wrapAdapter.getItemCount() - 1) {
            loadingMore = true;
            footer.setState(LoadingFooter.STATE_LOADING);
            loadMoreListener.onLoadMore();
        }
    }
}
