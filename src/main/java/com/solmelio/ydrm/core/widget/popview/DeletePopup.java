/*
 * Small fixed-size popup, 96 by 34 dp, with rename and delete actions whose taps map to
 * onleftClick and onRightClick of a ConfirmPopView listener. It fades in and out. Its vertical
 * offset depends on how much room is left below the anchor.
 */
package com.solmelio.ydrm.core.widget.popview;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.aliyun.common.utils.DensityUtil;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

public class DeletePopup extends BasePopupWindow {

    ConfirmPopView.OnConfirmClickListener listener;
    private int showAtY;

    /**
     * This constructor binds no click listeners to the rename and delete views.
     */
    public DeletePopup(Context context) {
        super(context, DensityUtil.dip2px(context, 96), DensityUtil.dip2px(context, 34));
        setAlignBackground(false);

        setBackground(0);
    }

    private void delete() {

    }

    public DeletePopup(Context context, ConfirmPopView.OnConfirmClickListener listener) {
        super(context, DensityUtil.dip2px(context, 96), DensityUtil.dip2px(context, 34));
        setAlignBackground(false);
        this.listener = listener;
        findViewById(R.id.tv_rename).setOnClickListener(v -> listener.onleftClick());
        findViewById(R.id.tv_delete).setOnClickListener(v -> listener.onRightClick());

        setBackground(0);

    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultAlphaAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultAlphaAnimation(false);
    }

    @Override
    public void showPopupWindow(View v) {
        int[] local = new int[2];
        v.getLocationOnScreen(local);
        // On a screen 1080 px wide at density 3, 96 dp is 288 px, so the X offset is 540 - 144 =
        // 396 px.
        setOffsetX(getScreenWidth() / 2 - DensityUtil.dip2px(Utils.getContext(), 96) / 2);

        // Take a screen 1920 px tall and an anchor with top 1800 and height 100. The gap below the
        // anchor's centre is 70 px, under 90 dp (270 px at density 3), so the Y offset becomes +50
        // instead of -50.
        if (getScreenHeight() - (local[1] + v.getHeight() / 2) > DensityUtil.dip2px(getContext(), 90)) {
            setOffsetY(-v.getHeight() / 2);
        } else {
            setOffsetY(v.getHeight() / 2);
        }
        super.showPopupWindow(v);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_delete);
    }

    public int getShowAtY() {
        return showAtY;
    }

    public void setShowAtY(int mShowAtY) {
        showAtY = mShowAtY;
    }
}
