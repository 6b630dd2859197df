/*
 * A loopback HTTP server for tests, bound to a free port that the system picks. Each request, on
 * any path, becomes a Request holding its path, its token header, its raw body and the form fields
 * from both query and body. It is appended to requests and then answered with the Reply that the
 * test's function returns. The test reads requests and baseUrl from its own thread while the
 * server's handler writes, and it calls stop when done.
 */
package com.solmelio.ydrm.testing;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/** A loopback HTTP responder for tests: records each request and answers what the test's function says. */
public class Loopback {

    public static class Request {
        public String path;
        public String token;
        public String body;
        /**
         * Query fields are parsed first and body fields second, so a key in both ends with the
         * body's value.
         */
        public final Map<String, String> params = new HashMap<>();
    }

    public static class Reply {
        final int code;
        final String body;

        public Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    /**
     * Copy-on-write, so the test thread can iterate while the server's handler appends.
     */
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public Loopback(Function<Request, Reply> answer) throws Exception {
        // Port 0 lets the system choose a free port; baseUrl reads the one actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Request request = new Request();
            request.path = exchange.getRequestURI().getPath();
            request.token = exchange.getRequestHeaders().getFirst("token");
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies until read returns -1 at the end of the request body.
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            request.body = body.toString("UTF-8");
            parse(exchange.getRequestURI().getRawQuery(), request.params);
            parse(request.body, request.params);
            // The request is recorded before the answer is asked for, so it appears in requests
            // even if the function throws.
            requests.add(request);
            Reply reply = answer.apply(request);
            byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(reply.code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** A reply of HTTP 200 with this JSON. */
    public static Reply json(String json) {
        return new Reply(200, json);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void parse(String form, Map<String, String> into) {
        // Example: "a=1&b=x%20y&=z&c" yields a=1 and b="x y". "=z" has no key and "c" has no '=',
        // so both are dropped, and a value whose decoding throws is dropped too.
        if (form == null || form.isEmpty() || !form.contains("=")) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    into.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (Exception ignored) {
                }
            }
        }
    }
}
