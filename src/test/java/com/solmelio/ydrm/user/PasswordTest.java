/*
 * Walks the forgotten-password reset and the password change from the Me page, reading each SMS
 * code from the gateway rule's store. login and toast are package-level helpers that MePageTest
 * also calls.
 */
package com.solmelio.ydrm.user;

import static org.junit.Assert.assertEquals;

import com.solmelio.ydrm.main.activity.MainActivity;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.user.activities.AccountSettingActivity;
import com.solmelio.ydrm.user.activities.LoginActivity;
import com.solmelio.ydrm.user.activities.RefoundPassActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The password jobs, walked on the Device against the gateway stand-in: the SMS code it sends is read from its store. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private static final String PHONE = "13800000001";
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    static void login(Device d, String phone, String password) {
        d.type("user_phone", phone).type("user_pass", password);
        if (!d.view("tv_selected").isSelected()) d.clickId("tv_selected");
        d.slide("sb_default").click("登录");
        // Waits until the app leaves the login screen or the login button is enabled again, which
        // covers both a successful and a refused login.
        Host.waitUntil(() -> !(d.settle().top() instanceof LoginActivity) || d.view("user_login_btn").isEnabled());
    }

    static String toast(Device d) {
        // A one-element array, since the lambda cannot assign a local; each poll stores what
        // newToast returned, and the wait ends on the first non-null value.
        String[] shown = new String[1];
        Host.waitUntil(() -> (shown[0] = d.newToast()) != null);
        return shown[0];
    }

    /** The code the gateway sent to the phone (after the app asked for it). */
    private String smsCode() {
        Host.waitUntil(() -> gateway.store().smsCode(PHONE) != null);
        return gateway.store().smsCode(PHONE);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        Device d = new Device().launch().click("同意").click("忘记密码？");
        d.type("user_ref_phone", PHONE).clickId("verify_code_cut");
        String code = smsCode();
        assertEquals("验证码已发送至您的手机", toast(d));

        // A code sure to differ from the real one: 111111 if the sent code is 000000, else 000000.
        d.type("et_verify_code", code.equals("000000") ? "111111" : "000000").click("下一步");
        assertEquals("验证码错误或已过期", toast(d));
        d.type("et_verify_code", code).click("下一步");
        // The wait ends once the page for the new password shows.
        Host.waitUntil(() -> d.texts().contains("(请输入新密码)"));
        d.type("user_ref_pass", "new456").type("user_ref_pass_again", "new456").click("确定");
        assertEquals("修改成功", toast(d));
        assertEquals(LoginActivity.class, d.top().getClass());

        // The old password is now refused and the new one logs in.
        login(d, PHONE, "abc123");
        assertEquals("密码错误，请重新输入", toast(d));
        login(d, PHONE, "new456");
        assertEquals(MainActivity.class, d.top().getClass());
    }

    @Test
    public void passwordIsChangedFromTheMePage() {
        Device d = new Device().launch().click("同意");
        login(d, PHONE, "abc123");
        d.click("我的");
        Host.waitUntil(() -> d.texts().contains("张明"));
        d.click("张明").click("修改密码");
        // The code is requested after both new-password fields are filled, and it is read from the
        // store once it arrives.
        d.type("user_ret_new_pass", "new789").type("user_ret_new_pass_again", "new789").clickId("verify_code_cut");
        d.type("et_verify_code", smsCode()).click("确定修改");
        assertEquals("修改成功", toast(d));
        assertEquals(AccountSettingActivity.class, d.top().getClass());

        // the session of the old password has ended: the gateway sends the app back to the login screen
        d.click("退出登录").clickId("tv_exit_confirm");
        Host.waitUntil(() -> d.settle().top() instanceof LoginActivity);
        // Only the new password is tried, and it must reach main.
        login(d, PHONE, "new789");
        assertEquals(MainActivity.class, d.top().getClass());
    }
}
