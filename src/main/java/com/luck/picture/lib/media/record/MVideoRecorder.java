/*
 * Uses the legacy Camera API and MediaRecorder to show a camera preview on a surface and record it
 * to an MPEG-4 file with 1280x720 H.264 video and mono AAC audio. startPreView or changeCamera
 * must open the camera before startRecord, because the recorder takes over that open camera. While
 * recording, a Handler tick each second counts and reports elapsed seconds and stops recording at
 * 90; recorder errors and the max-file-size event also stop it. stopRecord releases the recorder
 * and reports the file path and seconds, and a failure deletes the partial file. stopPreView frees
 * the camera at the end.
 */
package com.luck.picture.lib.media.record;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.CameraProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import com.luck.picture.lib.media.play.Util;

import java.io.File;
import java.util.List;

/**
 * 视频录制
 *
 */
@SuppressLint("InlinedApi")
public class MVideoRecorder {
    private static final String TAG = "MVideoRecorder";

    private MediaRecorder recorder;
    private MVideoRecordListener listener;
    private String recordFilePath;
    /**
     * True from a successful recorder.start until stopRecord; it gates stopRecord and keeps the
     * tick loop running.
     */
    private boolean isRecording = false;
    /**
     * Whole seconds counted by the tick loop rather than measured from the recorder; this is the
     * value reported on finish.
     */
    private int recordTime;
    private SurfaceHolder holder;
    private Activity activity;

    private Camera camera;
    /**
     * 最大录制时间90秒
     */
    private final int MAX_RECORD_TIME = 90;//秒
    /**
     * 最大文件大小
     */
    private final int MAX_RECORD_FILE_SIZE = 3145728;//最大是3M

    private Handler handler;
    /**
     * The preview size, filled from the 720p profile whenever a camera is opened. It is also
     * written as the video-size parameter and gives the aspect ratio for choosing a snapshot size.
     */
    public int mDesiredPreviewWidth;
    public int mDesiredPreviewHeight;
    //Camera 参数
    private Camera.Parameters mParameters;
    // Video 相关
    private CamcorderProfile mProfile;

    public MVideoRecorder(SurfaceHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
        handler = new Handler();
        // Only the frame width, frame height and frame rate of this profile are used.
        mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
    }

    private static int getLowVideoQuality() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) ?
                CamcorderProfile.QUALITY_480P
                : CamcorderProfile.QUALITY_LOW;
    }

    public void setRecordListener(MVideoRecordListener listener) {
        this.listener = listener;
    }

    /**
     * 预览界面
     */
    public void startPreView(int cameraDisplayOrientation,int cameraPosition) {
        try{
            // Does nothing if a camera is already open, so a second call keeps the first camera
            // and its orientation.
            if (null == camera) {
                camera = Camera.open(cameraPosition);
                // Must run before setCameraParameters, because it loads the mParameters object
                // that method edits.
                getDesiredPreviewSize();//获取最佳预览尺寸
                setCameraParameters();
                camera.stopPreview();
                camera.setPreviewDisplay(holder);
                camera.setDisplayOrientation(cameraDisplayOrientation);
                camera.startPreview();
                if(null != listener){
                    // onRecordPre fires only after the preview has started.
                    listener.onRecordPre();
                }
            }
        }catch (Exception e){
            // A failure while opening or setting up releases the camera so a later call can try
            // again. It reports the same callback as a failed record start.
            stopPreView();
            if (null != listener) {
                listener.onRecordPreError();
            }
        }
    }

    /**
     * 切换摄像头
     */
    public void changeCamera(int previewDisplayOrientation,int cameraPosition){
        try {
            if (null != camera) {
                // After this block the camera is always null, so the reopen below always runs.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            if (null == camera) {
                camera = Camera.open(cameraPosition);
                getDesiredPreviewSize();//获取最佳预览尺寸
                setCameraParameters();
                camera.stopPreview();
                camera.setPreviewDisplay(holder);
                camera.setDisplayOrientation(previewDisplayOrientation);
                camera.startPreview();
                if (null != listener) {
                    listener.onRecordPre();
                }
            }
        }catch (Exception e){
            if (null != listener) {
                listener.onRecordPreError();
            }
        }
    }



    /**
     * 获取最适的分辨率
     */
    private void getDesiredPreviewSize() {
        // Loads the camera's current parameters for setCameraParameters to edit and sets the
        // preview size to the 720p profile's frame size.
        mParameters =  camera.getParameters();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mDesiredPreviewWidth = mProfile.videoFrameWidth;
            mDesiredPreviewHeight = mProfile.videoFrameHeight;
        }
        mDesiredPreviewWidth = mProfile.videoFrameWidth;
        mDesiredPreviewHeight = mProfile.videoFrameHeight;

        Log.v(TAG, "mDesiredPreviewWidth=" + mDesiredPreviewWidth + ". mDesiredPreviewHeight=" + mDesiredPreviewHeight);
    }

    private void deleteFile(String recordFile) {
        // Called only to remove the output of a failed start or stop.
        File file = new File(recordFile);
        if (file.exists()) {
            file.delete();
        }
    }

    public void stopPreView() {
        if(camera != null){
            try{
                // Errors are printed and not rethrown, so teardown code can call this without its
                // own try block.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }catch (Exception e){
            	e.printStackTrace();
            }
        }
    }

    public void startRecord(String recordFile, int videoOrientation) {
        // A null or empty path returns without any listener callback.
        if (null == recordFile || recordFile.equals(""))
            return;

    	recordFilePath = recordFile;

        try {
            // If no camera is open, this setup fails and falls into the catch below, which reports
            // onRecordPreError.
            initializeRecorder(recordFile, videoOrientation);
            recorder.prepare();
            recorder.start();
            isRecording = true;
            if (null != listener) {
                listener.onRecordStart();
            }
            //开始记录长度
            recordTime = 0;
            if (null != listener) {
                listener.onRecording(recordTime);
            }
            // Removing the runnable before posting it keeps a single tick loop even if an earlier
            // one was still queued.
            handler.removeCallbacks(mRecordTimeRunable);
            handler.postDelayed(mRecordTimeRunable, 1000);
        } catch (Exception e) {
            // On failure, the recorder is released, any file already created at the path is
            // deleted, and onRecordPreError is reported.
            releaseMediaRecorder();
            deleteFile(recordFilePath);
            if (null != listener) {
                listener.onRecordPreError();
            }
        }
    }

    private void initializeRecorder(String recordFile, int videoOrientation) throws Exception {
    	Log.v(TAG, "initializeRecorder");
        recorder = new MediaRecorder();

        // Step 1: Unlock and set camera to MediaRecorder
        camera.unlock();
        // The camera has to be unlocked before setCamera so MediaRecorder can take it over. The
        // steps below keep MediaRecorder's required order: sources, output format, encoders and
        // their settings, then output file.
        recorder.setCamera(camera);

        // Step 2: Set sources
        recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        // Step 3: 设置编码参数
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setVideoEncodingBitRate(1153433);
        recorder.setAudioChannels(1);
        // Mono AAC at 44100 Hz with an audio bit rate of 64 * 1024 = 65536 bit/s.
        recorder.setAudioSamplingRate(44100);
        recorder.setAudioEncodingBitRate(64 * 1024);
        // The output size is fixed here and does not read mDesiredPreviewWidth or
        // mDesiredPreviewHeight.
        recorder.setVideoSize(1280, 720);
        // 90 * 1000 = 90000 ms. The info listener below does not act on the max-duration event, so
        // stopping at this limit is done by the tick loop reaching 90.
        recorder.setMaxDuration(MAX_RECORD_TIME * 1000);

        // Step 4: 设置输出文件
        recorder.setOutputFile(recordFile);

        // Step 5: 监听
        recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {

            @Override
            public void onError(MediaRecorder mr, int arg1, int arg2) {

                Log.e(TAG, "arg1 = " + arg1 + ",arg2 = " + arg2);
                // Every recorder error goes through stopRecord, which reports either
                // onRecordFinish or onRecordStopError.
                stopRecord();
            }
        });
        recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int arg1, int arg2) {

                Log.e(TAG, "arg1 = " + arg1 + ",arg2 = " + arg2);
                // Only the max-file-size event stops recording; other info codes are only logged.
                if (MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED == arg1) {
                    stopRecord();
                }
            }
        });

        // Step 6: 设置预览Display和方向
        setupMediaRecorderPreviewDisplay();
        // The orientation hint only tags the file so players rotate it on playback; the recorded
        // frames are not rotated.
        recorder.setOrientationHint(videoOrientation);
    }

    /**
     * 设置预览Display
     *
     * @throws Exception
     */
    private void setupMediaRecorderPreviewDisplay() throws Exception {
        // The recorder uses the same surface that shows the camera preview.
        recorder.setPreviewDisplay(holder.getSurface());
    }

    /**
     * 停止录像
     */
    public void stopRecord() {
        // Does nothing unless a recording started successfully, so a second call from the error,
        // info or tick paths has no effect.
        if ((null != recorder) && (isRecording)) {
            try {
                // MediaRecorder.stop throws when no valid data was recorded, as with a recording
                // stopped right after start. In that case the file is deleted and
                // onRecordStopError is reported.
                recorder.stop();
                releaseMediaRecorder();
                isRecording = false;
                if (null != listener) {
                    // Reports the tick count, so a recording stopped at 4.6 s reports 4.
                    listener.onRecordFinish(recordFilePath, recordTime);
                }
            } catch (Exception e) {
                releaseMediaRecorder();
                isRecording = false;
                deleteFile(recordFilePath);
                if (null != listener) {
                    listener.onRecordStopError();
                }
            }
        }
    }

    /* 结束的时候退出并释放资源 */
    public void releaseMediaRecorder() {
        Log.v("CAM_VideoModule", "Releasing com.zhkj.video.media recorder.");
        if (recorder != null) {
            // Only the recorder is freed here; the camera stays open until stopPreView.
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }

    //记录线程
    private final Runnable mRecordTimeRunable = new Runnable() {
        @Override
        public void run() {
            // The count increases before the checks. When recordTime goes from 89 to 90, the tick
            // reports 90, then 90 < 90 fails and stopRecord runs. If recording has already ended,
            // the tick skips the report and its stopRecord call does nothing.
            recordTime++;
            if (null != listener && isRecording) {
                listener.onRecording(recordTime);
            }
            if (recordTime < MAX_RECORD_TIME && isRecording) {
                handler.postDelayed(this, 1000);
            } else {
                stopRecord();
                handler.removeCallbacks(this);
            }
        }
    };

    /* 设置录制参数 **/
    private void setCameraParameters() {

        /* 画面模式 **/
        CamcorderProfile profile = mProfile;
        // The preview size and frame rate both come from the 720p profile.
        mParameters.setPreviewSize(mDesiredPreviewWidth,
                mDesiredPreviewHeight);
        mParameters.setPreviewFrameRate(profile.videoFrameRate);
        List<String> flashModes = mParameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
        }
        // This is the same key that Camera.Parameters.setRecordingHint writes, set here by its raw
        // name.
        mParameters.set("recording-hint", "true");
        // 设置自动录制对焦为连续(持续对焦)
        List<String> focusModes = mParameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        mParameters.getSupportedVideoSizes();
        mParameters.set("video-size", mDesiredPreviewWidth+"x"
                + mDesiredPreviewHeight);
        String vstabSupported = mParameters.get("video-stabilization-supported");
        // Stabilization is turned on only when the camera reports the string "true" for support.
        if ("true".equals(vstabSupported)) {
            mParameters.set("video-stabilization", "true");
        }
        // Set picture size.
        List<Camera.Size> pictureSizes = mParameters.getSupportedPictureSizes();
        Camera.Size optimalPictureSize =
                Util.getOptimalVideoSnapshotPictureSize(pictureSizes, (double) mDesiredPreviewWidth
                        / mDesiredPreviewHeight);
        Camera.Size original = mParameters.getPictureSize();
        // Camera.Size equals compares width and height, so the picture size is written only when
        // it actually differs.
        if (!original.equals(optimalPictureSize)) {
            mParameters.setPictureSize(optimalPictureSize.width, optimalPictureSize.height);
        }
        Log.v("CAM_VideoModule", "Video snapshot size is " + optimalPictureSize.width
                + "x" + optimalPictureSize.height);
        // Set JPEG quality.
        int jpegQuality = CameraProfile.getJpegEncodingQualityParameter(
                CameraProfile.QUALITY_HIGH);
        mParameters.setJpegQuality(jpegQuality);
        try{
            // setParameters applies all the edits at once. If the camera rejects a value it
            // throws, and that error is only logged.
            camera.setParameters(mParameters);

        }catch (Exception e){
            Log.v("CAM_VideoModule", e.toString());
        }
    }
}
