/*
 * Lists recent conversations. refresh asks the presenter to query them. handleQueryRecentContacts
 * puts pinned conversations first and the rest newest first, then hands the list to the adapter.
 * Refresh is triggered by pull-to-refresh, onResume, the SDK's recent-contact observer and four
 * EventBus events. Long-pressing a row opens a pop-up that pins or unpins the session through a
 * tag, or deletes it. Starting a group goes through a picker page whose result reaches the
 * presenter to create the team. The observer and EventBus registrations from initData are released
 * in onDestroyView. The presenter is started and stopped in onStart and onStop.
 */
package com.solmelio.ydrm.im.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.core.widget.popview.RecentSessionPopView;
import com.solmelio.ydrm.dao.db.modle.TeamImgBean;
import com.solmelio.ydrm.dao.manager.LocalDataManager;
import com.solmelio.ydrm.dao.model.events.ClearMsgEvent;
import com.solmelio.ydrm.dao.model.events.EventUpdateTeamName;
import com.solmelio.ydrm.dao.model.events.ExitGroupEvent;
import com.solmelio.ydrm.dao.model.events.TopSessionEvent;
import com.solmelio.ydrm.dao.model.response.work.OrgContactBean;
import com.solmelio.ydrm.dao.presenter.im.TeamworkPresenter;
import com.solmelio.ydrm.dao.wrapper.im.TeamworkWrapper;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.R2;
import com.solmelio.ydrm.im.activity.ChatDetailActivity;
import com.solmelio.ydrm.im.activity.ContactsListActivity;
import com.solmelio.ydrm.im.activity.GroupChatDetailActivity;
import com.solmelio.ydrm.im.activity.TeamworkSearchActivity;
import com.solmelio.ydrm.im.adapter.RecentContactListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 协同：最近会话（置顶的在前，其余按最后一条消息的时间），左键通讯录，中键搜索，右键发起群聊。
 * 点会话进入单聊/群聊；长按可置顶或删除会话。会话有变化（收发消息、置顶、清空）时刷新。
 */
@Route(path = "/im/teamworkFragment")
public class TeamworkFragment extends BaseFragment implements TeamworkWrapper.View {

    /**
     * 发起群聊时选人页面的请求码
     */
    private static final int REQUEST_CREATE_GROUP = 1001;
    /**
     * Tag bit on a RecentContact that marks it pinned. It is read by the sort and the pop-up
     * label, and flipped by the pin toggle.
     */
    private static final long TAG_TOP = 1L;

    @BindView(R2.id.fg_name)
    TextView tvTitle;
    @BindView(R2.id.fg_left_btn)
    ImageButton fgLeftBtn;
    @BindView(R2.id.fg_center_btn)
    ImageButton fgCenterBtn;
    @BindView(R2.id.fg_right_btn)
    ImageButton fgRightBtn;
    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R2.id.team_empty_view)
    EmptyLayout teamEmptyView;

    /**
     * Created in initData and replaceable through setPresenter. refresh does nothing while it is
     * null.
     */
    private TeamworkWrapper.Presenter presenter;
    private RecentContactListAdapter adapter;
    private RecentSessionPopView popView;
    private LocalDataManager localDataManager;

    /**
     * Ignores the changed contacts passed in and reloads the whole list through the presenter.
     */
    private final Observer<List<RecentContact>> recentObserver = contacts -> refresh();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teamwork;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        localDataManager = new LocalDataManager(getContext());
        tvTitle.setText(R.string.teamwork_title);
        adapter = new RecentContactListAdapter(getContext());
        // LRecyclerView puts its refresh header before the adapter's rows, so a row's view sits
        // one position later than its adapter position (see showSessionPop).
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each pull reloads the whole list, so paging is turned off.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setOnRefreshListener(this::refresh);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                openSession((RecentContact) item);
            }
        });
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void itemLongClick(int position, Object item) {
                showSessionPop(position, (RecentContact) item);
            }
        });
        // 把未读角标拖走：该会话记为已读
        DropManager.getInstance().setDropListener(id -> {
            // Only drags whose id is a RecentContact are handled.
            if (id instanceof RecentContact) {
                RecentContact recent = (RecentContact) id;
                NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), recent.getSessionType());
            }
        });
        presenter = new TeamworkPresenter(getContext(), this);
        // true registers the observer and onDestroyView passes false with the same field, which is
        // why the observer is held in a field.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
    }

    @OnClick({R2.id.fg_left_btn, R2.id.fg_center_btn, R2.id.fg_right_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The annotation uses R2 ids and the comparison uses R ids; both name the same resources.
        if (id == R.id.fg_left_btn) {
            ContactsListActivity.start(getActivity());
        } else if (id == R.id.fg_center_btn) {
            TeamworkSearchActivity.start(getActivity());
        } else if (id == R.id.fg_right_btn) {
            chooseGroupMembers();
        }
    }

    /**
     * 选人页面（/work/PersonListActivity）由本页打开，选中的人经 onActivityResult 回到这里
     */
    private void chooseGroupMembers() {
        Bundle args = new Bundle();
        // The picker starts with an empty preselection list, nested in a bundle under the same
        // key.
        args.putParcelableArrayList("mContactBeanList", new ArrayList<OrgContactBean>());
        args.putBoolean("isHide", false);
        Postcard postcard = ARouter.getInstance().build("/work/PersonListActivity")
                .withBundle("mContactBeanList", args)
                .withString("title", getString(R.string.new_group_chat))
                .withInt("type", 4);
        try {
            // completion resolves the route to its activity class without starting it. The page
            // can then be launched with startActivityForResult, and its result returns to this
            // fragment. An unknown route throws NoRouteFoundException, which is shown as a toast
            // instead.
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            HToast.showShort(R.string.no_person_picker);
            return;
        }
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        startActivityForResult(intent, REQUEST_CREATE_GROUP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data for REQUEST_CREATE_GROUP is handled; other results are
        // ignored.
        if (requestCode == REQUEST_CREATE_GROUP && resultCode == Activity.RESULT_OK && data != null) {
            List<OrgContactBean> contacts = data.getParcelableArrayListExtra("select_reporter_list");
            // 群聊至少要选两个人
            if (contacts == null || contacts.size() < 2) {
                HToast.showShort(R.string.new_group_chat_error);
                return;
            }
            presenter.createGroup(contacts);
        }
    }

    private void openSession(RecentContact recent) {
        // Team sessions open the group chat; every other session type opens the single chat.
        if (recent.getSessionType() == SessionTypeEnum.Team) {
            GroupChatDetailActivity.start(getActivity(), recent.getContactId());
        } else {
            ChatDetailActivity.start(getActivity(), recent.getContactId());
        }
    }

    private void showSessionPop(int position, RecentContact recent) {
        // popView is assigned before any click can happen, so this lambda can dismiss it. Pinning
        // only writes the tag and updates the SDK record; this method does not re-sort the list.
        popView = new RecentSessionPopView(getContext(), v -> {
            int id = v.getId();
            if (id == R.id.top_session) {
                if (CommonUtil.isTagSet(recent, TAG_TOP)) {
                    CommonUtil.removeTag(recent, TAG_TOP);
                } else {
                    CommonUtil.addTag(recent, TAG_TOP);
                }
                NIMClient.getService(MsgService.class).updateRecent(recent);
            } else if (id == R.id.del_session) {
                NIMClient.getService(MsgService.class).deleteRecentContact(recent);
                // Deleting removes the row locally at once, then shows the empty state if it was
                // the last row.
                adapter.delete(recent);
                showEmptyIfNone();
            }
            popView.dismiss();
        });
        // The label follows the current pin state, so the same item reads as pin or unpin.
        popView.setTopSessionText(CommonUtil.isTagSet(recent, TAG_TOP));
        // Adds 1 to skip the refresh header row. If that row is not laid out, for example when
        // scrolled off screen, the pop-up anchors to the list itself.
        View row = recyclerView.getLayoutManager() == null ? null
                : recyclerView.getLayoutManager().findViewByPosition(position + 1);
        popView.showPopupWindow(row != null ? row : recyclerView);
    }

    private void refresh() {
        if (presenter != null) {
            presenter.queryRecentContacts();
        }
    }

    private void showEmptyIfNone() {
        // NODATA shows the empty state and HIDE_LAYOUT hides it.
        teamEmptyView.setErrorType(adapter.getItemCount() == 0 ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the page returns to the foreground, for example after leaving a chat,
        // so order and unread counts are current.
        refresh();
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
    public void onDestroyView() {
        // Releases what initData registered, in reverse order. It also dismisses an open pop-up so
        // it does not outlive the view.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        EventBus.getDefault().unregister(this);
        if (popView != null && popView.isShowing()) {
            popView.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void handleQueryRecentContacts(List<RecentContact> result) {
        // Stops the refresh indicator, passing the number of rows received.
        recyclerView.refreshComplete(result.size());
        // Sorted on a copy, so the list passed in is left unchanged.
        List<RecentContact> list = new ArrayList<>(result);
        // 置顶的在前，其余按时间从新到旧
        Collections.sort(list, (a, b) -> {
            boolean topA = CommonUtil.isTagSet(a, TAG_TOP);
            boolean topB = CommonUtil.isTagSet(b, TAG_TOP);
            // For example, a pinned contact from yesterday comes before an unpinned one from a
            // minute ago. Two unpinned ones with times 200 and 100 sort 200 first.
            if (topA != topB) {
                return topA ? -1 : 1;
            }
            return Long.compare(b.getTime(), a.getTime());
        });
        adapter.addList(true, list);
        showEmptyIfNone();
    }

    @Override
    public void handleNoRecentContacts() {
        // Ends the refresh with zero rows and empties the list before showing the empty state.
        recyclerView.refreshComplete(0);
        adapter.clear();
        showEmptyIfNone();
    }

    @Override
    public void handleException(String msg) {
        HToast.showShort(msg);
    }

    @Override
    public void delTeam(RecentContact res) {
        adapter.delete(res);
        showEmptyIfNone();
    }

    @Override
    public void handleCreateGroupResult(CreateTeamResult result) {
        // Returns when the fragment is no longer attached to an activity, since both the thread
        // hop and the navigation need one.
        if (getActivity() == null) {
            return;
        }
        // The toast and the start of the new team's chat are posted to the UI thread.
        getActivity().runOnUiThread(() -> {
            HToast.showShort(com.netease.nim.uikit.R.string.create_team_success);
            GroupChatDetailActivity.start(getActivity(), result.getTeam().getId());
        });
    }

    @Override
    public void handleCreateGroupFailed(int code) {
        HToast.showShort(R.string.create_team_failed);
    }

    @Override
    public void saveTeamImg(TeamImgBean teamImgBean, Bitmap bitmap) {
        // The bitmap is saved under the team's contact id, and the bean is cached separately.
        localDataManager.saveBitmap(teamImgBean.getContactId(), bitmap);
        localDataManager.cacheTeamBean(teamImgBean);
    }

    @Override
    public void setPresenter(TeamworkWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> type, int code, String msg) {
        // Ends the refresh with zero rows on errors too, then shows the message.
        recyclerView.refreshComplete(0);
        HToast.showShort(msg);
    }

    @Subscribe
    public void onTopSession(TopSessionEvent event) {
        // Each of the four events only reloads the list; none of their payloads are read.
        refresh();
    }

    @Subscribe
    public void onClearMsg(ClearMsgEvent event) {
        refresh();
    }

    @Subscribe
    public void onExitGroup(ExitGroupEvent event) {
        refresh();
    }

    @Subscribe
    public void onUpdateTeamName(EventUpdateTeamName event) {
        refresh();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
