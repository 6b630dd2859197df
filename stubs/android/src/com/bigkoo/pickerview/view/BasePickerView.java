/* Stand-in for Android-PickerView (not served by any registry): what the picker views share: the content (the caller's layout or a cancel / confirm bar) over the wheels, shown in a bottom dialog or added to a parent view. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Builds a picker's view tree: a bottom-aligned column holding either the caller's layout, which
 * must contain the timepicker LinearLayout, or a cancel/confirm bar, with a WheelTime on that
 * LinearLayout. The tree is then either wrapped in a title-less Dialog or, for non-dialog use,
 * kept as a full-size layer that show() adds to the given decor view or the activity's content
 * view. Confirm hands WheelTime's date to the select listener and dismisses. Outside taps and the
 * back key dismiss when allowed.
 */
public abstract class BasePickerView {

    protected final PickerOptions options;
    /** Dialog content, or the layer added to the decor view. */
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final WheelTime wheelTime;
    private Dialog dialog;
    private ViewGroup decorView;
    private View clickView;
    private boolean keyBackCancelable = true;

    protected BasePickerView(PickerOptions options, boolean showRectangle) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        contentContainer = new LinearLayout(options.context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColor);
        // touches on the content do not reach the outside layer
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout wheels;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            wheels = custom.findViewById(R.id.timepicker);
            if (wheels == null) {
                throw new IllegalStateException("picker layout needs a LinearLayout with id timepicker");
            }
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            contentContainer.addView(createButtonBar());
            wheels = new LinearLayout(options.context);
            contentContainer.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (showRectangle) {
            android.graphics.drawable.GradientDrawable frame = new android.graphics.drawable.GradientDrawable();
            frame.setColor(Color.TRANSPARENT);
            frame.setStroke(Math.max(1, dp(1)), options.dividerColor);
            wheels.setBackground(frame);
        }
        wheelTime = new WheelTime(wheels, options);
        wheelTime.setOnChangeListener(() -> {
            if (options.timeSelectChangeListener != null) {
                options.timeSelectChangeListener.onTimeSelectChanged(wheelTime.getDate());
            }
        });

        if (options.isDialog) {
            dialog = new Dialog(options.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            decorView = options.decorView;
            if (decorView == null && options.context instanceof Activity) {
                decorView = ((Activity) options.context).findViewById(android.R.id.content);
            }
            rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (options.outSideColor != 0) {
                rootView.setBackgroundColor(options.outSideColor);
            }
            rootView.setOnClickListener(v -> {
                if (options.outSideCancelable) {
                    dismiss();
                }
            });
            rootView.setFocusableInTouchMode(true);
            rootView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                        && keyBackCancelable && isShowing()) {
                    dismiss();
                    return true;
                }
                return false;
            });
        }
    }

    private View createButtonBar() {
        LinearLayout bar = new LinearLayout(options.context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(12);
        TextView cancel = new TextView(options.context);
        cancel.setText("取消");
        cancel.setTextColor(options.textColorCenter);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        TextView submit = new TextView(options.context);
        submit.setText("确定");
        submit.setTextColor(options.textColorCenter);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(new View(options.context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    /** Hands the wheels' time to the select listener. */
    private void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(wheelTime.getDate(), clickView);
        }
    }

    public void show(View v) {
        show(v, false);
    }

    /** v is handed back to the select listener; withAnim slides the content in from below. */
    public void show(View v, boolean withAnim) {
        clickView = v;
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        } else if (decorView != null && rootView.getParent() == null) {
            decorView.addView(rootView);
            rootView.requestFocus();
        }
        if (withAnim) {
            Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
            in.setDuration(250);
            contentContainer.startAnimation(in);
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    /** Moves the wheels to the given time (kept inside the range). */
    public void setDate(Calendar date) {
        wheelTime.setDate(date);
    }

    /** Null unless built with isDialog(true). */
    public Dialog getDialog() {
        return dialog;
    }

    /** The content's container; it sits in a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                options.context.getResources().getDisplayMetrics());
    }
}
