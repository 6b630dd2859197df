/*
 * Hosts a team chat. initData reads the team id from the intent, wires the back and settings
 * buttons, and resolves the Team from the local cache or fetches it. It then embeds a
 * GroupChatDetailFragment that shows the messages. The title shows the team name and member count
 * once the Team is known, and the raw id until then. EventBus renames reload the cached Team and
 * redraw the title, and leaving the group closes the screen. Registration in initData is paired
 * with unregistration in onDestroy.
 */
package com.solmelio.ydrm.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.solmelio.ydrm.dao.model.events.ExitGroupEvent;
import com.solmelio.ydrm.dao.model.events.ModifyGroupNameEvent;
import com.solmelio.ydrm.dao.model.response.im.TeamworkTaskInfo;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.fragment.GroupChatDetailFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 群聊：群名为标题，设置按钮打开群详情（ChatConfigActivity）。群id取 "contact_id"，
 * 由路由打开时取 "contactId"。
 */
@Route(path = "/im/GroupChatDetailActivity")
public class GroupChatDetailActivity extends BaseMessageActivity {

    private TextView nameTv;
    /**
     * Null until the provider returns the team. The settings click and showTitle both handle null.
     */
    private Team team;

    public static void start(Activity activity, String teamId) {
        Intent intent = new Intent(activity, GroupChatDetailActivity.class);
        intent.putExtra("contact_id", teamId);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_chat_detail;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // start puts the id under "contact_id", while routed launches supply "contactId". The
        // second key is read only when the first is empty.
        sessionId = getIntent().getStringExtra("contact_id");
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = getIntent().getStringExtra("contactId");
        }
        nameTv = findViewById(R.id.name_tv);
        findViewById(R.id.back_rl).setOnClickListener(v -> finish());
        // team is read at click time, so a fetch that completes later still supplies its ext
        // server field. Before that, null is passed.
        findViewById(R.id.chat_config).setOnClickListener(v ->
                ChatConfigActivity.start(this, sessionId, SessionTypeEnum.Team, team == null ? null : team.getExtServer()));

        team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        if (team == null) {
            // Fetched only on a cache miss. The callback calls showTitle again to replace the id
            // with the team name.
            NimUIKit.getTeamProvider().fetchTeamById(sessionId, (success, result, code) -> {
                if (success && result != null) {
                    team = result;
                    showTitle();
                }
            });
        }
        // Runs at once, so on a cache miss the title first shows sessionId.
        showTitle();

        customization = new SessionCustomization();
        GroupChatDetailFragment fragment = GroupChatDetailFragment.newInstance(sessionId, SessionTypeEnum.Team);
        fragment.setCustomization(customization);
        // Stored in the base class field so that getTaskInfo can cast it back to
        // GroupChatDetailFragment.
        chatDetailFragment = fragment;
        addFragment(R.id.container, fragment);
    }

    private void showTitle() {
        if (team == null) {
            nameTv.setText(sessionId);
            return;
        }
        // The team name and member count fill group_member_count's two placeholders in that order,
        // for example the name followed by 12.
        nameTv.setText(String.format(getString(R.string.group_member_count), team.getName(), team.getMemberCount()));
        // 已退出的群不再打开设置
        findViewById(R.id.chat_config).setVisibility(team.isMyTeam() ? View.VISIBLE : View.GONE);
    }

    /**
     * 群扩展字段里的任务信息（由聊天页解析）
     */
    public TeamworkTaskInfo getTaskInfo() {
        // Usable only after initData has set chatDetailFragment.
        return ((GroupChatDetailFragment) chatDetailFragment).getTaskInfo();
    }

    @Subscribe
    public void onModifyName(ModifyGroupNameEvent event) {
        // Rereads the cached Team instead of reading the event. If the cache has no entry,
        // showTitle falls back to showing the id.
        team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        showTitle();
    }

    @Subscribe
    public void onExitGroup(ExitGroupEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean enableSensor() {
        return false;
    }
}
