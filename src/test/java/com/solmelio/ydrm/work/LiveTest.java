/*
 * Takes a live through its states: the list, creating one with a title and start and end times,
 * and starting a portrait push from its detail screen. The push is then closed, and finally the
 * live is ended, which drops it from the list. It also checks that a short title is refused and
 * that another user's live is read-only. The outcomes are checked in the live seed and in the
 * pusher object.
 */
package com.solmelio.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.NumberPicker;

import com.alivc.live.pusher.AlivcLivePusher;
import com.solmelio.gateway.LiveData;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.work.activity.LiveActivity;
import com.solmelio.ydrm.work.activity.LiveCreateActivity;
import com.solmelio.ydrm.work.activity.LiveDetailActivity;
import com.solmelio.ydrm.work.activity.LivePushActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

/** Lives: the list, a new live, its detail, push and cut off, as 张明 (13800000001). */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    /**
     * The live area of the gateway's store, holding what the app created or changed.
     */
    private LiveData lives() {
        return gateway.store().area("live-seed.json", LiveData.class);
    }

    /** Whether the top screen shows the text (a live's title follows its state icon). */
    private static boolean shows(Device d, String text) {
        return d.texts().stream().anyMatch(t -> t.trim().equals(text));
    }

    /** Logged in, then the work bench's 直播. */
    private static Device liveList() {
        Device d = ManuscriptListTest.workTab(CreateManuscriptTest.mainScreen(), "直播");
        d.click("直播");
        Host.waitUntil(() -> d.settle().top() instanceof LiveActivity && shows(d, "春季运动会开幕式"));
        return d;
    }

    /** Picks this time of day, years from now, on the time row's picker. */
    private static void pick(Device d, String row, int years) {
        // Opens the time row's dialog, whose first NumberPicker is the year wheel. setValue does
        // not notify listeners, so the listener is called by hand with the old and new values.
        // Start at one year ahead and end at two years ahead keeps the end after the start.
        d.clickId(row);
        List<NumberPicker> wheels = CreateManuscriptTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        NumberPicker year = wheels.get(0);
        int old = year.getValue();
        year.setValue(Calendar.getInstance().get(Calendar.YEAR) + years);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, old, year.getValue());
        d.click("确定");
    }

    @Test
    public void aLiveIsCreatedPushedAndCutOff() {
        Device d = liveList();
        assertTrue(shows(d, "城市马拉松"));
        d.clickId("ibt_add");
        Host.waitUntil(() -> d.settle().top() instanceof LiveCreateActivity);
        d.type("et_title", "全市新闻发布会直播");
        pick(d, "LL_start_time", 1);
        pick(d, "LL_end_time", 2);
        d.clickId("btn_live_create");
        Host.waitUntil(() -> d.settle().top() instanceof LiveActivity && shows(d, "全市新闻发布会直播"));
        // Index 0 is the newly created live, so a new live is stored ahead of the two seeded ones.
        LiveData.Live live = lives().lives.get(0);
        assertEquals("全市新闻发布会直播", live.name);
        // u1001 is expected as the logged-in user's id.
        assertEquals("u1001", live.userId);

        d.click("全市新闻发布会直播");
        Host.waitUntil(() -> d.settle().top() instanceof LiveDetailActivity);
        // On the detail screen the same id, btn_live_create, is the button that starts a push. It
        // first asks for 竖屏 or another orientation.
        d.clickId("btn_live_create");
        Host.waitUntil(() -> d.settle().texts().contains("竖屏"));
        d.click("竖屏").clickId("btn_confirm");
        Host.waitUntil(() -> d.settle().top() instanceof LivePushActivity);
        Host.idle(1100);
        // Reads the screen's pusher field to ask it directly whether it is pushing, after a 1.1 s
        // pause that gives the push time to start.
        AlivcLivePusher pusher = ReflectionHelpers.getField(d.top(), "mAlivcLivePusher");
        assertTrue(pusher.isPushing());
        d.clickId("iv_close").click("确定");
        Host.waitUntil(() -> d.settle().top() instanceof LiveDetailActivity);
        // Closing the push screen and confirming stops the push and returns to the detail screen.
        assertFalse(pusher.isPushing());

        d.clickId("ll_finish_live").click("确定");
        Host.waitUntil(() -> d.settle().top() instanceof LiveActivity && !shows(d, "全市新闻发布会直播"));
        // Ending the live sets its state to 2 and removes it from the list.
        assertEquals(2, live.state);
    }

    @Test
    public void aShortTitleCreatesNothing() {
        Device d = liveList();
        d.clickId("ibt_add");
        Host.waitUntil(() -> d.settle().top() instanceof LiveCreateActivity);
        d.type("et_title", "发布会");
        d.clickId("btn_live_create");
        // A three-character title is below the five-character minimum. The store still holds only
        // the two seeded lives.
        assertEquals("最少输入5个文字", d.newToast());
        assertEquals(2, lives().lives.size());
    }

    @Test
    public void anothersLiveIsShownButNotEditedOrEnded() {
        Device d = liveList();
        d.click("城市马拉松");
        // The detail shows the other user as creator. The title is plain text and there is no 结束直播
        // or 保存, so the live can be neither edited nor ended.
        Host.waitUntil(() -> d.settle().top() instanceof LiveDetailActivity && d.texts().contains("创建人:王芳"));
        assertTrue(shows(d, "城市马拉松")); // the title as text, not in an edit field
        assertFalse(d.texts().contains("结束直播"));
        assertFalse(d.texts().contains("保存"));
    }
}
