/*
 * Shows a confirmation popup with a title, content that may contain HTML, and one or two buttons,
 * and reports which button was pressed. Back presses and outside touches are disabled, and the
 * popup never closes itself on a click, so the listener must dismiss it. It scales in and out, and
 * when anchored it is shifted left by its own width.
 */
package com.solmelio.ydrm.core.widget.popview;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelio.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

public class RootPopTitleView extends BasePopupWindow {
    TextView tv_title ,tv_left ,tv_right;
    OnConfirmClickListener listener;

    public RootPopTitleView(Context context, String title,String content,String leftBtnText,
                            String rightBtnText,OnConfirmClickListener listener) {
        super(context);
        this.listener = listener;
        setBackPressEnable(false);
        setAllowDismissWhenTouchOutside(false);
        RelativeLayout root_view = findViewById(R.id.root_view);
        root_view.setClickable(false);
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right = (TextView) findViewById(R.id.tv_right);
        // Empty or null content is set unchanged. Anything else is parsed as HTML, so tags such as
        // <b> render as styling.
        if (TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        } else {
            tv_content.setText(Html.fromHtml(content));
        }
        tv_title.setText(title);

        tv_left.setText(leftBtnText);
        // An empty left label hides that button, which leaves a single-button dialog; the right
        // button is always shown.
        tv_left.setVisibility(TextUtils.isEmpty(leftBtnText) ? View.GONE : View.VISIBLE);
        tv_right.setText(rightBtnText);
        bindView();
        setAlignBackground(false);
    }

    private void bindView() {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.tv_left) {
                    // Called without a null check, so a listener is required.
                    listener.onleftClick();
                } else if (id == R.id.tv_right) {
                    listener.onRightClick();
                }
            }
        }, tv_left, tv_right);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_confirm_title);
    }

    /**
     * 动画效果
     *
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public void showPopupWindow(View v) {
        // Shifts the popup left by its own width; a 600 px wide popup gets an offset of -600.
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(v);
    }
    public interface OnConfirmClickListener {

        void onleftClick();

        void onRightClick();

    }
}
