/*
 * Turns OrientationEventListener angle readings into one of four screen orientations. It calls the
 * listener only when the result differs from the orientation last kept. As with any
 * OrientationEventListener, no readings arrive until the caller enables it.
 */
package com.luck.picture.lib.media.gallery;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 按传感器角度判断屏幕方向，方向改变时通知一次
 */
public class OrientationManager extends OrientationEventListener {

    public enum ScreenOrientation {
        PORTRAIT, LANDSCAPE, REVERSED_PORTRAIT, REVERSED_LANDSCAPE
    }

    public interface OrientationListener {
        void onOrientationChange(ScreenOrientation screenOrientation);
    }

    private final OrientationListener listener;
    /**
     * This stays null until the first known reading, so the first reading always notifies.
     */
    private ScreenOrientation screenOrientation;

    /**
     * @param rate 传感器采样频率（SensorManager.SENSOR_DELAY_*）
     */
    public OrientationManager(Context context, int rate, OrientationListener listener) {
        super(context, rate);
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        ScreenOrientation newOrientation;
        // The ranges share their end points and the first matching branch wins, so 140 gives
        // REVERSED_LANDSCAPE and 220 gives REVERSED_PORTRAIT. Angles 0 to 59 and 301 to 359 fall
        // through to PORTRAIT. For example, 90 gives REVERSED_LANDSCAPE and 270 gives LANDSCAPE.
        if (orientation >= 60 && orientation <= 140) {
            newOrientation = ScreenOrientation.REVERSED_LANDSCAPE;
        } else if (orientation >= 140 && orientation <= 220) {
            newOrientation = ScreenOrientation.REVERSED_PORTRAIT;
        } else if (orientation >= 220 && orientation <= 300) {
            newOrientation = ScreenOrientation.LANDSCAPE;
        } else {
            newOrientation = ScreenOrientation.PORTRAIT;
        }
        if (newOrientation != screenOrientation) {
            screenOrientation = newOrientation;
            if (listener != null) {
                listener.onOrientationChange(screenOrientation);
            }
        }
    }

    public ScreenOrientation getScreenOrientation() {
        return screenOrientation;
    }
}
