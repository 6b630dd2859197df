/*
 * Hosts a web page from the "url" argument inside the base class's web view. The web view is added
 * to the root view in code, not from a layout. The stored text size is applied once the page has
 * finished loading, and later size changes are handled by the base class.
 */
package com.solmelio.ydrm.work.detail;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.ydrm.core.base.BaseWebViewFragment;

/**
 * 嵌入 h5 的详情：把参数 "url" 的页面装进网页视图；页面加载完后按 WORD_SIZE 设字号（initJs），
 * 之后字号弹框的改动由 BaseWebViewFragment 收 ChangeTextSizeEvent 再设。
 */
@Route(path = "/work/workWebDetail")
public class WebDetailFragment extends BaseWebViewFragment {

    @Override
    protected int getLayoutId() {
        // Returning 0 supplies no layout resource; the web view is added to the root view in
        // `initData` instead.
        return 0;
    }

    /**
     * Adds the web view so it fills the root, then loads the page if a URL was passed.
     */
    @Override
    protected void initData() {
        ((ViewGroup) rootView).addView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String url = getArguments() == null ? null : getArguments().getString("url");
        // Without a "url" argument, the web view stays empty.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        // The size is set only after the page has loaded, because the page's content must exist
        // for it to take effect.
        initFontSize();
    }

    /**
     * Loading progress is not shown.
     */
    @Override
    public void onProgressChanged(int newProgress) {
    }
}
