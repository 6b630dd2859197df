/*
 * Robolectric tests for the topic screens, with the ClueData area of the gateway store used both
 * as seed data and as the place where results are checked. topics() opens 选题 from the work tab and
 * waits for a seeded topic to appear. It is static so that code outside this class can reuse it.
 * pick() sets a date dialog's year wheel relative to the current year. The tests cover filtering
 * by state, the detail screen and its manuscripts page, approving and deleting, and creating a
 * topic with its validation rules and a linked clue.
 */
package com.solmelio.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.NumberPicker;

import com.solmelio.gateway.ClueData;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.work.activity.TopicActivity;
import com.solmelio.ydrm.work.activity.TopicDetailActivity;
import com.solmelio.ydrm.work.activity.TopicDetailMoreActivity;
import com.solmelio.ydrm.work.activity.TopicEditNewActivity;
import com.solmelio.ydrm.work.activity.TopicRelativeClueActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

/** Topics (工作 → 选题): list, filter, detail and its manuscripts, check, delete, create with a linked clue, as 张明 (13800000001, reporter admin). */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {
    /**
     * A fresh gateway per test, so changes such as the deletion of t2003 do not carry over between
     * tests.
     */
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    /**
     * Reads the clue-seed.json area, which holds the topics that the assertions look up by id or
     * title.
     */
    private ClueData data() {
        return gateway.store().area("clue-seed.json", ClueData.class);
    }

    static Device topics() {
        Device d = ManuscriptListTest.workTab(CreateManuscriptTest.mainScreen(), "选题");
        d.click("选题");
        Host.waitUntil(() -> d.settle().top() instanceof TopicActivity && d.texts().contains("老城更新系列报道"));
        return d;
    }

    /** Picks now, years later, on the time row's picker. */
    private static void pick(Device d, String row, int years) {
        d.clickId(row);
        // The first NumberPicker in the latest dialog is taken as the year wheel.
        List<NumberPicker> wheels = CreateManuscriptTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        NumberPicker year = wheels.get(0);
        int old = year.getValue();
        year.setValue(Calendar.getInstance().get(Calendar.YEAR) + years);
        // setValue alone does not notify the wheel's listener. The stored OnValueChangeListener is
        // therefore called by hand with the old and new values, so the dialog takes up the new
        // year. For example, years = 1 chooses next year.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, old, year.getValue());
        d.click("确定");
    }

    @Test
    public void theListFiltersByStateAndATopicShowsItsDetailAndManuscripts() {
        Device d = topics();
        Set<String> all = ManuscriptListTest.listed(d);
        assertTrue(all.toString(), all.containsAll(java.util.Arrays.asList("老城更新系列报道", "冬季农产品销售", "校园非遗课堂")));

        // Filtering on 待审核 hides the approved 老城更新系列报道 while 冬季农产品销售 stays listed. 重置 then
        // restores the full list.
        d.clickId("ibt_filter").click("待审核").click("确定");
        Host.waitUntil(() -> !d.settle().texts().contains("老城更新系列报道"));
        assertTrue(d.texts().contains("冬季农产品销售"));
        d.clickId("ibt_filter").click("重置").click("确定");

        Host.waitUntil(() -> d.settle().texts().contains("老城更新系列报道"));
        d.click("老城更新系列报道");
        Host.waitUntil(() -> d.settle().top() instanceof TopicDetailActivity && d.texts().contains("跟踪老街改造全过程"));
        assertTrue(d.texts().containsAll(java.util.Arrays.asList("已通过", "采访部", "张明")));
        d.click("稿件与采访任务");
        Host.waitUntil(() -> d.settle().top() instanceof TopicDetailMoreActivity && d.texts().contains("城市更新：老街新貌"));
    }

    @Test
    public void anAdminApprovesASubmittedTopicAndTheWriterDeletesADraft() {
        Device d = topics();
        d.click("冬季农产品销售");
        Host.waitUntil(() -> d.settle().top() instanceof TopicDetailActivity && d.texts().contains("待审核"));
        d.click("通过");
        Host.waitUntil(() -> d.settle().texts().contains("已通过"));
        // Approving sets the topic's state to 3, and the 驳回 button disappears from the detail
        // screen.
        assertEquals(3, data().topic("t2002").state);
        assertFalse(d.texts().contains("驳回"));

        d.back().click("校园非遗课堂");
        Host.waitUntil(() -> d.settle().top() instanceof TopicDetailActivity && d.texts().contains("草稿"));
        d.click("删除");
        Host.waitUntil(() -> d.settle().top() instanceof TopicActivity);
        // Deleting the draft removes t2003 from the store, so the lookup returns null.
        assertNull(data().topic("t2003"));
        Host.waitUntil(() -> !d.settle().texts().contains("校园非遗课堂"));
    }

    @Test
    public void aNewTopicNeedsATitleAndAnEndAfterItsStartAndIsSubmittedWithALinkedClue() {
        Device d = topics();
        d.clickId("ibt_add");
        Host.waitUntil(() -> d.settle().top() instanceof TopicEditNewActivity && d.texts().contains("部门选题"));
        d.click("保存");
        assertEquals("请输入标题", d.newToast());

        d.type("et_title", "年货市场探访").type("et_content", "节前市场供应");
        // The start is a year from now and the end is this year, so the end falls before the start
        // and saving is refused. Moving the end two years out fixes this.
        pick(d, "ll_begin_time", 1);
        pick(d, "ll_end_time", 0);
        d.click("保存");
        assertEquals("结束时间要大于开始时间", d.newToast());
        pick(d, "ll_end_time", 2);

        d.clickId("ll_rel_clue");
        Host.waitUntil(() -> d.settle().top() instanceof TopicRelativeClueActivity && d.texts().contains("非遗剪纸进校园"));
        d.click("非遗剪纸进校园").clickId("ll_confirm");
        Host.waitUntil(() -> d.settle().top() instanceof TopicEditNewActivity && d.texts().contains("非遗剪纸进校园"));
        d.click("提交");
        Host.waitUntil(() -> d.settle().top() instanceof TopicActivity && d.texts().contains("年货市场探访"));

        ClueData.Topic saved = null;
        // Finds the new topic by its title, keeping the last match.
        for (ClueData.Topic t : data().topics) if ("年货市场探访".equals(t.title)) saved = t;
        // Submitting stores state 2, department d1, and the one linked clue c1003 chosen on the
        // relation screen.
        assertEquals(2, saved.state);
        assertEquals("d1", saved.deptId);
        assertEquals(java.util.Collections.singletonList("c1003"), saved.clueIds);
    }
}
