/*
 * Works the clue pool screens as the administrator and checks both what they show and what the
 * gateway stores in its clue seed area. clues logs in and opens the list through the manuscript
 * tests' helpers, and data reads the stored clues back after each step. The tests cover filtering
 * by type and by writer, keyword search, and the writer-only delete. They also cover a new clue
 * with time, source and a searched place, and edits that add and drop an attachment or keep the
 * stored place.
 */
package com.solmelio.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.solmelio.gateway.ClueData;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.work.activity.ClueActivity;
import com.solmelio.ydrm.work.activity.ClueDetailActivity;
import com.solmelio.ydrm.work.activity.ClueEditActivity;
import com.solmelio.ydrm.work.activity.ClueLocationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Set;

import javax.imageio.ImageIO;

/** The clue pool (工作 → 线索): list, filter, search, detail, delete, create and edit, as 张明 (13800000001). */
@RunWith(RobolectricTestRunner.class)
public class ClueTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    private ClueData data() {
        return gateway.store().area("clue-seed.json", ClueData.class);
    }

    /** Logged in, 工作 → 线索, the seeded clues shown. */
    static Device clues() {
        Device d = ManuscriptListTest.workTab(CreateManuscriptTest.mainScreen(), "线索");
        d.click("线索");
        // The list counts as loaded once a known title appears.
        Host.waitUntil(() -> d.settle().top() instanceof ClueActivity && d.texts().contains("老街改造进展"));
        return d;
    }

    @Test
    public void theListFiltersByTypeAndWriterAndTheSearchFindsByKeyword() {
        Device d = clues();
        Set<String> all = ManuscriptListTest.listed(d);
        assertTrue(all.toString(), all.containsAll(java.util.Arrays.asList("老街改造进展", "本地农产品直播带货", "非遗剪纸进校园")));

        // Filtering by 经济 hides 老街改造进展 and keeps 本地农产品直播带货.
        d.clickId("ibt_filter").click("经济").click("确定");
        Host.waitUntil(() -> !d.settle().texts().contains("老街改造进展"));
        assertTrue(d.texts().contains("本地农产品直播带货"));

        // The type filter is reset first, so 我的线索 alone decides the list below.
        d.clickId("ibt_filter").click("重置").click("确定");
        d.clickId("tv_title").click("我的线索");
        Host.waitUntil(() -> d.settle().texts().contains("老街改造进展"));
        Set<String> mine = ManuscriptListTest.listed(d);
        assertTrue(mine.contains("非遗剪纸进校园"));
        assertFalse(mine.contains("本地农产品直播带货"));

        d.clickId("ibt_search");
        EditText box = (EditText) d.view("et_search");
        // onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key; with the
        // box empty, the search is refused.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", d.newToast());
        d.type("et_search", "剪纸");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.waitUntil(() -> d.settle().texts().contains("非遗剪纸进校园"));
        assertFalse(d.texts().contains("老街改造进展"));
    }

    @Test
    public void aClueOpensWithItsContentAndOnlyItsWriterDeletesIt() {
        Device d = clues();
        d.click("本地农产品直播带货");
        Host.waitUntil(() -> d.settle().top() instanceof ClueDetailActivity && d.texts().contains("合作社尝试直播销售苹果。"));
        assertTrue(d.texts().contains("经济"));
        // 李华 wrote it: 张明 may not delete it
        d.click("删除");
        // The refusal arrives as a toast, and c1002 stays in the store.
        Host.waitUntil(() -> "只能删除自己的线索".equals(d.newToast()));
        assertTrue(data().clue("c1002") != null);

        d.back().click("老街改造进展");
        Host.waitUntil(() -> d.settle().top() instanceof ClueDetailActivity && d.texts().contains("老街改造二期开工，居民关心停车问题。"));
        d.click("删除");
        Host.waitUntil(() -> d.settle().top() instanceof ClueActivity);
        // Deleting one's own clue removes c1001 from the store and then from the list.
        assertNull(data().clue("c1001"));
        Host.waitUntil(() -> !d.settle().texts().contains("老街改造进展"));
    }

    @Test
    public void aNewClueNeedsATitleAndIsSavedWithTimeSourceAndAPlaceFoundBySearch() {
        Device d = clues();
        d.clickId("ibt_add");
        Host.waitUntil(() -> d.settle().top() instanceof ClueEditActivity && d.texts().contains("重要"));
        d.click("保存");
        // Saving without a title is refused.
        assertEquals("请输入标题", d.newToast());

        d.type("et_title", "菜市场改造").type("et_content", "东门菜市场年底完工").click("重要");
        // The time picker is confirmed as it opens, and the source picker takes 热线电话.
        d.clickId("ll_clue_time").click("确定");
        d.clickId("ll_source").click("热线电话").click("确定");
        d.clickId("ll_location");
        Host.waitUntil(() -> d.settle().top() instanceof ClueLocationActivity);
        d.type("search_title", "火车站");
        Host.waitUntil(() -> d.settle().texts().contains("上海火车站"));
        // The place search narrows with the query: 火车站 brings 上海火车站 but not 天安门广场.
        assertFalse(d.texts().contains("天安门广场"));
        d.type("search_title", "人民");
        Host.waitUntil(() -> d.settle().texts().contains("人民广场"));
        d.click("人民广场");
        Host.waitUntil(() -> d.settle().top() instanceof ClueEditActivity && d.texts().contains("人民广场"));
        d.click("保存");
        Host.waitUntil(() -> d.settle().top() instanceof ClueActivity && d.texts().contains("菜市场改造"));

        ClueData.Clue saved = null;
        // The last clue with this title wins; if none is found, saved stays null and the next line
        // throws.
        for (ClueData.Clue c : data().clues) if ("菜市场改造".equals(c.title)) saved = c;
        assertEquals("热线电话", saved.sourceName);
        // 重要 is stored as significance 2; the place keeps the picked result's name and latitude as
        // text.
        assertEquals(2, saved.significance);
        assertEquals("人民广场", saved.address);
        assertEquals("31.2317", saved.lat);
        assertFalse(saved.draft);
    }

    @Test
    public void anEditedClueTakesAndDropsAttachmentsAndKeepsItsId() throws Exception {
        // A 40 by 30 PNG, all black, is written to the app's external files folder before launch,
        // for the picture picker used below.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png",
                new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "a.png"));
        Device d = clues();
        d.click("非遗剪纸进校园");
        Host.waitUntil(() -> d.settle().top() instanceof ClueDetailActivity && d.texts().contains("剪纸传承人走进小学课堂。"));
        d.click("编辑");
        Host.waitUntil(() -> d.settle().top() instanceof ClueEditActivity && d.texts().contains("非遗剪纸进校园"));
        // the add tile, then 图片: one picture picked is uploaded to the clue
        d.clickId("iv_pic").click("图片");
        GridView grid = CreateManuscriptTest.find(d.top().getWindow().getDecorView(), GridView.class).get(0);
        // This clicks the grid's child at position 1, after which the button reads 完成(1/9).
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        d.click("完成(1/9)");
        // Finishing returns to the editor, and the picture is stored on c1003 as its one
        // attachment.
        Host.waitUntil(() -> d.settle().top() instanceof ClueEditActivity && data().clue("c1003").attaches.size() == 1);
        d.clickId("iv_delete");
        // iv_delete drops the attachment from the stored clue as well.
        Host.waitUntil(() -> d.settle().top() != null && data().clue("c1003").attaches.isEmpty());
        d.type("et_title", "非遗剪纸走进三所小学").click("保存");
        Host.waitUntil(() -> d.settle().top() instanceof ClueDetailActivity && d.texts().contains("非遗剪纸走进三所小学"));
        assertEquals("非遗剪纸走进三所小学", data().clue("c1003").title);
        // Saving the new title leaves the clue's source as it was.
        assertEquals("记者发现", data().clue("c1003").sourceName);
    }

    @Test
    public void anEditedTitleKeepsTheCluesPlace() {
        Device d = clues();
        d.click("老街改造进展");
        Host.waitUntil(() -> d.settle().top() instanceof ClueDetailActivity && d.texts().contains("老街改造二期开工，居民关心停车问题。"));
        d.click("编辑");
        // The editor opens with the clue's stored place.
        Host.waitUntil(() -> d.settle().top() instanceof ClueEditActivity && d.texts().contains("天安门广场"));
        d.type("et_title", "老街改造二期开工").click("保存");
        Host.waitUntil(() -> d.settle().top() instanceof ClueDetailActivity && d.texts().contains("老街改造二期开工"));
        ClueData.Clue saved = data().clue("c1001");
        assertEquals("老街改造二期开工", saved.title);
        assertEquals("天安门广场", saved.address);
        // Latitude and longitude are kept as the same strings after the title edit.
        assertEquals("39.9055", saved.lat);
        assertEquals("116.3976", saved.lng);
    }
}
