/* A stand-in for the Alivc live pusher SDK, which can't be had here. Camera, encoder and the streaming server
   are devices (plain): this pusher keeps the states (init, preview, push, pause, stop, destroy), refuses a call
   before init with IllegalStateException and an empty push address with IllegalArgumentException, and reports
   each change to the info listener on the main thread. */
package com.alivc.live.pusher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class AlivcLivePusher {

    private enum State { IDLE, INITED, PREVIEWED, PUSHED, PAUSED }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.IDLE;
    private AlivcLivePushConfig config;
    private AlivcLivePushInfoListener infoListener;
    /**
     * Kept but never called in this stub, unlike the SDK, which reports network events such as a
     * poor network or reconnects to this listener.
     */
    private AlivcLivePushNetworkListener networkListener;
    private String pushUrl;
    private boolean flash;

    public void init(Context context, AlivcLivePushConfig config) {
        if (context == null || config == null) {
            throw new IllegalArgumentException("context and config are required");
        }
        if (state != State.IDLE) {
            throw new IllegalStateException("init in state " + state);
        }
        this.config = config;
        state = State.INITED;
    }

    /**
     * The view is ignored in this stub, unlike the SDK, which draws the camera preview onto it.
     */
    public void startPreview(SurfaceView view) {
        if (state != State.INITED) {
            throw new IllegalStateException("startPreview in state " + state);
        }
        state = State.PREVIEWED;
        report(l -> l.onPreviewStarted(this));
    }

    public void startPreviewAysnc(SurfaceView view) {
        startPreview(view);
    }

    public void stopPreview() {
        if (state == State.PUSHED || state == State.PAUSED) {
            throw new IllegalStateException("stopPreview while pushing");
        }
        if (state == State.PREVIEWED) {
            state = State.INITED;
            report(l -> l.onPreviewStoped(this));
        }
    }

    public void startPush(String url) {
        if (url == null || url.trim().isEmpty()) {
            throw new IllegalArgumentException("no push url");
        }
        if (state == State.IDLE) {
            throw new IllegalStateException("startPush in state " + state);
        }
        pushUrl = url;
        state = State.PUSHED;
        report(l -> l.onPushStarted(this));
    }

    public void pause() {
        if (state != State.PUSHED) {
            throw new IllegalStateException("pause in state " + state);
        }
        state = State.PAUSED;
        report(l -> l.onPushPauesed(this));
    }

    public void resumeAsync() {
        if (state != State.PAUSED) {
            throw new IllegalStateException("resume in state " + state);
        }
        state = State.PUSHED;
        report(l -> l.onPushResumed(this));
    }

    public void stopPush() {
        if (state == State.PUSHED || state == State.PAUSED) {
            state = State.PREVIEWED;
            pushUrl = null;
            report(l -> l.onPushStoped(this));
        }
    }

    public void destroy() {
        state = State.IDLE;
        pushUrl = null;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isPushing() {
        return state == State.PUSHED;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void switchCamera() {
        if (state == State.IDLE) {
            throw new IllegalStateException("switchCamera before init");
        }
        config.setCameraType(config.getCameraType() == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId()
                ? AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT : AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK);
    }

    /**
     * Only stored in this stub, unlike the SDK, which switches the camera flash.
     */
    public void setFlash(boolean flash) {
        this.flash = flash;
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        this.infoListener = listener;
    }

    public void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
        this.networkListener = listener;
    }

    private interface Report {
        void to(AlivcLivePushInfoListener listener);
    }

    private void report(Report report) {
        handler.post(() -> {
            if (infoListener != null) {
                report.to(infoListener);
            }
        });
    }
}
