/* A stand-in for the newsroom API gateway, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the app's DAOs (<base>/mtwgateway/...) from data kept in memory, seeded from seed.json. */
package com.solmelio.gateway;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The gateway: a dispatcher from path (without the leading "/", e.g.
 * "mtwgateway/mtwApi/login/login") to {@link Endpoint}, plus the files it serves under
 * {@link #FILES}. Every JSON reply is HTTP 200 with {"status", "msg", fields...}; an unknown path
 * is HTTP 404. Each area registers its paths from its own class (see {@link #ENDPOINT_SETS}).
 */
public class Gateway {

    /** Path prefix of the files the gateway serves (avatars, app packages). */
    public static final String FILES = "mtwgateway/files/";

    /** One area's paths: registers them on the gateway. */
    public interface EndpointSet {
        void register(Gateway gateway);
    }

    /** The areas whose endpoints the gateway answers; later areas add theirs here. */
    private static final EndpointSet[] ENDPOINT_SETS = {
            AccountEndpoints::register,
            MainEndpoints::register,
            MapEndpoints::register,
            WorkEndpoints::register,
            LiveEndpoints::register,
            ImEndpoints::register,
            ClueEndpoints::register,
            TaskEndpoints::register,
            AuditEndpoints::register,
    };

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private Gateway(HttpServer server, ExecutorService executor, Store store) {
        this.server = server;
        this.executor = executor;
        this.store = store;
    }

    /** Starts a gateway on 127.0.0.1:port (0 = a free port) with the seeded data. */
    public static Gateway start(int port) {
        try {
            Store store = Store.load();
            HttpServer server = HttpServer.create(
                    new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "gateway");
                t.setDaemon(true);
                return t;
            });
            Gateway gateway = new Gateway(server, executor, store);
            for (EndpointSet set : ENDPOINT_SETS) {
                set.register(gateway);
            }
            server.createContext("/", gateway::serve);
            server.setExecutor(executor);
            server.start();
            return gateway;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8090/": the value of the app's ydrm.gateway setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** Answers path (e.g. "mtwgateway/mtwApi/login/login") with endpoint. */
    public void register(String path, Endpoint endpoint) {
        if (endpoints.put(path, endpoint) != null) {
            throw new IllegalStateException("gateway: path registered twice: " + path);
        }
    }

    /** The address at which the gateway serves a stored file of path (under FILES). */
    public String fileUrl(String path) {
        return baseUrl() + path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.startsWith(FILES)) {
                serveFile(exchange, path);
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                System.out.println("[gateway] " + exchange.getRequestMethod() + " /" + path + " -> HTTP 404");
                send(exchange, 404, "text/plain; charset=utf-8", ("no such path: /" + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object reply;
            try {
                reply = endpoint.handle(Request.read(exchange, path, store));
            } catch (GatewayError e) {
                reply = Reply.status(e.status, e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.status(500, "服务器错误: " + e);
            }
            Object status = reply instanceof Map ? ((Map<?, ?>) reply).get("status") : "";
            System.out.println("[gateway] " + exchange.getRequestMethod() + " /" + path + " -> " + status);
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        Store.StoredFile file = store.file(path);
        System.out.println("[gateway] " + exchange.getRequestMethod() + " /" + path + " -> HTTP " + (file == null ? 404 : 200));
        if (file == null) {
            send(exchange, 404, "text/plain; charset=utf-8", ("no such file: /" + path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, file.contentType, file.bytes);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** java com.solmelio.gateway.Gateway [port]: port defaults to 8090. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Gateway gateway = start(port);
        System.out.println("Gateway stand-in listening at " + gateway.baseUrl()
                + " (set -Dydrm.gateway=" + gateway.baseUrl() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(gateway::stop));
        try {
            Thread.currentThread().join(); // serve until the process is ended
        } catch (InterruptedException e) {
            gateway.stop();
        }
    }
}
