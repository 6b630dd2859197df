/*
 * Records audio to a timestamped .mp3 path through ExtAudioRecorder, then hands the file to
 * QuickAudioActivity through ARouter, tagged with an upload type chosen from an intent extra. The
 * record button passes a debounce and a RECORD_AUDIO permission check, then calls startRecord.
 * startRecord either begins a recording with a background timing thread or finishes the current
 * one. The thread advances recodeTime in 200 ms steps and messages a main-thread Handler, which
 * refreshes the time label or stops recording at MAX_TIME. The state fields are static, so every
 * instance shares them until onDestroy resets them.
 */
package com.solmelio.ydrm.video.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.utils.CheckPermissionUtils;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.ExtAudioRecorder;
import com.solmelio.ydrm.common.utils.FastClickUtil;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.utils.PermissionsUtils;
import com.solmelio.ydrm.video.R;
import com.solmelio.ydrm.video.R2;
import com.solmelio.ydrm.video.enums.UploadType;
import com.solmelio.ydrm.video.view.BarChartView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 音频录制
 */
@Route(path = "/video/RecordAudioActivity")
public class RecordAudioActivity extends BaseActivity {
    /**
     * Holds RECORD_NO, RECORD_ING or RECODE_ED. It is written on the main thread and read by the
     * timing thread, and because it is static it persists across instances until onDestroy sets
     * RECORD_NO.
     */
    private static int RECODE_STATE = 0; //录音的状态

    private static int RECORD_ING = 1;  //正在录音

    private static int RECODE_ED = 2;   //完成录音

    private static int RECORD_NO = 0;   //没有录音

    private static int MAX_TIME = 10 * 60 * 1000; //最长录制时间，毫秒

    /**
     * recodeTime counts milliseconds, so after one 200 ms tick the check 200 > 3 already passes in
     * finishRecord.
     */
    private static int MIN_TIME = 3; //最短录制时间

    /**
     * Static and public, so startQuickAudioPage reads whatever value the most recent initData set.
     */
    public static UploadType type = UploadType.QUICK; //上传类型，默认快速上传；可改为资料上传

    /**
     * Milliseconds recorded, advanced by the timing thread. startRecord begins a new recording
     * only while this is 0.
     */
    private long recodeTime = 0; //录音的时间

    @BindView(R2.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R2.id.iv_start_record)
    ImageView ivStartRecord;
    @BindView(R2.id.tv_next)
    TextView tvNext;
    @BindView(R2.id.barchartView)
    BarChartView mAnimView;
    @BindView(R2.id.tv_record_finish)
    ImageView ivFinish;
    @BindView(R2.id.iv_upload)
    TextView ivUpload;

    private File file; //获取到录音的文件

    private String tempPath; //暂存录音文件的路径

    private String filename;

    String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
            .WRITE_EXTERNAL_STORAGE};
    private ExtAudioRecorder mRecorder;

    private Runnable recordRunnable = new Runnable() {
        // Created on the main thread during field initialisation, so its messages are handled
        // there and may change views. Message 0 ends a recording at the time limit, and message 1
        // refreshes the elapsed time.
        Handler recordHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:  //停止录音
                        // At the limit the loop keeps sending message 0 until the state changes,
                        // so this guard makes only the first one act.
                        if (RECODE_STATE == RECORD_ING) {
                            RECODE_STATE = RECODE_ED;

                            try {
                                mRecorder.stop();
                                mRecorder.release();
                                file = new File(tempPath);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (recodeTime > MIN_TIME) {
                                tvRecordTime.setText(DateUtils.refreshTime(recodeTime));
                                mRecorder.stop();
                                mRecorder.release();
                                file = new File(tempPath);
                            }

                            ivStartRecord.setSelected(false);
                        }

                        break;
                    case 1:
                        //计时
                        if (!isFinishing() && recordRunnable != null) {
                            if (RECODE_STATE == RECORD_ING) {
                                tvRecordTime.setText(DateUtils.hms(recodeTime));
                            }
                        }
                        break;
                }
            }
        };

        @Override
        public void run() {
            // Runs on its own thread until RECODE_STATE leaves RECORD_ING. For example, after 3 s
            // of recording, 15 ticks of 200 ms give recodeTime 3000 and 15 refresh messages. At
            // 600000 ms the loop stops sleeping and sends message 0.
            recodeTime = 0;
            while (RECODE_STATE == RECORD_ING) {
                if (recodeTime >= MAX_TIME && MAX_TIME != 0) {
                    recordHandler.sendEmptyMessage(0);
                } else {
                    try {
                        Thread.sleep(200);
                        recodeTime += 200;
                        // Checked again after sleeping, so no tick message follows a stop made
                        // during the sleep.
                        if (RECODE_STATE == RECORD_ING) {
                            recordHandler.sendEmptyMessage(1);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_record_audio;
    }

    @Override
    protected void initData() {

        // 666 is the default when the extra is absent, so a missing extra gives QUICK and any
        // supplied value other than 666 gives SOURCE.
        int uploadType = getIntent().getIntExtra("upload_type", 666);
        if (uploadType == 666) {
            type = UploadType.QUICK;
        } else {
            type = UploadType.SOURCE;
        }
    }

    @OnClick({R2.id.iv_page_back, R2.id.iv_start_record, R2.id.iv_upload, R2.id.tv_next, R2.id.tv_record_finish})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_page_back) {
            onBackPressed();
        } else if (id == R.id.iv_start_record) {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            PermissionsUtils.checkPermission(mContext, "录音", new PermissionsUtils.IPermissionListener() {
                @Override
                public void permissionGranted() {
                    // The upload link is hidden as soon as permission is granted and the record
                    // button's action runs.
                    ivUpload.setVisibility(View.GONE);
                    startRecord();
                }

                @Override
                public void permissionDenied(boolean isAskAgain) {
                    HToast.showShort("请开启录音权限");
                }

                @Override
                public void permissionSettting() {

                }
            }, Manifest.permission.RECORD_AUDIO);

        } else if (id == R.id.iv_upload) {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, UploadFileActivity.class);
            intent.putExtra(UploadFileActivity.FILE_TYPE, UploadFileActivity.FILE_AUDIO);
            startActivity(intent);

        } else if (id == R.id.tv_record_finish) {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            finishRecord();
        }
    }

    /**
     * Needs file to have been set by a completed stop. FILE_SOURCE and IS_SOURCE depend on the
     * static type.
     */
    private void startQuickAudioPage() {
        Bundle bundle = new Bundle();
        bundle.putString("FILE_PATH", file.getAbsolutePath());
        bundle.putInt("FILE_TYPE", QuickAudioActivity.TYPE_AUDIO);
        if (type == UploadType.SOURCE) {
            bundle.putInt("FILE_SOURCE", 3);
            bundle.putBoolean("IS_SOURCE", true);
        } else {
            bundle.putInt("FILE_SOURCE", 1);
        }

        ARouter.getInstance().build("/video/QuickAudioActivity").withBundle
                ("bundle", bundle).navigation(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the recorder, but releases it only if recording was still in progress, because the
        // finish paths release it themselves.
        if (mRecorder != null) {
            mRecorder.stop();
            if (RECODE_STATE == RECORD_ING) {
                mRecorder.release();
            }
        }
        recordRunnable = null;
        recodeTime = 0;
        // Resetting the static state lets the next instance start a fresh recording.
        RECODE_STATE = RECORD_NO;
        file = null;
    }

    //根据录音的状态来控制录音的点击事件
    private void startRecord() {
        // Once a recording exists, the same button finishes it. Starting requires the permission
        // check to pass and recodeTime to be 0.
        if (RECODE_STATE == RECORD_ING || RECODE_STATE == RECODE_ED) {
            finishRecord();

            ivStartRecord.setImageResource(R.drawable.ic_audio_stop);
            mAnimView.stop();
        } else {
            if (CheckPermissionUtils.isHasPermission(this) && (int) recodeTime == 0) {
                //开始录音
                RECODE_STATE = RECORD_ING;
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                filename = formatter.format(new Date(System.currentTimeMillis()));
                // The timestamp name goes to sanitizePath, whose result is both the recorder's
                // output file and the path that finishRecord later turns into file.
                mRecorder = ExtAudioRecorder.getInstanse(true);
                tempPath = mRecorder.sanitizePath(filename, ".mp3");
                mRecorder.setOutputFile(tempPath);
                mRecorder.prepare();
                mRecorder.start();
                ivStartRecord.setImageResource(R.drawable.ic_audio_pause);
                mAnimView.start();

                // The timing thread drives the elapsed-time label and the time limit.
                Thread mThread = new Thread(recordRunnable);
                mThread.start();
            }
        }
    }

    /**
     * While recording, it finishes only once recodeTime exceeds MIN_TIME, stopping and releasing
     * the recorder before opening the next page. After a stop it just reopens that page with the
     * existing file, and in RECORD_NO it does nothing.
     */
    private void finishRecord() {
        if (RECODE_STATE == RECORD_ING) {
            //正在录的时候完成
            if (recodeTime > MIN_TIME) {
                RECODE_STATE = RECODE_ED;
                mRecorder.stop();
                mRecorder.release();
                file = new File(tempPath);
                startQuickAudioPage();
            }
        } else if (RECODE_STATE == RECODE_ED) {
            startQuickAudioPage();
        }
    }

}
