/*
 * Ties an MVideoRecorder to this SurfaceView's holder so that the surface lifecycle drives the
 * recorder. Creating the surface starts the preview with the computed display orientation and the
 * current camera number. Destroying the surface stops recording and then the preview.
 */
package com.luck.picture.lib.media.record;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 录制视频的预览 View：画面创建时打开相机预览，销毁时释放相机
 */
public class MVideoRecorderSurfaceView extends SurfaceView {
    private MVideoRecorder recorder;
    private Activity activity;
    /**
     * This number is read when the surface is created, so a value set by changeCamera takes effect
     * on the next creation.
     */
    private int cameraPosition;

    public MVideoRecorderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MVideoRecorderSurfaceView(Context context) {
        super(context);
    }

    /**
     * 绑定页面与相机编号，须在画面创建前调用
     */
    public void init(Activity activity, int cameraPosition) {
        this.activity = activity;
        this.cameraPosition = cameraPosition;
        SurfaceHolder holder = getHolder();
        recorder = new MVideoRecorder(holder, activity);
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Qualifying with the outer class makes this read the current field, not the
                // number passed when init ran.
                recorder.startPreView(getDisplayOrientation(), MVideoRecorderSurfaceView.this.cameraPosition);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Recording is stopped before the preview, so it ends before the camera is
                // released.
                recorder.stopRecord();
                recorder.stopPreView();
            }
        });
    }

    public MVideoRecorder getRecorder() {
        return recorder;
    }

    /**
     * 切换到另一个相机编号（打开由 MVideoRecorder.changeCamera 完成）
     */
    public void changeCamera(int cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    /**
     * 预览方向：相机安装角度与屏幕旋转角度之差，前置相机按镜像计算
     */
    private int getDisplayOrientation() {
        int degrees = 0;
        // This uses the activity stored by init, so it cannot run before init.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraPosition, info);
        } catch (RuntimeException e) {
            // 90 is used when information for this camera number cannot be read.
            return 90;
        }
        // Examples: a back camera mounted at 90 with rotation 0 gives (90 - 0 + 360) % 360 = 90. A
        // front camera mounted at 270 with rotation 0 gives (360 - 270) % 360 = 90, because the
        // front formula undoes the mirroring.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
