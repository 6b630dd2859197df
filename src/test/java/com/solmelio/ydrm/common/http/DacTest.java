/*
 * Each test runs a local Loopback HTTP server and points DAC at it through the gateway system
 * property. It then posts a logout-style request and checks both what the server received and how
 * DAC parsed the reply. The server answers every request with whatever the reply field holds at
 * that moment, so a test can swap replies between calls.
 */
package com.solmelio.ydrm.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.dac.DAC;
import com.solmelio.ydrm.common.http.dac.HttpDAC;
import com.solmelio.ydrm.common.http.dac.IDacConfig;
import com.solmelio.ydrm.common.http.dac.common.CommandType;
import com.solmelio.ydrm.common.http.dac.common.IDataAccess;
import com.solmelio.ydrm.common.http.dao.ACache;
import com.solmelio.ydrm.testing.Loopback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** DAC joins the gateway setting with the path, sends params and token, and parses the reply. */
@RunWith(RobolectricTestRunner.class)
public class DacTest {
    private Loopback server;
    private Loopback.Reply reply = Loopback.json("{\"status\":200,\"msg\":\"ok\"}");

    private final IDacConfig config = new IDacConfig() {
        @Override
        public IDataAccess getRemoteDac(String connectionName) {
            return HttpDAC.getInstance(RuntimeEnvironment.getApplication(), connectionName);
        }

        @Override
        public ACache getLocalDac() {
            // No local cache is supplied, so these tests exercise only the remote path.
            return null;
        }
    };

    @Before
    public void startServer() throws Exception {
        // The lambda reads the reply field on each request instead of capturing its value, which
        // is what lets the second test change the answers.
        server = new Loopback(request -> reply);
        System.setProperty(DAC.GATEWAY_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps the gateway address from leaking into later tests in the
        // same JVM.
        System.clearProperty(DAC.GATEWAY_PROPERTY);
    }

    private CommonResponse post() {
        HashMap<String, String> map = new HashMap<>();
        map.put("telephone", "13800000001");
        // The token goes into the same map as the ordinary params; the first test expects DAC to
        // move it into a header and out of the body.
        map.put("token", "tok-1");
        return new DAC("mtwgateway/mtwApi/login/logOut", config)
                .executeData(CommonResponse.class, CommandType.POST, map);
    }

    @Test
    public void postGoesToTheGatewaySettingAndParsesTheReply() {
        CommonResponse response = post();

        Loopback.Request seen = server.requests.get(0);
        // DAC adds the leading slash that the constructor's path lacks.
        assertEquals("/mtwgateway/mtwApi/login/logOut", seen.path);
        assertEquals("13800000001", seen.params.get("telephone"));
        assertFalse("the token travels as a header", seen.body.contains("tok-1"));
        assertEquals("tok-1", seen.token);
        assertEquals(200, response.status);
        assertTrue(response._success);
        assertEquals("ok", response.msg);
    }

    @Test
    public void httpErrorsAndUnreadableRepliesBecomeAStatusWithMessage() {
        // Three failure shapes: HTTP 500 with an empty body gives status 500 and a fixed message,
        // a non-JSON body gives status -1, and a JSON status of 500 passes its msg through to
        // _response.
        reply = new Loopback.Reply(500, "");
        CommonResponse failed = post();
        assertEquals(500, failed.status);
        assertFalse(failed._success);
        assertEquals("服务器错误", failed._response);

        reply = Loopback.json("not json");
        assertEquals(-1, post().status);

        reply = Loopback.json("{\"status\":500,\"msg\":\"no such manuscript\"}");
        CommonResponse refused = post();
        assertFalse(refused._success);
        assertEquals("no such manuscript", refused._response);
    }
}
