/* Stand-in for BasePopup 2.x (razerdp.basepopup, not served by any registry): a popup backed by
 * android.widget.PopupWindow. The window covers the screen: a mask layer (the popup's background,
 * a dim by default) and the subclass's content view, which is placed in the centre (or by the popup
 * gravity) when shown without an anchor, and below the anchor (like showAsDropDown) when shown with
 * one, moved by the offsets. Touching outside the content and the back key dismiss it unless
 * switched off. */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private static final int DEFAULT_MASK_COLOR = 0x8F000000;
    private static final int DEFAULT_ANIMATION_DURATION = 300;

    private final Context context;
    private final PopupDecorView decorView;
    private final View maskView;
    private final View contentView;
    private final InnerPopupWindow popupWindow;

    private View anchorView;
    private int offsetX;
    private int offsetY;
    private int popupGravity = Gravity.NO_GRAVITY;
    private boolean autoLocatePopup;
    private boolean alignBackground;
    private boolean backPressEnable = true;
    private boolean dismissWhenTouchOutside = true;
    private boolean fullScreen = true;
    private boolean fadeEnable = true;
    private boolean dismissing;
    private OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this(context, 0, 0, false);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this(context, width, height, true);
    }

    private BasePopupWindow(Context context, int width, int height, boolean sizeGiven) {
        this.context = context;
        decorView = new PopupDecorView(context);
        maskView = new View(context);
        maskView.setBackground(new ColorDrawable(DEFAULT_MASK_COLOR));
        decorView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentView = onCreateContentView();
        FrameLayout.LayoutParams params;
        ViewGroup.LayoutParams given = contentView.getLayoutParams();
        if (given instanceof ViewGroup.MarginLayoutParams) {
            params = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) given);
        } else if (given != null) {
            params = new FrameLayout.LayoutParams(given);
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (sizeGiven) {
            params.width = width;
            params.height = height;
        }
        decorView.addView(contentView, params);

        popupWindow = new InnerPopupWindow(decorView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(0);
        popupWindow.setOnDismissListener(() -> {
            dismissing = false;
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
    }

    /** The popup's content; usually {@code return createPopupById(R.layout.x);} */
    public abstract View onCreateContentView();

    /** Animation of the content when shown; null: none. */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /** Animation of the content before it is dismissed; null: none. */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /**
     * Called on the back key while shown (when back press is enabled). true: handled here, the popup
     * stays; false: the popup is dismissed.
     */
    public boolean onBackPressed() {
        return false;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, decorView, false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    // ---------------------------------------------------------------- show / dismiss

    /** Shows the content in the middle of the screen (or by the popup gravity). */
    public void showPopupWindow() {
        anchorView = null;
        View parent = findActivityDecor();
        if (parent == null) {
            throw new IllegalStateException("BasePopupWindow needs an Activity context to show without an anchor");
        }
        show(parent);
    }

    /** Shows the content below the anchor, moved by the offsets. */
    public void showPopupWindow(View anchorView) {
        this.anchorView = anchorView;
        show(anchorView);
    }

    private void show(View parent) {
        if (popupWindow.isShowing()) {
            decorView.requestLayout();
            return;
        }
        dismissing = false;
        popupWindow.setClippingEnabled(!fullScreen);
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        if (fadeEnable && maskView.getBackground() != null) {
            Animation fade = getDefaultAlphaAnimation(true);
            maskView.startAnimation(fade);
        }
        Animation show = onCreateShowAnimation();
        if (show != null) {
            contentView.startAnimation(show);
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** Dismisses the popup, after the dismiss animation if there is one. */
    public void dismiss() {
        if (!popupWindow.isShowing() || dismissing) {
            return;
        }
        Animation exit = onCreateDismissAnimation();
        if (exit == null) {
            popupWindow.dismissNow();
            return;
        }
        dismissing = true;
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentView.post(popupWindow::dismissNow);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(exit);
        if (fadeEnable && maskView.getBackground() != null) {
            maskView.startAnimation(getDefaultAlphaAnimation(false));
        }
    }

    private void onBackKey() {
        if (backPressEnable && !onBackPressed()) {
            dismiss();
        }
    }

    // ---------------------------------------------------------------- settings

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
        return this;
    }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean dismissWhenTouchOutside) {
        this.dismissWhenTouchOutside = dismissWhenTouchOutside;
        return this;
    }

    /** Whether the popup's window covers the status bar too. */
    public BasePopupWindow setPopupWindowFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /** Whether the background fades in and out. */
    public BasePopupWindow setPopupFadeEnable(boolean fadeEnable) {
        this.fadeEnable = fadeEnable;
        return this;
    }

    /** true: with an anchor, the background starts below the anchor instead of covering it. */
    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        this.alignBackground = alignBackground;
        return this;
    }

    /** true: with an anchor, the content goes above it when there is no room below. */
    public BasePopupWindow setAutoLocatePopup(boolean autoLocatePopup) {
        this.autoLocatePopup = autoLocatePopup;
        return this;
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        this.popupGravity = popupGravity;
        return this;
    }

    public BasePopupWindow setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public BasePopupWindow setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    /** Background behind the content: a drawable resource, 0 for none. */
    public BasePopupWindow setBackground(int drawableRes) {
        maskView.setBackground(drawableRes == 0 ? null : ContextCompat.getDrawable(context, drawableRes));
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        maskView.setBackground(new ColorDrawable(color));
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void setViewClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    // ---------------------------------------------------------------- sizes

    /** Width of the content in pixels (measured if not yet laid out). */
    public int getWidth() {
        if (contentView.getWidth() > 0) {
            return contentView.getWidth();
        }
        measureContent();
        return contentView.getMeasuredWidth();
    }

    public int getHeight() {
        if (contentView.getHeight() > 0) {
            return contentView.getHeight();
        }
        measureContent();
        return contentView.getMeasuredHeight();
    }

    private void measureContent() {
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        contentView.measure(spec(lp.width, getScreenWidth()), spec(lp.height, getScreenHeight()));
    }

    private static int spec(int size, int screen) {
        if (size >= 0) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // ---------------------------------------------------------------- animations

    public Animation getDefaultAlphaAnimation() {
        return getDefaultAlphaAnimation(true);
    }

    public Animation getDefaultAlphaAnimation(boolean in) {
        AlphaAnimation animation = new AlphaAnimation(in ? 0f : 1f, in ? 1f : 0f);
        animation.setDuration(DEFAULT_ANIMATION_DURATION);
        return animation;
    }

    public Animation getDefaultScaleAnimation() {
        return getDefaultScaleAnimation(true);
    }

    public Animation getDefaultScaleAnimation(boolean in) {
        float from = in ? 0f : 1f;
        float to = in ? 1f : 0f;
        return getScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
    }

    public Animation getScaleAnimation(float fromX, float toX, float fromY, float toY,
                                       int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue,
                pivotYType, pivotYValue);
        animation.setDuration(DEFAULT_ANIMATION_DURATION);
        return animation;
    }

    /** Moves the content vertically from start to end, in parts of its own height. */
    public Animation getTranslateVerticalAnimation(float start, float end, int durationMillis) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, start, Animation.RELATIVE_TO_SELF, end);
        animation.setDuration(durationMillis);
        return animation;
    }

    // ---------------------------------------------------------------- internals

    private View findActivityDecor() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return ((Activity) c).getWindow().getDecorView();
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /** PopupWindow whose own dismiss() (the back key's path) goes through the popup's back handling. */
    private class InnerPopupWindow extends PopupWindow {

        InnerPopupWindow(View view) {
            super(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        @Override
        public void dismiss() {
            onBackKey();
        }

        void dismissNow() {
            if (isShowing()) {
                super.dismiss();
            }
        }
    }

    /** Lays out the mask and places the content; touches outside the content dismiss. */
    private class PopupDecorView extends FrameLayout {

        private final Rect contentRect = new Rect();

        PopupDecorView(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int w = right - left;
            int h = bottom - top;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            int cw = contentView.getMeasuredWidth();
            int ch = contentView.getMeasuredHeight();
            int maskTop = 0;
            int x;
            int y;
            // With an anchor, the popup gravity is not used here: the content always starts at the
            // anchor's left edge, below it. BasePopup 2.x places the content around the anchor by
            // that gravity.
            if (anchorView != null) {
                int[] self = new int[2];
                int[] anchor = new int[2];
                getLocationOnScreen(self);
                anchorView.getLocationOnScreen(anchor);
                int anchorTop = anchor[1] - self[1];
                int anchorBottom = anchorTop + anchorView.getHeight();
                x = anchor[0] - self[0] + offsetX + lp.leftMargin;
                y = anchorBottom + offsetY + lp.topMargin;
                if (autoLocatePopup && y + ch > h) {
                    y = anchorTop - ch + offsetY;
                }
                x = Math.max(0, Math.min(x, w - cw));
                y = Math.max(0, Math.min(y, h - ch));
                if (alignBackground) {
                    maskTop = Math.max(0, anchorBottom);
                }
            } else {
                int gravity = popupGravity == Gravity.NO_GRAVITY ? Gravity.CENTER : popupGravity;
                Rect container = new Rect(lp.leftMargin, lp.topMargin, w - lp.rightMargin, h - lp.bottomMargin);
                Rect out = new Rect();
                Gravity.apply(gravity, cw, ch, container, offsetX, offsetY, out);
                x = out.left;
                y = out.top;
            }
            maskView.layout(0, maskTop, w, h);
            contentView.layout(x, y, x + cw, y + ch);
            contentRect.set(x, y, x + cw, y + ch);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && dismissWhenTouchOutside
                    && !contentRect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
            // the popup takes every touch on it, so nothing reaches the window below
            return true;
        }
    }
}
