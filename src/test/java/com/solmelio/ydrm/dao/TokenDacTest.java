/*
 * Calls TokenDAC directly against a loopback that answers the login path with a fresh token and
 * every other path with a plain 200. The cached user's timestamp decides whether the DAC first
 * renews the token through the login URL. Each test stores a user with the token "stale", sends
 * one POST and then counts and inspects the requests the loopback recorded.
 */
package com.solmelio.ydrm.dao;

import static org.junit.Assert.assertEquals;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.dac.DAC;
import com.solmelio.ydrm.common.http.dac.GsonUtils;
import com.solmelio.ydrm.common.http.dac.common.CommandType;
import com.solmelio.ydrm.dao.dac.TokenDAC;
import com.solmelio.ydrm.dao.manager.LocalDataManager;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.testing.Loopback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** TokenDAC renews an expired token through the login URL and sends the request with the new one. */
@RunWith(RobolectricTestRunner.class)
public class TokenDacTest {
    /**
     * Fixed once for the class, so the login reply's timestamp and the expected renewed timestamp
     * are built from the same value.
     */
    private static final long NOW = System.currentTimeMillis();
    private Loopback gateway;

    @Before
    public void setUp() throws Exception {
        // Chooses the reply by path suffix: only the renewal call gets the new token and its
        // expiry of 7200.
        gateway = new Loopback(request -> request.path.endsWith("/login/login")
                ? Loopback.json("{\"status\":200,\"userId\":\"7\",\"token\":\"fresh\",\"expires\":7200,\"timestamp\":" + NOW + "}")
                : Loopback.json("{\"status\":200,\"msg\":\"ok\"}"));
        System.setProperty(DAC.GATEWAY_PROPERTY, gateway.baseUrl());
    }

    @After
    public void tearDown() {
        gateway.stop();
        System.clearProperty(DAC.GATEWAY_PROPERTY);
        UserCache.getInstance().setUserInfo(null);
    }

    /**
     * renewAt becomes the cached timestamp: NOW - 1 is already past and forces a renewal, while
     * NOW + 60000 is a minute ahead and does not.
     */
    private void send(long renewAt) {
        // The cached user carries the phone and password that the renewal sends to the login URL,
        // as the assertions on the first request check.
        LoginBean cached = GsonUtils.getObjectFromJson("{\"userId\":\"7\",\"token\":\"stale\",\"phone\":\"13800000001\","
                + "\"passWord\":\"e14fcd72fc01736928c70c08a0328de5\",\"timestamp\":" + renewAt + "}", LoginBean.class);
        UserCache.getInstance().setUserInfo(cached);

        HashMap<String, String> map = new HashMap<>();
        map.put("userId", "7");
        map.put("token", "stale");
        map.put("timestamp", Long.toString(NOW));
        map.put("appId", "app");
        CommonResponse response = new TokenDAC("mtwgateway/mtwApi/login/logOut",
                new LocalDataManager(RuntimeEnvironment.getApplication()))
                .executeData(CommonResponse.class, CommandType.POST, map);
        // Whether or not a renewal happened, the final reply comes from the non-login branch and
        // has status 200.
        assertEquals(200, response.status);
    }

    @Test
    public void expiredTokenIsRenewedThenUsed() {
        send(NOW - 1);

        // Two requests means the login renewal went first and the logOut request followed with the
        // new token.
        assertEquals(2, gateway.requests.size());
        Loopback.Request login = gateway.requests.get(0);
        assertEquals("/mtwgateway/mtwApi/login/login", login.path);
        assertEquals("13800000001", login.params.get("telephone"));
        assertEquals("e14fcd72fc01736928c70c08a0328de5", login.params.get("password"));
        assertEquals("fresh", gateway.requests.get(1).token);

        LoginBean renewed = UserCache.getInstance().getUserInfo();
        assertEquals("fresh", renewed.getToken());
        // The stored timestamp is the reply's timestamp plus the expiry less 3600 seconds, in
        // milliseconds: NOW + (7200 - 3600) * 1000 = NOW + 3,600,000.
        assertEquals(NOW + (7200 - 3600) * 1000L, renewed.getTimestamp());
        assertEquals("the password stays for the next renewal", "e14fcd72fc01736928c70c08a0328de5", renewed.getPassWord());
    }

    @Test
    public void validTokenIsSentAsItIs() {
        send(NOW + 60000);

        // A single request shows no renewal happened, and the request carries the cached token
        // unchanged.
        assertEquals(1, gateway.requests.size());
        assertEquals("stale", gateway.requests.get(0).token);
    }
}
