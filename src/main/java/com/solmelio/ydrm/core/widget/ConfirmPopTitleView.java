/*
 * Shows a modal confirmation popup with a title, HTML content and two buttons, and forwards taps
 * to a listener. The constructor turns off back-press and outside-touch dismissal, fills the texts
 * and wires both buttons through bindView. The click handler does not dismiss, so the listener has
 * to close the popup.
 */
package com.solmelio.ydrm.core.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelio.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmPopTitleView extends BasePopupWindow {
    OnConfirmClickListener listener;
    TextView tv_title;
    TextView tv_left;
    TextView tv_right;

    public ConfirmPopTitleView(Context context, String title, String content, String confirm, String cancel, OnConfirmClickListener li) {
        super(context);

        this.listener = li;
        setBackPressEnable(false);
        setAllowDismissWhenTouchOutside(false);

        RelativeLayout rootView = (RelativeLayout) findViewById(R.id.root_view);
        rootView.setClickable(false);
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right = (TextView) findViewById(R.id.tv_right);

        // Non-empty content is parsed as HTML so its markup renders; empty or null text is set as
        // it is.
        if (!TextUtils.isEmpty(content)){
            tv_content.setText(Html.fromHtml(content));
        }else {
            tv_content.setText(content);
        }
        tv_title.setText(title);
        // The left button carries the confirm text and calls onleftClick; the right one carries
        // the cancel text and calls onRightClick.
        tv_left.setText(confirm);
        tv_right.setText(cancel);
        bindView();
        setAlignBackground(false);
    }

    private void bindView() {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Shifts the popup left by its own width relative to the anchor, with no vertical offset.
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(v);
    }

    public interface OnConfirmClickListener {
        void onleftClick();
        void onRightClick();
    }
}
