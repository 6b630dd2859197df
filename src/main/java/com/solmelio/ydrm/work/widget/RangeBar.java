/*
 * Draws a horizontal font-size selector and keeps one selected tick index, which changes either
 * from code through setThumbIndices or from touch. tickX maps a tick index to its x position, and
 * both onDraw and onTouchEvent use it, so drawing and hit-testing stay aligned at any width. Touch
 * handling snaps to the nearest tick and calls the listener only when the index actually changes;
 * setThumbIndices never calls it.
 */
package com.solmelio.ydrm.work.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字号滑杆：一条横线上均匀排着几个刻度（默认 4 个：小、标准、大、特大），一个圆点停在其中一个刻度上。
 * 点或拖到哪个刻度，圆点就停在那里并回调 onIndexChangeListener(刻度下标，从 0 起)。
 */
public class RangeBar extends View {

    public interface OnRangeBarTextChangeListener {
        void onIndexChangeListener(int thumbIndex);
    }

    /**
     * onDraw reads labels by tick index, so tickCount must not exceed this array's length.
     */
    private static final String[] LABELS = {"小", "标准", "大", "特大"};
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tickCount = LABELS.length;
    /**
     * Zero-based index of the selected tick, kept within 0..tickCount-1.
     */
    private int thumbIndex;
    private OnRangeBarTextChangeListener listener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFF999999);
        linePaint.setStrokeWidth(dp(1));
        thumbPaint.setColor(0xFF2976C6);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(dp(13));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setOnRangeBarTextChangeListener(OnRangeBarTextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the thumb on the given tick without calling the listener. Out-of-range values are
     * clamped to the first or last tick.
     */
    public void setThumbIndices(int index) {
        thumbIndex = Math.max(0, Math.min(tickCount - 1, index));
        invalidate();
    }

    public int getThumbIndex() {
        return thumbIndex;
    }

    /**
     * Ticks sit evenly between 24dp insets inside the padded width; e.g. width 400px, no padding,
     * density 1: left 24, right 376, tick 1 at 24 + 352*1/3 ≈ 141.3.
     */
    private float tickX(int i) {
        float left = getPaddingLeft() + dp(24);
        float right = getWidth() - getPaddingRight() - dp(24);
        return left + (right - left) * i / (tickCount - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for 64dp, but resolveSize lets an EXACTLY spec or a smaller AT_MOST spec
        // win; width takes the spec's size unless the spec is unspecified.
        int h = (int) dp(64);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The line sits at 65% of the height, which leaves room above for labels drawn 14dp
        // higher.
        float y = getHeight() * 0.65f;
        canvas.drawLine(tickX(0), y, tickX(tickCount - 1), y, linePaint);
        for (int i = 0; i < tickCount; i++) {
            canvas.drawLine(tickX(i), y - dp(5), tickX(i), y + dp(5), linePaint);
            canvas.drawText(LABELS[i], tickX(i), y - dp(14), textPaint);
        }
        canvas.drawCircle(tickX(thumbIndex), y, dp(9), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Linear scan for the tick closest to the touch x; the strict comparison keeps the
            // lower index on a tie.
            int nearest = 0;
            for (int i = 1; i < tickCount; i++) {
                if (Math.abs(event.getX() - tickX(i)) < Math.abs(event.getX() - tickX(nearest))) {
                    nearest = i;
                }
            }
            if (nearest != thumbIndex) {
                thumbIndex = nearest;
                invalidate();
                if (listener != null) {
                    listener.onIndexChangeListener(thumbIndex);
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                // Reports a click on release so accessibility services and click listeners see the
                // gesture.
                performClick();
            }
            // Returning true for DOWN makes the view receive the MOVE and UP events that follow in
            // the same gesture.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
