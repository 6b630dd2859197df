package com.solmelio.ydrm.common.utils;

import android.animation.TypeEvaluator;

/**
 * Evaluator that overshoots the end value a little and springs back to it ("back ease out") over
 * the animator's run: at fraction 0 the start value, at fraction 1 the end value. The duration
 * is the easing's time scale; a duration of 0 or less jumps straight to the end.
 */
public class KickBackAnimator implements TypeEvaluator<Float> {

    /** How far the motion overshoots; 1.70158 gives about a 10% overshoot. */
    private static final float OVERSHOOT = 1.70158f;

    private float mDuration = 0f;

    public void setDuration(float duration) {
        mDuration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        float change = endValue - startValue;
        if (mDuration <= 0f) {
            return endValue;
        }
        // Elapsed easing time over the easing duration, shifted so the end is at t = 0.
        float t = (mDuration * fraction) / mDuration - 1f;
        return change * (t * t * ((OVERSHOOT + 1f) * t + OVERSHOOT) + 1f) + startValue;
    }
}
