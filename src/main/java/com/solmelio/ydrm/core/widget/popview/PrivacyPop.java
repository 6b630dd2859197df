/*
 * Shows a web page in a popup with a title and OK and cancel buttons. The page stays on the given
 * url: links to other addresses open a routed screen instead. The title follows the page's own
 * title, or a fallback string when that is empty. Either button tags itself with whether it was
 * OK, notifies the listener set through setClickListener, then closes the popup. Back presses are
 * ignored.
 */
package com.solmelio.ydrm.core.widget.popview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.widget.CommonWebView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 隐私
 */
public class PrivacyPop extends BasePopupWindow {
    private View.OnClickListener mListener;

    CommonWebView webview;
    TextView tvTitle;

    public PrivacyPop(Context context, int width, int height, final String url) {
        super(context, width, height);
        // clickListener is a field initializer, so it is already set here; initializers run after
        // super and before this body.
        findViewById(R.id.tv_ok).setOnClickListener(clickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        webview = (CommonWebView) findViewById(R.id.web_view);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setUseWideViewPort(true);
        // Together with the wide viewport, this fits the page width to the popup when it loads.
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClient() {

            // Returning true keeps the popup on its own page. For example, tapping a link to
            // another page opens "/user/uarActivity" with showTitle true, while the popup still
            // shows url.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
                //不等于当前页面的url则开启新的页面打开
                if (!TextUtils.equals(url, newUrl))
                    ARouter.getInstance().build("/user/uarActivity")
                            .withString("web_url", newUrl)
                            .withBoolean("showTitle", true)
                            .navigation();
                else
                    return super.shouldOverrideUrlLoading(view, url);
                return true;
            }

        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty or missing page title falls back to string_privacy_title.
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setText(context.getString(R.string.string_privacy_title));
                } else {
                    tvTitle.setText(title);
                }
            }
        });
    }

    public void setClickListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Boolean tag: true for tv_ok and false for tv_cancel, so the shared listener can
                // read which button was pressed from the view.
                v.setTag(v.getId() == R.id.tv_ok);
                mListener.onClick(v);
            }
            // Closes even when no listener was set.
            dismiss();
        }
    };

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultAlphaAnimation();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_privacy);
    }
}
