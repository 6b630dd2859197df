/*
 * Covers the login screen's rules and outcomes. setUp launches the app and accepts the consent
 * dialog, the logIn helper fills the form and taps 登录, and each test then waits for a screen or a
 * toast. Results are checked in three places: the top activity, UserCache, and the gateway rule's
 * store of tokens and SMS codes.
 */
package com.solmelio.ydrm.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;

import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.main.activity.MainActivity;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.user.activities.LoginActivity;
import com.solmelio.ydrm.user.activities.ModifyPassActivity;
import com.solmelio.ydrm.user.fragment.ModifyPassFirstLoginFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Logging in on the login screen (after the first start's consent), against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final GatewayRule gateway = new GatewayRule();
    private Device device;

    @Before
    public void setUp() {
        device = new Device().launch().click("同意");
    }

    @Test
    public void rightPasswordOpensMainAndCachesTheLogin() {
        logIn("13800000001", "abc123");
        waitFor(() -> device.top() instanceof MainActivity);

        LoginBean cached = UserCache.getInstance().getUserInfo();
        assertEquals("u1001", cached.getUserId());
        assertEquals("13800000001", cached.getPhone());
        // The cached token must be one the gateway issued, and it maps back to the same user id.
        assertEquals("u1001", gateway.store().tokens.get(cached.getToken()).userId);
    }

    @Test
    public void gatewayRefusalsAreShown() {
        assertTrue(logInRefused("13800000001", "abc124").startsWith("密码错误"));
        assertEquals("该手机号未注册", logInRefused("13800000009", "abc123"));
        // Neither refusal may leave a login in the cache.
        assertNull(UserCache.getInstance().getUserInfo());
    }

    @Test
    public void aNumberOfElevenDigitsThatIsNoMobileNumberIsRefusedBeforeSending() {
        // Expected toast for an eleven-digit number that begins with 12.
        assertEquals("请输入正确的手机号", logInRefused("12345678901", "abc123"));
    }

    @Test
    public void inputRules() {
        LoginActivity screen = (LoginActivity) device.top();
        View button = device.view("user_login_btn");
        SeekBar slider = (SeekBar) device.view("sb_default");
        device.type("user_phone", "13800000001").type("user_pass", "abc123");
        assertFalse("not slid", button.isEnabled());

        // Letting go is simulated by calling the screen's listener directly: 70 snaps back to 0
        // and 85 snaps to 100.
        slider.setProgress(70);
        screen.onStopTrackingTouch(slider);
        assertEquals("let go short of 80%: back to the start", 0, slider.getProgress());
        slider.setProgress(85);
        screen.onStopTrackingTouch(slider);
        assertEquals(100, slider.getProgress());
        assertTrue(device.texts().contains("验证通过"));
        assertTrue(button.isEnabled());

        // The button tracks each field: a ten-digit phone or a five-character password disables it
        // again, and restoring both re-enables it while the slider stays verified.
        device.type("user_phone", "1380000000");
        assertFalse("10-digit phone", button.isEnabled());
        device.type("user_phone", "13800000001").type("user_pass", "abc12");
        assertFalse("5-character password", button.isEnabled());
        device.type("user_pass", "abc123");
        assertTrue(button.isEnabled());

        device.newToast();
        // The terms are still unticked here, so the tap is refused with a toast and nothing is
        // cached.
        device.click("登录");
        assertEquals("请阅读并勾选隐私协议和用户条款", device.newToast());
        assertTrue(device.top() instanceof LoginActivity);
        assertNull(UserCache.getInstance().getUserInfo());
    }

    @Test
    public void firstLoginForcesANewPassword() {
        // This account's first login lands on ModifyPassActivity with the first-login fragment
        // instead of on main.
        logIn("13800000002", "123456");
        waitFor(() -> device.top() instanceof ModifyPassActivity);
        ModifyPassActivity modify = (ModifyPassActivity) device.top();
        assertTrue(modify.getSupportFragmentManager().findFragmentById(R.id.user_fragment_container)
                instanceof ModifyPassFirstLoginFragment);

        device.type("user_ret_new_pass", "abc789").type("user_ret_new_pass_again", "abc789");
        device.clickId("verify_code_cut");
        // The code is taken from the gateway store once the app's request has reached it.
        waitFor(() -> gateway.store().smsCode("13800000002") != null);
        device.type("et_verify_code", gateway.store().smsCode("13800000002"));
        device.newToast();
        device.clickId("user_retrieve_confirm");
        waitFor(() -> device.top() instanceof LoginActivity);
        assertEquals("修改成功", device.newToast());

        // Afterwards the old password is refused and the new one logs in.
        assertTrue(logInRefused("13800000002", "123456").startsWith("密码错误"));
        logIn("13800000002", "abc789");
        waitFor(() -> device.top() instanceof MainActivity);
    }

    /** Fills the form as a person does (slider slid, terms ticked) and taps 登录. */
    private void logIn(String phone, String password) {
        device.type("user_phone", phone).type("user_pass", password).slide("sb_default");
        // clickId toggles the tick, so it is clicked only when unticked;
        // firstLoginForcesANewPassword calls this three times on the same screen.
        if (!device.view("tv_selected").isSelected()) device.clickId("tv_selected");
        device.newToast();
        device.click("登录");
    }

    private String logInRefused(String phone, String password) {
        // The count is taken before the tap, so the wait ends only on a toast shown after it.
        int shown = ShadowToast.shownToastCount();
        logIn(phone, password);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertTrue(device.top() instanceof LoginActivity);
        return device.newToast();
    }

    private void waitFor(BooleanSupplier condition) {
        // The condition is checked first, so settle() runs only while it is false. A null from
        // settle() also ends the wait, and the assertion then decides the outcome.
        Host.waitUntil(() -> condition.getAsBoolean() || device.settle() == null);
        assertTrue(condition.getAsBoolean());
    }
}
