/*
 * Drives the manuscript audit and flow screens as the administrator. It checks both the toasts
 * that refuse incomplete input and the manuscript or content records the gateway ends up storing.
 * Tests reach their starting point through loggedIn, waitingForMe or finallyChecked, and each of
 * these waits for the expected screen and a marker text. until asserts after every wait, and
 * manuscript reads a record back from the work seed area so state changes can be checked after
 * each step. The CMS screens are opened by their ARouter routes.
 */
package com.solmelio.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gateway.WorkData;
import com.solmelio.ydrm.main.activity.MainActivity;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.work.activity.CancelFinalActivity;
import com.solmelio.ydrm.work.activity.CheckActivity;
import com.solmelio.ydrm.work.activity.CmsTransferTrialActivity;
import com.solmelio.ydrm.work.activity.GiveBackActivity;
import com.solmelio.ydrm.work.activity.GiveBackPersonActivity;
import com.solmelio.ydrm.work.activity.IssueActivity;
import com.solmelio.ydrm.work.activity.IssueChannelActivity;
import com.solmelio.ydrm.work.activity.IssueRecordActivity;
import com.solmelio.ydrm.work.activity.PassOnActivity;
import com.solmelio.ydrm.work.activity.RevokeActivity;
import com.solmelio.ydrm.work.activity.SendManuscriptActivity;
import com.solmelio.ydrm.work.activity.ShareActivity;
import com.solmelio.ydrm.work.activity.TransferManuscriptActivity;
import com.solmelio.ydrm.work.activity.TransferTrialActivity;
import com.solmelio.ydrm.work.detail.ManuscriptDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Audit and flow of manuscripts as 张明 (13800000001, administrator): check, give back, cancel final, recall,
 * circulation, transmit and its flow, issue, issue record and revoke, share, CMS send to check and refuse.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AuditTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    /** Waits for the screen to come to the condition, which must then hold. */
    private static void until(BooleanSupplier condition) {
        Host.waitUntil(condition);
        // If the wait ends with the condition still false, the test fails here rather than at a
        // later step.
        assertTrue(condition.getAsBoolean());
    }

    private WorkData.Manuscript manuscript(String id) {
        // Called after each action to read the manuscript's current fields from the gateway's work
        // seed area.
        return gateway.store().area("work-seed.json", WorkData.class).manuscript(id);
    }

    /** Started, agreed and logged in: on the main screen's message tab. */
    private static Device loggedIn() {
        Device d = new Device().launch().click("同意");
        d.type("user_phone", "13800000001").type("user_pass", "abc123").slide("sb_default").clickId("tv_selected").click("登录");
        until(() -> d.settle().top() instanceof MainActivity);
        return d;
    }

    /** Logged in; the message tab's 审核 row opens the manuscripts waiting for my check; one of them opened. */
    private static Device waitingForMe(String title) {
        Device d = loggedIn();
        d.click("审核");
        // The list must hold both manuscripts waiting for this user and leave out 地铁新线试运行.
        until(() -> d.settle().top() instanceof CheckActivity && d.texts().contains("社区春晚录音"));
        assertTrue(d.texts().contains("春耕时节"));
        assertFalse(d.texts().contains("地铁新线试运行"));
        d.click(title);
        // Waiting for 交还 as well makes sure the detail's actions are shown before the test taps
        // them.
        until(() -> d.settle().top() instanceof ManuscriptDetailActivity && d.texts().contains("交还"));
        return d;
    }

    @Test
    public void aCheckPassesToTheChosenCheckerAndARejectNeedsItsReason() {
        Device d = waitingForMe("春耕时节");
        d.click("审核");
        until(() -> d.settle().top() instanceof SendManuscriptActivity && d.texts().contains("王芳"));
        // Both buttons refuse at first: reject needs a reason, pass needs a chosen checker, and
        // the state stays 1.
        d.clickId("btn_reject");
        assertEquals("请输入原因", d.newToast());
        d.clickId("btn_pass");
        assertEquals("请选择审核人", d.newToast());
        assertEquals(1, manuscript("m1001").state);

        // Passing with a checker chosen moves m1001 from state 1 to 2 and names u1003 as its next
        // auditor.
        d.click("王芳").clickId("btn_pass");
        until(() -> d.settle().top() instanceof ManuscriptDetailActivity);
        assertEquals(2, manuscript("m1001").state);
        assertEquals("u1003", manuscript("m1001").nextAuditorId);
        d.back();
        // Back on the list, the passed manuscript must be gone from those waiting for this user.
        until(() -> d.settle().top() instanceof CheckActivity && !d.texts().contains("春耕时节"));

        d.click("社区春晚录音");
        until(() -> d.settle().texts().contains("审核"));
        d.click("审核");
        until(() -> d.settle().top() instanceof SendManuscriptActivity);
        // A reject with an opinion sets m1008 to state 4 and keeps the opinion text.
        d.type("et_opinion", "录音不清楚").clickId("btn_reject");
        until(() -> manuscript("m1008").state == 4);
        assertEquals("录音不清楚", manuscript("m1008").opinion);
    }

    @Test
    public void aManuscriptIsGivenBackToTheChosenPerson() {
        Device d = waitingForMe("社区春晚录音");
        d.click("交还");
        until(() -> d.settle().top() instanceof GiveBackActivity);
        d.clickId("btn_confirm");
        // Confirming before a person is picked is refused with a toast.
        assertEquals("请选择退回人员", d.newToast());
        d.clickId("tv_person");
        until(() -> d.settle().top() instanceof GiveBackPersonActivity && d.texts().contains("王芳"));
        // The list of people to give back to leaves out the current user.
        assertFalse(d.texts().contains("张明"));
        d.click("王芳").clickId("confirm_tv");
        until(() -> d.settle().top() instanceof GiveBackActivity && d.texts().contains("王芳"));
        d.type("et_opinion", "请补录现场声").clickId("btn_confirm");
        until(() -> manuscript("m1008").state == 4);
        // Giving back also clears the next auditor.
        assertEquals(null, manuscript("m1008").nextAuditorId);
        assertEquals("请补录现场声", manuscript("m1008").opinion);
    }

    @Test
    public void aFinalCheckIsCancelledBackToAChecker() {
        Device d = finallyChecked();
        d.click("撤销终审");
        until(() -> d.settle().top() instanceof CancelFinalActivity && d.texts().contains("李华"));
        // A checker is picked, but the reject is still refused until a reason is typed.
        d.click("李华").clickId("btn_reject");
        assertEquals("请输入原因", d.newToast());
        d.type("et_opinion", "图片说明有误").clickId("btn_reject");
        // Cancelling the final check puts m1004 back to state 2 with u1002 as next auditor.
        until(() -> manuscript("m1004").state == 2);
        assertEquals("u1002", manuscript("m1004").nextAuditorId);
        assertTrue(d.settle().top() instanceof ManuscriptDetailActivity);
    }

    @Test
    public void theWriterRecallsAManuscriptNoOneHasChecked() {
        Device d = ManuscriptListTest.manuscripts();
        ManuscriptListTest.scrollTo(d, "采访部周报").click("采访部周报");
        until(() -> d.settle().top() instanceof ManuscriptDetailActivity && d.texts().contains("撤回"));
        d.click("撤回");
        // The recall resets m1006 to state 0 with no next auditor, and its detail then offers 编辑.
        until(() -> manuscript("m1006").state == 0);
        assertEquals(null, manuscript("m1006").nextAuditorId);
        until(() -> d.settle().texts().contains("编辑"));
    }

    @Test
    public void theCirculationListShowsTheManuscriptsInFlowAndOnesRecord() {
        Device d = loggedIn();
        d.click("稿件流转");
        until(() -> d.settle().top() instanceof TransferManuscriptActivity && d.texts().contains("地铁新线试运行"));
        java.util.Set<String> listed = ManuscriptListTest.listed(d);
        // The circulation list holds the manuscripts in flow and leaves out 城市更新：老街新貌.
        assertTrue(listed.containsAll(Arrays.asList("春耕时节", "雨后", "两会现场图集")));
        assertFalse(listed.contains("城市更新：老街新貌"));
        ManuscriptListTest.scrollTo(d, "两会现场图集").click("两会现场图集");
        until(() -> d.settle().top() instanceof ManuscriptDetailActivity);
        // The detail's flow line shows its checkers in order, joined by >.
        assertTrue(d.texts().toString(), d.texts().contains("审核流程：李华 > 张明"));
    }

    /** 工作 → 稿件 → 两会现场图集 (m1004, finally checked). */
    private static Device finallyChecked() {
        Device d = ManuscriptListTest.manuscripts();
        ManuscriptListTest.scrollTo(d, "两会现场图集").click("两会现场图集");
        // 签发记录 is the marker that m1004's detail has loaded.
        until(() -> d.settle().top() instanceof ManuscriptDetailActivity && d.texts().contains("签发记录"));
        return d;
    }

    @Test
    public void aManuscriptIsTransmittedToTheChosenPersonsAndItsFlowShowsIt() {
        Device d = finallyChecked();
        d.click("传稿");
        until(() -> d.settle().top() instanceof SendManuscriptActivity && d.texts().contains("王芳"));
        d.clickId("btn_pass");
        // Transmitting with no one chosen is refused.
        assertEquals("请选择传稿人员", d.newToast());
        d.click("王芳").click("李华").type("et_opinion", "请配发评论").clickId("btn_pass");
        until(() -> d.settle().top() instanceof ManuscriptDetailActivity);
        // Both chosen people end up in the manuscript's remind list, in any order.
        assertTrue(manuscript("m1004").remind.containsAll(Arrays.asList("u1002", "u1003")));
        d.click("流转");
        // The flow screen lists one 传稿 line per person, plus the opinion.
        until(() -> d.settle().top() instanceof PassOnActivity && d.texts().contains("传稿 → 王芳"));
        assertTrue(d.texts().containsAll(Arrays.asList("传稿 → 李华", "意见：请配发评论")));
    }

    @Test
    public void aManuscriptIsIssuedToAColumnAndRevokedFromTheIssueRecord() {
        Device d = finallyChecked();
        d.click("签发");
        until(() -> d.settle().top() instanceof IssueChannelActivity && d.texts().contains("图片"));
        d.click("新闻");
        until(() -> d.settle().top() instanceof IssueActivity && d.texts().contains("国内"));
        d.click("签发");
        // Issuing before a column is ticked is refused with a toast.
        assertEquals("请选择栏目", d.newToast());
        d.clickId("iv_select_img", 2).click("签发");
        until(() -> d.settle().top() instanceof ManuscriptDetailActivity);
        // The issued list is compared in order, with ch-china last.
        assertEquals(Arrays.asList("ch-city", "ch-daily", "ch-china"), manuscript("m1004").issued);

        d.click("签发记录");
        until(() -> d.settle().top() instanceof IssueRecordActivity && d.texts().contains("签发成功渠道：新闻-国内"));
        assertTrue(d.texts().contains("签发成功渠道：图片-每日一图"));
        d.click("撤稿");
        until(() -> d.settle().top() instanceof RevokeActivity && d.texts().contains("每日一图"));
        d.click("确定");
        assertEquals("请选择要撤稿的频道", d.newToast());
        // Ticking the first channel and confirming drops ch-city, and the remaining two keep their
        // order.
        d.clickId("iv_select_img").click("确定");
        until(() -> d.settle().top() instanceof IssueRecordActivity && d.texts().contains("撤回渠道：新闻-本地"));
        assertEquals(Arrays.asList("ch-daily", "ch-china"), manuscript("m1004").issued);
    }

    @Test
    public void aManuscriptIsSharedWithADepartmentOnce() {
        Device d = finallyChecked();
        d.click("分享");
        until(() -> d.settle().top() instanceof ShareActivity && d.texts().containsAll(Arrays.asList("采访部", "编辑部", "新媒体部")));
        d.click("编辑部");
        // The first tap shares with d2; a second tap on the same department only warns, and d2
        // appears once.
        until(() -> manuscript("m1004").shared.contains("d2"));
        assertEquals("共享成功", d.newToast());
        d.click("编辑部");
        assertEquals("已共享", d.newToast());
        assertEquals(Arrays.asList("d2"), manuscript("m1004").shared);
    }

    @Test
    public void cmsContentIsSentToTheChosenCheckerThenRefusedWithAReason() {
        Device d = loggedIn();
        // no screen links these yet: opened by their routes, as a content detail would
        ARouter.getInstance().build("/work/CmsTransferActivity").withString("id", "c4003").withString("siteId", "s01").navigation(d.top());
        until(() -> d.settle().top() instanceof CmsTransferTrialActivity && d.texts().contains("王芳"));
        d.click("提交");
        assertEquals("请选择审核人", d.newToast());
        d.click("王芳").click("提交");
        until(() -> d.settle().top() instanceof MainActivity);
        WorkData.Content c = gateway.store().area("work-seed.json", WorkData.class).content("c4003");
        // Sending to a checker sets c4003 to state 5 with u1003 as reviewer.
        assertEquals(5, c.state);
        assertEquals("u1003", c.reviewerId);

        ARouter.getInstance().build("/work/TransferActivity").withString("id", "c4003").navigation(d.top());
        until(() -> d.settle().top() instanceof TransferTrialActivity);
        d.clickId("btn_confirm");
        assertEquals("请输入原因", d.newToast());
        d.type("et_opinion", "标题需修改").clickId("btn_confirm");
        // c is the record fetched before the refusal, so waiting on c.state relies on the gateway
        // changing that same object; the refusal leaves state 1.
        until(() -> d.settle().top() instanceof MainActivity && c.state == 1);
        // The PassOn screen, opened by route with the CMSPASSON type, shows both the send and the
        // refusal.
        ARouter.getInstance().build("/work/PassOnActivity").withString("CONTENT_ID", "c4003").withString("type", "CMSPASSON").navigation(d.top());
        until(() -> d.settle().top() instanceof PassOnActivity && d.texts().contains("送审 → 王芳"));
        assertTrue(d.texts().contains("拒绝"));
    }
}
