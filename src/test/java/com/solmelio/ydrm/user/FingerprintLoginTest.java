/*
 * Walks fingerprint login end to end on the Device. setUp makes the host report a fingerprint
 * feature, a secure lock screen and sensor hardware. Each test then decides whether a finger is
 * enrolled before logging in through the gateway rule. The shared sensor shadow lets a test make a
 * pending scan succeed, and UserCache is read to check what the login left behind.
 */
package com.solmelio.ydrm.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;

import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.main.activity.MainActivity;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.user.activities.LoginActivity;
import com.solmelio.ydrm.user.activities.OpenFingerSettingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * Fingerprint login on a device with a sensor and a secure lock screen (the host's fingerprint
 * service; the device's key store is HostKeyStore).
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLoginTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();
    /**
     * Shadow of the app's FingerprintManager: setDefaultFingerprints enrolls fingers and
     * authenticationSucceeds completes a pending scan.
     */
    private ShadowFingerprintManager sensor;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
    }

    @Test
    public void fingerprintLoginIsTurnedOnThenLogsIn() {
        // With one finger enrolled, the password login is expected to land on the fingerprint
        // setting screen; with none, as in the next test, it lands on main.
        sensor.setDefaultFingerprints(1);
        Device device = logIn("13800000001", "abc123");
        waitFor(device, OpenFingerSettingActivity.class);

        device.clickId("finger_pic");
        assertTrue(device.texts().contains("请轻触指纹感应器"));
        sensor.authenticationSucceeds();
        waitFor(device, MainActivity.class);
        // Turning fingerprint login on leaves a non-empty cipher IV in the cached user.
        assertFalse(UserCache.getInstance().getUserInfo().getCipherIv().isEmpty());

        device.click("我的").click("退出登录").clickId("tv_exit_confirm");
        waitFor(device, LoginActivity.class);
        // After logout, the login screen offers the finger button, and a successful scan logs back
        // in as the same user, u1001.
        device.clickId("user_login_finger_print");
        sensor.authenticationSucceeds();
        waitFor(device, MainActivity.class);
        assertEquals("u1001", UserCache.getInstance().getUserId());
    }

    @Test
    public void withoutAnEnrolledFingerTheSettingAsksForOne() {
        Device device = logIn("13800000001", "abc123");
        waitFor(device, MainActivity.class);

        // Started by hand, since without an enrolled finger the login did not pass through this
        // screen.
        device.start(new Intent(device.top(), OpenFingerSettingActivity.class));
        device.clickId("finger_pic");
        assertTrue(device.texts().contains("您还未录入指纹，是否前往系统设置录入指纹？"));
    }

    @Test
    public void loginScreenOffersTheFingerOnlyToAUserWhoTurnedItOn() {
        sensor.setDefaultFingerprints(1);
        LoginBean loggedOut = new LoginBean();
        loggedOut.setUserId("u1001");
        loggedOut.setPhone("13800000001");
        // A cached user with no cipher IV, as after a logout by someone who never turned
        // fingerprint login on.
        UserCache.getInstance().setUserInfo(loggedOut);
        Device device = new Device().launch().click("同意");
        assertEquals(View.GONE, device.top().findViewById(R.id.user_login_finger_print).getVisibility());
    }

    private Device logIn(String phone, String password) {
        Device device = new Device().launch().click("同意");
        // tv_selected is clicked once on each call, which ticks the terms on a fresh login screen.
        device.type("user_phone", phone).type("user_pass", password).slide("sb_default").clickId("tv_selected");
        return device.click("登录");
    }

    private static void waitFor(Device device, Class<?> screen) {
        // settle() runs on each poll before top() is read; the assertion then fails the test if
        // the wait ended on another screen.
        Host.waitUntil(() -> screen.isInstance(device.settle().top()));
        assertTrue(screen.isInstance(device.top()));
    }
}
