/*
 * Modal confirmation popup with a title, a body and two labelled buttons whose taps are forwarded
 * to an OnConfirmClickListener. Back press and outside touches are disabled. The click handler
 * only calls the listener, so the popup stays up until the caller dismisses it.
 */
package com.solmelio.ydrm.core.widget.popview;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelio.ydrm.common.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmPopTitleView extends BasePopupWindow {

    OnConfirmClickListener listener;
    TextView tv_left;
    TextView tv_right;
    TextView tv_title;

    public ConfirmPopTitleView(Context context, String title, String content, String leftBtnName, String rightBtnName, OnConfirmClickListener listener) {
        super(context);
        this.listener = listener;

        setBackPressEnable(false);
        setAllowDismissWhenTouchOutside(false);

        RelativeLayout rootview = findViewById(R.id.root_view);
        rootview.setClickable(false);
        TextView tv_content = findViewById(R.id.tv_content);

        tv_title = findViewById(R.id.tv_title);
        tv_left = findViewById(R.id.tv_left);
        tv_right = findViewById(R.id.tv_right);

        // Non-empty content is parsed as HTML, so markup in it is shown as styled text. Empty or
        // null content is set as plain text instead.
        if (TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        } else {
            tv_content.setText(Html.fromHtml(content));
        }

        tv_title.setText(title);
        tv_left.setText(leftBtnName);
        tv_right.setText(rightBtnName);

        bindView();
        setAlignBackground(false);
    }

    private void bindView() {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One handler serves both buttons and picks the callback by the clicked view's id.
                int id = v.getId();
                if (id == R.id.tv_left) {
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
        // Shifts the popup left by its own width relative to the anchor, with no vertical shift.
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(v);
    }

    /**
     * onleftClick fires for the leftBtnName button and onRightClick for the rightBtnName button.
     */
    public interface OnConfirmClickListener {
        void onleftClick();
        void onRightClick();
    }
}
