/*
 * Adds a tap-to-clear icon to an edit text by swapping the right compound drawable in and out.
 * init picks and sizes the icon, then registers the widget as its own focus and text listener.
 * Both callbacks recompute visibility, and onTouchEvent turns a finger lift over the right edge
 * into clearing the text.
 */
package com.solmelio.ydrm.user.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 带清除按钮的输入框：获得焦点且有内容时在右侧显示清除图标，点击图标清空内容。
 * The icon is the layout's drawableRight/drawableEnd when one is set, else the platform's clear icon.
 */
public class ClearableEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Chosen once in init and reused; the right compound slot holds either this drawable or null,
     * and that slot is what onTouchEvent checks for visibility.
     */
    private Drawable mClearDrawable;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable[] drawables = getCompoundDrawables();
        mClearDrawable = drawables[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (mClearDrawable != null) {
            // The icon is capped to the text size. For example, a text size of 42px with a
            // 48px-wide icon gives width 42, and a drawable with no intrinsic width (-1) also gets
            // 42.
            int size = (int) getTextSize();
            int width = mClearDrawable.getIntrinsicWidth() > 0 ? Math.min(mClearDrawable.getIntrinsicWidth(), size) : size;
            int height = mClearDrawable.getIntrinsicHeight() > 0 ? Math.min(mClearDrawable.getIntrinsicHeight(), size) : size;
            mClearDrawable.setBounds(0, 0, width, height);
        }
        // Starts hidden; text present at creation shows the icon only after a focus or text
        // change.
        setClearIconVisible(false);
        // A view keeps only one focus listener, so a caller that sets its own replaces this one
        // and focus then no longer toggles the icon.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * 清除图标在右侧，抬起手指的位置落在图标范围内即清空
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit zone runs from the icon's left edge through the right padding; for example,
            // width 600, padding 20 and icon 42 give x from 538 to 600. Clearing fires
            // onTextChanged, which hides the icon, and returning true skips the default handling
            // of that lift.
            int iconLeft = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            if (event.getX() >= iconLeft && event.getX() <= getWidth()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mClearDrawable != null) {
            setClearIconVisible(hasFocus() && s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
