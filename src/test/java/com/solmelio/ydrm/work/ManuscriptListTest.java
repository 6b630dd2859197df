/*
 * Walks the work bench and the manuscript lists by scrolling RecyclerViews and collecting every
 * text they show. scrollTo, listed, workTab and manuscripts are shared with the other tests in
 * this package. The tests check which titles each list holds, how the type and state filters
 * narrow them, and how the search behaves with an empty and a real keyword.
 */
package com.solmelio.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.work.activity.ManuscriptActivity;
import com.solmelio.ydrm.work.activity.SearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The 工作 tab and the manuscript lists (mine, department, public, @me), their filter and the search, as 张明 (13800000001). */
@RunWith(RobolectricTestRunner.class)
public class ManuscriptListTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    /** The shown lists of the top screen. */
    static List<RecyclerView> lists(Device d) {
        List<RecyclerView> shown = new java.util.ArrayList<>();
        for (RecyclerView list : CreateManuscriptTest.find(d.top().getWindow().getDecorView(), RecyclerView.class)) {
            if (list.isShown() && list.getId() > 0 && "recyclerview".equalsIgnoreCase(list.getResources().getResourceEntryName(list.getId()))) shown.add(list);
        }
        return shown;
    }

    /** Scrolls the top screen's list down, as a finger does, until the text shows (or the list ends). */
    static Device scrollTo(Device d, String text) {
        for (RecyclerView list : lists(d)) {
            // Scrolls each list by half its height at most 15 times, which is 7.5 screens,
            // stopping when the text shows or the list cannot go lower. If the text never shows, d
            // is still returned and the caller's click then fails.
            for (int i = 0; i < 15 && !d.texts().contains(text) && list.canScrollVertically(1); i++) {
                list.scrollBy(0, list.getHeight() / 2);
                d.settle();
            }
        }
        return d;
    }

    /** Every text of the top screen's list, from its top to its end (trimmed). */
    static java.util.Set<String> listed(Device d) {
        // A set, so titles seen on several scroll positions count once. Texts are trimmed so that
        // leading spacing before a title does not stop a match.
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (RecyclerView list : lists(d)) {
            list.scrollToPosition(0);
            d.settle();
            for (String t : d.texts()) seen.add(t.trim());
            // Gathers from the top down in the same half-height steps as scrollTo. The list is
            // then put back at the top so later taps start from its first rows.
            for (int i = 0; i < 15 && list.canScrollVertically(1); i++) {
                list.scrollBy(0, list.getHeight() / 2);
                d.settle();
                for (String t : d.texts()) seen.add(t.trim());
            }
            list.scrollToPosition(0);
            d.settle();
        }
        return seen;
    }

    /** Logged in, on the 工作 tab, scrolled down to the entry. */
    static Device workTab(Device d, String entry) {
        // The bench has loaded once 线索 shows. It is then scrolled until the wanted entry is
        // visible.
        d.click("工作");
        Host.waitUntil(() -> d.settle().texts().contains("线索"));
        return scrollTo(d, entry);
    }

    /** Logged in, on the 工作 tab, then 稿件. */
    static Device manuscripts() {
        Device d = workTab(CreateManuscriptTest.mainScreen(), "稿件");
        d.click("稿件");
        // The list of the user's own manuscripts has loaded once the seeded 采访部周报 shows.
        Host.waitUntil(() -> d.settle().top() instanceof ManuscriptActivity && d.texts().contains("采访部周报"));
        return d;
    }

    @Test
    public void theWorkTabShowsEveryEntryOfTheBench() {
        Device d = CreateManuscriptTest.mainScreen();
        d.click("工作");
        Host.waitUntil(() -> d.settle().texts().contains("线索"));
        java.util.Set<String> seen = listed(d);
        // Collected over the whole scrolled bench, since the later entries may lie below the first
        // screen.
        for (String entry : new String[]{"线索", "选题", "采访任务", "传素材", "我的素材", "稿件", "快发", "直播", "内容", "记者地图", "指挥连线"}) {
            assertTrue(entry + " on " + seen, seen.contains(entry));
        }
    }

    @Test
    public void theFourListsShowTheirManuscriptsAndTheTypeFilterNarrowsThem() {
        Device d = manuscripts();
        // mine: 张明 wrote m1003–m1006
        java.util.Set<String> mine = listed(d);
        assertTrue(mine.toString(), mine.containsAll(java.util.Arrays.asList("城市更新：老街新貌", "两会现场图集", "地铁新线试运行", "采访部周报")));
        assertFalse(mine.contains("春耕时节"));

        // The type filter 图集 has applied once the non-picture 采访部周报 has gone.
        d.clickId("ibt_filter").click("图集").click("确定");
        Host.waitUntil(() -> !d.settle().texts().contains("采访部周报"));
        java.util.Set<String> pictures = listed(d);
        assertTrue(pictures.contains("两会现场图集"));
        assertFalse(pictures.contains("城市更新：老街新貌"));

        // tv_title switches between the lists. @我的稿件 holds manuscripts that mention the user and
        // excludes the user's own picture set.
        d.clickId("tv_title").click("@我的稿件");
        Host.waitUntil(() -> d.settle().texts().contains("春耕时节"));
        java.util.Set<String> remind = listed(d);
        assertTrue(remind.contains("老街积水调查"));
        assertFalse(remind.contains("两会现场图集"));

        d.clickId("tv_title").click("公共稿");
        // Waits for either of two titles, since either one shows that the public list has loaded.
        Host.waitUntil(() -> d.settle().texts().contains("老街积水调查") || d.texts().contains("两会现场图集"));
        java.util.Set<String> pub = listed(d);
        assertTrue(pub.containsAll(java.util.Arrays.asList("老街积水调查", "两会现场图集", "春耕时节")));
        assertFalse(pub.contains("雨后"));

        d.clickId("tv_title").click("部门稿");
        Host.waitUntil(() -> d.settle().texts().contains("采访部周报"));
        assertFalse(listed(d).contains("春耕时节"));
    }

    @Test
    public void searchFindsByKeywordAndAnEmptyKeywordAsksForOne() {
        Device d = manuscripts();
        d.clickId("ibt_search");
        assertTrue(d.top() instanceof SearchActivity);
        EditText box = (EditText) d.view("et_search");
        // Searching with the box still empty is refused with a toast, and the search screen stays
        // open.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", d.newToast());

        d.type("et_search", "地铁");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.waitUntil(() -> d.settle().texts().contains("地铁新线试运行"));
        // The keyword 地铁 finds the metro manuscript and leaves out titles without it.
        assertFalse(d.texts().contains("采访部周报"));
    }

    @Test
    public void myContentListsMineAndItsStateFilterNarrowsIt() {
        Device d = workTab(CreateManuscriptTest.mainScreen(), "内容");
        d.click("内容");
        // The content list of the user's own items, shown once 社区快讯 appears. An item from another
        // user, 周末出行提示, is not in it.
        Host.waitUntil(() -> d.settle().texts().contains("社区快讯"));
        java.util.Set<String> mine = listed(d);
        assertTrue(mine.toString(), mine.containsAll(java.util.Arrays.asList("春日花海", "早高峰路况", "城市宣传片", "社区快讯")));
        assertFalse(mine.contains("周末出行提示"));

        // The state filter 已发布 keeps published items such as 城市宣传片 and drops 早高峰路况.
        d.clickId("right_btn").click("已发布").click("确定");
        Host.waitUntil(() -> !d.settle().texts().contains("社区快讯"));
        java.util.Set<String> published = listed(d);
        assertTrue(published.contains("城市宣传片"));
        assertFalse(published.contains("早高峰路况"));
    }
}
