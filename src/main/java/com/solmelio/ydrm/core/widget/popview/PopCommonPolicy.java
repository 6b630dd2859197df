/*
 * Turns the common dialog into a consent prompt sized to 75% of screen width and 25% of screen
 * height. The content hook builds a sentence with two tappable, colored, non-underlined titles.
 * Each title routes through ARouter to "/user/uarActivity" with a page title and a web address.
 * The cancel hook relabels the left button with common_exit_app. Button results still reach the
 * caller through PopCommon's listener.
 */
package com.solmelio.ydrm.core.widget.popview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.ydrm.core.R;

/**
 * 隐私政策弹框
 */
public class PopCommonPolicy extends PopCommon{
    private Context context;
    public PopCommonPolicy(Context context, OnConfirmClickListener listener) {
        // Example: on a 1080×1920 px screen the dialog is 810 px wide and 480 px tall.
        super(context, listener,(int)(ScreenUtils.getScreenWidth(context) * 0.75f),
                (int)(ScreenUtils.getScreenHeight(context) * 0.25f));
        // Assigned only after super returns, but the hooks run inside super. The spans read this
        // field only when tapped, by which time it is set. The color lookups use getContext()
        // because this field is still null while the hook runs.
        this.context=context.getApplicationContext();

    }

    /**
     * 扩展button
     *
     * @param tvContext
     */
    @Override
    protected void exTendTvContext(AppCompatTextView tvContext) {
        super.exTendTvContext(tvContext);

        // The span offsets below depend on these five pieces of 3, 6, 1, 8 and 11 characters, 29
        // in all. Changing any piece's text shifts the bounds.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("需同意");
        builder.append("《服务协议》");
        builder.append("和");
        builder.append("《隐私政策概要》");
        builder.append("后我们才能为您提供服务");
        //协议click
        ClickableSpan clickSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the page titled with user_terms.
                ARouter.getInstance().build("/user/uarActivity")
                        .withString("title", context.getResources().getString(R.string.user_terms))
                        .withString("web_url", "https://api.example/html/agreement.html")
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Covers characters 3 to 9 with an exclusive end, which is exactly the six characters of
        // the first bracketed title.
        builder.setSpan(clickSpanPrivacy, 3,9 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_498bfa)),
                3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //隐私点击
        ClickableSpan clickableSpanProtocol = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the page titled with user_privacy_agreement.
                ARouter.getInstance().build("/user/uarActivity")
                        .withString("title", context.getResources().getString(R.string.user_privacy_agreement))
                        .withString("web_url", "https://api.example/html/privacyStatement.html")
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // builder.length() - 11 = 29 - 11 = 18, so this covers characters 10 to 18, the
        // eight-character second title, and skips the 11-character closing phrase.
        builder.setSpan(clickableSpanProtocol, 10, builder.length()-11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_498bfa)),
                10, builder.length() - 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContext.setText(builder);
        // Without LinkMovementMethod the clickable spans receive no taps; this replaces the
        // scrolling method set by PopCommon.
        tvContext.setMovementMethod(LinkMovementMethod.getInstance());


    }

    @Override
    protected void exTendTvCancel(AppCompatTextView tvContext) {
        super.exTendTvCancel(tvContext);
        // The parameter is the cancel button, despite its name.
        tvContext.setText(getContext().getResources().getString(R.string.common_exit_app));
    }
}
