/*
 * Opens detail screens by two routes: from the manuscript list and from the message tab's links.
 * For a text manuscript it checks the body, the actions allowed to the logged-in user and the
 * text-size bar. For a picture manuscript it checks that a thumbnail opens the viewer at that
 * picture. Which detail screen class opens depends on the link followed.
 */
package com.solmelio.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solmelio.ydrm.main.activity.MainActivity;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.user.activities.LoginActivity;
import com.solmelio.ydrm.work.activity.ManusDetailActivity;
import com.solmelio.ydrm.work.activity.PicturesDetailsActivity;
import com.solmelio.ydrm.work.detail.ManuscriptDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A manuscript's detail (text, pictures, video), the text size, and the message tab's links to the detail screens. */
@RunWith(RobolectricTestRunner.class)
public class ManuscriptDetailTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    /**
     * Logs in like CreateManuscriptTest.mainScreen but with any phone number, and waits for
     * MainActivity itself.
     */
    private static Device loggedIn(String phone) {
        Device d = new Device().launch().click("同意");
        d.type("user_phone", phone).type("user_pass", "abc123");
        if (!d.view("tv_selected").isSelected()) d.clickId("tv_selected");
        d.slide("sb_default").click("登录");
        Host.waitUntil(() -> d.settle().top() instanceof MainActivity);
        return d;
    }

    @Test
    public void aManuscriptOpensWithItsBodyAndActionsAndTheTextSizeChanges() {
        Device d = ManuscriptListTest.manuscripts();
        ManuscriptListTest.scrollTo(d, "城市更新：老街新貌").click("城市更新：老街新貌");
        Host.waitUntil(() -> d.settle().texts().contains("改造后的老街保留了原有的骑楼立面。"));
        assertTrue(d.top() instanceof ManuscriptDetailActivity);
        // 张明's own draft: he may edit it, nothing else
        assertTrue(d.texts().containsAll(java.util.Arrays.asList("初稿", "城市更新系列报道之一", "编辑")));
        assertFalse(d.texts().contains("撤回"));

        TextView body = (TextView) d.view("tv_content");
        // getTextSize is in pixels, and dividing by scaledDensity gives sp, so the body starts at
        // 17 sp.
        assertEquals(17f, body.getTextSize() / body.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        // right_btn shows the text-size bar. A tap at its last pixel picks the largest step, which
        // is 21 sp.
        d.clickId("right_btn");
        View bar = d.view("rangeBar");
        tap(bar, bar.getWidth() - 1);
        d.settle();
        assertEquals(21f, body.getTextSize() / body.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }

    @Test
    public void theMessageTabLinkOpensTheManuscriptDetail() {
        // iv_more opens the message list, and tapping a message's text follows its link.
        Device d = loggedIn("13800000001");
        d.clickId("iv_more");
        d.click("您有一篇稿件待审核：《春耕时节》");
        Host.waitUntil(() -> d.settle().texts().contains("惊蛰过后，城郊的田野里一片忙碌。"));
        assertTrue(d.top() instanceof ManuscriptDetailActivity);
        // 张明 audits it
        assertTrue(d.texts().contains("审核"));

    }

    @Test
    public void theMessageTabLinkOpensTheContentDetail() {
        // A different user, whose message leads to the content detail screen rather than the
        // manuscript detail screen.
        Device other = loggedIn("13800000003");
        other.clickId("iv_more");
        other.click("新媒体快发稿件已发布");
        Host.waitUntil(() -> other.settle().texts().contains("本周末市中心部分路段实行交通管制，请绕行。"));
        assertTrue(other.top() instanceof ManusDetailActivity);
        assertTrue(other.texts().contains("周末出行提示"));
    }

    @Test
    public void aPictureManuscriptsPicturesOpenInTheViewer() {
        Device d = ManuscriptListTest.manuscripts();
        ManuscriptListTest.scrollTo(d, "两会现场图集").click("两会现场图集");
        Host.waitUntil(() -> d.settle().texts().contains("代表委员履职瞬间"));
        android.view.ViewGroup pics = (android.view.ViewGroup) d.view("rv_pics");
        // Three thumbnails. Tapping the second opens the viewer on picture 2 of 3 with its
        // caption.
        assertEquals(3, pics.getChildCount());
        pics.getChildAt(1).performClick();
        d.settle();
        assertTrue(d.top() instanceof PicturesDetailsActivity);
        assertTrue(d.texts().toString(), d.texts().contains("2/3 代表发言"));
        assertTrue(d.texts().contains("小组讨论中发言"));
    }

    /**
     * Sends a down and an up event at the same x, halfway down the view and 50 ms apart, with no
     * move between them, so the view sees a tap rather than a drag.
     */
    private static void tap(View view, float x) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
    }
}
