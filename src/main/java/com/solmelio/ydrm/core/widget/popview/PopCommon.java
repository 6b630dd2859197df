/*
 * Builds a centered modal dialog from pop_common_dialog with a title, a scrollable content text
 * and cancel and OK buttons, and lets subclasses fill those views through the three exTend hooks.
 * The constructor looks up the views, wires the buttons, then calls the hooks, so a subclass
 * override runs before the subclass constructor body. Showing with showPopupWindow(Activity) dims
 * that activity and records it in dimmedActivity. A button press then closes through closePopup,
 * which restores the activity. Back presses and outside touches never close the dialog.
 */
package com.solmelio.ydrm.core.widget.popview;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.solmelio.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

public class PopCommon extends BasePopupWindow {
    private AppCompatTextView tvOk;
    private AppCompatTextView tvCancel;
    private AppCompatTextView tvTitle;
    private AppCompatTextView tvContext;
    /**
     * Receives the button clicks. When it is null, clicks do nothing and the dialog stays open,
     * because neither back nor an outside touch can close it.
     */
    OnConfirmClickListener listener;
    /**
     * Set only while a dimmed show is open, so closePopup knows which activity's opacity to
     * restore.
     */
    private Activity dimmedActivity;

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultAlphaAnimation();
    }

    /**
     * 是否拦截onBackPressed,如果拦截此事件，pop将不会主动dismiss，需要手动调用{@link #dismiss()}
     * 此处是直接屏蔽返回键事件，不破坏其他事件
     *
     * @return true-拦截
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_common_dialog);
    }

    public PopCommon(Context context,OnConfirmClickListener listener,int width, int height) {
        super(context, width, height);
        this.listener = listener;
        setPopupGravity(Gravity.CENTER);
        setAllowDismissWhenTouchOutside(false);
        tvOk = findViewById(R.id.tv_ok);
        tvCancel = findViewById(R.id.tv_cancel);
        tvTitle = findViewById(R.id.tv_title);
        tvContext = findViewById(R.id.tv_content);
        // Lets long content scroll inside its fixed-height box; a subclass may replace this in
        // exTendTvContext.
        tvContext.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The hooks run last so that overrides can replace text or movement methods set above, and
        // the buttons are already wired.
        bindView();
        exTendTvContext(tvContext);
        exTendTvCancel(tvCancel);
        exTendTvOK(tvOk);
    }

    private void bindView() {

        setViewClickListener(view -> {
            if (listener == null) return;
            int i = view.getId();
            // The popup closes before the callback runs, so a callback that opens another dialog
            // or finishes the activity starts from a closed popup.
            if (i == R.id.tv_cancel) {
                closePopup();
                listener.onleftClick();

            } else if (i == R.id.tv_ok) {
                closePopup();
                listener.onRightClick();

            }
        }, tvCancel,tvOk);
    }

    private void closePopup() {
        // A null value means the dialog was shown without dimming, so a plain dismiss is enough.
        if (dimmedActivity != null) {
            dismiss(dimmedActivity);
        } else {
            dismiss();
        }
    }



    /**
     * 扩展button
     * @param tvContext
     */
    protected void exTendTvContext(AppCompatTextView tvContext) {

    }
    protected void exTendTvCancel(AppCompatTextView tvContext) {

    }
    protected void exTendTvOK(AppCompatTextView tvContext) {

    }
    /**
     * 显示
     */
    public void showPopupWindow(Activity activity) {
        super.showPopupWindow();
        dimmedActivity = activity;
        // Dims the whole activity window to 60% opacity. Only dismiss(Activity) sets it back to 1;
        // the buttons call it with this activity.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.6f;
        activity.getWindow().setAttributes(lp);

    }


    public void dismiss(Activity activity) {
        super.dismiss();
        // Cleared so that a later close does not try to restore an activity this popup no longer
        // dims; alpha 1 is full opacity.
        dimmedActivity = null;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);

    }
    public interface OnConfirmClickListener {

        /**
         * Called for tv_cancel, while onRightClick is called for tv_ok, each after the popup has
         * closed.
         */
        void onleftClick();

        void onRightClick();

    }
}
