package com.solmelio.ydrm.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView with the app's settings (JavaScript, DOM storage, pages fitted to the width, mixed
 * content allowed). It tells a listener when a page has finished loading and when the view's
 * height changes, e.g. as the content grows.
 */
public class CommonWebView extends WebView {

    private OnPageFinish pageFinishListener;
    private OnHeightChangeListener heightChangeListener;

    public interface OnPageFinish {
        void onFinish(WebView view, String url);
    }

    public interface OnHeightChangeListener {
        void onHeightChange();
    }

    public CommonWebView(Context context) {
        super(context);
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * (Re)applies the settings and the page client. Links open inside this view; a client set
     * later with setWebViewClient replaces this one and with it the page-finished report.
     */
    public void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pageFinishListener != null) {
                    pageFinishListener.onFinish(view, url);
                }
            }
        });
    }

    public void setPageFinishListener(OnPageFinish listener) {
        this.pageFinishListener = listener;
    }

    public void setListener(OnHeightChangeListener listener) {
        this.heightChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h != oldh && heightChangeListener != null) {
            heightChangeListener.onHeightChange();
        }
    }
}
