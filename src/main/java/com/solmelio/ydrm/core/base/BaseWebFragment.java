package com.solmelio.ydrm.core.base;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;

import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.widget.CommonWebView;

/**
 * 承载本地网页的页面: fragment_base_web holds one CommonWebView (id webView), set up with the
 * app's settings; the subclass loads its page and adds its script bridges in loadWebData().
 */
public abstract class BaseWebFragment extends BaseFragment {

    protected CommonWebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_web;
    }

    @Override
    protected void initData() {
        mWebView = mRootView.findViewById(R.id.webView);
        mWebView.setWebChromeClient(new WebChromeClient());
        loadWebData();
    }

    /**
     * 加载网页: the page to show and the JavaScript interfaces it calls.
     */
    protected abstract void loadWebData();

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Detached and its clients cleared before destroy(), so no page callback reaches the
            // fragment afterwards.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
