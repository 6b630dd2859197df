/*
 * Shows a modal-style popup with a title, a body that is rendered as HTML when non-empty, and two
 * text buttons whose clicks are forwarded to an OnConfirmClickListener. The constructor fills the
 * views from the inflated layout and wires the clicks. The showPopupWindow override positions the
 * popup relative to an anchor view.
 */
package com.luck.picture.lib;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

public class SelectConfirmPopTitleView extends BasePopupWindow {

    TextView tv_left, tv_right, tv_title;
    OnConfirmClickListener listener;

    public SelectConfirmPopTitleView(Context context, String title, String content, String leftBtnText, String rightBtnText, OnConfirmClickListener listener) {
        super(context);

        this.listener = listener;
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right = (TextView) findViewById(R.id.tv_right);
        // Html.fromHtml is only applied to non-empty content, so a null or empty body is set as
        // is.
        if (TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        } else {
            tv_content.setText(Html.fromHtml(content));
        }
        tv_title.setText(title);
        tv_left.setText(leftBtnText);
        tv_right.setText(rightBtnText);

        // bindView reads tv_left and tv_right, so it must run after those views are looked up
        // above.
        bindView();
        setAlignBackground(false);
    }

    private void bindView() {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // The click is routed by view id; listener is called without a null check, so
                // callers must pass a non-null listener.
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
        return createPopupById(R.layout.select_pop_confirm_title);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    public interface OnConfirmClickListener {
        void onleftClick();

        void onRightClick();
    }

    @Override
    public void showPopupWindow(View v) {
        // Shifts the popup left by its own width relative to the anchor view, with no vertical
        // offset.
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(v);
    }
}
