package com.solmelio.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmelio.gateway.TaskEndpoints;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.work.activity.AddTaskActivity;
import com.solmelio.ydrm.work.activity.PersonListActivity;
import com.solmelio.ydrm.work.activity.TaskActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 采访任务 (my tasks, interview plans, reporter plans), adding a task with the reporter picker, as 张明 (13800000001). */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    TaskEndpoints.TaskData tasks() {
        return gateway.store().area("task-seed.json", TaskEndpoints.TaskData.class);
    }

    /** The texts of the top screen, of each pager only its current page. */
    static java.util.List<String> onPage(Device d) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(d.settle().top().getWindow().getDecorView(), texts);
        return texts;
    }

    static class ViewList extends java.util.ArrayList<android.view.View> {
    }

    /** Taps the first view with the id NAME on the current pages. */
    static Device clickOnPage(Device d, String name) {
        ViewList found = new ViewList();
        collect(d.settle().top().getWindow().getDecorView(), found);
        for (android.view.View v : found) {
            if (v.getId() > 0 && name.equals(v.getResources().getResourceEntryName(v.getId()))) {
                v.performClick();
                return d.settle();
            }
        }
        throw new IllegalArgumentException("no view " + name + " on the page");
    }

    @SuppressWarnings("unchecked")
    private static void collect(android.view.View v, java.util.List<?> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (out instanceof ViewList) ((java.util.List<android.view.View>) out).add(v);
        else if (v instanceof android.widget.TextView) ((java.util.List<String>) out).add(((android.widget.TextView) v).getText().toString());
        if (!(v instanceof android.view.ViewGroup)) return;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            android.view.View c = g.getChildAt(i);
            if (g instanceof android.support.v4.view.ViewPager && c.getLeft() != g.getScrollX()) continue;
            collect(c, out);
        }
    }

    /** Logged in, 工作 tab, 采访任务. */
    static Device taskScreen() {
        Device d = ManuscriptListTest.workTab(CreateManuscriptTest.mainScreen(), "采访任务");
        d.click("采访任务");
        Host.waitUntil(() -> d.settle().top() instanceof TaskActivity && d.texts().contains("春耕现场采访"));
        return d;
    }

    @Test
    public void theTabsListTasksPlansAndReportersAndATaskIsDeleted() {
        Device d = taskScreen();
        // 我的任务, 今天: the task with today's plans; 明天: the other one
        assertFalse(onPage(d).contains("社区养老调查"));
        d.click("明天");
        Host.waitUntil(() -> onPage(d).contains("社区养老调查"));
        assertFalse(onPage(d).contains("春耕现场采访"));
        // delete it (张明 created it)
        clickOnPage(d, "iv_show_more");
        clickOnPage(d, "iv_del_interview").click("确定");
        Host.waitUntil(() -> !onPage(d).contains("社区养老调查"));
        assertEquals("删除成功", d.newToast());
        assertEquals(1, tasks().tasks.size());

        // 预约采访: 张明's own plans of today, grouped by task
        d.click("预约采访");
        d.click("今天");
        Host.waitUntil(() -> onPage(d).contains("田间采访种粮大户"));
        assertFalse(onPage(d).contains("农机合作社拍摄"));
        // 记者安排: every reporter's plans of today
        d.click("记者安排");
        d.click("今天");
        Host.waitUntil(() -> onPage(d).contains("农机合作社拍摄"));
        assertTrue(onPage(d).contains("李华"));
    }

    @Test
    public void aTaskIsAddedForReportersChosenInThePickerAndTheRulesHold() {
        Device d = taskScreen();
        clickOnPage(d, "ibt_add");
        Host.waitUntil(() -> d.settle().top() instanceof AddTaskActivity);
        // no title, then no arrangement, then an arrangement without its time
        d.click("完成");
        assertEquals("请输入任务名称", d.newToast());
        d.type("et_title", "防汛一线采访").click("完成");
        assertEquals("请添加任务安排", d.newToast());
        d.clickId("btn_ok");
        assertEquals("请选择采访时间", d.newToast());

        d.clickId("tv_task_time").click("确定");
        d.type("et_desc", "堤坝巡查");
        d.clickId("ll_use_car");
        Host.waitUntil(() -> d.settle().texts().contains("采访车 A-001"));
        d.click("采访车 A-001");
        Host.waitUntil(() -> d.settle().top() instanceof AddTaskActivity);
        // the reporter picker: 张明 and 李华
        d.clickId("ll_task_person");
        Host.waitUntil(() -> d.settle().top() instanceof PersonListActivity && d.texts().contains("李华"));
        assertFalse(d.texts().contains("王芳"));
        d.click("张明").click("李华").click("确定");
        Host.waitUntil(() -> d.settle().top() instanceof AddTaskActivity);
        assertTrue(d.texts().contains("张明;李华"));
        d.clickId("btn_ok").click("完成");
        Host.waitUntil(() -> d.settle().top() instanceof TaskActivity);
        assertEquals("任务已发起", d.newToast());

        TaskEndpoints.Task added = tasks().tasks.get(0);
        assertEquals("防汛一线采访", added.name);
        assertEquals(2, added.plans.size());
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("u1001", "u1002")),
                new java.util.HashSet<>(java.util.Arrays.asList(added.plans.get(0).executorId, added.plans.get(1).executorId)));
        assertEquals("采访车 A-001", added.plans.get(0).trafficWay);
        Host.waitUntil(() -> onPage(d).contains("防汛一线采访"));
    }

    /** 协同's new group opens the contact picker (departments, then people); it hands back what was picked, and one person is refused. */
    @Test
    public void theContactPickerGivesImItsGroupMembers() {
        Device d = CreateManuscriptTest.mainScreen().click("协同");
        d.clickId("fg_right_btn");
        Host.waitUntil(() -> d.settle().top() instanceof PersonListActivity && d.texts().contains("编辑部"));
        d.click("编辑部").click("李华").click("确定");
        Host.waitUntil(() -> !(d.settle().top() instanceof PersonListActivity));
        assertEquals("群聊至少需要选择两人", d.newToast());
    }

    /** The person and department picker (started as am start does): its 部门 tab lists the departments, and it hands back the person and the department picked. */
    @Test
    public void thePersonAndDepartmentPickerHandsBackItsChoice() {
        Device d = CreateManuscriptTest.mainScreen();
        java.util.Map<String, String> extras = new java.util.HashMap<>();
        extras.put("title", "选择人员");
        extras.put("type", "4");
        d.start("/work/PersonDepartListActivity", extras);
        Host.waitUntil(() -> d.settle().texts().contains("编辑部") && d.texts().contains("采访部(1)"));
        android.app.Activity picker = d.top();
        d.click("部门").click("编辑部").click("联系人").click("采访部(1)").click("张明").click("确定");
        android.content.Intent result = org.robolectric.Shadows.shadowOf(picker).getResultIntent();
        assertEquals("d2", result.getStringExtra("depart_ids"));
        assertEquals("张明", ((com.solmelio.ydrm.dao.model.response.work.OrgContactBean) result.getParcelableArrayListExtra("select_reporter_list").get(0)).getUsername());
    }
}
