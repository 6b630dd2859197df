package com.solmelio.ydrm.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.solmelio.ydrm.dao.manager.LocalDataManager;
import com.solmelio.ydrm.im.activity.ChatConfigActivity;
import com.solmelio.ydrm.im.activity.CommandCenterActivity;
import com.solmelio.ydrm.im.activity.CreatTeamTaskActivity;
import com.solmelio.ydrm.im.activity.GroupChatDetailActivity;
import com.solmelio.ydrm.im.activity.TeamResourceActivity;
import com.solmelio.ydrm.main.activity.MainActivity;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.work.activity.PersonListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** Groups, team resources, team tasks and the command center, walked from the start as 张明 (u1001). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class GroupTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    /** 协同 → new group → 张明 and 李华 picked: the group chat opens, a message goes in, the session shows. */
    @Test
    public void aGroupOfTwoPickedPersonsIsCreatedAndChats() {
        Device d = ImTest.teamwork().clickId("fg_right_btn");
        Host.waitUntil(() -> d.settle().top() instanceof PersonListActivity && d.texts().contains("编辑部"));
        d.click("采访部").click("张明").click("编辑部").click("李华").click("确定");
        Host.waitUntil(() -> d.settle().top() instanceof GroupChatDetailActivity);
        assertTrue(d.texts().toString(), d.texts().contains("张明、李华(2)"));
        String teamId = ((GroupChatDetailActivity) d.top()).getIntent().getStringExtra("contact_id");
        assertEquals("[u1001, u1002]", members(teamId).toString());

        d.type("edit_text_message", "下午三点碰头").clickId("button_send_message");
        assertTrue(d.texts().contains("下午三点碰头"));
        d.back();
        Host.waitUntil(() -> d.settle().top() instanceof MainActivity && d.texts().contains("下午三点碰头"));
        assertTrue(d.texts().contains("张明、李华"));
        // the session row composed the group's avatar and cached it for the two members
        Host.waitUntil(() -> new LocalDataManager(d.top()).getTeamBean(teamId).getCount() == 2);
    }

    /** A group's settings: the add tile opens the picker; 李华 (already in) is refused, 王芳 is added. */
    @Test
    public void membersAreAddedFromTheGroupSettings() {
        String teamId = team("选题碰头会", "周五碰头");
        Device d = ImTest.teamwork().click("周五碰头");
        assertTrue(d.top() instanceof GroupChatDetailActivity);
        d.clickId("chat_config");
        Host.waitUntil(() -> d.settle().top() instanceof ChatConfigActivity && d.texts().contains("李华"));

        addTile(d).click("编辑部").click("李华").click("确定");
        assertEquals("李华 添加成员失败", d.newToast());
        addTile(d).click("新媒体部").click("王芳").click("确定");
        assertEquals("添加成员成功", d.newToast());
        Host.waitUntil(() -> d.settle().texts().contains("王芳"));
        assertTrue(d.texts().contains("选题碰头会(3)"));
        assertEquals("[u1001, u1002, u1003]", members(teamId).toString());
    }

    /** The seeded team task's group (张明 in charge) shows in 协同; its 任务详情 opens the task's manuscripts and, under 素材, its materials. */
    @Test
    public void aTaskGroupShowsTheTeamResources() {
        Device d = ImTest.teamwork().click("两会报道协同");
        assertTrue(d.texts().toString(), d.texts().contains("张明,李华,王芳加入群组"));
        d.click("任务详情");
        assertTrue(d.top() instanceof TeamResourceActivity);
        Host.waitUntil(() -> d.settle().texts().contains("暂无数据"));
        d.click("素材");
        Host.waitUntil(() -> d.settle().texts().contains("采访提纲.docx"));
        assertTrue(d.texts().contains("会场全景.jpg"));
        assertTrue(d.texts().contains("创建人:王芳"));
    }

    /** A team task needs a name and a charger; with them its group (charger and executor its members) shows in 协同. */
    @Test
    public void aTeamTaskIsCreatedOnlyWithANameAndACharger() {
        Device d = ImTest.teamwork();
        // no screen opens it yet (see the report): started as its start(activity) would
        d.start(new Intent(RuntimeEnvironment.getApplication(), CreatTeamTaskActivity.class));
        d.click("完成");
        assertEquals("群组名称不能为空", d.newToast());
        d.type("et_title", "防汛协同").click("完成");
        assertEquals("负责人不能为空", d.newToast());

        d.clickId("ll_person");
        Host.waitUntil(() -> d.settle().texts().contains("编辑部"));
        d.click("采访部").click("张明").click("确定");
        d.clickId("ll_person_team");
        Host.waitUntil(() -> d.settle().texts().contains("新媒体部"));
        d.click("编辑部").click("李华").click("确定");
        assertTrue(d.texts().contains("张明") && d.texts().contains("李华"));
        d.click("完成");
        Host.waitUntil(() -> "创建成功".equals(d.settle().newToast()));
        assertTrue(d.top() instanceof MainActivity);
        Host.waitUntil(() -> d.settle().texts().contains("防汛协同"));
        d.click("防汛协同");
        assertTrue(d.top() instanceof GroupChatDetailActivity);
        assertTrue(d.texts().contains("任务详情"));
        assertEquals("[u1001, u1002]", members(((GroupChatDetailActivity) d.top()).getIntent().getStringExtra("contact_id")).toString());
    }

    /** 工作 → 指挥连线 → 语音连线: with minutes left (120) the audio call to the command center opens. */
    @Test
    public void theCommandCenterOpensFromTheWorkTab() {
        Device d = ImTest.teamwork().click("工作");
        Host.waitUntil(() -> d.settle().texts().contains("线索"));
        d.scrollTo("指挥连线").click("指挥连线").click("语音连线");
        Host.waitUntil(() -> d.settle().top() instanceof CommandCenterActivity);
        assertEquals("AUDIO", d.top().getIntent().getStringExtra("calltype"));
        assertTrue(d.texts().toString(), d.texts().contains("正在等待对方接听…"));
    }

    /** Clicks the member grid's last tile (add) and waits for the picker. */
    private static Device addTile(Device d) {
        RecyclerView grid = (RecyclerView) d.settle().view("recycler_view");
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Host.waitUntil(() -> d.settle().top() instanceof PersonListActivity && d.texts().contains("新媒体部"));
        return d;
    }

    /** A team of 张明 and 李华 made on the IM server, with one message. */
    private static String team(String name, String text) {
        NIMClient.getService(AuthService.class).login(new LoginInfo("u1001", "im-u1001"));
        HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, name);
        final String[] id = new String[1];
        NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Advanced, "", Arrays.asList("u1002"))
                .setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<com.netease.nimlib.sdk.team.model.CreateTeamResult>() {
                    @Override
                    public void onResult(int code, com.netease.nimlib.sdk.team.model.CreateTeamResult result, Throwable e) {
                        id[0] = result.getTeam().getId();
                    }
                });
        Host.waitUntil(() -> id[0] != null);
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(id[0], SessionTypeEnum.Team, text), false);
        NIMClient.getService(AuthService.class).logout();
        return id[0];
    }

    /** The accounts in the team on the IM server. */
    private static List<String> members(String teamId) {
        List<String> accounts = new ArrayList<>();
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(
                new com.netease.nimlib.sdk.RequestCallbackWrapper<List<TeamMember>>() {
                    @Override
                    public void onResult(int code, List<TeamMember> result, Throwable e) {
                        for (TeamMember m : result) if (m.isInTeam()) accounts.add(m.getAccount());
                    }
                });
        Host.idle(100);
        return accounts;
    }
}
