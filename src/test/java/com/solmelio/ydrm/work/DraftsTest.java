/*
 * Runs a draft's whole life on the device: the first 保存 in the editor, leaving with the abandon
 * prompt, then the 草稿 list from the "+" window. It reopens the draft, and finally deletes it with
 * a long press. Deletion is checked twice, once in the shown list and once after reopening 草稿.
 */
package com.solmelio.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.testing.HostWebPage;
import com.solmelio.ydrm.work.activity.CreateManusActivity;
import com.solmelio.ydrm.work.activity.DraftsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Drafts kept on the phone (Room): a manuscript saved from 写稿 is listed in 草稿, opens again and is deleted. */
@RunWith(RobolectricTestRunner.class)
public class DraftsTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    @Test
    public void aDraftIsKeptListedOpenedAndDeleted() {
        // Repeats the path of CreateManuscriptTest's private writing(): "+" then 文字, then wait for
        // the page body.
        Device d = CreateManuscriptTest.plus(CreateManuscriptTest.mainScreen());
        d.click("文字");
        Host.waitUntil(() -> HostWebPage.body(d.settle().view("webView")) != null);
        d.type("ed_new_title", "社区义诊").type("webView", "周六上午，社区卫生站开展义诊。");
        d.click("保存");
        Host.waitUntil(() -> d.settle().texts().contains("原稿"));
        // leave without sending: the draft stays on the phone
        Host.idle(900);
        // Leaving the editor asks for confirmation. Confirming with 确定 drops the editing but keeps
        // the draft.
        d.clickId("iv_back");
        Host.waitUntil(() -> d.settle().texts().contains("请确认是否要放弃当前的编辑操作"));
        d.click("确定");

        CreateManuscriptTest.plus(d).click("草稿");
        Host.waitUntil(() -> d.settle().texts().contains("社区义诊"));
        assertTrue(d.top() instanceof DraftsActivity);

        d.click("社区义诊");
        // The reopened draft's body must equal the saved text exactly, wrapped in <p>.
        Host.waitUntil(() -> "<p>周六上午，社区卫生站开展义诊。</p>".equals(HostWebPage.body(d.settle().view("webView"))));
        assertTrue(d.top() instanceof CreateManusActivity);
        assertTrue(d.texts().contains("社区义诊"));
        // The same 900 ms pause before leaving again.
        Host.idle(900);
        d.clickId("iv_back");
        Host.waitUntil(() -> d.settle().top() instanceof DraftsActivity);

        longPress(d, "社区义诊");
        d.click("确定");
        Host.waitUntil(() -> !d.settle().texts().contains("社区义诊"));
        // Going back and reopening 草稿 checks that the deletion was kept, not just removed from the
        // list on screen.
        d.back();
        CreateManuscriptTest.plus(d).click("草稿");
        Host.idle(500);
        assertFalse(d.settle().texts().contains("社区义诊"));
    }

    /**
     * Climbs from the shown text to the first long-clickable ancestor, which is the row, and
     * long-presses it. It then asserts that the delete prompt opened, so the caller can confirm it
     * with 确定.
     */
    static void longPress(Device d, String text) {
        View row = CreateManuscriptTest.shown(d, text);
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();
        d.settle();
        assertEquals(true, d.texts().contains("是否删除该条稿件？"));
    }
}
