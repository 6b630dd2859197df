/*
 * Drives the login and verify-code presenters under Robolectric against a local loopback gateway
 * whose reply each test sets through the answer field. The two views record every callback as a
 * string in calls, and the tests check both that record and the request the loopback received.
 * setUp starts the loopback, points the DAC gateway property at it, initialises ARouter and starts
 * the logic service. tearDown undoes the property and the cached user, so one test's state cannot
 * leak into the next.
 */
package com.solmelio.ydrm.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.http.dac.DAC;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.logic.user.SendVerifyCodeLogic;
import com.solmelio.ydrm.dao.logic.user.UserLoginLogic;
import com.solmelio.ydrm.dao.model.params.user.SendVerifyCodeParams;
import com.solmelio.ydrm.dao.model.params.user.UserLoginParams;
import com.solmelio.ydrm.dao.model.response.user.CheckFirstLoginReponse;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.presenter.user.ModifyPassPresenter;
import com.solmelio.ydrm.dao.presenter.user.UserLoginPresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.user.ModifyPassWrapper;
import com.solmelio.ydrm.dao.wrapper.user.UserLoginWrapper;
import com.solmelio.ydrm.testing.Host;
import com.solmelio.ydrm.testing.Loopback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A presenter's request goes through LogicService, the Logic, the DAO and TokenDAC to the gateway,
 * and the reply comes back to the presenter's matching branch; 400/402/403 are taken by BasePresenter.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {
    private Loopback gateway;
    /**
     * Read by the loopback handler each time a request arrives, so a test must set it before
     * triggering the call; the session test changes it between its three requests.
     */
    private String answer;
    /**
     * Each view callback appends one entry; the tests assert on the first entry, or on the size
     * staying 0 when BasePresenter takes the reply.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Success records the returned token and error records the logic class, code and message, so a
     * test can check the gateway's msg arrives unchanged.
     */
    private final UserLoginWrapper.View loginView = new UserLoginWrapper.View() {
        @Override public void handleLoginSuccess(LoginBean res) { calls.add("success " + res.getToken()); }
        @Override public void handleCheckFirstPass(CheckFirstLoginReponse body) { calls.add("first"); }
        @Override public void setPresenter(UserLoginWrapper.Presenter presenter) { }
        @Override public <T extends BaseLogic> void handleError(Class<T> logic, int code, String msg) {
            calls.add("error " + logic.getSimpleName() + " " + code + " " + msg);
        }
    };

    /**
     * Unlike the login view, errors here leave out the message; only the logic class and code are
     * recorded.
     */
    private final ModifyPassWrapper.View passView = new ModifyPassWrapper.View() {
        @Override public void modifyPassWordSuccess() { calls.add("modified"); }
        @Override public void sendVerifyCodeSuccess() { calls.add("sent"); }
        @Override public void checkVerifyCode() { calls.add("checked"); }
        @Override public void setPresenter(ModifyPassWrapper.Presenter presenter) { }
        @Override public <T extends BaseLogic> void handleError(Class<T> logic, int code, String msg) {
            calls.add("error " + logic.getSimpleName() + " " + code);
        }
    };

    @Before
    public void setUp() throws Exception {
        // The handler ignores the incoming request and always replies with whatever answer holds
        // at that moment.
        gateway = new Loopback(request -> Loopback.json(answer));
        // Every request in the test goes to this loopback's base URL; tearDown clears the property
        // again so later classes don't inherit it.
        System.setProperty(DAC.GATEWAY_PROPERTY, gateway.baseUrl());
        ARouter.init(RuntimeEnvironment.getApplication());
        Host.startLogicService();
    }

    @After
    public void tearDown() {
        gateway.stop();
        System.clearProperty(DAC.GATEWAY_PROPERTY);
        // The 400 case stores a cached user, so it is cleared here to keep the next test starting
        // without one.
        UserCache.getInstance().setUserInfo(null);
    }

    /**
     * The reply arrives asynchronously through the logic service, so this waits until the first
     * callback is recorded before any test reads calls.get(0).
     */
    private void login() {
        UserLoginParams params = new UserLoginParams();
        params.setTelephone("13800000001");
        params.setPassword("e14fcd72fc01736928c70c08a0328de5");
        UserLoginPresenter presenter = new UserLoginPresenter(RuntimeEnvironment.getApplication(), loginView);
        presenter.login(params);
        Host.waitUntil(() -> !calls.isEmpty());
    }

    @Test
    public void loginReplyReachesTheLoginBranch() {
        // A 200 reply carrying token tk-7 should reach handleLoginSuccess, which records "success
        // tk-7".
        answer = "{\"status\":200,\"msg\":\"ok\",\"userId\":\"7\",\"token\":\"tk-7\",\"expires\":7200}";
        login();

        assertEquals("success tk-7", calls.get(0));
        Loopback.Request sent = gateway.requests.get(0);
        assertEquals("/mtwgateway/mtwApi/login/login", sent.path);
        assertEquals("13800000001", sent.params.get("telephone"));
    }

    @Test
    public void refusedLoginReachesHandleErrorWithTheGatewaysMessage() {
        // On login a 403 reaches the view's handleError with the gateway's msg, whereas for the
        // verify-code request below the same status is taken by BasePresenter and the view hears
        // nothing.
        answer = "{\"status\":403,\"msg\":\"密码错误，还可尝试4次\"}";
        login();

        assertEquals("error UserLoginLogic 403 密码错误，还可尝试4次", calls.get(0));
    }

    /**
     * The presenter is given a real Activity so its toasts can be read through ShadowToast. The
     * first wait confirms the request reached the gateway; the second ends on either a view
     * callback or a toast, because session statuses produce a toast instead of a callback.
     */
    private void sendCodeAnswered(String json) {
        answer = json;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SendVerifyCodeParams params = new SendVerifyCodeParams();
        ModifyPassPresenter presenter = new ModifyPassPresenter(activity, passView);
        presenter.sendVerifyCode(params);
        Host.waitUntil(() -> gateway.requests.size() > 0);
        Host.waitUntil(() -> !calls.isEmpty() || ShadowToast.getLatestToast() != null);
    }

    @Test
    public void sessionStatusesAreTakenByBasePresenter() {
        sendCodeAnswered("{\"status\":402,\"msg\":\"expired\"}");
        assertEquals("登录信息已过期，请重新登陆", ShadowToast.getTextOfLatestToast());
        // A size of 0 proves the 402 reply never reached passView.
        assertEquals(0, calls.size());

        // Without this reset the previous toast would still be the latest, and the wait in
        // sendCodeAnswered would end before the 403 reply was handled.
        ShadowToast.reset();
        sendCodeAnswered("{\"status\":403,\"msg\":\"reset\"}");
        assertEquals("密码被重置，请从新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, calls.size());

        // A cached user is stored first so that the 400 branch's removal of it can be observed.
        LoginBean cached = new LoginBean();
        cached.setUserId("7");
        UserCache.getInstance().setUserInfo(cached);
        // No toast reset precedes this call, so the helper's wait ends at once on the 403 toast;
        // the next line therefore waits separately for the cache to empty.
        sendCodeAnswered("{\"status\":400,\"msg\":\"elsewhere\"}");
        Host.waitUntil(() -> UserCache.getInstance().getUserInfo() == null);
        assertNull("400 forgets the user before asking for a new login", UserCache.getInstance().getUserInfo());
        assertEquals(0, calls.size());
    }

    @Test
    public void otherStatusesReachThePresenter() {
        // Any status other than 400, 402 or 403 is passed on; 200 reaches sendVerifyCodeSuccess,
        // which records "sent".
        sendCodeAnswered("{\"status\":200,\"msg\":\"ok\"}");
        assertEquals("sent", calls.get(0));
    }
}
