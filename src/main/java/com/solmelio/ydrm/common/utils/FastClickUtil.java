package com.solmelio.ydrm.common.utils;

/**
 * Guards buttons against repeated taps: a tap that comes too soon after the last accepted one is
 * reported as fast, and the caller ignores it.
 */
public class FastClickUtil {

    private static final int MIN_CLICK_DELAY_TIME = 800;
    private static long lastClickTime;

    /**
     * True when less than 800 ms have passed since the last accepted tap. Only accepted taps move
     * the timestamp, so a burst of taps lets the first one through.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
