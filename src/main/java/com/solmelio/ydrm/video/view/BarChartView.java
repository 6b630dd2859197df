/*
 * Animated bar graph shown while recording. start posts a frame task that picks new random heights
 * and schedules itself again every FRAME_MS; stop removes it and resets all bars. Heights are
 * fractions of the view height, drawn as centred bars in equal slots.
 */
package com.solmelio.ydrm.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * 录音时跳动的柱状动画：start 后每 120 毫秒换一组柱高，stop 后柱子回落静止
 */
public class BarChartView extends View {

    private static final int BAR_COUNT = 24;
    private static final int FRAME_MS = 120;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] heights = new float[BAR_COUNT];
    private final Random random = new Random();
    private boolean running;

    /**
     * Reposts itself through the view's handler; the running check ends the loop even if a post
     * was already queued.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            for (int i = 0; i < BAR_COUNT; i++) {
                // Each height is a random fraction from 0.15 to 1.0 of the view height.
                heights[i] = 0.15f + random.nextFloat() * 0.85f;
            }
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFE53935);
        for (int i = 0; i < BAR_COUNT; i++) {
            heights[i] = 0.1f;
        }
    }

    public void start() {
        // Guarded so a second start does not queue a second frame loop, which would double the
        // frame rate.
        if (!running) {
            running = true;
            post(frame);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(frame);
        for (int i = 0; i < BAR_COUNT; i++) {
            heights[i] = 0.1f;
        }
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the loop so no frames are posted to a detached view.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: width 480 gives 20px slots with 12px bars offset 4px; at height 100 a 0.1 bar
        // is 10px tall, from 45 to 55.
        float slot = (float) getWidth() / BAR_COUNT;
        float bar = slot * 0.6f;
        for (int i = 0; i < BAR_COUNT; i++) {
            float h = getHeight() * heights[i];
            float left = i * slot + (slot - bar) / 2;
            float top = (getHeight() - h) / 2;
            canvas.drawRect(left, top, left + bar, top + h, paint);
        }
    }
}
