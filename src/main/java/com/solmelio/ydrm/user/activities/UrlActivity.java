/*
 * Shows a web page whose address, header title and title behaviour arrive as intent extras through
 * the route. initData injects those fields, sets the header, then loads the page into the bound
 * web view. It can also replace the header text with each title the page reports.
 */
package com.solmelio.ydrm.user.activities;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.base.JsObject;
import com.solmelio.ydrm.core.widget.CommonWebView;
import com.solmelio.ydrm.user.R;
import com.solmelio.ydrm.user.R2;

@Route(path = "/user/uarActivity")
public class UrlActivity extends BaseActivity implements CommonWebView.OnPageFinish {

    @BindView(R2.id.web_content)
    CommonWebView mWebView;
    @Autowired(name = "web_url")
    String url;
    @Autowired
    String title;
    @Autowired
    boolean showTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_url;
    }

    @Override
    protected void initData() {
        // Must run before the fields are read below; otherwise url and title are still null.
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, title, 0);
        mWebView.setPageFinishListener(this);
        mWebView.addJavascriptInterface(new JsObject(mContext), "");
        mWebView.loadUrl(url);
        leftBtn.setOnClickListener(v -> finish());
        // When this is false, the header keeps the title passed in the intent.
        if (showTitle) {
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView webView, String s) {
                    super.onReceivedTitle(webView, s);
                    // Keeps the same back icon; only the header text changes.
                    setHeader(R.drawable.ic_left_back, s, 0);
                }
            });
        }
    }

    @Override
    public void onFinish(WebView view, String url) {

    }
}
