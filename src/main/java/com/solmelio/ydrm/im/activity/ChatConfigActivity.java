/*
 * Shows the settings screen of a chat session, for a team or for a one-to-one conversation
 * depending on the session type given to start. initData reads the intent, then either asks the
 * presenter for the team and its members or loads the single user's profile; the presenter answers
 * through the GroupInfoWrapper.View callbacks. From here the user can pin the session, clear
 * history, quit the team, rename it, open a member, add members or start a new group, and the
 * contact picker answers through onActivityResult. When the intent carries teamwork task JSON,
 * hidden members are filtered out and member adds go through the presenter before the IM service.
 * The team avatar is built off the main thread by combining up to nine member images, then cached
 * under the session id.
 */
package com.solmelio.ydrm.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.solmelio.ydrm.common.http.dac.GsonUtils;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.AppExecutors;
import com.solmelio.ydrm.common.utils.CombineBitmapUtil;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.ImageLoaderUtils;
import com.solmelio.ydrm.common.utils.LayoutToDrawableUtil;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.common.widget.AvatarView;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.widget.popview.DelSessionPopView;
import com.solmelio.ydrm.dao.db.AppDatabase;
import com.solmelio.ydrm.dao.db.modle.TeamImgBean;
import com.solmelio.ydrm.dao.manager.LocalDataManager;
import com.solmelio.ydrm.dao.model.events.ClearMsgEvent;
import com.solmelio.ydrm.dao.model.events.EventUpdateTeamName;
import com.solmelio.ydrm.dao.model.events.ExitGroupEvent;
import com.solmelio.ydrm.dao.model.events.ModifyGroupNameEvent;
import com.solmelio.ydrm.dao.model.events.TopSessionEvent;
import com.solmelio.ydrm.dao.model.params.im.AddGroupMemberParams;
import com.solmelio.ydrm.dao.model.response.im.TeamworkTaskInfo;
import com.solmelio.ydrm.dao.model.response.work.OrgContactBean;
import com.solmelio.ydrm.dao.presenter.im.GroupInfoPresenter;
import com.solmelio.ydrm.dao.wrapper.im.GroupInfoWrapper;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.R2;
import com.solmelio.ydrm.im.adapter.GroupMemberAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatConfigActivity extends BaseActivity implements GroupInfoWrapper.View, BaseRecyclerAdapter.OnItemClickListener<TeamMember> {
    /**
     * Request code for the member picker opened from the last grid cell. onActivityResult matches
     * it to add the chosen people to this team; 1001 is the separate code for creating a new
     * group.
     */
    private static final int REQUEST_CONTACT_CODE = 100;
    @BindView(R2.id.title)
    TextView titleTv;
    @BindView(R2.id.add_iv)
    ImageView addIv;
    @BindView(R2.id.name_tv)
    TextView nameTv;
    @BindView(R2.id.group_name_tv)
    TextView groupNameTv;
    @BindView(R2.id.top_switch)
    Switch topSwitch;

    @BindView(R2.id.personal_view)
    RelativeLayout personalView;
    @BindView(R2.id.ll_more)
    LinearLayout ll_more;
    @BindView(R2.id.head_icon)
    ImageView headView;
    @BindView(R2.id.exit_group)
    TextView exitGroupTv;
    @BindView(R2.id.avatar_view_text)
    AvatarView avatarViewText;
    private GroupMemberAdapter adapter;
    @BindView(R2.id.name_rl)
    LinearLayout nameView;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.ll_find_msg)
    LinearLayout findMsgTv;
    /**
     * Team id or peer account, read from the "extra_group_id" extra. It is the key for every IM
     * call and for the cached team avatar.
     */
    private String sessionId;
    private SessionTypeEnum sessionType;
    private GroupInfoWrapper.Presenter presenter;
    private LocalDataManager localDataManager;
    private AppExecutors mAppExecutors;
    private Team mTeam;
    /**
     * Filled as a side effect of isTop. The pin switch listener reads it and does nothing while it
     * is null.
     */
    private RecentContact recentContact;
    private AppDatabase db;
    @BindView(R2.id.left_btn)
    ImageView leftBtn;
    /**
     * Last contacts returned by the member picker. addMembersToIM reads it later, including when
     * the presenter calls back through handleAddMemberResult.
     */
    private List<OrgContactBean> selectOrgContactList;
    private DelSessionPopView delPopView;
    /**
     * Only filled in for one-to-one chats, by setPersonalInfo. It is the entry placed first in the
     * new-group picker.
     */
    private OrgContactBean orgContactBean;
    /**
     * Non-null only when the intent carried "extra_server" JSON. It then hides the quit button,
     * blocks renaming, filters hidden members and sends member adds through the presenter.
     */
    private TeamworkTaskInfo taskInfo;
    /**
     * Once the user taps "more", this stays true, so later member refreshes do not show the "more"
     * row again.
     */
    private boolean showMore;


    @OnClick({R2.id.left_btn, R2.id.add_iv, R2.id.name_rl, R2.id.ll_view, R2.id.ll_find_msg, R2.id.ll_clear_msg, R2.id.exit_group, R2.id.ll_more})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            // The rename event is posted before finishing, so listeners can refresh the team name
            // even when it did not change here.
            EventBus.getDefault().post(new EventUpdateTeamName());
            finish();
        } else if (id == R.id.add_iv) {
            String title = getResources().getString(R.string.new_group_chat);
            Bundle args = new Bundle();
            ArrayList<OrgContactBean> mContactBeanList = new ArrayList<>();
            // Seeds the picker with the current peer, so a new group from a private chat already
            // includes that person. The 1001 result needs at least two picks in total.
            mContactBeanList.add(orgContactBean);
            args.putParcelableArrayList("mContactBeanList", mContactBeanList);
            args.putBoolean("isHide", false);
            ARouter.getInstance().build("/work/PersonListActivity").withBundle("mContactBeanList", args).withString("title", title).withInt("type", 4).navigation(ChatConfigActivity.this, 1001);
        } else if (id == R.id.name_rl) {
            // Groups tied to a teamwork task cannot be renamed from here; the tap is ignored.
            if (taskInfo == null) {
                ModifyGroupNameActivity.start(ChatConfigActivity.this, sessionId, groupNameTv.getText().toString().trim());
            }
        } else if (id == R.id.ll_view) {
            ARouter.getInstance().build("/im/ContactInfoActivity").withString("contactId", sessionId).navigation();
        } else if (id == R.id.ll_find_msg) {
            TeamworkSearchActivity.start(this, sessionId, sessionType);
        } else if (id == R.id.ll_clear_msg) {
            delPopView = new DelSessionPopView(ChatConfigActivity.this, view -> {
                int i = view.getId();
                if (i == R.id.del_tv) {
                    delPopView.dismiss();

                } else if (i == R.id.cancel_tv) {
                    NIMClient.getService(MsgService.class).clearChattingHistory(sessionId, sessionType);
                    MessageListPanelHelper.getInstance().notifyClearMessages(sessionId);
                    HToast.showShort(R.string.clear_msg_success);
                    EventBus.getDefault().post(new ClearMsgEvent());
                    delPopView.dismiss();

                }
            });
            delPopView.setContent(getResources().getString(R.string.clear_chat_msg_remainder));
            delPopView.setButtonText(getResources().getString(R.string.no), getResources().getString(R.string.yes));
            delPopView.showPopupWindow();
        } else if (id == R.id.exit_group) {
            // Quitting is asynchronous. The screen closes only after a success code, and on
            // failure the toast shows the numeric response code so it can be told apart.
            NIMClient.getService(TeamService.class).quitTeam(sessionId).setCallback(new RequestCallbackWrapper<Void>() {
                @Override
                public void onResult(int code, Void result, Throwable exception) {
                    if (code == ResponseCode.RES_SUCCESS) {
                        HToast.showShort(R.string.exit_group_success);
                        EventBus.getDefault().post(new ExitGroupEvent());
                        finish();
                    } else {
                        HToast.showShort(getResources().getString(R.string.exit_group_failed) + " " + code);
                    }
                }
            });
        } else if (id == R.id.ll_more) {
            // Hides the "more" row and lets the adapter show every member. The flag stops
            // handleGetGroupMembers from showing the row again on a later refresh.
            showMore = true;
            ll_more.setVisibility(View.GONE);
            adapter.setShowMore(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Answers the rename screen through EventBus. It works only while this activity is registered,
     * which lasts from initData until onDestroy.
     */
    @Subscribe
    public void onModifyName(ModifyGroupNameEvent event) {
        if (event != null) {
            groupNameTv.setText(event.groupName);
        }
    }

    /**
     * The server extension JSON goes into the intent only when it is non-empty. parseIntent then
     * reads a missing extra as null, so taskInfo stays null for plain chats.
     */
    public static void start(Activity activity, String id, SessionTypeEnum sessionType, String extServer) {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(extServer)) {
            intent.putExtra("extra_server", extServer);
        }
        intent.putExtra("extra_type", sessionType);
        intent.putExtra("extra_group_id", id);
        intent.setClass(activity, ChatConfigActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initData() {
        // Order matters here. parseIntent must run before initToolbar and initView, because both
        // read sessionType, sessionId and taskInfo. The adapter and presenter must exist before
        // the team branch below asks for data.
        EventBus.getDefault().register(this);
        parseIntent();
        initToolbar();
        localDataManager = new LocalDataManager(mContext);
        db = AppDatabase.getInstance(mContext);
        mAppExecutors = new AppExecutors();
        initView(taskInfo);
        initSwitch();
        presenter = new GroupInfoPresenter(mContext, this);
        adapter = new GroupMemberAdapter(mContext);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Members show five to a row. The last cell is handled as the "add member" action in
        // itemClick.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        if (sessionType == SessionTypeEnum.Team) {
            recyclerView.setVisibility(View.VISIBLE);
            presenter.getGroup(sessionId);
            presenter.getGroupMembers(sessionId);
        } else {
            personalView.setVisibility(View.VISIBLE);
            setPersonalInfo(sessionId);
        }
    }

    private void initToolbar() {
        if (sessionType == SessionTypeEnum.Team) {
            // The title uses the cached team and getTeamMemberCount, so it shows the member count
            // without the hidden task members.
            Team team = TeamDataCache.getInstance().getTeamById(sessionId);
            String title = String.format(getResources().getString(R.string.group_member_count), team.getName(), getTeamMemberCount(team));
            setHeader(R.drawable.icon_close_left, title, 0);
        } else {
            setHeader(R.drawable.icon_close_left, R.string.group_detail_title, 0);
        }
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        sessionId = intent.getStringExtra("extra_group_id");
        // The type is passed as a Serializable enum by start. If it is missing it stays null,
        // which makes the screen take the one-to-one branch in initData.
        sessionType = (SessionTypeEnum) intent.getSerializableExtra("extra_type");
        taskInfo = getTeamworkTaskInfo(intent.getStringExtra("extra_server"));
    }

    private void initView(TeamworkTaskInfo taskInfo) {
        // The group-name row and the quit button are only for teams. A task-bound team still hides
        // the quit button, through the check below.
        nameView.setVisibility(sessionType == SessionTypeEnum.Team ? View.VISIBLE : View.GONE);
        exitGroupTv.setVisibility(sessionType == SessionTypeEnum.Team ? View.VISIBLE : View.GONE);
        if (taskInfo != null) {
            exitGroupTv.setVisibility(View.GONE);
        }
    }

    private void initSwitch() {
        // setChecked runs before the listener is attached, so putting the saved pin state on the
        // switch does not write the contact back to the IM service.
        topSwitch.setChecked(isTop());
        topSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (recentContact != null) {
                if (isChecked) {
                    // Tag bit 1 on the recent contact marks a pinned session. The updated contact
                    // is saved through updateRecent and broadcast so the session list can re-sort.
                    CommonUtil.addTag(recentContact, 1L);
                } else {
                    CommonUtil.removeTag(recentContact, 1L);
                }
                NIMClient.getService(MsgService.class).updateRecent(recentContact);
                EventBus.getDefault().post(new TopSessionEvent(recentContact));
            }
        });

    }

    private TeamworkTaskInfo getTeamworkTaskInfo(String extensionJson) {
        if (!TextUtils.isEmpty(extensionJson)) {
            // Returns whatever GsonUtils gives for this JSON. Empty or null input skips parsing
            // and yields null.
            return GsonUtils.getObjectFromJson(extensionJson, TeamworkTaskInfo.class);

        } else {
            return null;
        }
    }

    private boolean isTop() {
        // A null session type falls back to Team for the lookup. The result is kept in
        // recentContact so the switch listener can update the same object later.
        recentContact = NIMClient.getService(MsgService.class).queryRecentContact(sessionId, sessionType == null ? SessionTypeEnum.Team : sessionType);
        return recentContact != null && CommonUtil.isTagSet(recentContact, 1L);
    }

    /**
     * Uses the locally cached profile when there is one. Otherwise it fetches it from the server
     * and fills the same views in the callback, so orgContactBean stays without an id until that
     * answer arrives.
     */
    private void setPersonalInfo(String id) {
        orgContactBean = new OrgContactBean();
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(id);
        if (userInfo != null) {
            if (TextUtils.isEmpty(userInfo.getAvatar())) {
                String name = userInfo.getName() == null ? "" : userInfo.getName();
                avatarViewText.setVisibility(View.VISIBLE);
                headView.setVisibility(View.GONE);
                // With no avatar, the text avatar shows the last two characters of the name. For
                // example, "Alexander" shows "er", and a name of two characters or fewer is shown
                // whole.
                if (name.length() > 2) {
                    avatarViewText.setText(name.substring(name.length() - 2));
                } else {
                    avatarViewText.setText(name);
                }

            } else {
                headView.setVisibility(View.VISIBLE);
                avatarViewText.setVisibility(View.GONE);
                ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, Utils.getContext(), headView, userInfo.getAvatar(), 4f);
            }
            nameTv.setText(userInfo.getName());
            orgContactBean.setId(id);
            orgContactBean.setUsername(userInfo.getName());
            orgContactBean.setHeadimg(userInfo.getAvatar());

        } else {
            List<String> accounts = new ArrayList<>();
            accounts.add(id);
            NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                @Override
                public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                    // Only a 200 code with a non-empty list updates the views. Any other result
                    // leaves the header blank and orgContactBean empty.
                    if (code == 200 && !result.isEmpty()) {
                        for (NimUserInfo userInfo : result) {
                            if (TextUtils.isEmpty(userInfo.getAvatar())) {
                                String name = userInfo.getName() == null ? "" : userInfo.getName();
                                avatarViewText.setCricle(false);
                                avatarViewText.setVisibility(View.VISIBLE);
                                headView.setVisibility(View.GONE);
                                if (name.length() > 2) {
                                    avatarViewText.setText(name.substring(name.length() - 2));
                                } else {
                                    avatarViewText.setText(name);
                                }

                            } else {
                                headView.setVisibility(View.VISIBLE);
                                avatarViewText.setVisibility(View.GONE);
                                ImageLoaderUtils.displayImage(ImageLoaderUtils.CIRCLE, Utils.getContext(), headView, userInfo.getAvatar(), 4f);
                            }
                            nameTv.setText(userInfo.getName());
                            orgContactBean.setId(id);
                            orgContactBean.setUsername(userInfo.getName());
                            orgContactBean.setHeadimg(userInfo.getAvatar());

                        }
                    }

                }
            });
        }
    }

    @Override
    public void handleGetGroupMembers(List<TeamMember> members) {
        // For a task team, members whose account is in the comma-separated hidden ids are dropped.
        // Hidden ids "u2,u3" with members u1..u4 keep u1 and u4, and the trailing copy of the
        // first member makes three entries.
        List<TeamMember> list = new ArrayList<>();
        if (members != null && members.size() > 0) {
            if (taskInfo != null && !TextUtils.isEmpty(taskInfo.getHiddenIds())) {
                String ids = taskInfo.getHiddenIds();
                if (!TextUtils.isEmpty(ids)) {
                    for (TeamMember member : members) {
                        // A member is left out when its account equals one of the comma-separated
                        // hidden ids.
                        if (!Arrays.asList(ids.split(",")).contains(member.getAccount())) {
                            list.add(member);
                        }
                    }
                }
                // A copy of the first member is appended as the last grid item. itemClick handles
                // the last position as the add-member action, not as a person.
                list.add(members.get(0));
                if (!showMore) {
                    // The count includes that trailing entry. So 15 real members plus the trailing
                    // one give 16, which shows the "more" row.
                    ll_more.setVisibility(list.size() > 15 ? View.VISIBLE : View.GONE);
                }
                adapter.addList(true, list);

            } else {
                // The combined avatar is rebuilt only for teams without task info, and before the
                // trailing entry is appended. So the first member's image is not counted twice.
                creatTeamHeadImg(members);
                // This changes the caller's list in place by adding the first member again as the
                // add-member cell.
                members.add(members.get(0));
                if (!showMore) {
                    ll_more.setVisibility(members.size() > 15 ? View.VISIBLE : View.GONE);
                }
                adapter.addList(true, members);
            }

        }
    }

    /**
     * Collects up to nine strings, each an avatar URL or, when there is no avatar, the member's
     * name. Members no longer in the team, or with no cached profile, are skipped, so the list can
     * be shorter than the count.
     */
    private void creatTeamHeadImg(List<TeamMember> members) {
        if (members != null && !members.isEmpty()) {
            List<String> urlList = new ArrayList<>();
            // With 12 members this gives indices 0..8. With 5 members indices 0..4 are used.
            int count = members.size() <= 9 ? members.size() : 9;
            for (int i = 0; i < count; i++) {
                if (members.get(i).isInTeam()) {
                    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(members.get(i).getAccount());
                    if (userInfo != null) {
                        if (TextUtils.isEmpty(userInfo.getAvatar())) {
                            urlList.add(userInfo.getName() == null ? "" : userInfo.getName());
                        } else {
                            urlList.add(userInfo.getAvatar());
                        }
                    }
                }
            }

            List<Bitmap> bitmapList = new ArrayList<>();
            // Runs on the disk IO executor because Glide's submit().get() blocks until the image
            // loads. That must not happen on the main thread.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    for (String url : urlList) {
                        Bitmap bitmap = null;

                        // Strings starting with "http" are loaded as images. Anything else is
                        // taken as a name and drawn into the im_head_page layout to make a text
                        // tile.
                        if (url.startsWith("http")) {
                            FutureTarget<Drawable> target = Glide.with(mContext).load(url).submit();
                            try {
                                Drawable drawable = target.get();
                                bitmap = LayoutToDrawableUtil.drawable2Bitmap(drawable);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Drawable drawable = LayoutToDrawableUtil.LayoutToDrawable(LayoutInflater.from(mContext), com.solmelio.ydrm.dao.R.layout.im_head_page, url);
                            bitmap = LayoutToDrawableUtil.drawable2Bitmap(drawable);
                        }


                        // If loading fails, bitmap stays null and is still added, so the list
                        // keeps one slot per collected string.
                        bitmapList.add(bitmap);


                    }
                    CombineBitmapUtil.creatBitmapB(mContext, bitmapList, new CombineBitmapUtil.Callback() {
                        @Override
                        public void onComplete(final Bitmap result) {
                            // The combined image is stored under the session id. The bean records
                            // how many tiles were used, which is the size of urlList.
                            localDataManager.saveBitmap(sessionId, result);
                            TeamImgBean teamImgBean = new TeamImgBean();
                            teamImgBean.setCount(urlList.size());
                            teamImgBean.setContactId(sessionId);
                            localDataManager.cacheTeamBean(teamImgBean);
                        }
                    });
                }
            };
            mAppExecutors.diskIO().execute(runnable);

        }
    }

    @Override
    public void handleGetGroupMembersFailed(String errorMsg) {
    }

    @Override
    public void handleGetGroupResult(Team team) {
        groupNameTv.setText(team.getName());
    }

    @Override
    public void handleGetGroupFailed(String errorMsg) {

    }

    @Override
    public void handleCreateGroupResult(final CreateTeamResult result) {
        // Nothing happens without a created team. Otherwise, accounts that could not be invited
        // are reported through TeamHelper instead of the success toast.
        if (result.getTeam() == null) {
            return;
        }
        ArrayList<String> accounts = result.getFailedInviteAccounts();
        if (accounts != null && !accounts.isEmpty()) {
            TeamHelper.onMemberTeamNumOverrun(accounts, mContext);
        } else {
            HToast.showShort(com.netease.nim.uikit.R.string.create_team_success);
        }
        Handler handler = new Handler(getMainLooper());
        // Opens the new group's detail screen after a 50 ms delay on the main looper, not right
        // away.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GroupChatDetailActivity.start(ChatConfigActivity.this, result.getTeam().getId());
            }
        }, 50);
    }

    @Override
    public void handleCreateGroupFailed(int code) {
        String tip;
        // Code 801 shows the member-capacity message formatted with 200. Code 806 shows the
        // team-capacity message, and any other code shows the generic creation failure.
        if (code == 801) {
            tip = getResources().getString(R.string.over_team_member_capacity, 200);
        } else if (code == 806) {
            tip = getResources().getString(R.string.over_team_capacity);
        } else {
            tip = getResources().getString(R.string.create_team_failed);
        }
        HToast.showShort(tip);
    }

    @Override
    public void handleAddMemberResult() {
        // Runs after the presenter registers the task members. It then adds the same
        // selectOrgContactList to the IM team.
        addMembersToIM();
    }

    private void addMembersToIM() {
        // Accounts are lowercased by getIds before they are sent. In the callback, a non-empty
        // result list under code 200 is treated as the accounts that were not added, and their
        // known names go before the failure text.
        NIMClient.getService(TeamService.class).addMembers(sessionId, getIds(selectOrgContactList)).setCallback(new RequestCallbackWrapper<List<String>>() {
            @Override
            public void onResult(int code, List<String> result, Throwable exception) {
                if (code == 200) {
                    if (result != null && result.size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String accId : result) {
                            NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(accId);
                            if (nimUserInfo != null) {
                                stringBuilder.append(nimUserInfo.getName() + " ");
                            }

                        }
                        stringBuilder.append(getResources().getString(R.string.add_member_failed));
                        HToast.showShort(stringBuilder.toString());

                    } else {
                        // Once everyone is added, a local tip message naming the new members goes
                        // into the team. Unread counting is off for it, it is marked as sent, and
                        // sendMessage is called with false.
                        Map<String, Object> map = new HashMap<>(1);
                        map.put("content", getName(selectOrgContactList) + "加入群组");
                        IMMessage tip = MessageBuilder.createTipMessage(sessionId, SessionTypeEnum.Team);
                        tip.setRemoteExtension(map);
                        tip.setContent(getName(selectOrgContactList) + "加入群组");
                        CustomMessageConfig config = new CustomMessageConfig();
                        config.enableUnreadCount = false;
                        tip.setConfig(config);
                        tip.setStatus(MsgStatusEnum.success);
                        NIMClient.getService(MsgService.class).sendMessage(tip, false);
                        HToast.showShort(R.string.add_member_success);
                    }
                    // After any 200 answer, the title count and the member grid are reloaded from
                    // the cache and the presenter.
                    Team team = TeamDataCache.getInstance().getTeamById(sessionId);
                    String title = String.format(getResources().getString(R.string.group_member_count), team.getName(), getTeamMemberCount(team));
                    setHeader(R.drawable.icon_close_left, title, 0);
                    presenter.getGroupMembers(sessionId);
                } else {
                    HToast.showShort(R.string.add_member_failed);
                }
            }
        });
    }

    @Override
    public void setPresenter(GroupInfoWrapper.Presenter presenter) {
        // Replaces the presenter created in initData if the presenter registers itself through
        // this callback.
        this.presenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> type, int code, String msg) {

    }


    @Override
    public void itemClick(int position, TeamMember item) {
        // Every position except the last opens that member's contact page. The last cell, the
        // appended copy of the first member, opens the empty contact picker with
        // REQUEST_CONTACT_CODE.
        if (position < adapter.getItemCount() - 1) {
            ARouter.getInstance().build("/im/ContactInfoActivity").withString("contactId", item.getAccount()).navigation();
        } else {
            String title = getResources().getString(R.string.contacts_list);
            Bundle args = new Bundle();
            args.putParcelableArrayList("mContactBeanList", new ArrayList<OrgContactBean>());
            args.putBoolean("isHide", false);
            ARouter.getInstance().build("/work/PersonListActivity").withBundle("mContactBeanList", args).withString("title", title).withInt("type", 4).navigation(ChatConfigActivity.this, REQUEST_CONTACT_CODE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored. For an OK result, data is read without a null check, so
        // the picker must return its "select_reporter_list" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CONTACT_CODE) {
                selectOrgContactList = data.getParcelableArrayListExtra("select_reporter_list");
                if (selectOrgContactList == null || selectOrgContactList.isEmpty()) {
                    return;
                } else {
                    // Plain teams add members straight to the IM team. Task teams first send the
                    // ids and the task id to the presenter.
                    if (taskInfo == null) {
                        addMembersToIM();
                    } else {
                        String ids = "";
                        for (OrgContactBean orgContactBean : selectOrgContactList) {
                            // Builds ids with a trailing comma. For example, picks u1 and u2 give
                            // "u1,u2,".
                            ids += orgContactBean.getId() + ",";
                        }
                        AddGroupMemberParams params = new AddGroupMemberParams();
                        params.setIds(ids);
                        params.setTaskId(taskInfo.getContent().getData().getTaskId());
                        presenter.addGroupMember(params);
                    }
                }
            } else if (1001 == requestCode) {
                List<OrgContactBean> orgContactBeanList = data.getParcelableArrayListExtra("select_reporter_list");
                // A new group needs at least two selected contacts. Fewer, or a missing list,
                // shows an error toast and creates nothing.
                if (orgContactBeanList == null || orgContactBeanList.size() < 2) {
                    HToast.showShort(R.string.new_group_chat_error);
                    return;
                }
                presenter.createGroup(orgContactBeanList);
            }
        }
    }

    private List<String> getIds(List<OrgContactBean> selectOrgContactList) {
        List<String> ids = new ArrayList<>();
        if (selectOrgContactList != null) {
            for (OrgContactBean orgContactBean : selectOrgContactList) {
                // Account ids are lowercased before they go to the IM service.
                ids.add(orgContactBean.getAccid().toLowerCase());
            }
        }
        return ids;
    }

    @Override
    public void saveTeamImg(TeamImgBean teamImgBean, Bitmap bitmap) {
        // Saves the bitmap under the bean's contact id. A fresh bean holding only the count and
        // contact id is then cached, the same as in creatTeamHeadImg.
        localDataManager.saveBitmap(teamImgBean.getContactId(), bitmap);
        TeamImgBean bean = new TeamImgBean();
        bean.setCount(teamImgBean.getCount());
        bean.setContactId(teamImgBean.getContactId());
        localDataManager.cacheTeamBean(bean);
    }

    private int getTeamMemberCount(Team team) {
        // Subtracts the hidden task members from the team's member count. With 10 members, "a,b"
        // gives 8, a single id "a" gives 9, and "a," also gives 9 because split drops trailing
        // empty strings.
        if (team != null && !TextUtils.isEmpty(team.getExtServer())) {
            TeamworkTaskInfo taskInfo = GsonUtils.getObjectFromJson(team.getExtServer(), TeamworkTaskInfo.class);
            if (taskInfo != null) {
                String ids = taskInfo.getHiddenIds();
                if (TextUtils.isEmpty(ids)) {
                    return team.getMemberCount();
                } else {
                    if (ids.contains(",")) {
                        return team.getMemberCount() - ids.split(",").length;
                    } else {
                        return team.getMemberCount() - 1;
                    }
                }
            } else {
                return team.getMemberCount();
            }

        } else {
            return team.getMemberCount();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens in initData, and this check keeps unregistering tied to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Joins display names with commas, for example "Ann,Bob". Each name comes from getUserName, or
     * from getUsername when the first is empty.
     */
    private String getName(List<OrgContactBean> list) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).getUserName())) {
                stringBuffer.append(list.get(i).getUsername());
            } else {
                stringBuffer.append(list.get(i).getUserName());
            }
            if (i < list.size() - 1) {
                stringBuffer.append(",");
            }
        }
        return stringBuffer.toString();
    }


}
