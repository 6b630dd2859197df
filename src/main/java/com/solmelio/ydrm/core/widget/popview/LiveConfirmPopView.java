/*
 * Popup that lets the user choose horizontal or vertical orientation and confirm it, passing the
 * choice to OnConfirmClickListener.onConfirm. One click handler covers all four controls. The two
 * orientation buttons restyle each other and set isVertical, confirm reports the current value,
 * and close dismisses. isVertical starts false, so confirming without tapping an orientation
 * reports horizontal.
 */
package com.solmelio.ydrm.core.widget.popview;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.ydrm.common.R;
import com.solmelio.ydrm.common.utils.Utils;

import razerdp.basepopup.BasePopupWindow;

public class LiveConfirmPopView extends BasePopupWindow {

    OnConfirmClickListener listener;
    TextView tv_horizontal;
    TextView tv_vertical;
    TextView btn_confirm;
    ImageView iv_close;
    /**
     * Only the orientation taps change this flag; false means horizontal.
     */
    boolean isVertical;

    public LiveConfirmPopView(Context context, OnConfirmClickListener listener) {
        super(context);
        this.listener = listener;

        tv_horizontal = findViewById(R.id.tv_horizontal);
        tv_vertical = findViewById(R.id.tv_vertical);
        btn_confirm = findViewById(R.id.btn_confirm);
        iv_close = findViewById(R.id.iv_close);

        bindView();
        setAlignBackground(false);
    }

    private void bindView() {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_horizontal) {
                    setSelect(tv_horizontal);
                    setNotSelect(tv_vertical);
                    isVertical = false;
                } else if (id == R.id.tv_vertical) {
                    setSelect(tv_vertical);
                    setNotSelect(tv_horizontal);
                    isVertical = true;
                } else if (id == R.id.btn_confirm) {
                    // Confirm does not dismiss the popup; closing it after confirm is left to the
                    // listener.
                    listener.onConfirm(isVertical);
                } else if (id == R.id.iv_close) {
                    dismiss();
                }
            }
        }, tv_horizontal, tv_vertical, btn_confirm, iv_close);
    }

    /**
     * Selected style is white text on the user_shape_btn_press background. Colours are read
     * through the context returned by Utils.getContext rather than the popup's own context.
     */
    private void setSelect(TextView textView) {
        textView.setTextColor(Utils.getContext().getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.user_shape_btn_press);
    }

    /**
     * Unselected style restores the normal shape background and the color_2976C6 text colour.
     */
    private void setNotSelect(TextView textView) {
        textView.setTextColor(Utils.getContext().getResources().getColor(R.color.color_2976C6));
        textView.setBackgroundResource(R.drawable.shape_btn_normal);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_confirm_live);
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
        // Uses the same placement as the confirm popups: one popup width to the left of the
        // anchor, with no vertical offset.
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(v);
    }

    public interface OnConfirmClickListener {
        void onConfirm(boolean isVertical);
    }
}
