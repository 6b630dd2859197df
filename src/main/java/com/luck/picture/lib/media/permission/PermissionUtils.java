/*
 * Reports whether a runtime permission is granted and, if it is not, which of three denied states
 * applies. It tells these apart with a private SharedPreferences flag per permission, which
 * requestPermission sets. The two usability checks briefly open the camera or start recording to
 * test real access, and they release the device on every path.
 */
package com.luck.picture.lib.media.permission;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 权限状态查询与申请。
 * checkPermission 的返回值：
 * 1 已授权；2 未授权且从未申请过；3 曾被拒绝，仍可再次申请（系统会显示说明）；4 曾被拒绝且不再询问。
 */
public class PermissionUtils {

    public static final int STATUS_GRANTED = 1;
    public static final int STATUS_NEVER_ASKED = 2;
    public static final int STATUS_DENIED = 3;
    public static final int STATUS_DENIED_NEVER_ASK = 4;

    /**
     * This preference file holds one boolean per permission name, which becomes true once that
     * permission has been requested.
     */
    private static final String PREFS = "media_permission_asked";

    public static int checkPermission(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return STATUS_GRANTED;
        }
        // Before the first request, shouldShowRequestPermissionRationale is also false. Without
        // this stored flag, a permission never asked for would look the same as one denied with
        // "never ask again".
        if (!prefs(activity).getBoolean(permission, false)) {
            return STATUS_NEVER_ASKED;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            return STATUS_DENIED;
        }
        return STATUS_DENIED_NEVER_ASK;
    }

    /**
     * 申请单个权限，结果回到 activity 的 onRequestPermissionsResult
     */
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        // The flag is written before the request is made, so the next check can no longer return
        // STATUS_NEVER_ASKED, even if no dialog appears.
        prefs(activity).edit().putBoolean(permission, true).apply();
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * 相机是否真正可用（能否打开）
     */
    public static boolean isCameraUseable() {
        Camera camera = null;
        try {
            camera = Camera.open();
            // Camera.open returns null when the device has no back-facing camera. Reading the
            // parameters confirms that an opened camera actually answers.
            if (camera != null) {
                camera.getParameters();
            }
            return camera != null;
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }

    /**
     * 麦克风是否真正可用（能否开始录音）
     */
    public static boolean isAudioUseable() {
        int rate = 44100;
        int size = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 2048));
            record.startRecording();
            boolean recording = record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
            record.stop();
            return recording;
        } catch (Exception e) {
            return false;
        } finally {
            if (record != null) {
                record.release();
            }
        }
    }
}
