/*
 * Base fragment hosting a CommonWebView that keeps web links inside the view or hands other
 * schemes to other apps, forwards progress and page-finished events to subclass hooks, and pushes
 * the saved font size and Wi-Fi setting into the page's initJs function. onCreateView inflates the
 * layout and registers with EventBus; initView prepares the WebView and then calls initData. The
 * WebView's timers follow onResume and onPause, back presses walk its history, and onDestroy
 * unregisters and tears the WebView down.
 */
package com.solmelio.ydrm.core.base;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.common.utils.SPUtils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.widget.CommonWebView;
import com.solmelio.ydrm.dao.model.events.ChangeTextSizeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseWebViewFragment extends BaseFragment implements CommonWebView.OnHeightChangeListener  {


    private Unbinder unbinder;
    protected CommonWebView webView;
    protected View rootView;

    /**
     * Reads WORD_SIZE (default 2) and WIFI_SWITCH, turns the switch into 0 or 1 and calls initJs
     * in the page, e.g. initJs(2,1) with the default size and Wi-Fi on; the page must already
     * define initJs. Below KitKat evaluateJavascript does not exist, so a javascript: URL is
     * loaded instead and no result comes back.
     */
    public void initFontSize(){
        int fontSize = SPUtils.getSharedIntData(getContext(), "WORD_SIZE", 2);
        boolean isWifi = SPUtils.getSharedBooleanData(getContext(), "WIFI_SWITCH");
        int isWifiInt = 0;
        if (isWifi) {
            isWifiInt = 1;
        } else {
            isWifiInt = 0;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.loadUrl("javascript:initJs(" + fontSize + "," + isWifiInt + ")");
        } else {
            webView.evaluateJavascript("javascript:initJs(" + fontSize + "," + isWifiInt + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    Logger.i("fontSize=js回调成功---" + s);
                }
            });
        }
    }

    private void initWebView() {

    }

    /**
     * Reports loading progress, 0 to 100, to the abstract onProgressChanged.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            BaseWebViewFragment.this.onProgressChanged(newProgress);
        }
    };
    private WebViewClient client = new WebViewClient() {

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // A null request or URL returns false, letting the WebView load the request itself.
            if (request != null) {
                Uri url = request.getUrl();
                if (url != null) {
                    return checkUrl(view, url.toString());
                }
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // String-URL variant for older APIs, sharing the same routing through checkUrl.
            return checkUrl(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Skips the hook when no view is given, so onWebViewPageFinished always receives a
            // non-null view.
            if (view == null) {
                return;
            }
            super.onPageFinished(view, url);

            onWebViewPageFinished(view, url);
        }

    };

    /**
     * Returns true when the URL was handled here. A "newtab:" prefix is stripped first, so a
     * new-tab link opens in this same view; http and https addresses load here, anything else goes
     * to another app.
     */
    protected boolean checkUrl(WebView view, String url) {
        // 处理在新标签页打开的链接
        final String tag = "newtab:";
        if (url.startsWith(tag)) {
            url = url.substring(tag.length());
        }
        if (!url.startsWith("http")) {
            Intent intent = null;
            // intent: URIs become an Intent limited to browsable activities, with component and
            // selector cleared so Android resolves the target from action and data; if parsing
            // fails, intent stays null and a plain ACTION_VIEW is tried below.
            if (url.startsWith("intent:")) {
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                } catch (Exception e) {

                }
            } else if (url.startsWith("tel:")) {
                // tel: links open the dialer with the number filled in rather than placing the
                // call.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            }

            try {
                if (intent == null) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Once an Intent exists the URL counts as handled even if no app can open it; the
            // startActivity exception is only printed.
            if (intent != null) {
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }// 处理无法打开的情况
                return true;
            } else {
                return false;
            }
        } else {
            view.loadUrl(url);
            Log.e("checkUrl", "------->" + url);
            return true;
        }
    }

    public abstract void onWebViewPageFinished(WebView view, String url);

    public abstract void onProgressChanged(int newProgress);

    /**
     * Runs on the main thread when a ChangeTextSizeEvent is posted and re-sends the current
     * settings to initJs exactly as initFontSize does; it does nothing before the WebView exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTextSize(ChangeTextSizeEvent item) {
        if (webView == null) {
            return;
        }
        int fontSize = SPUtils.getSharedIntData(getContext(), "WORD_SIZE", 2);
        boolean isWifi = SPUtils.getSharedBooleanData(getContext(), "WIFI_SWITCH");
        int isWifiInt = 0;
        if (isWifi) {
            isWifiInt = 1;
        } else {
            isWifiInt = 0;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.loadUrl("javascript:initJs(" + fontSize + "," + isWifiInt + ")");
        } else {
            webView.evaluateJavascript("javascript:initJs(" + fontSize + "," + isWifiInt + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    Logger.i("fontSize=js回调成功---" + s);
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 from getLayoutId selects the default fragment_base_webview layout.
        rootView = inflater.inflate((getLayoutId() == 0 ? R.layout.fragment_base_webview : getLayoutId()), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // EventBus rejects a second registration of the same subscriber, so a recreated view
        // checks first; registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    protected void initView() {
        // A WebView kept from an earlier view is re-initialised instead of replaced.
        if (webView == null) {
            webView = new CommonWebView(getContext());
        } else {
            webView.init();
        }
        webView.setListener(this);
        // Hides the keyboard when the finger lifts; returning false lets the WebView still handle
        // the touch.
        webView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showKeyboard(false);
            }
            return false;
        });
        initWebView();
        webView.addJavascriptInterface(new JsObject(getContext()), "");
        // initData runs last so it sees a fully prepared WebView.
        initData();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
            webView.resumeTimers();
        }
    }

    @Override
    public void onHeightChange() {

    }

    @Override
    public boolean onBackPressed() {
        // True means the WebView consumed the back press by going back in its own history; false
        // lets the caller handle it.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            // The WebView is detached from its parent before destroy, and its clients and
            // listeners are cleared so they let go of this fragment.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeAllViews();
            }
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setDownloadListener(null);
            webView.setWebViewClient(null);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
