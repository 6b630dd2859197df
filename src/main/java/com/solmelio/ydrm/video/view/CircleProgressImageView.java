/*
 * Record button with a progress ring. Each touch release toggles between recording and stopped.
 * While recording, the ticker recomputes the elapsed milliseconds from the start time every
 * TICK_MS, redraws the ring and reports progress; it stops by itself at maxDuration. Stopping
 * keeps the final elapsed time, a cancelled touch resets it to 0, and every change is reported
 * through onCallBack.
 */
package com.solmelio.ydrm.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 录制按钮：点一下开始录制，外圈按时长走进度（满一圈为最长时长），再点一下停止；
 * 到最长时长自动停止。触摸被系统取消时取消本次录制。进度单位为毫秒。
 */
public class CircleProgressImageView extends ImageView {

    private static final int TICK_MS = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    /**
     * Default limit of one minute, which is also the value of a full ring.
     */
    private int maxDuration = 60 * 1000;
    /**
     * Only stored and returned here, for callers to compare against.
     */
    private int minDuration;
    private boolean isPlay;
    private int mProcessValue;
    private long startedAt;
    private onCallBack callBack;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!isPlay) {
                return;
            }
            // Elapsed time is measured from startedAt rather than by counting ticks, so late ticks
            // do not make the progress drift; it is capped at maxDuration.
            mProcessValue = (int) Math.min(maxDuration, SystemClock.uptimeMillis() - startedAt);
            invalidate();
            if (callBack != null) {
                callBack.onProgressChanged(mProcessValue);
            }
            // Reaching the limit stops recording just as a second tap would.
            if (mProcessValue >= maxDuration) {
                stop();
            } else {
                postDelayed(this, TICK_MS);
            }
        }
    };

    public CircleProgressImageView(Context context) {
        this(context, null);
    }

    public CircleProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(0x66FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setColor(0xFFE53935);
        setClickable(true);
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public void setCallBack(onCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 是否在录制（进度在走）
     */
    public boolean isPlay() {
        return isPlay;
    }

    /**
     * 本次录制已走的毫秒数
     */
    public int getmProcessValue() {
        return mProcessValue;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action is consumed, ACTION_DOWN included, so this view keeps receiving the rest of
        // the gesture and its ACTION_UP.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                if (isPlay) {
                    stop();
                } else {
                    start();
                }
                // Lets click listeners and accessibility services see the tap.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL arrives when a parent takes over the gesture; a running recording
                // is then discarded rather than stopped.
                if (isPlay) {
                    cancel();
                }
                return true;
            default:
                return true;
        }
    }

    private void start() {
        isPlay = true;
        // Reset before the first tick so the ring starts empty; the view stays selected while
        // recording.
        mProcessValue = 0;
        startedAt = SystemClock.uptimeMillis();
        setSelected(true);
        if (callBack != null) {
            callBack.onStartRecord();
        }
        // The first tick comes after TICK_MS, not at once.
        postDelayed(ticker, TICK_MS);
    }

    private void stop() {
        removeCallbacks(ticker);
        // The final value is taken now rather than from the last tick, so a stop 50 ms after a
        // tick still counts those 50 ms.
        mProcessValue = (int) Math.min(maxDuration, SystemClock.uptimeMillis() - startedAt);
        isPlay = false;
        setSelected(false);
        invalidate();
        if (callBack != null) {
            callBack.onRecordStop();
        }
    }

    private void cancel() {
        removeCallbacks(ticker);
        isPlay = false;
        mProcessValue = 0;
        setSelected(false);
        invalidate();
        if (callBack != null) {
            callBack.onRecordCancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending tick so no callbacks fire after the view leaves the window.
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by the stroke width so the ring stays inside the view bounds.
        float inset = ringPaint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        if (mProcessValue > 0 && maxDuration > 0) {
            // Starts at 12 o'clock and sweeps clockwise: 15000 of 60000 ms gives 90 degrees. The
            // maxDuration check avoids dividing by zero.
            canvas.drawArc(oval, -90, 360f * mProcessValue / maxDuration, false, progressPaint);
        }
    }

    /**
     * 录制按钮回调
     */
    public interface onCallBack {
        void onStartRecord();

        /**
         * Called after each stop, whether from a tap or from reaching the limit.
         */
        void onRecordStop();

        /**
         * 本次录制已走的毫秒数，约每 100 毫秒一次
         */
        void onProgressChanged(int progress);

        /**
         * Called only when a touch is cancelled during recording; progress has already been reset
         * to 0.
         */
        void onRecordCancel();
    }
}
