/*
 * Popup with delete and rename entries for a file. Both taps go to the caller's click listener,
 * which tells them apart by view id. It has wrap-content width and a height of 85 dp, fades in and
 * out, and is shifted left by its own width less half the anchor's width.
 */
package com.solmelio.ydrm.core.widget.popview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.aliyun.common.utils.DensityUtil;
import com.solmelio.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

public class FilePopView extends BasePopupWindow {

    View.OnClickListener listener;

    private TextView delTv;

    private TextView renameTv;

    public FilePopView(Context context, View.OnClickListener listener) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 85));
        setAutoLocatePopup(true).setAlignBackground(false);
        this.listener = listener;
        delTv = findViewById(R.id.delete);
        renameTv = findViewById(R.id.rename);

        setViewClickListener(listener, delTv, renameTv);
        setAlignBackground(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_file);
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
        // For a popup 300 px wide and an anchor 200 px wide, the X offset is -(300 - 100) = -200
        // px.
        setOffsetX(-(getWidth() - v.getWidth() / 2));
        // The 85 dp threshold equals the popup height. With more room than that below the anchor's
        // centre, the Y offset is minus half the anchor height, otherwise plus half.
        if (getScreenHeight() - (local[1] + v.getHeight() / 2) > DensityUtil.dip2px(getContext(), 85)) {
            setOffsetY(-v.getHeight() / 2);
        } else {
            setOffsetY(v.getHeight() / 2);
        }
        super.showPopupWindow(v);
    }
}
