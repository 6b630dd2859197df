/*
 * Walks the Me tab and the account settings on a Device logged in through PasswordTest.login. Each
 * change is checked both on screen and in the gateway rule's Store, whose User record for
 * 13800000001 is fetched in setUp and read directly by the tests. The helpers reach the popup's
 * NumberPicker wheels by type through a view-tree search and turn them as a finger would.
 */
package com.solmelio.ydrm.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;

import com.luck.picture.lib.PictureSelector;
import com.solmelio.gateway.Store;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.model.response.user.UserInfoBean;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.user.activities.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The Me page (MainActivity's 我的 tab) and the account settings, walked on the Device against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MePageTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();
    private Store.User user;

    @Before
    public void setUp() {
        // The live record the gateway holds, so tests can seed it and later see what the app
        // wrote.
        user = gateway.store().userByPhone("13800000001");
    }

    /** Logged in as 13800000001 (张明, 采访部), on the Me page with the gateway's profile shown. */
    private static Device mePage() {
        Device d = new Device().launch().click("同意");
        PasswordTest.login(d, "13800000001", "abc123");
        d.click("我的");
        // The name arrives from the gateway after the tab opens, so its appearance marks the
        // profile as loaded.
        Host.waitUntil(() -> d.texts().contains("张明"));
        return d;
    }

    @Test
    public void profileIsShownAndTheAvatarIsUploaded() throws Exception {
        // A 40×30 PNG is written to the app's external files directory before the app starts, for
        // the album picker to list.
        File image = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "me.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image);
        Device d = mePage();
        assertTrue(d.texts().contains("采访部"));

        d.click("张明").clickId("iv_text_head");
        Activity settings = d.top();
        d.click("从相册选择");
        Activity picker = d.top();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class).get(0);
        // Taps the grid's first cell, selecting one picture, which the 完成(1/1) button then
        // confirms.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        d.click("完成(1/1)");
        Intent picked = shadowOf(picker).getResultIntent();
        // the device hands the picker's result back to the settings screen
        assertEquals(settings, d.top());
        assertEquals("修改成功", PasswordTest.toast(d));

        // the gateway keeps the cropped picture and serves it at the new avatar's address
        String cut = PictureSelector.obtainMultipleResult(picked).get(0).getCutPath();
        String url = user.headimg;
        assertTrue(url, url.startsWith(gateway.baseUrl()));
        // The file stored under the part of the address after the base URL must hold the same
        // bytes as the cropped picture.
        assertArrayEquals(Files.readAllBytes(new File(cut).toPath()),
                gateway.store().file(url.substring(gateway.baseUrl().length())).bytes);
        // and the Me page has it: it opens the settings with the new address
        d.back().click("张明");
        assertEquals(url, d.top().getIntent().<UserInfoBean.UserInfo>getParcelableExtra("userInfo").getHeadimg());
    }

    @Test
    public void locationReportingAndItsHoursAreSet() {
        // Seeded under the store's lock before the app starts: reporting on (isClose 0), from
        // 08:00 to 18:00.
        synchronized (gateway.store()) {
            user.isClose = 0;
            user.beginStr = "08:00";
            user.endStr = "18:00";
        }
        Device d = mePage();
        Host.waitUntil(() -> d.texts().contains("18:00"));
        assertTrue(d.texts().contains("08:00~"));

        d.clickId("me_location_time").click("开始");
        turn(d, "frame_begin", 9, 30);
        d.click("结束");
        turn(d, "frame_end", 17, 45);
        d.click("确定");
        // The store is updated once 确定 is tapped; the end time is waited for, and the start is
        // then checked.
        Host.waitUntil(() -> "17:45".equals(user.endStr));
        assertEquals("09:30", user.beginStr);

        d.clickId("mMyToggleButton");
        // The toggle sets isClose to 1 and hides the reporting hours.
        Host.waitUntil(() -> user.isClose == 1);
        assertFalse(d.texts().contains("上报时段"));
    }

    @Test
    public void versionCheckDownloadsTheOfferedPackage() throws Exception {
        Device d = mePage();
        d.click("检查更新");
        Host.waitUntil(() -> d.texts().contains("立即更新"));
        assertTrue(d.texts().toString(), d.texts().contains("1. 修复已知问题\n2. 优化登录体验"));

        Activity main = d.top();
        File apk = new File(main.getExternalCacheDir(), "ydrm-1.0.1.apk");
        d.click("立即更新");
        // The main screen finishing marks the download as done; the saved file must match the
        // store's package byte for byte.
        Host.waitUntil(main::isFinishing);
        assertArrayEquals(gateway.store().file("mtwgateway/files/app/ydrm-1.0.1.apk").bytes, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void logoutEndsTheSessionAndKeepsOnlyThePhone() {
        Device d = mePage();
        String token = UserCache.getInstance().getUserInfo().getToken();
        d.click("退出登录").clickId("tv_exit_confirm");
        Host.waitUntil(() -> d.settle().top() instanceof LoginActivity);

        // Logout removes the token from the gateway and clears it from the cache but keeps the
        // phone, which the login screen then shows.
        assertFalse(gateway.store().tokens.containsKey(token));
        LoginBean cached = UserCache.getInstance().getUserInfo();
        assertNull(cached.getToken());
        assertEquals("13800000001", cached.getPhone());
        assertTrue(d.texts().contains("13800000001"));
    }

    /** Turns the hour and minute wheels of the time popup's frame, as a finger does. */
    private static void turn(Device d, String frame, int hour, int minute) {
        // find walks depth first in child order, so the first wheel in the frame is the hour and
        // the second is the minute.
        List<NumberPicker> wheels = find(d.view(frame), NumberPicker.class);
        spin(wheels.get(0), hour);
        spin(wheels.get(1), minute);
        d.settle();
    }

    private static void spin(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        // NumberPicker.setValue does not notify the listener, so the change is passed to it by
        // hand with the old and new values.
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    private static <T> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root is checked first, then each child in order, so results come in pre-order.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }
}
