/*
 * Drives the notification screen: a flipping ticker of the latest flash items on top and a list of
 * message categories below. initData reads the stored category order from the database off the
 * main thread and asks the presenter for both lists. The presenter answers through
 * handleNewsFlashResult, handleMessageListResult or handleError. mSublist holds the full category
 * list with selection flags, and once it is filled the adapter shows only the selected entries, in
 * that list's order. A sort screen sends NotifySortEvent back through EventBus, which replaces
 * mSublist, redraws the list and reloads. Each result that is merged into mSublist is written back
 * to the database on a disk executor.
 */
package com.solmelio.ydrm.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.Team;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.AppExecutors;
import com.solmelio.ydrm.common.utils.FastClickUtil;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.core.widget.popview.ConfirmPopTitleView;
import com.solmelio.ydrm.dao.db.AppDatabase;
import com.solmelio.ydrm.dao.model.events.NotifySortEvent;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.main.NewsFlashParams;
import com.solmelio.ydrm.dao.model.response.main.MainMessageBean;
import com.solmelio.ydrm.dao.model.response.main.MainMessageResponse;
import com.solmelio.ydrm.dao.model.response.main.NewsFlashBean;
import com.solmelio.ydrm.dao.model.response.main.NewsFlashResponse;
import com.solmelio.ydrm.dao.model.response.work.ImageModel;
import com.solmelio.ydrm.dao.presenter.main.MainNotifyMessagePresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.main.NotifyMessageFragmentWrapper;
import com.solmelio.ydrm.main.R;
import com.solmelio.ydrm.main.R2;
import com.solmelio.ydrm.main.activity.NotifyListActivity;
import com.solmelio.ydrm.main.activity.NotifyMessageSortActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the list's pull-to-refresh listener; a refresh simply
 * repeats getData.
 */
public class NotifyMessageFragment extends BaseFragment implements NotifyMessageFragmentWrapper.View, OnRefreshListener {

    @BindView(R2.id.fg_name)
    TextView tvTitle;
    @BindView(R2.id.fg_right_btn)
    ImageButton rightBtn;
    //跑马灯 容器
    @BindView(R2.id.notice_vf)
    ViewFlipper notice_vf;
    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    /**
     * Full category list in user order, including unselected entries, where isSelect marks what is
     * shown. It stays empty until the database read or the first message result fills it.
     * handleMessageListResult treats an empty list as having no stored order yet.
     */
    private List<MainMessageBean> mSublist = new ArrayList<>();
    private NotifyMessageFragmentWrapper.Presenter presenter;
    private CommonListAdapter commonAdapter;
    private AppDatabase db;
    private AppExecutors mAppExecutors;
    private NewsFlashParams newsFlashParams;
    private ConfirmPopTitleView popView;

    /**
     * The header button and the more icon both land here, and a rapid second tap is dropped before
     * the id is checked. The header button opens the sort screen and the more icon opens the full
     * notification list.
     */
    @OnClick({R2.id.fg_right_btn, R2.id.iv_more})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (id == R.id.fg_right_btn) {
            NotifyMessageSortActivity.startAction(getContext());
        } else if (id == R.id.iv_more) {
            NotifyListActivity.startAction(getContext());
        }
    }


    @Nullable
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    /**
     * Items shown in the ticker. Click listeners look items up here by index at tap time, so every
     * time this list is replaced the ticker views are rebuilt.
     */
    List<NewsFlashBean> titls = new ArrayList<>();


    /**
     * Set by a sort event when a selected entry's key ends with index-fast. For new-media
     * accounts, handleMessageListResult uses it to add that entry back when the server result has
     * none.
     */
    private boolean isSortNewMedia = false;

    /**
     * Runs on the main thread and shows the event's selected categories in their given order. For
     * example, [clue selected, topic unselected, fast selected] shows clue then fast and sets
     * isSortNewMedia. The empty state is chosen from the adapter count. getData then refreshes the
     * counts, and while mSublist is non-empty that result goes through the merge branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifySortEvent event) {
        isSortNewMedia = false;
        mSublist = event.getmSublist();

        List<MainMessageBean> sortBean = new ArrayList<>();
        for (MainMessageBean bean : mSublist) {
            if (bean.isSelect()) {
                sortBean.add(bean);
            }
            if (bean.getKey().endsWith("index-fast") && bean.isSelect()) {
                isSortNewMedia = true;
            }
        }
        commonAdapter.addList(true, sortBean);
        if (commonAdapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NO_SUBSCRIBE);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        getData();
    }

    /**
     * Order matters here. The presenter and adapter must exist before getData, and db must be
     * assigned before getNotifySort reads it. Tapping the empty layout retries both requests.
     */
    @Override
    public void initData() {
        rightBtn.setImageResource(R.drawable.ic_message_notify);
        rightBtn.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.notify);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(v -> {
            getData();
        });

        presenter = new MainNotifyMessagePresenter(getContext(), this);
        initRecycleView();
        db = AppDatabase.getInstance(getContext());
        mAppExecutors = new AppExecutors();
        getNotifySort();

        getData();
    }

    /**
     * Paging is reset on every request, so the ticker always asks for the first page of three
     * items.
     */
    private void initParams() {
        if (newsFlashParams == null) {
            newsFlashParams = new NewsFlashParams();
        }
        newsFlashParams.setPageNum(1);
        newsFlashParams.setPageSize(3);
    }

    /**
     * Recreates the presenter with the application context if none is set. Two independent
     * requests are sent, and their results arrive separately in handleNewsFlashResult and
     * handleMessageListResult.
     */
    private void getData() {
        if (presenter == null) {
            presenter = new MainNotifyMessagePresenter(Utils.getContext(), this);
        }
        initParams();
        //最新快报
        presenter.getNewsFlashList(newsFlashParams);
        //消息通知列表
        presenter.getMessageList(new CommonParam());
    }

    /**
     * Reads the stored order on a new thread and swaps it into mSublist on the main thread.
     * Nothing waits for this read, so whichever finishes first, this read or the message result,
     * decides whether mSublist is empty when the result is handled.
     */
    private void getNotifySort() {
        db.notifySubscribeDao().getAll()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MainMessageBean>>() {
                    @Override
                    public void accept(List<MainMessageBean> beans) throws Exception {
                        mSublist.clear();
                        mSublist = beans;
                    }
                });
    }

    /**
     * 初始化最新快报
     */
    private void initVFView() {
        // Old ticker pages are cleared first so that repeated results do not pile up. One page is
        // then inflated for each item in titls.
        if (notice_vf != null) {
            notice_vf.removeAllViews();
        }
        for (int i = 0; i < titls.size(); i++) {
            View noticeView = View.inflate(Utils.getContext(), R.layout.item_notify_flash, null);
            TextView notice_tv = (TextView) noticeView.findViewById(R.id.tv_title);
            notice_tv.setTextSize(14);
            notice_tv.setText(titls.get(i).getContent());
            // The listener needs a final copy of the index; it reads the item from titls again
            // when tapped.
            final int finalI = i;
            noticeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routes on the item's link type; any type not listed here does nothing on
                    // tap.
                    String type = titls.get(finalI).getJson_url().getType();
                    if ("topic".equals(type)) {
                        ARouter.getInstance().build("/work/TopicDetailActivity")
                                .withString("topicId", titls.get(finalI).getJson_url().getId())
                                .navigation();
                    }
                    //流转稿件
                    else if ("manu".equals(type)) {
                        ARouter.getInstance().build("/work/circulationDetail")
                                .withString("manuscript", titls.get(finalI).getJson_url().getId())
                                .navigation();
                    }
                    //采访任务
                    else if ("task".equals(type)) {
                        ARouter.getInstance().build("/work/interviewActivity")
                                .withString("id", titls.get(finalI).getJson_url().getId())
                                .navigation();
                    }
                    //文稿
                    else if ("cmsManu".equals(type)) {
                        // Content type 2 opens the picture viewer with an empty image list at
                        // index 0 and passes only the manuscript id. Every other content type goes
                        // to the manuscript detail page, with the type passed along.
                        if (titls.get(finalI).getJson_url().getContentType() == 2) {
                            ArrayList<ImageModel> picList = new ArrayList<>();
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("item_data", picList);
                            bundle.putInt("INDEX", 0);
                            bundle.putInt("TYPE", 1);
                            bundle.putString("MANUS_ID", titls.get(finalI).getJson_url().getId());
                            ARouter.getInstance().build("/work/PicturesDetailsActivity").withBundle("item_data", bundle).navigation();
                        } else {
                            ARouter.getInstance().build("/work/ManusDetailActivity")
                                    .withInt("contentType", titls.get(finalI).getJson_url().getContentType())
                                    .withString("manuscript", titls.get(finalI).getJson_url().getId())
                                    .navigation();
                        }
                    }
                    //圈子
                    else if ("group".equals(type)) {
                        requestTeamInfo(titls.get(finalI).getJson_url().getId());
                    }
                    //密码过期提醒
                    else if ("overdue".equals(type)) {
                        // The link id is placed in the text as the number of days left before the
                        // password expires, wrapped in a coloured font tag.
                        String title = "您的密码<font color='#005BBA'>" + titls.get(finalI).getJson_url().getId() + "天后将过期</font>，请及时修改！以免影响您的正常工作使用";
                        showPopView("系统消息", title);
                    }
                }
            });
            if (notice_vf != null) {
                notice_vf.addView(noticeView);
            }
        }
        if (notice_vf != null) {
            notice_vf.startFlipping();
        }
    }

    /**
     * The locally cached team is checked first, and the server is asked only when it is absent. A
     * fetched team opens the group chat only if the user is a member. A failed or empty fetch
     * shows the not-in-group toast.
     */
    private void requestTeamInfo(String sessionId) {
        final Team t = NimUIKit.getTeamProvider().getTeamById(sessionId);
        if (t != null) {
            if (t.isMyTeam()) {
                ARouter.getInstance().build("/im/GroupChatDetailActivity").withString("contactId", sessionId).navigation();
            } else {
                HToast.showShort(R.string.no_in_group);
            }
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(sessionId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        if (result.isMyTeam()) {
                            ARouter.getInstance().build("/im/GroupChatDetailActivity").withString("contactId", sessionId).navigation();
                        }
                    } else {
                        HToast.showShort(R.string.no_in_group);
                    }
                }
            });
        }
    }

    private void initRecycleView() {
        // Type 1 selects the notification layout of the shared adapter. The LRecyclerViewAdapter
        // wrapper supplies the pull-to-refresh header, and load-more is switched off because the
        // whole list comes in one response.
        commonAdapter = new CommonListAdapter<>(getContext());
        //消息通知type
        commonAdapter.setType(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new LRecyclerViewAdapter(commonAdapter));
        //关闭上拉加载更多
        recyclerView.setNoMore(true);
        recyclerView.setOnRefreshListener(this);
        commonAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Each category key is matched by its suffix to pick a screen; keys with any other
                // suffix do nothing.
                MainMessageBean bean = (MainMessageBean) item;
                String key = bean.getKey();
                if (key.endsWith("index-clue")) {
                    ARouter.getInstance().build("/work/ClueActivity").withBoolean("fromMain", true).navigation();
                } else if (key.endsWith("index-topic")) {
                    ARouter.getInstance().build("/work/TopicActivity").withBoolean("fromMain", true).navigation();
                } else if (key.endsWith("index-plan")) {
                    ARouter.getInstance().build("/work/MyInterview").withBoolean("fromMain", true).navigation();
                } else if (key.endsWith("index-trial")) {
                    ARouter.getInstance().build("/work/CheckActivity").withBoolean("fromMain", true).navigation();
                } else if (key.endsWith("index-flow")) {
                    ARouter.getInstance().build("/work/TransferManuscriptActivity").navigation();
                } else if (key.endsWith("index-fast")) {
                    ARouter.getInstance().build("/work/NewMediaExpressActivity").navigation();
                } else if (key.endsWith("index-media")) {
                    ARouter.getInstance().build("/work/NewMediaNumberActivity").navigation();
                }
            }
        });

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, so registering is guarded, since EventBus rejects a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.stop();
        }

        // Pairs with the registration in onStart, so the fragment keeps receiving sort events
        // while stopped and stops only when destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void handleNewsFlashResult(NewsFlashResponse result) {
        // An empty result leaves a single placeholder page with a no-messages text, and flipping
        // is not started for it.
        if (!result.getList().isEmpty()) {
            titls = result.getList();
            initVFView();
            notice_vf.setVisibility(View.VISIBLE);
        } else {
            if (notice_vf != null) {
                notice_vf.removeAllViews();
            }
            View noticeView = View.inflate(Utils.getContext(), R.layout.item_notify_flash, null);
            TextView notice_tv = (TextView) noticeView.findViewById(R.id.tv_title);
            notice_tv.setTextSize(14);
            notice_tv.setText("暂无消息");
            if (notice_vf != null) {
                notice_vf.addView(noticeView);
            }
        }
    }

    @Override
    public void handleMessageListResult(MainMessageResponse result) {
        // Ends the refresh animation and hides the loading or error layout before the list is
        // filled.
        recyclerView.refreshComplete(pageSize);
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (!result.getList().isEmpty()) {
//            判断新媒体账号 过滤新媒体快发
            if (UserCache.getInstance().getIsNewMedia() == 0) {
                int pos = -1;
                for (int i = 0; i < result.getList().size(); i++) {
                    if (result.getList().get(i).getKey().endsWith("index-fast")) {
                        pos = i;
                    }
                }
                if (pos >= 0) {
                    result.getList().remove(pos);
                }
            }
            // With no stored order, the server list is shown as it arrives and saved as the first
            // order.
            if (mSublist.isEmpty()) {
                mSublist = result.getList();
                commonAdapter.addList(true, result.getList());
                // The runnable saves a copy of mSublist taken when it is posted.
                final List<MainMessageBean> toSave = new ArrayList<>(mSublist);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        db.notifySubscribeDao().delete();
                        db.notifySubscribeDao().insert(toSave);
                    }
                };
                mAppExecutors.diskIO().execute(runnable);

            } else {
                // Merge branch. It walks the stored order, and for each stored key that ends with
                // a server key it copies the count and sub-list into the stored entry; if the
                // entry is selected, the server entry is shown. For example, stored [plan, clue]
                // with only clue selected and server [clue, plan] shows just clue, but both stored
                // entries get fresh counts. Server keys that are missing from mSublist are neither
                // shown nor stored.
                List<MainMessageBean> sortBean = new ArrayList<>();
                for (int i = 0; i < mSublist.size(); i++) {
                    for (int j = 0; j < result.getList().size(); j++) {
                        if (mSublist.get(i).getKey().endsWith(result.getList().get(j).getKey())) {
                            if (mSublist.get(i).isSelect()) {
                                sortBean.add(result.getList().get(j));
                            }
                            mSublist.get(i).setNum(result.getList().get(j).getNum());
                            mSublist.get(i).setList(result.getList().get(j).getList());
                        }
                    }
                }

                // The same index-fast filter as above, applied here to the visible list.
                if (UserCache.getInstance().getIsNewMedia() == 0) {
                    int pos = -1;
                    for (int i = 0; i < sortBean.size(); i++) {
                        if (sortBean.get(i).getKey().endsWith("index-fast")) {
                            pos = i;
                        }
                    }
                    if (pos >= 0) {
                        sortBean.remove(pos);

                    }
                } else {
                    boolean isHave = false;
                    for (int i = 0; i < sortBean.size(); i++) {
                        if (sortBean.get(i).getKey().endsWith("index-fast")) {
                            isHave = true;

                        }
                    }
                    // For new-media accounts, an entry with only its key and name set is appended
                    // when the last sort event selected index-fast and the merged list has none.
                    MainMessageBean bean = new MainMessageBean();
                    bean.setKey("index-fast");
                    bean.setName("新媒体快发");
                    if (!isHave && isSortNewMedia) {
                        sortBean.add(bean);

                    }
                }
                // Saves mSublist with the merged counts and sub-lists.
                saveSrotContent();
                commonAdapter.addList(true, sortBean);

            }
        }
        // Only the no-subscription state is set here; a non-empty list keeps the layout that was
        // hidden above.
        if (commonAdapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NO_SUBSCRIBE);
        }
    }
    /**
     * Replaces the stored order as a whole, deleting and then inserting on the disk executor from
     * a snapshot taken on the calling thread.
     */
    private void saveSrotContent() {
        final List<MainMessageBean> toSave = new ArrayList<>(mSublist);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                db.notifySubscribeDao().delete();
                db.notifySubscribeDao().insert(toSave);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void setPresenter(NotifyMessageFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A failure of either request from getData ends the refresh and shows the network error
     * layout, which retries through getData when tapped.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        recyclerView.refreshComplete(pageSize);
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        HToast.showShort(errorMsg);
    }

    @Override
    public void onRefresh() {
        // Skips the reload once the bound views have been cleared.
        if (recyclerView != null && emptyView != null) {
            getData();
        }

    }

    /**
     * Builds a new two-button popup on every call. The left button closes it. The right button
     * opens the password change screen and closes it, ignoring rapid repeat taps.
     */
    private void showPopView(String title, String msg) {
        popView = new ConfirmPopTitleView(getContext(), title, msg, "关闭", "修改",
                new ConfirmPopTitleView.OnConfirmClickListener() {

                    @Override
                    public void onleftClick() {
                        popView.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        if (FastClickUtil.isFastClick()) {
                            return;
                        }
                        ARouter.getInstance().build("/user/ModifyPassActivity").navigation();
                        popView.dismiss();

                    }
                });
        popView.showPopupWindow();
    }
}
