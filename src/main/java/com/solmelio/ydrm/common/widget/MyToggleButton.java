/*
 * A switch drawn entirely in code: it measures 44×24 dp unless the parent fixes the size, and
 * onDraw paints the track and thumb from the checked field on every redraw. A click goes through
 * performClick to setChecked, the one place the state changes, which redraws and notifies the
 * listener.
 */
package com.solmelio.ydrm.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换开/关，状态改变时通知 OnCheckedChangeListener（setChecked 改变状态时也通知）。
 * Drawn as a rounded track (green when on, grey when off) with a white round thumb at the on/off end.
 */
public class MyToggleButton extends View {

    private static final int COLOR_ON = 0xFF39C16B;
    private static final int COLOR_OFF = 0xFFCCCCCC;

    private boolean checked;
    private OnCheckedChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyToggleButton mTogglebutton, boolean checked);
    }

    public MyToggleButton(Context context) {
        this(context, null);
    }

    public MyToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the same value returns early, so the listener hears only real changes.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick, so an OnClickListener on this view already
        // sees the new value.
        setChecked(!checked);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the dp default under WRAP_CONTENT, takes the parent's size when exact
        // and the smaller of the two when capped; density 2 gives 88×48 px.
        int width = resolveSize((int) (44 * density), widthMeasureSpec);
        int height = resolveSize((int) (24 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = height / 2f;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);

        // The thumb sits inside the track by a twelfth of its height, at least 1 px: 48 px tall
        // gives radius 24, inset 4 and thumb radius 20.
        float inset = Math.max(1f, height / 12f);
        float thumbRadius = radius - inset;
        // Centring the thumb one radius from either end keeps it inside the rounded cap.
        float cx = checked ? track.right - radius : track.left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, track.centerY(), thumbRadius, paint);
    }
}
