/*
 * Confirmation popup with a plain-text message and one or two buttons, forwarding button taps to
 * an OnConfirmClickListener. Back press and outside-touch handling are left at the base class
 * defaults, and the content is set as plain text without HTML parsing.
 */
package com.solmelio.ydrm.core.widget.popview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.solmelio.ydrm.common.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmPopView extends BasePopupWindow {

    OnConfirmClickListener listener;
    TextView tv_left;
    TextView tv_right;
    View v_line;

    public ConfirmPopView(Context context, String content, String leftBtnName, String rightBtnName, OnConfirmClickListener listener) {
        super(context);
        this.listener = listener;
        TextView tv_content = findViewById(R.id.tv_content);
        tv_left = findViewById(R.id.tv_left);
        tv_right = findViewById(R.id.tv_right);
        v_line = findViewById(R.id.v_line);

        tv_content.setText(content);
        // An empty or null left label hides that button and its divider, leaving only the right
        // button. In that case onleftClick cannot fire.
        if (TextUtils.isEmpty(leftBtnName)) {
            tv_left.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
        } else {
            tv_left.setText(leftBtnName);
        }
        tv_right.setText(rightBtnName);

        bindView();
        setAlignBackground(false);
    }

    private void bindView() {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler only forwards to the listener and never dismisses, so closing the
                // popup is up to the caller.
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
        return createPopupById(R.layout.pop_confirm);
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
        // Places the popup one popup width to the left of the anchor, with no vertical offset.
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(v);
    }

    public interface OnConfirmClickListener {
        void onleftClick();
        void onRightClick();
    }
}
