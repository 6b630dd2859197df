/*
 * Walks the 协同 tab end to end through Device under Robolectric, against the gateway started by
 * GatewayRule. teamwork() is the shared entry point: it logs in and opens the tab, and FileTest
 * and GroupTest reuse it too. Tests that need incoming messages first log in to the IM service as
 * u1002, send, and log out before teamwork(), so the messages are waiting at login. The helpers
 * check side effects the screen can't show by querying the IM service's recent contacts and the
 * gateway store's top contacts.
 */
package com.solmelio.ydrm.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.solmelio.ydrm.im.activity.ChatDetailActivity;
import com.solmelio.ydrm.im.activity.ContactInfoActivity;
import com.solmelio.ydrm.main.activity.MainActivity;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The 协同 tab walked from the start as 13800000001 (张明, u1001): contacts, chat, top contacts, unread count. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ImTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    /**
     * The login form is filled, tv_selected is clicked only if it isn't already selected, and
     * sb_default is slid before 登录. The method then waits for MainActivity and returns with 协同
     * already clicked.
     */
    static Device teamwork() {
        Device d = new Device().launch().click("同意");
        d.type("user_phone", "13800000001").type("user_pass", "abc123");
        if (!d.view("tv_selected").isSelected()) d.clickId("tv_selected");
        d.slide("sb_default").click("登录");
        Host.waitUntil(() -> d.settle().top() instanceof MainActivity);
        return d.click("协同");
    }

    /** 协同 → contacts → 编辑部 → 李华's card → 发消息: the text shows in the chat and in the recent sessions. */
    @Test
    public void aTextSentToAContactShowsInTheChatAndTheSessions() {
        Device d = teamwork().clickId("fg_left_btn");
        d.click("编辑部").click("李华");
        assertTrue(d.top() instanceof ContactInfoActivity);
        // The card fills in asynchronously, so this waits for the contact's phone number before
        // reading the other fields.
        Host.waitUntil(() -> d.settle().texts().contains("13800000002"));
        assertTrue(d.texts().contains("编辑部"));
        d.click("发消息");
        assertTrue(d.top() instanceof ChatDetailActivity);
        assertTrue(d.texts().contains("李华"));
        // an empty input sends nothing
        String before = lastSent();
        d.clickId("button_send_message");
        assertEquals(before, lastSent());
        d.type("edit_text_message", "明早九点开会").clickId("button_send_message");
        assertTrue(d.texts().toString(), d.texts().contains("明早九点开会"));
        assertEquals("明早九点开会", lastSent());
        // The three backs leave the chat, the contact card and the contact list, returning to
        // MainActivity, where the recent sessions show the text.
        d.back().back().back();
        Host.waitUntil(() -> d.settle().texts().contains("明早九点开会"));
        assertTrue(d.top() instanceof MainActivity);
        assertTrue(d.texts().contains("李华"));
    }

    /** A contact added from the card is listed under 常用联系人 and deleted there by a long press. */
    @Test
    public void topContactsAreAddedAndDeleted() {
        Device d = teamwork().clickId("fg_left_btn");
        d.click("编辑部").click("李华");
        Host.waitUntil(() -> d.settle().texts().contains("13800000002"));
        d.click("加为常用联系人");
        Host.waitUntil(() -> "已加为常用联系人".equals(d.settle().newToast()));
        // Read from the gateway store: the newly added u1002 comes after u1003, which was already
        // listed.
        assertEquals("[u1003, u1002]", topContacts().toString());
        d.back().click("常用联系人");
        // pulled down: the list reloads (the host resumes no screen left under another)
        ((com.github.jdsjlzx.recyclerview.LRecyclerView) d.view("recyclerView")).forceToRefresh();
        Host.waitUntil(() -> shown(d.settle().view("recyclerView"), "李华") != null);
        assertTrue(shown(d.view("recyclerView"), "王芳") != null);

        View row = shown(d.view("recyclerView"), "李华");
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();
        d.settle().click("删除");
        // Deletion reaches the gateway asynchronously, so this waits for the stored list to shrink
        // before checking which account remains.
        Host.waitUntil(() -> topContacts().size() == 1);
        assertEquals("[u1003]", topContacts().toString());
        Host.waitUntil(() -> shown(d.settle().view("recyclerView"), "李华") == null);
        assertTrue(shown(d.view("recyclerView"), "王芳") != null);
    }

    /** What 李华 sent shows as the 协同 tab's unread count; its notification, posted at login, opens that chat. */
    @Test
    public void anUnreadMessageIsCountedAndItsNotificationOpensTheChat() {
        // Sent as the other account before teamwork() logs in as u1001, so the message is unread
        // when the main screen first shows.
        NIMClient.getService(AuthService.class).login(new LoginInfo("u1002", "im-u1002"));
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage("u1001", SessionTypeEnum.P2P, "稿子已改好"), false);
        NIMClient.getService(AuthService.class).logout();

        Device d = teamwork();
        assertTrue(d.texts().toString(), d.texts().contains("稿子已改好"));
        assertTrue(d.view("tv_notice_count").getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) d.view("tv_notice_count")).getText().toString());

        d.notification();
        assertTrue(d.top() instanceof ChatDetailActivity);
        assertTrue(d.texts().contains("李华"));
        assertTrue(d.texts().contains("稿子已改好"));
        // Opening the chat from the notification marks the message read, bringing the total unread
        // count to 0.
        assertEquals(0, NIMClient.getService(MsgService.class).getTotalUnreadCount());
    }

    /** 李华's chat → 聊天设置 → 查找聊天记录: 35 hits show as a page of 30, and the rest load once the list is scrolled to its end. */
    @Test
    public void aSearchInAChatLoadsItsNextPageAtTheEnd() {
        NIMClient.getService(AuthService.class).login(new LoginInfo("u1002", "im-u1002"));
        // 35 hits are more than one page of 30, so the earliest ones appear only after the next
        // page is loaded.
        for (int i = 1; i <= 35; i++) {
            NIMClient.getService(MsgService.class).sendMessage(
                    MessageBuilder.createTextMessage("u1001", SessionTypeEnum.P2P, "改稿第" + i + "条"), false);
        }
        NIMClient.getService(AuthService.class).logout();

        Device d = teamwork().click("李华");
        assertTrue(d.top() instanceof ChatDetailActivity);
        d.clickId("chat_config").clickId("ll_find_msg");
        d.type("search_et", "改稿").enter("search_et");
        // Waiting for the 35th message confirms the first page of results has arrived before
        // scrolling to the end triggers the next page.
        Host.waitUntil(() -> d.settle().texts().toString().contains("改稿第35条"));
        RecyclerView list = (RecyclerView) d.view("recyclerview");
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // The trailing 条 keeps 改稿第1条 from matching 改稿第10条 through 改稿第19条, so this finds only the
        // message that the second page brings.
        d.settle().scrollTo("改稿第1条");
        assertTrue(d.texts().toString(), d.texts().toString().contains("改稿第1条"));
    }

    private static String lastSent() {
        com.netease.nimlib.sdk.msg.model.RecentContact recent =
                NIMClient.getService(MsgService.class).queryRecentContact("u1002", SessionTypeEnum.P2P);
        // null when no P2P session with u1002 exists yet, so the first comparison still works
        // before anything was sent.
        return recent == null ? null : recent.getContent();
    }

    /** The shown text view under root that shows text. */
    private static View shown(View root, String text) {
        // Matches only on exact text that is actually shown; the search is depth-first and returns
        // the first match, or null when there is none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private List<String> topContacts() {
        // The area's list is copied while holding its lock, so the caller gets a snapshot that
        // later updates to the store do not change.
        synchronized (gateway.store().area("im-seed.json", com.solmelio.gateway.ImData.class)) {
            return new java.util.ArrayList<>(gateway.store().area("im-seed.json", com.solmelio.gateway.ImData.class).topContacts.get("u1001"));
        }
    }
}
