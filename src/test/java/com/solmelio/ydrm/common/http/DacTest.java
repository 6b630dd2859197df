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
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** DAC joins the gateway setting with the path, sends params and token, and parses the reply. */
@RunWith(RobolectricTestRunner.class)
public class DacTest {
    private HttpServer server;
    private String seenPath, seenBody, seenToken;
    private int replyCode = 200;
    private String replyBody = "{\"status\":200,\"msg\":\"ok\"}";

    private final IDacConfig config = new IDacConfig() {
        @Override
        public IDataAccess getRemoteDac(String connectionName) {
            return HttpDAC.getInstance(RuntimeEnvironment.getApplication(), connectionName);
        }

        @Override
        public ACache getLocalDac() {
            return null;
        }
    };

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seenPath = exchange.getRequestURI().getPath();
            seenToken = exchange.getRequestHeaders().getFirst("token");
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            seenBody = body.toString("UTF-8");
            byte[] reply = replyBody.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(replyCode, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty(DAC.GATEWAY_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty(DAC.GATEWAY_PROPERTY);
    }

    private CommonResponse post() {
        HashMap<String, String> map = new HashMap<>();
        map.put("telephone", "13800000001");
        map.put("token", "tok-1");
        return new DAC("mtwgateway/mtwApi/login/logOut", config)
                .executeData(CommonResponse.class, CommandType.POST, map);
    }

    @Test
    public void postGoesToTheGatewaySettingAndParsesTheReply() {
        CommonResponse response = post();

        assertEquals("/mtwgateway/mtwApi/login/logOut", seenPath);
        assertTrue(seenBody.contains("telephone=13800000001"));
        assertFalse("the token travels as a header", seenBody.contains("tok-1"));
        assertEquals("tok-1", seenToken);
        assertEquals(200, response.status);
        assertEquals("ok", response.msg);
    }

    @Test
    public void httpErrorsAndUnreadableRepliesBecomeAStatusWithMessage() {
        replyCode = 500;
        CommonResponse failed = post();
        assertEquals(500, failed.status);
        assertEquals("服务器错误", failed.msg);

        replyCode = 200;
        replyBody = "not json";
        assertEquals(-1, post().status);
    }
}
