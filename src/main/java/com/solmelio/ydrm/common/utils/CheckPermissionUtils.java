/*
 * Checks microphone access in two steps: the RECORD_AUDIO runtime permission, then a real attempt
 * to open, start and read a mono 16-bit recording at 44100 Hz. Any AudioRecord that was created is
 * stopped and released in the finally block.
 */
package com.solmelio.ydrm.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.support.v4.content.ContextCompat;

/**
 * 录音权限检查：有些系统授权后麦克风仍被禁用，所以除授权状态外再试开一次录音。
 */
public class CheckPermissionUtils {

    private static final int SAMPLE_RATE = 44100;

    /**
     * 已授予录音权限且麦克风能开始录音时为 true
     */
    public static boolean isHasPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // getMinBufferSize returns a negative error code when the configuration is unsupported, so
        // both uses take at least 2048 bytes.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 2048));
            audioRecord.startRecording();
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return false;
            }
            byte[] buffer = new byte[Math.max(bufferSize, 2048)];
            // A negative read is an error code; a read of 0 or more bytes counts as a working
            // microphone.
            return audioRecord.read(buffer, 0, buffer.length) >= 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (audioRecord != null) {
                try {
                    // stop throws IllegalStateException when recording never started; swallowing
                    // it lets release still run.
                    audioRecord.stop();
                } catch (IllegalStateException ignore) {
                }
                audioRecord.release();
            }
        }
    }
}
