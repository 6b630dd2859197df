/*
 * Lists recording speed choices, each holding the multiplier it stands for, from 0.25 up to 4.
 */
package com.solmelio.ydrm.video.enums;

/**
 * 拍摄速率：录制时的倍速
 */
public enum RecordRate {
    /** 0.25 倍 */
    VERY_FLOW(0.25f),
    /** 0.5 倍 */
    FLOW(0.5f),
    /** 标准 */
    STANDARD(1f),
    /** 2 倍 */
    FAST(2f),
    /** 4 倍 */
    VERY_FAST(4f);

    private final float rate;

    RecordRate(float rate) {
        this.rate = rate;
    }

    public float getRate() {
        return rate;
    }
}
