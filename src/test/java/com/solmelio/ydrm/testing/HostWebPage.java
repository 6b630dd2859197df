package com.solmelio.ydrm.testing;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part of the app's own editor page (assets/www/html/example.html): a device's WebView
 * runs the page's script, the JVM host has no script engine, so this plays that script on the
 * page's bridge (window.upload) as the page does: on load it reports initComplete; setNode,
 * getNode, setImgNode and setVideoNode keep and hand over the body; the page's 图片 / 视频 buttons
 * call addImage / addVideo. What a person types into the page comes in through type(). Other pages
 * stay with Robolectric's ShadowWebView.
 */
@Implements(WebView.class)
public class HostWebPage extends ShadowWebView {
    static final String EDITOR = "file:///android_asset/www/html/example.html";
    private static final Pattern CALL = Pattern.compile("^(\\w+)\\((.*)\\)$", Pattern.DOTALL);
    private static final Pattern ARG = Pattern.compile("'((?:[^'\\\\]|\\\\.)*)'|\"((?:[^\"\\\\]|\\\\.)*)\"");

    @RealObject
    private WebView real;
    /** The editor's body while the editor page is loaded, else null. */
    private StringBuilder body;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        if (EDITOR.equals(url)) {
            body = new StringBuilder();
            // window.onload
            real.post(() -> bridge("initComplete"));
        } else if (body != null && url.startsWith("javascript:")) {
            run(url.substring("javascript:".length()));
        } else {
            body = null;
        }
    }

    private void run(String script) {
        Matcher call = CALL.matcher(script.trim());
        if (!call.matches()) return;
        List<String> args = new ArrayList<>();
        Matcher arg = ARG.matcher(call.group(2));
        while (arg.find()) {
            String value = arg.group(1) != null ? arg.group(1) : arg.group(2);
            args.add(value.replaceAll("\\\\(.)", "$1"));
        }
        switch (call.group(1)) {
            case "setNode":
                body.setLength(0);
                body.append(args.isEmpty() ? "" : args.get(0));
                break;
            case "getNode":
                bridge("setContent", body.toString(), body.toString().replaceAll("<[^>]*>", ""));
                break;
            case "setImgNode":
                body.append("<img src=\"").append(args.get(0)).append("\"><p></p>");
                break;
            case "setVideoNode":
                body.append("<video src=\"").append(args.get(0)).append("\" poster=\"").append(args.get(1))
                        .append("\" controls></video><p></p>");
                break;
            default:
                break;
        }
    }

    private void bridge(String method, String... args) {
        Object upload = getJavascriptInterface("upload");
        if (upload == null) return;
        try {
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            Method m = upload.getClass().getMethod(method, types);
            m.invoke(upload, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A person's typing into the editor page: the body becomes this paragraph. */
    public static boolean type(View view, String text) {
        if (!(view instanceof WebView)) return false;
        HostWebPage page = Shadow.extract(view);
        if (page.body == null) throw new IllegalArgumentException("no editor page in " + view);
        page.body.setLength(0);
        if (!text.isEmpty()) page.body.append("<p>").append(text).append("</p>");
        return true;
    }

    /** A tap on the editor page's 图片 or 视频 button, on a shown editor page under root. */
    public static boolean press(View root, String text) {
        String method = "图片".equals(text) ? "addImage" : "视频".equals(text) ? "addVideo" : null;
        WebView web = method == null ? null : editor(root);
        if (web == null) return false;
        ((HostWebPage) Shadow.extract(web)).bridge(method);
        return true;
    }

    /** The editor page's body, as its script holds it. */
    public static String body(View view) {
        HostWebPage page = Shadow.extract(view);
        return page.body == null ? null : page.body.toString();
    }

    private static WebView editor(View view) {
        if (!view.isShown()) return null;
        if (view instanceof WebView && ((HostWebPage) Shadow.extract(view)).body != null) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = editor(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
