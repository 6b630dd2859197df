/*
 * Shows a paged list of notification items fetched through the presenter, and lets the user open
 * an item, mark all items read or clear them all. initData builds the header, the popups and the
 * list, then asks for the first page; the presenter's replies come back through the handle
 * methods. pageNo and pageSize are inherited and shared by loadData, refreshData and
 * handleNewsFlashResult: each non-empty page moves pageNo forward, and a refresh puts it back to
 * 1. Tapping an item marks it read locally. Its json_url type then picks the target: another
 * screen, a team chat, or a popup about password expiry.
 */
package com.solmelio.ydrm.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.Team;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.FastClickUtil;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.widget.popview.ConfirmPopTitleView;
import com.solmelio.ydrm.core.widget.popview.ConfirmPopView;
import com.solmelio.ydrm.core.widget.popview.ListPopView;
import com.solmelio.ydrm.dao.logic.main.RequestMainMessageListLogic;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.main.NewsFlashParams;
import com.solmelio.ydrm.dao.model.params.main.NoticeParams;
import com.solmelio.ydrm.dao.model.response.main.NewsDetailBean;
import com.solmelio.ydrm.dao.model.response.main.NewsFlashBean;
import com.solmelio.ydrm.dao.model.response.main.NewsFlashResponse;
import com.solmelio.ydrm.dao.model.response.work.ImageModel;
import com.solmelio.ydrm.dao.presenter.main.MoreNotifyListPresenter;
import com.solmelio.ydrm.dao.wrapper.main.NotifyListActivityWrapper;
import com.solmelio.ydrm.main.R;
import com.solmelio.ydrm.main.R2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotifyListActivity extends BaseActivity<MoreNotifyListPresenter> implements NotifyListActivityWrapper.View {

    @BindView(R2.id.recyclerView)
    LRecyclerView recyclerView;

    private CommonListAdapter commonAdapter;
    /**
     * Scratch list for handleNewsFlashReadAll. It is cleared and refilled from the adapter on each
     * call, then handed back to the adapter.
     */
    private List<NewsFlashBean> mNewsFlagList = new ArrayList<>();
    /**
     * Created on first load and reused by every page request. Only its page number and page size
     * change between calls.
     */
    private NewsFlashParams newsFlashParams;
    private ListPopView listPopView;
    private ConfirmPopView clearPop;
    /**
     * Reused for each single-item read report, with the id overwritten on every tap of an unread
     * item.
     */
    private NoticeParams noticeParams;
    /**
     * Replaced each time showPopView runs. Its button listeners reach the popup through this
     * field, so they act on the one most recently shown.
     */
    private ConfirmPopTitleView popView;

    /**
     * 跳转到本Ativity
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, NotifyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_notify_list;
    }

    @Override
    protected void initData() {
        // A presenter is only built when none is set yet, so one assigned earlier is kept.
        if (presenter == null) {
            presenter = new MoreNotifyListPresenter(mContext, this);
        }
        // The list must exist before loadData, because the result and error handlers use
        // commonAdapter and recyclerView.
        initView();
        initRecycleView();
        loadData();
    }

    /**
     * 标题设置
     */
    private void initView() {
        setHeader(R.drawable.ic_left_back, R.string.notify_message, R.drawable.ic_right_more_blue);
        // clearPop is built before initPopView because menu option 1 shows it.
        initClearPop();
        initPopView();
        leftBtn.setOnClickListener(v -> finish());
        rightBtn.setOnClickListener(v -> listPopView.showPopupWindow(v));
        // The loading state stays until a result or error arrives. Tapping the layout retries with
        // the current pageNo.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(v -> loadData());
    }

    /**
     * 初始化列表
     */
    private void initRecycleView() {
        commonAdapter = new CommonListAdapter<>(mContext);
        commonAdapter.setType(9);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The LRecyclerViewAdapter wrapper supplies the pull-to-refresh header and the load-more
        // footer used by the listeners below.
        recyclerView.setAdapter(new LRecyclerViewAdapter(commonAdapter));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
        commonAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<NewsFlashBean>() {
            @Override
            public void itemClick(int position, NewsFlashBean newsFlashBean) {
                // Only unread items (isread 0) send a read request. The local flag is set to 1
                // either way and the row is redrawn, so the row changes without waiting for the
                // reply, whose handler does nothing.
                if (newsFlashBean.getIsread() == 0) {
                    if (noticeParams == null) {
                        noticeParams = new NoticeParams();
                    }
                    noticeParams.setId(newsFlashBean.getId());
                    presenter.requestNewsFlashReadOnly(noticeParams);
                }
                newsFlashBean.setIsread(1);
                commonAdapter.notifyItemChanged(position);
                NewsDetailBean json_url = newsFlashBean.getJson_url();
                if ("topic".equals(json_url.getType())) {
                    ARouter.getInstance().build("/work/TopicDetailActivity")
                            .withString("topicId", json_url.getId())
                            .navigation();
                } else if ("manu".equals(json_url.getType())) {
                    ARouter.getInstance().build("/work/circulationDetail")
                            .withString("manuscript", json_url.getId())
                            .navigation();
                } else if ("cmsManu".equals(json_url.getType())) {
                    // For contentType 2 the picture viewer is opened with an empty picture list,
                    // index 0 and the manuscript id. Any other content type opens the manuscript
                    // detail screen.
                    if (json_url.getContentType() == 2) {
                        ArrayList<ImageModel> picList = new ArrayList<>();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("item_data", picList);
                        bundle.putInt("INDEX", 0);
                        bundle.putInt("TYPE", 1);
                        bundle.putString("MANUS_ID", json_url.getId());
                        ARouter.getInstance().build("/work/PicturesDetailsActivity")
                                .withBundle("item_data", bundle)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/work/ManusDetailActivity")
                                .withInt("contentType", json_url.getContentType())
                                .withString("manuscript", json_url.getId())
                                .navigation();
                    }
                } else if ("task".equals(json_url.getType())) {
                    ARouter.getInstance().build("/work/interviewActivity")
                            .withString("id", json_url.getId())
                            .navigation();
                } else if ("group".equals(json_url.getType())) {
                    // For group items the id is used as a team id.
                    requestTeamInfo(json_url.getId());
                } else if ("overdue".equals(json_url.getType())) {
                    // For overdue items the id holds a day count. For example, an id of "3" gives
                    // "您的密码3天后将过期" in the highlighted font tag.
                    String strDay = "您的密码<font color='#005BBA'>" + json_url.getId() + "天后将过期</font>，请及时修改！以免影响您的正常工作使用";
                    showPopView("系统消息", strDay);
                }
            }
        });
    }


    /**
     * Builds the request from the current pageNo and pageSize. It serves the first load, refresh,
     * load-more and the empty-layout retry.
     */
    private void loadData() {
        if (newsFlashParams == null) {
            newsFlashParams = new NewsFlashParams();
        }
        newsFlashParams.setPageSize(pageSize);
        newsFlashParams.setPageNum(pageNo);
        presenter.getNewsFlashList(newsFlashParams);
    }

    private void refreshData() {
        // Resetting pageNo to 1 makes the next result replace the list, since addList is called
        // with pageNo == 1. Clearing no-more lets load-more fire again.
        pageNo = 1;
        recyclerView.setNoMore(false);
        loadData();
    }

    /**
     * Relies on pageNo having already been advanced by the last non-empty result.
     */
    private void loadMoreData() {
        loadData();
    }

    private void initClearPop() {
        clearPop = new ConfirmPopView(mContext, "确定清空全部消息通知吗？", "取消", "确定",
                new ConfirmPopView.OnConfirmClickListener() {
                    @Override
                    public void onleftClick() {
                        clearPop.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        // Sends the clear request only while the adapter still holds items. The
                        // popup closes either way.
                        if (commonAdapter != null && commonAdapter.getItemCount() > 0) {
                            presenter.requestNewsFlashClearAll(new CommonParam());
                        }
                        clearPop.dismiss();
                    }
                });
    }

    private void initPopView() {
        String[] checkArr = activity.getResources().getStringArray(R.array.main_notify_texts);
        // The position indexes R.array.main_notify_texts: 0 marks all read and 1 asks before
        // clearing. With no items, a toast appears instead. Any other position only closes the
        // menu.
        listPopView = new ListPopView<>(mContext, Arrays.asList(checkArr), (position) -> {
            switch (position) {
                case 0:
                    presenter.requestNewsFlashReadAll(new CommonParam());
                    break;
                case 1:
                    if (commonAdapter != null && commonAdapter.getItemCount() > 0) {
                        clearPop.showPopupWindow();
                    } else {
                        HToast.showShort(R.string.no_delete_message);
                    }
                    break;
            }
            listPopView.dismiss();
        });
    }

    @Override
    public void handleNewsFlashResult(NewsFlashResponse result) {
        // The empty layout is hidden first and only shown again below for the no-data case.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        if (result != null && !result.getList().isEmpty()) {
            // Page 1 replaces the list and later pages append. No-more is judged on the requested
            // page before pageNo moves. For example, with 3 pages, a reply for page 1 leaves
            // no-more false and sets pageNo to 2. A reply for page 3 sets no-more true and pageNo
            // to 4.
            commonAdapter.addList(pageNo == 1, result.getList());
            recyclerView.setNoMore(pageNo >= result.getPages());
            pageNo = result.getPageNum() + 1;
        } else if ((result != null && pageNo == 1) || commonAdapter.getItemCount() == 0) {
            commonAdapter.clear();
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
        // Whenever the list ends up empty, the layout gets the notification-specific image and
        // text.
        if (commonAdapter.getItemCount() == 0) {
            emptyView.setErrorImag(R.drawable.ic_no_notify_message);
            emptyView.setErrorMessage(getString(R.string.no_notify_message));
        }
    }

    @Override
    public void handleNewsFlashReadAll(BaseResponse result) {
        // Copies the adapter's items, sets each to read and passes them back with replace=true, so
        // every row redraws as read. The reply itself is not inspected.
        mNewsFlagList.clear();
        mNewsFlagList.addAll(commonAdapter.getDataList());
        for (int i = 0; i < mNewsFlagList.size(); i++) {
            mNewsFlagList.get(i).setIsread(1);
        }
        commonAdapter.addList(true, mNewsFlagList);
    }

    @Override
    public void handleNewsFlashClearAll(BaseResponse result) {
        // Only the list and the empty layout are reset here; pageNo keeps its value.
        commonAdapter.clear();
        emptyView.setErrorType(EmptyLayout.NODATA);
        emptyView.setErrorImag(R.drawable.ic_no_notify_message);
        emptyView.setErrorMessage(getString(R.string.no_notify_message));
    }

    @Override
    public void handleNewsFlashReadOnly(BaseResponse result) {
    }

    @Override
    public void setPresenter(NotifyListActivityWrapper.Presenter presenter) {
        this.presenter = (MoreNotifyListPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        // Only failures from the message-list logic end the refresh and, with nothing listed, show
        // the network-error layout. Every error shows its message as a toast.
        if (RequestMainMessageListLogic.class.getName().equalsIgnoreCase(tClass.getName())) {
            recyclerView.refreshComplete(pageSize);
            if (commonAdapter.getItemCount() == 0) {
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
        HToast.showShort(errorMsg);
    }

    private void requestTeamInfo(String sessionId) {
        // The cached team is checked first. When it is not cached, it is fetched asynchronously.
        Team t = NimUIKit.getTeamProvider().getTeamById(sessionId);
        if (t != null) {
            if (t.isMyTeam()) {
                ARouter.getInstance().build("/im/GroupChatDetailActivity")
                        .withString("contactId", sessionId)
                        .navigation();
            } else {
                HToast.showShort(R.string.no_in_group);
            }
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(sessionId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    // A fetched team the user is not a member of does nothing. A failed fetch or a
                    // null team shows the not-in-group toast.
                    if (success && result != null) {
                        if (result.isMyTeam()) {
                            ARouter.getInstance().build("/im/GroupChatDetailActivity")
                                    .withString("contactId", sessionId)
                                    .navigation();
                        }
                    } else {
                        HToast.showShort(R.string.no_in_group);
                    }
                }
            });
        }
    }

    private void showPopView(String title, String msg) {
        popView = new ConfirmPopTitleView(this, title, msg, "关闭", "修改", new ConfirmPopTitleView.OnConfirmClickListener() {
            @Override
            public void onleftClick() {
                popView.dismiss();
            }

            @Override
            public void onRightClick() {
                // Rapid repeat taps are ignored, so the password screen is opened once per
                // deliberate tap.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ARouter.getInstance().build("/user/ModifyPassActivity").navigation();
                popView.dismiss();
            }
        });
        popView.showPopupWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads from page 1, so the list reflects the server's current
        // state.
        refreshData();
    }
}
