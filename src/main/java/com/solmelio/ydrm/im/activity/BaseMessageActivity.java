/*
 * Base for chat screens: it reads the contact id from the launching intent, can switch
 * voice-message playback between earpiece and speaker from the proximity sensor, and passes
 * activity and permission results on to the chat fragment and session customization that
 * subclasses set. In onCreate the intent is parsed and, only when the subclass enables it, the
 * sensor is looked up; onResume registers the listener and onPause removes it, both only when a
 * manager and a proximity sensor were found. A static main-looper Handler is shared by all
 * instances for delayed UI work.
 */
package com.solmelio.ydrm.im.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.audio.MessageAudioControl;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.im.fragment.ChatDetailFragment;

public abstract  class  BaseMessageActivity extends BaseActivity {

    /**
     * Filled from the "contact_id" extra in onCreate, after the superclass call.
     */
    protected String sessionId;
    protected ChatDetailFragment chatDetailFragment;
    protected SessionCustomization customization;
    /**
     * Static, so one Handler is created lazily and reused by every instance of every subclass; all
     * post to the main thread.
     */
    private static Handler handler; // 主线程的handler，全局复用

    // 是否启用距离感应器(一般在前置摄像头边)
    protected abstract boolean enableSensor();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
        if (enableSensor()) {
            initSensor();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null && proximitySensor != null) { // 注册距离感应器
            sensorManager.registerListener(sensorEventListener, proximitySensor, 3);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    private void parseIntent() {
        sessionId = getIntent().getStringExtra("contact_id");
    }

    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper());
        }

        return handler;
    }

    /**
     * Focus is requested at once, but the keyboard is only shown 200 ms later, and only if no view
     * was given or the view still has focus, so a focus change in the meantime cancels it.
     */
    protected void showKeyboardDelayed(View v) {
        final View view = v;

        if (view != null) {
            view.requestFocus(); // 获取焦点
        }

        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if ((view == null) || view.isFocused()) {
                    showKeyboard(true); // 显示键盘
                }
            }
        }, 200);
    }

    // ---------------- 距离感应器 --------------------------
    private SensorManager sensorManager;
    private Sensor proximitySensor;

    /**
     * A reading of exactly 0 turns earpiece mode on; any other distance value switches playback
     * back to the speaker.
     */
    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (0 == event.values[0]) {
                MessageAudioControl.getInstance(mContext).setEarPhoneModeEnable(true);
            } else {
                // 外放响声
                MessageAudioControl.getInstance(mContext).setEarPhoneModeEnable(false);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Leaves proximitySensor null when the device has no sensor service or no proximity sensor,
     * which makes onResume and onPause skip registration.
     */
    private void initSensor() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);    // 距离感应器
        }
    }

    /**
     * The superclass runs first, then the fragment and then the customization each get the result
     * if they have been set; either may still be null before a subclass assigns it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (chatDetailFragment != null) {
            chatDetailFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (customization != null) {
            customization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * Same forwarding order as onActivityResult, so fragment code that asked for a permission sees
     * the grant results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (chatDetailFragment != null) {
            chatDetailFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (customization != null) {
            customization.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
