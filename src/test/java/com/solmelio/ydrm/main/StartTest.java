/*
 * Checks which screen the app opens on, and the main screen's bottom tabs. The first two tests
 * start with nothing stored and go through the privacy consent dialog. The others first write a
 * kept login through cacheLogin, with the user, a token issued by the gateway, the password's MD5
 * and the flags, so the launcher can be sent either to MainActivity or back to LoginActivity.
 * Every test starts the app with a new Device.
 */
package com.solmelio.ydrm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.solmelio.gateway.Store;
import com.solmelio.ydrm.common.utils.MD5Utils;
import com.solmelio.ydrm.common.utils.SPUtils;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.im.fragment.TeamworkFragment;
import com.solmelio.ydrm.main.activity.MainActivity;
import com.solmelio.ydrm.work.fragment.WorkFragment;
import com.solmelio.ydrm.testing.Device;
import com.solmelio.ydrm.testing.GatewayRule;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.user.activities.LoginActivity;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The start (splash, privacy consent, login or main) and the main screen's tabs, against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The application whose shared preferences cacheLogin writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final GatewayRule gateway = new GatewayRule();

    /**
     * A login kept from an earlier run, as LoginActivity keeps it: the user, the gateway's token and
     * when it is to be renewed, phone and MD5 password; the flags; the consent given.
     */
    private void cacheLogin(String appVersion, boolean passwordChanged) {
        // The token comes from the gateway's own store, so the replies the app gets after a kept
        // login match a real one.
        Store.Token token = gateway.store().issueToken(gateway.store().userByPhone("13800000001"), true);
        // Gson accepts the single-quoted, unquoted-key JSON that is built here.
        LoginBean bean = new Gson().fromJson("{userId:'" + token.userId + "',token:'" + token.value + "'}", LoginBean.class);
        // The renewal time is set 3600 × 1000 ms, one hour, before the token's expiresAt.
        bean.setTimestamp(token.expiresAt - 3600L * 1000L);
        bean.setPhone("13800000001");
        // The password is kept as its MD5, not as typed.
        bean.setPassWord(MD5Utils.getMD5("abc123"));
        UserCache.getInstance().setUserInfo(bean);
        SPUtils.setSharedBooleanData(app, "FIRST_INSTALL", true);
        SPUtils.setSharedBooleanData(app, "CHANGE_PASSWORK", passwordChanged);
        SPUtils.setSharedStringData(app, "app_version", appVersion);
        // The consent key carries a version in its name.
        SPUtils.setSharedBooleanData(app, "FIRST_INSTALL_PRIVACY1.0.0", true);
    }

    @Test
    public void agreeingToThePrivacyPolicyLeadsToTheLoginScreen() {
        Device d = new Device().launch();
        // A fresh start shows only the privacy dialog: its title and two buttons, in this order.
        assertEquals(Arrays.asList("隐私政策", "不同意", "同意"), d.texts());
        d.click("同意");
        assertTrue(d.top() instanceof LoginActivity);
        assertTrue(d.texts().contains("手机号登录"));
    }

    @Test
    public void refusingAsksAgainThenExitingOrAgreeing() {
        Device d = new Device().launch().click("不同意");
        assertTrue(d.texts().containsAll(Arrays.asList("需同意《服务协议》和《隐私政策概要》后我们才能为您提供服务", "退出应用", "同意")));
        // top() turns null once every activity has finished.
        assertNull("the app closes", d.click("退出应用").top());

        // A new Device on the same application: refusing leaves no stored consent behind.
        Device again = new Device().launch();
        assertTrue("asked again at the next start", again.texts().contains("不同意"));
        again.click("不同意").click("同意");
        assertTrue(again.top() instanceof LoginActivity);
    }

    @Test
    public void aCachedLoginStartsOnTheMainScreen() {
        cacheLogin("1.0.0", true);
        Device d = new Device().launch();
        assertTrue(d.top() instanceof MainActivity);
        // The news-flash line only shows once the gateway's reply has arrived.
        Host.waitUntil(() -> d.texts().contains("最新快报"));
        assertTrue(d.texts().contains("最新快报"));
    }

    @Test
    public void theSplashSendsAStaleOrUnfinishedLoginToTheLoginScreen() {
        // The kept app_version differs from 1.0.0, so the splash goes to login.
        cacheLogin("0.9.0", true);
        assertTrue("cached by another version", new Device().launch().top() instanceof LoginActivity);
        // The version matches, but CHANGE_PASSWORK is false, which also sends the splash to login.
        cacheLogin("1.0.0", false);
        assertTrue("first password not yet changed", new Device().launch().top() instanceof LoginActivity);
    }

    @Test
    public void theBottomTabsSwitchTheMainScreen() {
        cacheLogin("1.0.0", true);
        Device d = new Device().launch();
        List<String> tabs = Arrays.asList("消息", "协同", "工作", "我的");

        d.click("我的");
        // The profile's name and department come from the gateway, so the test waits for them.
        Host.waitUntil(() -> d.texts().contains("张明"));
        assertTrue(d.texts().containsAll(Arrays.asList("张明", "采访部", "退出登录")));

        d.click("协同");
        assertTrue(shows(d, TeamworkFragment.class));
        d.click("工作");
        assertTrue(shows(d, WorkFragment.class));
        assertTrue(d.texts().containsAll(Arrays.asList("线索", "选题")));
        assertTrue(d.texts().containsAll(tabs));

        d.click("消息");
        assertTrue(d.texts().contains("最新快报"));
    }

    private static boolean shows(Device d, Class<?> fragment) {
        // A tab counts as shown only when its fragment is both present and visible.
        for (android.support.v4.app.Fragment f : ((MainActivity) d.top()).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f) && f.isVisible()) return true;
        }
        return false;
    }
}
