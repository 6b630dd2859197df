package com.solmelio.ydrm.common.http.httpfacade;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtil {

    /**
     * Appends the params to the url as a query string ("?" or "&" as the url needs), encoding the
     * values in the given charset when shouldEncodeUrl is set. Example: ("http://h/p", {q: "a b"})
     * gives "http://h/p?q=a+b". Without params the url is returned as it is.
     */
    public static String getUrlWithQueryString(boolean shouldEncodeUrl, String url, Map<String, String> params, String encoding) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            if (shouldEncodeUrl) {
                try {
                    value = URLEncoder.encode(value, encoding == null ? "UTF-8" : encoding);
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(value);
        }
        return url + (url.contains("?") ? "&" : "?") + sb;
    }
}
