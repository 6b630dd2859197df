/* A stand-in for the newsroom API gateway, which can't be had here: one request as the app sends it. */
package com.solmelio.gateway;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A request of the app's HttpDAC: params from the query string (GET, and POSTFILE's params),
 * from the form-urlencoded body (POST) or from the text parts of a multipart body (POSTFILE);
 * uploaded files from the multipart file parts; the token from the "token" header.
 */
public class Request {

    /** One uploaded file part. */
    public static class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    /** The path without its leading "/", e.g. "mtwgateway/mtwApi/login/login". */
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    /** Every file part of each name, in the order sent (several parts may share one name). */
    public final Map<String, List<Upload>> fileLists = new LinkedHashMap<>();
    private final String token;
    private final Store store;

    private Request(String method, String path, String token, Store store) {
        this.method = method;
        this.path = path;
        this.token = token;
        this.store = store;
    }

    static Request read(HttpExchange exchange, String path, Store store) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), path,
                exchange.getRequestHeaders().getFirst("token"), store);
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), request.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && body.length > 0) {
            String lower = type.toLowerCase(Locale.ROOT);
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), request.params);
            } else if (lower.startsWith("multipart/form-data")) {
                parseMultipart(body, boundary(type), request);
            }
        }
        return request;
    }

    /** The param, or null when it was not sent or sent empty. */
    public String param(String name) {
        String value = params.get(name);
        return value == null || value.isEmpty() || "null".equals(value) ? null : value;
    }

    /** The param, or a 406 reply naming it when it is missing. */
    public String required(String name) throws GatewayError {
        String value = param(name);
        if (value == null) {
            throw new GatewayError(406, "缺少参数 " + name);
        }
        return value;
    }

    public int intParam(String name, int defaultValue) throws GatewayError {
        String value = param(name);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new GatewayError(406, "参数 " + name + " 不是数字");
        }
    }

    /** The "token" header, or null when it was not sent or sent empty. */
    public String token() {
        return token == null || token.isEmpty() ? null : token;
    }

    /** The user whose token came with the request; 400, 402 or 403 as the token rules say. */
    public Store.User user() throws GatewayError {
        return store.authenticate(token());
    }

    /** The user of the token when one came and is good, else null (for calls open to all). */
    public Store.User userIfAny() {
        try {
            return token() == null ? null : user();
        } catch (GatewayError e) {
            return null;
        }
    }

    // ---- parsing

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return null;
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, headEnd, start);
            if (headersEnd < 0 || headersEnd > next) {
                pos = next;
                continue;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int contentStart = headersEnd + headEnd.length;
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);

            String name = null;
            String fileName = null;
            String type = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = headerValue(line, "name");
                    fileName = headerValue(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    // the app URL-encodes the file name of a part
                    Upload upload = new Upload(decode(fileName), type, content);
                    request.files.put(name, upload);
                    request.fileLists.computeIfAbsent(name, k -> new ArrayList<>()).add(upload);
                } else {
                    request.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String line, String key) {
        for (String part : line.split(";")) {
            String p = part.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
