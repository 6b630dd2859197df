/*
 * Records a video with the camera, then lets the user play it back, discard it and record again,
 * or return the file path and duration to the calling activity. The int field mStatus holds one of
 * five states, and changeStatusLayout is the one place that sets it and swaps the record and play
 * screens to match. Button clicks go through handleAction, which starts or stops the recorder or
 * player according to mStatus. The recorder and player then report back through the
 * MVideoRecordListener and MVideoPlayListener callbacks, which move mStatus forward. An
 * orientation listener keeps a rotation in degrees that is passed to the recorder when recording
 * starts. A countdown timer shows the last seconds of the allowed length, and a screen wake lock
 * is held while recording or playing.
 */
package com.luck.picture.lib.media.gallery;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.R;
import com.luck.picture.lib.media.play.MVideoPlayListener;
import com.luck.picture.lib.media.play.MVideoPlayer;
import com.luck.picture.lib.media.play.MVideoPlayerSurfaceView;
import com.luck.picture.lib.media.record.MVideoRecordListener;
import com.luck.picture.lib.media.record.MVideoRecorder;
import com.luck.picture.lib.media.record.MVideoRecorderSurfaceView;
import com.luck.picture.lib.media.utils.AndroidUtil;
import com.luck.picture.lib.media.widget.DeleteOprationDialog;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.math.BigDecimal;

/**
 * 视频录制
 */
public class VideoRecordActivity extends BaseActivity implements View.OnClickListener,
        MVideoPlayListener, MVideoRecordListener, View.OnTouchListener {
    public static final String VIDEOOBJ = "VIDEOOBJ";

    /**
     * The five states held in mStatus: changeStatusLayout shows the record screen for RECORD_PRE
     * and RECORDING and the play screen for the other three.
     */
    private static final int STATUS_RECORD_PRE = 1;
    private static final int STATUS_RECORDING = 2;
    private static final int STATUS_PLAY_PRE = 3;
    private static final int STATUS_PLAYING = 4;
    private static final int STATUS_PAUSE = 5;

    /**
     * Length in milliseconds that drives the countdown label; the timer runs one second longer so
     * the first tick reads 91 seconds left.
     */
    private int MAX_TIME = 90 * 1000;
    /**
     * Text shown in the recording time label after the preview is ready and before any time is
     * reported.
     */
    private String RECORDER_PRE_TIME = "0:00";

    private Vibrator vibrator;

    /**
     * Changed only by changeStatusLayout, so the visible layout and this value always match.
     */
    private int mStatus;
    private View mRecordParent;
    private Button mRecord;
    private TextView mReRecord;

    private View mPlayParent;
    private Button mPlay;

    private View mResultParent;
    private TextView mResultTime;
    private TextView mResultSize;

    private Button mChangeCamera;
    //录制
    private TextView mRecordingTime;
    private MVideoRecorderSurfaceView mRecordSurfaceView;
    private MVideoPlayerSurfaceView mPlaySurfaceView;
    private View bottomLayout;
    private TextView mRecordAudioOver;

    private MVideoRecorder recorder;
    private MVideoPlayer player;
    private CountDownTimer timer;

    /**
     * Both are set in onRecordFinish; recordTime keeps the duration the recorder reported and is
     * what the send button returns.
     */
    private String recordFilePath;
    private int recordTime;

    /**
     * Orientation in degrees from the orientation listener: 90 for portrait, 0 for landscape, 270
     * and 180 for the reversed forms; it stays 0 until the first callback.
     */
    private OrientationManager orientationManager;

    private static final int ORIENTATION_HYSTERESIS = 5;
    private int orientation;

    /**
     * Null whenever no lock is held; acquireWakeLock and releaseWakeLock keep this so the lock is
     * never acquired twice.
     */
    PowerManager.WakeLock wakeLock = null;

    /**
     * Camera index passed to the surface view and recorder; mirror is true only while it points at
     * a front-facing camera.
     */
    private int cameraPosition;

    private boolean mirror;

    /**
     * Runs before onCreate, so initView can pass the first back-facing camera to the recorder;
     * with no back camera the index stays 0 and mirror stays false.
     */
    public VideoRecordActivity() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraPosition = i;
                mirror = false;
                break;
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releasing the wake lock here keeps the screen from being held on after the activity is
        // gone, even if recording or playback was still running.
        super.onDestroy();
        releaseWakeLock();
        if (recorder != null) {
            recorder.stopPreView();
        }
        if (orientationManager != null) {
            orientationManager.disable();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Maps each screen orientation to the degree value later used as the recording rotation in
        // handleAction.
        orientationManager = new OrientationManager(this, 3, new OrientationManager.OrientationListener() {
            @Override
            public void onOrientationChange(OrientationManager.ScreenOrientation screenOrientation) {
                switch (screenOrientation) {
                    case PORTRAIT:
                        orientation = 90;
                        break;
                    case LANDSCAPE:
                        orientation = 0;
                        break;
                    case REVERSED_PORTRAIT:
                        orientation = 270;
                        break;
                    case REVERSED_LANDSCAPE:
                        orientation = 180;
                        break;
                }
            }
        });
        // Listening starts here and is stopped in onDestroy.
        orientationManager.enable();
    }

    /**
     * Rounds the orientation so that the UI doesn't switch between
     * landscape and portrait every time the user holds the device near to
     * being flat.
     *
     * @params orientation the latest orientation change reading from the
     * accelerometer
     * @params orientationHistory the current rounded orientation
     * @return the new rounded orientation
     */
    private static int roundOrientation(int orientation, int orientationHistory) {
        // Example with history 90: a reading of 130 is 40 degrees away, under the 50-degree
        // threshold, so 90 is kept; a reading of 145 is 55 away, so it rounds to (145 + 45) / 90 *
        // 90 = 180.
        boolean changeOrientation = false;
        if (orientationHistory == OrientationEventListener.ORIENTATION_UNKNOWN) {
            changeOrientation = true;
        } else {
            int dist = Math.abs(orientation - orientationHistory);
            // Takes the shorter way round the circle, so history 0 and reading 350 count as 10
            // degrees apart, not 350.
            dist = Math.min(dist, 360 - dist);
            changeOrientation = (dist >= 45 + ORIENTATION_HYSTERESIS);
        }
        if (changeOrientation) {
            // Rounds to the nearest multiple of 90 and wraps 360 to 0; for example 320 gives 365 /
            // 90 * 90 = 360, which becomes 0.
            return ((orientation + 45) / 90 * 90) % 360;
        }
        return orientationHistory;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    /**
     * Stores the state, hides both control groups, then shows the group and surface view for that
     * state; every state change in the activity goes through here.
     */
    private void changeStatusLayout(int status) {
        mStatus = status;
        mRecordParent.setVisibility(View.GONE);
        mPlayParent.setVisibility(View.GONE);
        if (mStatus == STATUS_RECORD_PRE || mStatus == STATUS_RECORDING) {
            mRecordParent.setVisibility(View.VISIBLE);
            // Only one surface view is visible at a time: the recorder's in record states, the
            // player's in play states.
            if (mPlaySurfaceView.getVisibility() != View.GONE) {
                mPlaySurfaceView.setVisibility(View.GONE);
            }
            if (mRecordSurfaceView.getVisibility() != View.VISIBLE) {
                mRecordSurfaceView.setVisibility(View.VISIBLE);
            }

            if (mStatus == STATUS_RECORD_PRE) {
                mRecord.setBackgroundResource(R.drawable.gallery_record_start);
                mRecordingTime.setVisibility(View.INVISIBLE);
                mResultParent.setVisibility(View.INVISIBLE);
                mChangeCamera.setVisibility(View.VISIBLE);
                mResultParent.setVisibility(View.INVISIBLE);
            } else if (mStatus == STATUS_RECORDING) {
                mRecordingTime.setVisibility(View.VISIBLE);
                mChangeCamera.setVisibility(View.INVISIBLE);
                mRecord.setBackgroundResource(R.drawable.gallery_record_stop);
            }
        } else {
            mPlayParent.setVisibility(View.VISIBLE);
            mRecordingTime.setVisibility(View.INVISIBLE);
            mChangeCamera.setVisibility(View.INVISIBLE);
            mResultParent.setVisibility(View.VISIBLE);
            if (mRecordSurfaceView.getVisibility() != View.GONE) {
                mRecordSurfaceView.setVisibility(View.GONE);
            }
            // The path is handed to the player view only when switching over from the record
            // screen, so moving between playing and paused does not reset it.
            if (mPlaySurfaceView.getVisibility() != View.VISIBLE) {
                mPlaySurfaceView.setPath(recordFilePath);
                mPlaySurfaceView.setVisibility(View.VISIBLE);
            }
            // While playing, re-record is disabled, which keeps the dialog that deletes the file
            // out of reach until playback is paused or finished.
            if (mStatus == STATUS_PLAY_PRE || mStatus == STATUS_PAUSE) {
                mReRecord.setEnabled(true);
                mPlay.setVisibility(View.VISIBLE);
                mPlay.setBackgroundResource(R.drawable.video_record_play);
            } else if (mStatus == STATUS_PLAYING) {
                mReRecord.setEnabled(false);
                mPlay.setVisibility(View.VISIBLE);
                mPlay.setBackgroundResource(R.drawable.video_record_pause);
            }
        }
    }

    /**
     * Routes the send, re-record, record and play buttons to onClick; it must run after initView
     * has found these views.
     */
    private void initListener() {
        findViewById(R.id.send).setOnClickListener(this);
        mReRecord.setOnClickListener(this);
        mRecord.setOnClickListener(this);
        mPlay.setOnClickListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.gallery_activity_video_record;
    }

    /**
     * Makes the window fullscreen, finds the views, sizes both surface views with provisional
     * values, connects the recorder and player listeners, builds the countdown timer and opens in
     * the RECORD_PRE state.
     */
    @Override
    public void initView() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        mRecordParent = findViewById(R.id.record_parent);
        mRecord = (Button) findViewById(R.id.record);
        mReRecord = (TextView) findViewById(R.id.rerecord);

        mPlayParent = findViewById(R.id.play_parent);
        mPlay = (Button) findViewById(R.id.play);

        mChangeCamera = (Button) findViewById(R.id.action_bar_change_camera_bt);
        mChangeCamera.setOnClickListener(this);

        mResultParent = findViewById(R.id.action_bar_result_parent);
        mResultTime = (TextView) findViewById(R.id.action_bar_result_time);
        mResultSize = (TextView) findViewById(R.id.action_bar_result_size);

        mRecordSurfaceView = (MVideoRecorderSurfaceView) findViewById(R.id.recordSurfaceView);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = mRecordSurfaceView.getLayoutParams();
        int viewHeight = dm.heightPixels;
        int viewWidth = dm.widthPixels;
        // Until the real preview size is known, the record view is fitted to a 2:3 shape; on a
        // 1080x1920 screen 0.667 is above 0.5625, so it becomes 1080 wide and 1620 high.
        // onRecordPre later resizes it to the actual preview.
        float videoScale = (float) 2 / 3;
        float containerScale = (float) viewWidth / viewHeight;
        if (videoScale > containerScale) {
            lp.width = viewWidth;
            lp.height = viewWidth * 3 / 2;
        } else {
            lp.height = viewHeight;
            lp.width = viewHeight * 2 / 3;
        }
        mRecordSurfaceView.init(this, cameraPosition);

        mPlaySurfaceView = (MVideoPlayerSurfaceView) findViewById(R.id.playSurfaceView);
        mRecordingTime = (TextView) findViewById(R.id.action_bar_duration_recording_tv);
        mPlaySurfaceView.setOnTouchListener(this);
        dm = getResources().getDisplayMetrics();
        lp = mPlaySurfaceView.getLayoutParams();
        // Provisional size, full screen height and two thirds of it as width (1920 gives 1280);
        // onPlayPre resizes it once the video size is known.
        lp.height = dm.heightPixels;
        lp.width = dm.heightPixels * 2 / 3;

        bottomLayout = findViewById(R.id.bottomLayout);
        mRecordAudioOver = (TextView) findViewById(R.id.tv_record_audio_over);

        // Registering this activity as listener is what lets the recorder and player callbacks
        // change mStatus.
        player = mPlaySurfaceView.getPlayer();
        player.setPlayListener(this);

        recorder = mRecordSurfaceView.getRecorder();
        recorder.setRecordListener(this);

        timer = new CountDownTimer(MAX_TIME + 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left; the warning label appears once this reaches 10 and counts
                // down from there.
                long miao = millisUntilFinished / 1000;
                if (miao <= 10) {
                    if (!mRecordAudioOver.isShown()) {
                        mRecordAudioOver.setVisibility(View.VISIBLE);
                    }
                    mRecordAudioOver.setText((miao) + "" + "\" ●");
                }
            }

            @Override
            public void onFinish() {
                // The timer only drives the warning label; recording itself is stopped elsewhere.
                mRecordAudioOver.setVisibility(View.INVISIBLE);
            }
        };

        initListener();

        changeStatusLayout(STATUS_RECORD_PRE);

    }

    @Override
    public void initTitle() {
        super.initTitle();
        ActionBar actionBar = getActionBar();
        actionBar.hide();
    }

    @Override
    public void onClick(View v) {
        // Send returns the path and duration as extras with RESULT_OK; the record and play buttons
        // both go to handleAction, which picks the action from mStatus.
        int viewId = v.getId();
        if (viewId == R.id.send) {
            // 发送
            Intent intent = new Intent();
            intent.putExtra("VIDEO_PATH", recordFilePath);
            intent.putExtra("VIDEO_DURATION", recordTime);
            setResult(RESULT_OK, intent);
            finish();
        } else if (viewId == R.id.record) {  // 录制
            handleAction();

        } else if (viewId == R.id.rerecord) {  // 重新录制
            reRecord();
        } else if (viewId == R.id.play) {  // 播放
            handleAction();// 播放或暂停播放

        } else if (v.getId() == R.id.btn_action_bar_base_back) {  //返回
            AndroidUtil.onTitleBackPressed(this);

        } else if (v.getId() == R.id.action_bar_change_camera_bt) {  //切换前后置摄像头
             /*
            获取 前后置摄像头id
             */
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

            // Reads the facing of the current camera, then picks the first camera facing the other
            // way; if none exists, cameraPosition stays the same.
            int cameraCount = Camera.getNumberOfCameras();

            Camera.getCameraInfo(cameraPosition, cameraInfo);
            int facing = cameraInfo.facing;

            for (int i = 0; i < cameraCount; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        cameraPosition = i;

                        mirror = true;
                        break;
                    }
                } else {
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        cameraPosition = i;
                        mirror = false;
                        break;
                    }

                }
            }

            // The surface view and the recorder are both told about the new camera index.
            mRecordSurfaceView.changeCamera(cameraPosition);

            recorder.changeCamera(90, cameraPosition);

        }
    }

    /**
     * Asks for confirmation before sending; only the dialog's confirm button calls sendVideo.
     */
    private void showSendDialog() {
        final DeleteOprationDialog deleteDialog = new DeleteOprationDialog(this, "提醒",
                "移动网络环境下，发送文件可能会产生较多手机流量，确定发送？");
        deleteDialog.setPositiveName("发送");
        deleteDialog.show();
        deleteDialog.setOnDeleteClickListener(
                new DeleteOprationDialog.OnDeleteClickListener() {
                    @Override
                    public void onClick() {
                        sendVideo();
                    }
                });
    }

    /**
     * After confirmation, deletes the recorded file if the path is non-empty and the file exists,
     * then returns to the RECORD_PRE layout; recordFilePath itself is left as it was.
     */
    private void reRecord() {
        DeleteOprationDialog oprationDialog = new DeleteOprationDialog(this, getString(R.string.common_dialog_title),
                getString(R.string.gallery_video_is_rerecord));
        oprationDialog.setButtonOKText("放弃");
        oprationDialog.setButtonColor(R.color.message_unread_count_bg);
        oprationDialog.show();
        oprationDialog.setOnDeleteClickListener(new DeleteOprationDialog.OnDeleteClickListener() {
            @Override
            public void onClick() {
                if (recordFilePath != null && recordFilePath.length() != 0) {
                    File file = new File(recordFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                changeStatusLayout(STATUS_RECORD_PRE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back acts by state: before recording it closes the activity, while recording it stops,
        // while playing it pauses, and in the other play states it offers to discard the
        // recording.
        if (mStatus == STATUS_RECORD_PRE) {  //录制前
            finish();

        } else if (mStatus == STATUS_RECORDING) {  //录制时
            recorder.stopRecord();
            timer.cancel();
            mRecordAudioOver.setVisibility(View.INVISIBLE);

        } else if (mStatus == STATUS_PLAY_PRE) {  //播放前
            reRecord();

        } else if (mStatus == STATUS_PLAYING) {   //播放中
            player.pause();

        } else if (mStatus == STATUS_PAUSE) {//暂停
            reRecord();
        }

    }

    /**
     * 开始录制，暂停、重新开始，停止等
     */
    private void handleAction() {
        // mStatus is not changed here; the change to RECORDING or PLAYING comes later through
        // onRecordStart or onPlayStart.
        if (mStatus == STATUS_RECORD_PRE) {
            acquireWakeLock();
            mRecordingTime.setText("");
            timer.start();
            int rotation;
            // For the front camera, portrait rotations are swapped: orientation 90 gives 270 and
            // 270 gives 90, while 0 and 180 pass through unchanged.
            if (mirror) {
                if (orientation == 90 || orientation == 270) {
                    rotation = 360 - orientation;
                } else {
                    rotation = orientation;
                }
            } else {
                rotation = orientation;
            }
            // Each recording asks for a fresh target file through getRecordFilePath.
            recorder.startRecord(getRecordFilePath(), rotation);
        } else if (mStatus == STATUS_RECORDING) {
            releaseWakeLock();
            recorder.stopRecord();
            timer.cancel();
            mRecordAudioOver.setVisibility(View.INVISIBLE);
        } else if (mStatus == STATUS_PLAY_PRE) {
            acquireWakeLock();
            player.startPlay();
        } else if (mStatus == STATUS_PLAYING) {
            releaseWakeLock();
            player.pause();
        } else if (mStatus == STATUS_PAUSE) {
            acquireWakeLock();
            player.startPlay();
        }
    }

    /**
     * Creates and acquires a screen-bright lock only when none is held, so repeated calls in
     * handleAction do not stack locks.
     */
    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "PostLocationService");
            if (wakeLock != null) {
                wakeLock.acquire();
            }
        }
    }

    private void releaseWakeLock() {
        if (wakeLock != null) {
            // Clearing the field lets the next acquireWakeLock create a new lock.
            wakeLock.release();
            wakeLock = null;
        }
    }

    private String getRecordFilePath() {
        // Asks PictureFileUtils for a file with the .mp4 suffix and returns its absolute path as
        // the recording target.
        File audioFile = PictureFileUtils.createCameraFile(this, 2, "", ".mp4");
        return audioFile.getAbsolutePath();
    }

    private void sendVideo() {
        File file = new File(recordFilePath);
        long fileLenth = file.length();
        // A zero-length file with zero duration means nothing was recorded, so the activity closes
        // without setting a result.
        if (fileLenth == 0 && recordTime == 0) {
            finish();
            return;
        }

        Intent intent = new Intent();
        MediaSet set = new MediaSet();
        MediaItem item = new MediaItem(recordFilePath, 1);
        item.setDuration(recordTime);
        item.setFileLength(fileLenth);
        set.addMediaItem(item);
        set.addSelectedMediaItem(0);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Called when the camera preview is ready; fits the record view to the preview shape, using
     * the smaller preview side as width. A 1280x720 preview on a 1080x1920 screen gives 0.5625,
     * equal to the screen shape, so the height branch gives 1920 by 1080.
     */
    @Override
    public void onRecordPre() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = mRecordSurfaceView.getLayoutParams();

        int viewHeight = dm.heightPixels;
        int viewWidth = dm.widthPixels;

        int videoWidth = Math.min(mRecordSurfaceView.getRecorder().mDesiredPreviewHeight, mRecordSurfaceView.getRecorder().mDesiredPreviewWidth);
        int videoHeight = Math.max(mRecordSurfaceView.getRecorder().mDesiredPreviewHeight, mRecordSurfaceView.getRecorder().mDesiredPreviewWidth);

        float videoScale = (float) videoWidth / videoHeight;
        float containerScale = (float) viewWidth / viewHeight;
        if (videoScale > containerScale) {
            // 视频按容器宽度缩放
            lp.width = viewWidth;
            lp.height = viewWidth * videoHeight / videoWidth;
        } else {
            // 按容器高度缩放
            lp.height = viewHeight;
            lp.width = viewHeight * videoWidth / videoHeight;
        }
        changeStatusLayout(STATUS_RECORD_PRE);
        bottomLayout.setVisibility(View.VISIBLE);
        mRecordingTime.setTextColor(Color.WHITE);
        mRecordingTime.setText(RECORDER_PRE_TIME);
    }

    @Override
    public void onRecordStart() {
        changeStatusLayout(STATUS_RECORDING);
    }

    /**
     * After a failed stop, the preview is restarted on the same camera so the user can record
     * again.
     */
    @Override
    public void onRecordStopError() {
        Toast.makeText(this, "拍摄失败", Toast.LENGTH_SHORT).show();

        recorder.stopPreView();

        recorder.startPreView(90, cameraPosition);
    }

    /**
     * If the camera cannot be opened, the activity cannot work, so it stops the preview and
     * closes.
     */
    @Override
    public void onRecordPreError() {
        if (recorder != null) {
            recorder.stopPreView();
        }
        Toast.makeText(this, "获取相机资源失败", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Only screen-off is acted on in onReceiverNotify: it pauses playback that is running.
     */
    @Override
    public void registerObserver() {
        ObserverManager.getInstance().registerObserver(ObserverManager.ACTION_SCREEN_ON, this);
        ObserverManager.getInstance().registerObserver(ObserverManager.ACTION_SCREEN_OFF, this);
    }

    @Override
    public void onReceiverNotify(int action, Object object, int stateCode) {
        if (action == ObserverManager.ACTION_SCREEN_OFF) {
            if (mStatus == STATUS_PLAYING) {  // 屏幕关闭时，如果正在播放，则暂停播放
                player.pause();
            }
        }
    }

    /**
     * Checks the recorded file, shows its size and a rounded duration, and moves to PLAY_PRE,
     * which hands the path to the player view.
     */
    @Override
    public void onRecordFinish(String currentPath, int duration) {
        recordFilePath = currentPath;
        recordTime = duration;
        long fileLenth = new File(recordFilePath).length();
        // A file of zero length with a positive reported duration gets its own error message.
        if (fileLenth == 0 && duration > 0) {
            Toast.makeText(this, R.string.gallery_video_record_error_open_pre, Toast.LENGTH_SHORT).show();
        }
        if (fileLenth > 0) {
            MediaPlayer mMediaPlayer = new MediaPlayer();
            FileInputStream fis = null;
            try {
                File file = new File(recordFilePath);
                if (file.exists()) {
                    fis = new FileInputStream(file);

                    FileDescriptor fd = fis.getFD();
                    mMediaPlayer.setDataSource(fd);
                    mMediaPlayer.prepare();

                    // Converts the measured milliseconds to seconds rounded to nearest: 12499
                    // gives 12 and 12500 gives 13. This local value only feeds the duration label;
                    // the field recordTime keeps the recorder's value.
                    long recordTime = (mMediaPlayer.getDuration() + 500) / 1000;

                    duration = (int) recordTime;

                }

            } catch (Exception e) {
                e.printStackTrace();
                // If the file cannot be read, the displayed duration falls back to 0.
                duration = 0;
            } finally {
                // The MediaPlayer and stream are released whether or not preparing the file
                // succeeded.
                mMediaPlayer.release();
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        if (fileLenth == 0 && duration == 0) {
            Toast.makeText(this, R.string.gallery_video_record_error, Toast.LENGTH_SHORT).show();
        }
        mResultSize.setText(Formatter.formatFileSize(this, fileLenth));
        mResultTime.setText(getRecordTime(duration));
        changeStatusLayout(STATUS_PLAY_PRE);
    }

    /**
     * Fits the play view to the video's shape in the same way onRecordPre does for the preview,
     * then shows the PLAY_PRE controls with the time label reset.
     */
    @Override
    public void onPlayPre(int duration) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = mPlaySurfaceView.getLayoutParams();
        int viewHeight = dm.heightPixels;
        int viewWidth = dm.widthPixels;

        int videoWidth = player.getPlayerWidth();
        int videoHeight = player.getPlayerHeight();

        float videoScale = (float) videoWidth / videoHeight;
        float containerScale = (float) viewWidth / viewHeight;
        if (videoScale > containerScale) {
            // 视频按容器宽度缩放
            lp.width = viewWidth;
            lp.height = viewWidth * videoHeight / videoWidth;
        } else {
            // 按容器高度缩放
            lp.height = viewHeight;
            lp.width = viewHeight * videoWidth / videoHeight;
        }
        changeStatusLayout(STATUS_PLAY_PRE);
        bottomLayout.setVisibility(View.VISIBLE);
        mRecordingTime.setTextColor(Color.WHITE);
        mRecordingTime.setText("0:00");
    }

    /**
     * Progress, error and stop callbacks leave the layout as it is; it changes only on prepare,
     * start, pause and finish.
     */
    @Override
    public void onPlaying(int position) {
    }

    @Override
    public void onPlayError(Exception e) {
    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onPlayStart() {
        changeStatusLayout(STATUS_PLAYING);
    }

    @Override
    public void onPlayPause() {
        changeStatusLayout(STATUS_PAUSE);
    }

    /**
     * Once playback ends, the same file is prepared again so the play button can restart it from
     * the beginning.
     */
    @Override
    public void onPlayFinish() {
        changeStatusLayout(STATUS_PLAY_PRE);
        player.prePlay(recordFilePath);
    }

    @Override
    public void onRecording(int time) {
        // Time updates that arrive while in RECORD_PRE are dropped, so the label keeps the value
        // set by onRecordPre or handleAction.
        if (STATUS_RECORD_PRE == mStatus) {
            return;
        }
        mRecordingTime.setText(getRecordTime(time));
    }

    /**
     * Formats seconds as minutes and two-digit seconds: 75 gives 1:15, 5 gives 0:05, 600 gives
     * 10:00, and zero or less gives 0:00.
     */
    private String getRecordTime(int duration) {
        if (duration <= 0) {
            return "0:00";
        }
        int min = duration / 60;
        int miao = duration % 60;

        String timeMin = (min < 10) ? ("" + min) : ("" + min);
        String timeMiao = (miao < 10) ? ("0" + miao) : ("" + miao);
        String recordTime = timeMin + ":" + timeMiao;
        return recordTime;
    }

    @Override
    protected void onPause() {
        // A recording is stopped when the activity leaves the foreground, and the lock and timer
        // are released with it; playback is not stopped here.
        if (mStatus == STATUS_RECORDING) {
            releaseWakeLock();
            recorder.stopRecord();
            timer.cancel();
        }
        super.onPause();
    }

    /**
     * Scales fileTime by the fraction currentPosition / fileSize and rounds half up: size 1000,
     * position 250 and time 10 give 2.5, which becomes 3. A fileSize of 0 yields NaN or Infinity,
     * which the BigDecimal constructor rejects with a NumberFormatException.
     */
    private int getCurrentTime(double fileSize, double currentPosition, double fileTime) {
        double t = (currentPosition / fileSize) * fileTime;
        BigDecimal d1 = new BigDecimal(t);
        BigDecimal d2 = d1.setScale(0, BigDecimal.ROUND_HALF_UP);
        double d3 = d2.doubleValue();
        return (int) d3;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == mPlaySurfaceView.getId()) {
            if (STATUS_PLAYING == mStatus) {

            }
        }
        // Returning false leaves the touch unconsumed, so the play view's other touch handling
        // still receives it.
        return false;
    }
}
