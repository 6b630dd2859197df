/*
 * Walks the notifications flow on the Device against the gateway: the main screen's message tab,
 * the news-flash list opened from it, and the screen that orders and hides message categories.
 * Each test starts logged in on MainActivity through setUp. Assertions check both what the screen
 * shows, through Device.texts() and the visible rows of the lists, and what the gateway's store or
 * the app database now holds. The store is read and changed only inside blocks synchronized on
 * gateway.store().
 */
package com.solmelio.ydrm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.solmelio.gateway.Store;
import com.solmelio.ydrm.dao.db.AppDatabase;
import com.solmelio.ydrm.dao.model.response.main.MainMessageBean;
import com.solmelio.ydrm.main.activity.MainActivity;
import com.solmelio.ydrm.main.activity.NotifyListActivity;
import com.solmelio.ydrm.main.activity.NotifyMessageSortActivity;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.user.activities.ModifyPassActivity;
import com.solmelio.ydrm.work.activity.ClueActivity;
import com.solmelio.ydrm.work.activity.ClueEditActivity;

import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The notifications: the message tab of the main screen, the news-flash list (paging, read one,
 * read all, clear all) and the message subscription sort, walked on the Device against the
 * gateway stand-in as 13800000001. A tall screen shows every category row at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class NotificationsTest {
    /**
     * Tests and helpers read the notices, SMS codes and tokens of the gateway's store() through
     * this rule.
     */
    @Rule
    public final GatewayRule gateway = new GatewayRule();
    /**
     * Set afresh in each setUp.
     */
    private Device d;

    @Before
    public void setUp() {
        d = new Device().launch();
        d.click("同意");
        // Fills phone and password, drags the sb_default slider to its end and taps tv_selected
        // before 登录; the login is only sent after all of these.
        d.type("user_phone", "13800000001").type("user_pass", "abc123").slide("sb_default").clickId("tv_selected").click("登录");
        // Tests may rely on the main screen being on top, with its first replies in, before they
        // start.
        Host.waitUntil(() -> d.settle().top() instanceof MainActivity);
    }

    @Test
    public void messageTabShowsTheCategoriesAndTheLatestNewsFlash() {
        List<String> texts = d.texts();
        // the newest notice in the flash line; each category with its count and latest title, as
        // the user's records hold them (no clue or topic of today yet)
        assertTrue(texts.toString(), texts.contains("您的密码即将过期"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("线索", "暂无最新线索", "选题", "暂无最新选题",
                "采访", "春耕现场采访", "审核", "社区春晚录音", "稿件流转(2)", "老街积水调查", "新媒体快发", "你有1篇待发稿",
                "新媒体号", "你有2篇待审稿")));
    }

    @Test
    public void aNewClueShowsInTheClueRow() {
        d.click("线索");
        Host.waitUntil(() -> d.settle().top() instanceof ClueActivity);
        d.clickId("ibt_add");
        Host.waitUntil(() -> d.settle().top() instanceof ClueEditActivity && d.texts().contains("重要"));
        d.type("et_title", "菜市场改造").type("et_content", "东门菜市场年底完工");
        d.clickId("ll_clue_time").click("确定").clickId("ll_source").click("热线电话").click("确定").click("保存");
        Host.waitUntil(() -> d.settle().top() instanceof ClueActivity && d.texts().contains("菜市场改造"));

        // back on 消息, a pull on the list refreshes it
        d.back();
        assertTrue(d.texts().contains("暂无最新线索"));
        d.pull("recyclerview");
        Host.waitUntil(() -> d.settle().texts().contains("线索(今日1)"));
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("线索(今日1)", "菜市场改造")));
    }

    @Test
    public void newsFlashListLoadsTheNextPageOnLoadMore() {
        // Sixteen notices p1..p16 for u1001; %02d pads the day to two digits (i=3 gives 03), so
        // each later i carries a later time and p16 is the newest.
        for (int i = 1; i <= 16; i++) {
            addNotice("p" + i, "会议通知第" + i + "号", String.format("2024-04-%02d 09:00:00", i));
        }
        d.clickId("iv_more");
        assertTrue(d.top() instanceof NotifyListActivity);
        // newest first, 15 a page: the 20th (oldest) notice waits for page 2
        assertTrue(d.texts().contains("会议通知第16号"));
        assertFalse(d.texts().contains("您有一篇稿件待审核：《春耕时节》"));
        // The row count is taken while only the first page is loaded.
        RecyclerView list = (RecyclerView) d.view("recyclerView");
        int rows = list.getAdapter().getItemCount();
        // scrolled to the end: page 2's five notices follow page 1's fifteen
        list.smoothScrollToPosition(rows - 1);
        // The d.top() check is there only so that settle() runs each round and lets the reply
        // arrive.
        Host.waitUntil(() -> d.settle().top() != null && list.getAdapter().getItemCount() > rows);
        // The test expects the second page to add exactly five rows.
        assertEquals(rows + 5, list.getAdapter().getItemCount());
        // texts() reads only rows that are laid out, so the list is moved to its new end before
        // the oldest notices can be seen.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        d.settle();
        assertTrue(d.texts().contains("会议通知第1号"));
        assertTrue(d.texts().contains("您有一篇稿件待审核：《春耕时节》"));
    }

    @Test
    public void tappingANoticeMarksItReadAtTheGateway() {
        d.clickId("iv_more");
        View row = rowOf("您的密码即将过期");
        // An unread notice shows the red dot.
        assertEquals(View.VISIBLE, row.findViewById(R.id.v_red_circle).getVisibility());
        d.click("您的密码即将过期");
        // n4 is the notice behind this title; n1 staying unread shows that only the tapped notice
        // is marked.
        Host.waitUntil(() -> notice("n4").isread == 1);
        assertEquals(1, notice("n4").isread);
        assertEquals(0, notice("n1").isread);
        // the row redraws read; an overdue notice opens the password reminder
        assertEquals(View.GONE, rowOf("您的密码即将过期").findViewById(R.id.v_red_circle).getVisibility());
        assertTrue(d.texts().contains("您的密码7天后将过期，请及时修改！以免影响您的正常工作使用"));
        // 修改 opens the password screen, which sends a code to the user's phone once the new password is given
        d.click("修改");
        Host.waitUntil(() -> d.settle().top() instanceof ModifyPassActivity);
        d.type("user_ret_new_pass", "new789").type("user_ret_new_pass_again", "new789").clickId("verify_code_cut");
        // A code is kept for the phone once the gateway has been asked to send one.
        Host.waitUntil(() -> gateway.store().smsCode("13800000001") != null);
        assertTrue(gateway.store().smsCode("13800000001") != null);
    }

    @Test
    public void readAllAndClearAllFromTheMenu() {
        d.clickId("iv_more");
        // right_btn opens the menu that holds 全部已读 and 清空全部.
        d.clickId("right_btn").click("全部已读");
        // The wait covers n1, n2 and n4; the loop below also checks n3.
        Host.waitUntil(() -> notice("n1").isread == 1 && notice("n2").isread == 1 && notice("n4").isread == 1);
        for (String id : new String[]{"n1", "n2", "n3", "n4"}) assertEquals(id, 1, notice(id).isread);
        d.settle();
        assertEquals(View.GONE, rowOf("您有一篇稿件待审核：《春耕时节》").findViewById(R.id.v_red_circle).getVisibility());

        // 清空全部 asks for confirmation, answered with 确定.
        d.clickId("right_btn").click("清空全部").click("确定");
        Host.waitUntil(() -> noticesOfUser() == 0);
        assertEquals(0, noticesOfUser());
        // The one notice of u1002 is untouched, so clearing only removes the logged-in user's
        // notices.
        assertEquals(1, gateway.store().notices.stream().filter(n -> n.userId.equals("u1002")).count());
        d.settle();
        assertFalse(d.texts().contains("您的密码即将过期"));
        assertTrue(d.texts().toString(), d.texts().contains("暂无消息通知"));
    }

    @Test
    public void theSortSavedIsWhatTheMessageTabShows() {
        d.clickId("fg_right_btn");
        assertTrue(d.top() instanceof NotifyMessageSortActivity);
        // 线索 off; 审核 dragged up onto the top row (it passes 采访 and 选题)
        rowOf("线索").findViewById(R.id.iv_select_img).performClick();
        // Indices are child positions among the rows on screen; the tall screen from @Config keeps
        // every category row laid out, so index 3 is the fourth row.
        drag((RecyclerView) d.view("recyclerView"), 3, 0);
        d.back();
        Host.waitUntil(() -> d.settle().top() instanceof MainActivity);

        List<String> saved = new ArrayList<>();
        // The saved sort is read from the app database itself; blockingGet waits for the query,
        // which runs on the io scheduler.
        for (MainMessageBean bean : AppDatabase.getInstance(RuntimeEnvironment.getApplication())
                .notifySubscribeDao().getAll().subscribeOn(Schedulers.io()).blockingGet()) {
            // An unselected category is marked " off", so both order and selection are compared at
            // once.
            saved.add(bean.getName() + (bean.isSelect() ? "" : " off"));
        }
        assertEquals("[线索 off, 审核, 选题, 采访, 稿件流转, 新媒体快发, 新媒体号]", saved.toString());
        // The tab leaves out the category switched off, and a title can carry a count the stored
        // name lacks, as 稿件流转(2).
        assertEquals("[审核, 选题, 采访, 稿件流转(2), 新媒体快发, 新媒体号]", titles().toString());

        // next start of the main screen: the stored sort
        d.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.waitUntil(() -> d.settle().texts().contains("审核"));
        assertEquals("[审核, 选题, 采访, 稿件流转(2), 新媒体快发, 新媒体号]", titles().toString());
    }

    private void addNotice(String id, String content, String time) {
        Store.Notice n = new Store.Notice();
        n.id = id;
        n.userId = "u1001";
        n.content = content;
        n.createtime = time;
        n.json_url = new com.google.gson.JsonObject();
        // All helpers lock on the same store object while touching its list.
        synchronized (gateway.store()) {
            gateway.store().notices.add(n);
        }
    }

    private Store.Notice notice(String id) {
        synchronized (gateway.store()) {
            // Null when no notice has this id.
            return gateway.store().notices.stream().filter(n -> n.id.equals(id)).findFirst().orElse(null);
        }
    }

    private long noticesOfUser() {
        synchronized (gateway.store()) {
            // Counts only u1001, the owner addNotice also uses.
            return gateway.store().notices.stream().filter(n -> n.userId.equals("u1001")).count();
        }
    }

    /** The list row that shows this text. */
    private View rowOf(String text) {
        // The message tab's list has the id recyclerview; the other screens use recyclerView.
        RecyclerView list = (RecyclerView) d.view(d.top() instanceof MainActivity ? "recyclerview" : "recyclerView");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_item_title);
            // Rows without a tv_item_title are skipped; only rows currently laid out are searched.
            if (title != null && title.getText().toString().equals(text)) return row;
        }
        // An AssertionError makes a missing row fail the test rather than error it.
        throw new AssertionError("no row " + text);
    }

    /** The message tab's category titles, top to bottom. */
    private List<String> titles() {
        RecyclerView list = (RecyclerView) d.view("recyclerview");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_item_title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /** A finger's long press on row from, then moved to the middle of row to and lifted. */
    private void drag(RecyclerView list, int from, int to) {
        View row = list.getChildAt(from);
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // The finger ends over the vertical middle of the target row.
        float end = list.getChildAt(to).getTop() + list.getChildAt(to).getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding past the long-press timeout, plus 100 ms, lets the press become a drag before
        // any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        for (int i = 1; i <= 20; i++) {
            // Each move covers 1/(21-i) of what is left, which gives equal steps: with 200 px to
            // go, i=1 moves 10 and leaves 190, i=2 moves 190/19 = 10, and at i=20 the divisor is
            // 1, so the finger lands exactly on end.
            y += (end - y) / (21 - i);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            Host.idle(20);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Gives the drop and any settling animation time before the caller reads the rows.
        Host.idle(500);
    }
}
