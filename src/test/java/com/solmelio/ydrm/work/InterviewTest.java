/*
 * Covers one interview plan from both sides. From the message tab's 采访, the logged-in reporter
 * receives the plan, saves a note and finishes it. From the task screen, another reporter's plan
 * is cancelled. Each step is checked in the task seed through plan(), which tracks the plan's
 * readed flag, state and content.
 */
package com.solmelio.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmelio.gateway.TaskEndpoints;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.work.activity.InterviewActivity;
import com.solmelio.ydrm.work.activity.MyInterview;
import com.solmelio.ydrm.work.activity.TaskActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的采访 (the message tab's 采访) and one interview's detail: receive, save, finish, cancel, as 张明 (13800000001). */
@RunWith(RobolectricTestRunner.class)
public class InterviewTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    /**
     * Looks through the plans of every task for this id and returns null when none has it, which
     * is how a cancelled plan is detected.
     */
    TaskEndpoints.Plan plan(String id) {
        for (TaskEndpoints.Task t : gateway.store().area("task-seed.json", TaskEndpoints.TaskData.class).tasks) {
            for (TaskEndpoints.Plan p : t.plans) if (p.id.equals(id)) return p;
        }
        return null;
    }

    @Test
    public void myInterviewIsReceivedSavedAndFinished() {
        Device d = CreateManuscriptTest.mainScreen();
        d.click("消息").click("采访");
        Host.waitUntil(() -> d.settle().top() instanceof MyInterview && TaskTest.onPage(d).contains("田间采访种粮大户"));
        // only 张明's own plan of today, not 李华's of the same task
        assertFalse(TaskTest.onPage(d).contains("农机合作社拍摄"));
        TaskTest.clickOnPage(d, "bt_receive");
        // Receiving marks the plan read (readed becomes 1) and sets its state to "1".
        Host.waitUntil(() -> plan("p1001").readed == 1);
        assertEquals("1", plan("p1001").state);

        d.click("田间采访种粮大户");
        Host.waitUntil(() -> d.settle().top() instanceof InterviewActivity && d.texts().contains("执行中"));
        // A note of a single space is refused like an empty one.
        d.type("et_interview_content", " ").click("保存");
        assertEquals("请输入采访说明", d.newToast());
        d.type("et_interview_content", "田间采访种粮大户，补拍农机").click("保存");
        Host.waitUntil(() -> "田间采访种粮大户，补拍农机".equals(plan("p1001").content));
        // Finishing sets the plan's state to "2", and its finish button is no longer shown.
        d.click("完成采访");
        Host.waitUntil(() -> d.settle().texts().contains("已完成"));
        assertEquals("2", plan("p1001").state);
        assertFalse(d.texts().contains("完成采访"));
    }

    @Test
    public void theTaskCreatorCancelsAReportersInterview() {
        // Opens the task screen through TaskTest, then today's 记者安排 list.
        Device d = TaskTest.taskScreen();
        d.click("记者安排").click("今天");
        Host.waitUntil(() -> TaskTest.onPage(d).contains("农机合作社拍摄"));
        d.click("农机合作社拍摄");
        Host.waitUntil(() -> d.settle().top() instanceof InterviewActivity && d.texts().contains("李华"));
        // 李华's plan: 张明 may not receive or finish it, only cancel it
        assertFalse(d.texts().contains("接收采访"));
        d.click("取消采访");
        Host.waitUntil(() -> d.settle().top() instanceof TaskActivity);
        // Cancelling removes the plan from the store, while the task's other plan p1001 stays.
        assertEquals(null, plan("p1002"));
        assertTrue(plan("p1001") != null);
    }
}
