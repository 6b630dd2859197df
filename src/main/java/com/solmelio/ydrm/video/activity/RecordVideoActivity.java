/*
 * Records short camera clips onto a SurfaceView, with playback rate, filter and front/back camera
 * choices, and opens VideoCropActivity with the result. The CircleProgressImageView record button
 * drives recording through its callbacks: onStartRecord begins a clip at a fresh timestamped path,
 * onRecordStop stops it, and onRecordCancel discards every part. Recorder callbacks post their
 * view work through runOnUiThread and share flags with the button handlers; stopRecord closes the
 * tempIsComplete gate and onComplete or onError reopens it. onFinish stores the final path and
 * opens the crop screen, and a video picked from the gallery goes to the same screen. Preview and
 * the filter asset copy start only once permissions are granted.
 */
package com.solmelio.ydrm.video.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.common.utils.CommonUtil;
import com.aliyun.recorder.AliyunRecorderCreator;
import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;
import com.facebook.stetho.common.LogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.media.utils.StringUtil;
import com.luck.picture.lib.tools.ToastManage;
import com.solmelio.ydrm.common.utils.FastClickUtil;
import com.solmelio.ydrm.common.utils.FileUtil;
import com.solmelio.ydrm.common.widget.LoadingView;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.widget.popview.ConfirmPopView;
import com.solmelio.ydrm.video.R;
import com.solmelio.ydrm.video.adapter.DialogVisibleListener;
import com.solmelio.ydrm.video.adapter.OnFilterItemClickListener;
import com.solmelio.ydrm.video.dialog.FilterDialog;
import com.solmelio.ydrm.video.enums.RecordRate;
import com.solmelio.ydrm.video.enums.RecordState;
import com.solmelio.ydrm.video.enums.UploadType;
import com.solmelio.ydrm.video.task.AssetPathInitTask;
import com.solmelio.ydrm.video.task.CopyAssetsTask;
import com.solmelio.ydrm.video.task.FinishRecodingTask;
import com.solmelio.ydrm.video.utils.FileUtils;
import com.solmelio.ydrm.video.view.CircleProgressImageView;

import java.io.File;
import java.util.List;

/**
 * @describe：视频录制
 */
@Route(path = "/video/RecordVideoActivity")
public class RecordVideoActivity extends BaseActivity implements CircleProgressImageView.onCallBack {

    /**
     * Injected by ButterKnife, so the bound fields stay non-private for the generated binder to
     * assign.
     */
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_camera)
    TextView mTvCamera;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.iv_upload)
    TextView mTvUpload;
    @BindView(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.tv_select_cover)
    TextView mTvCover;
    @BindView(R.id.tv_shear)
    TextView mTvShear;
    /**
     * Bound to tv_setup; isHideView sets it GONE in both of its branches.
     */
    @BindView(R.id.tv_setup)
    TextView mTvSkip;
    @BindView(R.id.record_bar)
    LinearLayout mRateBar;
    @BindView(R.id.rate_quarter)
    TextView mRateQuarter;
    @BindView(R.id.rate_half)
    TextView mRateHalf;
    @BindView(R.id.rate_origin)
    TextView mRateOrigin;
    @BindView(R.id.rate_double)
    TextView mRateDouble;
    @BindView(R.id.rate_double_power2)
    TextView mRateDoublePower2;
    /**
     * Its progress value is compared with min in onRecordStop, and its start, stop, cancel and
     * progress callbacks reach this activity through onCallBack.
     */
    @BindView(R.id.record)
    CircleProgressImageView mRecordBtn;
    @BindView(R.id.tip_view)
    TextView tvRecordTime;
    @BindView(R.id.surface_view)
    SurfaceView mSurfaceView;
    /**
     * Created in initRecorder, which initData calls; updateRateItemView, the filter listener and
     * onRecordCancel use it without a null check, so they rely on initData having run first.
     */
    public AliyunIRecorder mRecorder;

    /**
     * 快速导入
     */
    public static UploadType type = UploadType.QUICK;

    /**
     * 59 * 1000 = 59000 ms. It goes to the record button, to the clip manager, and, as max / 1000
     * = 59 seconds, to the gallery's recordVideoSecond.
     */
    private int max = 59 * 1000;// 最大录制时长 ms
    /**
     * 3 * 1000 = 3000 ms; onRecordStop compares against it, and its toast shows min / 1000 = 3.
     */
    private int min = 3 * 1000;// 最小录制时长ms
    /**
     * Written only in onProgress, as saved-clip duration plus current clip progress.
     */
    private int recordTime = 0;// 每次录制时间
    private int gop = 30;// 关键帧间隔
    private int bitrate = 0; // 码率
    private int mAspectRatio = 2;// 相机旋转角度
    private RecordRate recordRate = RecordRate.STANDARD; // 拍摄速率
    /**
     * updateRateItemView hides the rate bar, and skips applying the rate, only while this is
     * RECORDING.
     */
    private RecordState recordState = RecordState.STOP;  // 录制状态
    /**
     * Kept in step with the camera that switchCamera returns, so it shows the camera currently in
     * use.
     */
    private CameraType cameraType = CameraType.BACK;// 相机类型，默认后置相机

    /**
     * True between onPause and onResume; startRecord will not begin a clip while it is set.
     */
    private boolean mIsBackground;
    private AsyncTask<Void, Void, Void> initAssetPath;
    private AsyncTask<Void, Void, Void> copyAssetsTask;
    /**
     * Reported by the recorder through onMaxDuration and cleared only in onRecordCancel when parts
     * exist; while it is set, a valid completed clip finishes the recording automatically.
     */
    private boolean isMaxDuration = false;
    /**
     * False from stopRecord until onComplete or onError, so a press in that window is ignored and
     * a new clip cannot start before the previous one closes.
     */
    private boolean tempIsComplete = true;
    /**
     * Final output path set in onFinish; once it is non-empty, clickBack offers to delete that
     * file instead of the clip parts.
     */
    private String videoPath;
    private boolean isRecording = false;
    /**
     * True from stopRecord until onComplete or onError, so repeated stop calls during that time
     * are no-ops.
     */
    private boolean isStopToCompleteDuration;
    /**
     * Recreated by each finishaRecord call and dismissed in onFinish.
     */
    private LoadingView loadingView;
    private AliyunIClipManager clipManager;
    private ConfirmPopView exitPop;
    /**
     * Position 0 means no filter; handed back to FilterDialog so it opens on the last choice.
     */
    private int currentFilterPosition;


    @Override
    protected int getContentView() {
        return R.layout.activity_record_video;
    }

    @Override
    protected void initData() {
        // A missing extra yields the default 666 and QUICK; any other value, e.g. 1, yields
        // SOURCE.
        int upload_type = getIntent().getIntExtra("upload_type", 666);
        if (upload_type == 666) {
            type = UploadType.QUICK;
        } else {
            type = UploadType.SOURCE;
        }
        // The recorder is built before permissions are requested, so mRecorder exists when
        // onGranted calls startPreview.
        initRecorder();
        checkPermission(permission);

        // 默认为标准效率拍摄
        mRateOrigin.setSelected(true);
        // 小视频最大录制时长/最小录制时长
        mRecordBtn.setMaxDuration(max);
        // The button gets the same limits as the clip manager, so the progress ring and the
        // recorder agree on where a recording ends.
        mRecordBtn.setMinDuration(min);
        // 实现按钮回调
        mRecordBtn.setCallBack(this);


    }

    /**
     * Asset copying and preview both wait for granted permissions, because the camera and storage
     * are needed for them.
     */
    @Override
    public void onGranted() {
        super.onGranted();
        // 初始化Filter列表
        initFilterData();
        // 开始预览
        if (mRecorder != null) {
            mRecorder.startPreview();
        }
    }

    @Override
    public void onDenied(List deniedPermission) {
        super.onDenied(deniedPermission);
        LogUtil.e("暂无权限");
    }

    /**
     * As a field initializer it is filled before initData reads it.
     */
    String[] permission = {
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * 初始化拍摄
     */
    private void initRecorder() {
        // The settings below configure this one instance, and onDestroy releases it.
        mRecorder = AliyunRecorderCreator.getRecorderInstance(this);

        MediaInfo mMediaInfo = new MediaInfo();
        // Output is fixed at 1080 by 720, encoded as H.264 with the software FFmpeg codec.
        mMediaInfo.setVideoCodec(VideoCodecs.H264_SOFT_FFMPEG);
        mMediaInfo.setVideoWidth(1080);
        mMediaInfo.setVideoHeight(720);
        mRecorder.setMediaInfo(mMediaInfo);
        // 获取片段管理类， 用于单段回删
        clipManager = mRecorder.getClipManager();
        //设置关键帧间隔， 一般为帧率的倍数
        mRecorder.setGop(gop);
        // 实现预览
        mRecorder.setDisplayView(mSurfaceView);
        //设置视频质量
        mRecorder.setVideoQuality(VideoQuality.SSD);
        // 设置最大录制时长
        clipManager.setMaxDuration(max);
        // 设置最小录制时长
        clipManager.setMinDuration(min);
        // 设置码率
        mRecorder.setVideoBitrate(bitrate);
        // 设置对焦模式
        mRecorder.setFocusMode(0);
        // 设置录制角度
        mRecorder.setRecordRotation(mAspectRatio);
        //设置拍摄速率
        mRecorder.setRate(recordRate.getRate());
        // 设置前后置相机
        if (mRecorder.getCameraCount() == 1) {
            // With a single camera the back one is forced; otherwise the field's current value,
            // BACK by default, is used.
            cameraType = CameraType.BACK;
        }
        mRecorder.setCamera(cameraType);

        //设置录制回调
        mRecorder.setRecordCallBack(new RecordCallback() {
            // tempIsComplete is reopened at once, before the UI-thread post, so the next press is
            // accepted as soon as possible.
            @Override
            public void onComplete(boolean validClip, final long clipDuration) {
                tempIsComplete = true;
                RecordVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //录制结束 设置未录制结束为 false
                        isStopToCompleteDuration = false;
                        // Reaching the maximum with a valid clip proceeds to finishing exactly as
                        // the Next button would.
                        if (isMaxDuration) {
                            if (validClip) {
                                finishaRecord();
                            }
                        }

                    }
                });
            }

            @Override
            public void onFinish(String outputPath) {
                // Stored before posting, so clickBack already sees the path even if the posted
                // work has not run yet.
                videoPath = outputPath;

                RecordVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.dismiss();
                        // Unlike the gallery path, no crop_mode extra is sent from here.
                        Intent intent=new Intent(RecordVideoActivity.this,VideoCropActivity.class);
                        intent.putExtra("video_path", videoPath);
                        startActivity(intent);
                        LogUtil.e("录制结束----->" + videoPath);
                    }
                });
            }

            @Override
            public void onProgress(long duration) {
                // 计算当前录制时间
                int currentDuration = clipManager.getDuration();

                recordTime = 0;
                // Example: 4000 ms of saved parts plus 1500 ms of current progress gives 5500.
                recordTime = (int) (currentDuration + duration);

                if (recordTime > clipManager.getMaxDuration()) {

                } else {

                    if (recordTime < clipManager.getMinDuration()) {
                    }
                }
            }

            @Override
            public void onMaxDuration() {
                // Once this is set, startRecord refuses every further clip until a cancel deletes
                // all recorded parts.
                isMaxDuration = true;
            }

            @Override
            public void onError(int errorCode) {
                // Both gates are reset so that a failed clip does not block later start and stop
                // presses.
                tempIsComplete = true;
                isStopToCompleteDuration = false;
            }

            @Override
            public void onInitReady() {
            }

            @Override
            public void onDrawReady() {
            }

            @Override
            public void onPictureBack(Bitmap bitmap) {
            }

            @Override
            public void onPictureDataBack(byte[] data) {
            }
        });
    }


    /**
     * 初始化滤镜资源
     * <p>
     * 主要做资源的拷贝。
     */
    private void initFilterData() {
        // 初始化滤镜资源路径
        initAssetPath = new AssetPathInitTask(RecordVideoActivity.this).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        // 一般在初始化资源路径完成后。 开始拷贝assets目录下的滤镜资源。
        Handler handler = new Handler();
        // Nothing waits for initAssetPath to finish; the copy task is simply started 500 ms later
        // on the same pool.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                copyAssetsTask =
                        new CopyAssetsTask(RecordVideoActivity.this).executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        }, 500);
    }


    /**
     * Dispatches by view id; ids with no matching branch, such as record, do nothing here, because
     * the record button is handled by its own callbacks.
     */
    @OnClick({R.id.iv_back, R.id.tv_next, R.id.tv_camera, R.id.tv_filter, R.id.tv_select_cover, R.id.tv_shear,
            R.id.record, R.id.iv_upload, R.id.tv_setup, R.id.rate_quarter, R.id.rate_half, R.id.rate_origin,
            R.id.rate_double, R.id.rate_double_power2})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {//拍摄返回
            clickBack();
        } else if (viewId == R.id.tv_next) {// 下一步
            // Drops rapid repeat taps, so the loading view and finishing task are not started
            // twice.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            finishaRecord();
        } else if (viewId == R.id.tv_camera) {// 切换摄像头
            if (mRecorder != null) {
                // switchCamera returns an int, which the loop maps back to a CameraType; if no
                // type matches, cameraType keeps its old value.
                int cType = mRecorder.switchCamera();
                for (CameraType camera : CameraType.values()) {
                    if (camera.getType() == cType) {
                        cameraType = camera;
                    }
                }
            }
        } else if (viewId == R.id.tv_filter) { // 显示筛选界面
            if (FastClickUtil.isFastClick()) {
                return;
            }
            showFilterWindow();
        } else if (viewId == R.id.iv_upload) {// 上传本地视频
            if (FastClickUtil.isFastClick()) {
                return;
            }
            openPictureSelector(2);
        } else if (viewId == R.id.rate_quarter) {// 0.25倍数
            // Each rate button only sets recordRate; updateRateItemView applies it to the recorder
            // and moves the highlight.
            recordRate = RecordRate.VERY_FLOW;
            updateRateItemView();
        } else if (viewId == R.id.rate_half) {// 0.5倍数
            recordRate = RecordRate.FLOW;
            updateRateItemView();
        } else if (viewId == R.id.rate_origin) {// 1倍数
            recordRate = RecordRate.STANDARD;
            updateRateItemView();
        } else if (viewId == R.id.rate_double) {// 2倍数
            recordRate = RecordRate.FAST;
            updateRateItemView();
        } else if (viewId == R.id.rate_double_power2) {// 4倍数
            recordRate = RecordRate.VERY_FAST;
            updateRateItemView();
        }
    }

    /**
     * 点击返回
     */
    private void clickBack() {
        // 判断是否有视频片段录制
        if (!StringUtil.isEmpty(videoPath)) {


            // A finished output exists, so confirming deletes that file before leaving.
            exitPop = new ConfirmPopView(mContext, "是否放弃拍摄内容？", "取消", "确定", new ConfirmPopView.OnConfirmClickListener() {
                @Override
                public void onleftClick() {
                    exitPop.dismiss();
                }

                @Override
                public void onRightClick() {
                    exitPop.dismiss();
                    // 删除草稿并退出
                    FileUtil.deleteFile(videoPath);
                    onBackPressed();
                }
            });
            exitPop.showPopupWindow();
        } else {
            //无录制内容也没导入视频
            if (clipManager != null && clipManager.getPartCount() > 0) {
                // No final output, but unsaved clip parts exist; confirming deletes all parts
                // before leaving.
                exitPop = new ConfirmPopView(mContext, "是否放弃拍摄内容？", "取消", "确定", new ConfirmPopView.OnConfirmClickListener() {
                    @Override
                    public void onleftClick() {
                        exitPop.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        exitPop.dismiss();
                        // 删除草稿并退出
                        clipManager.deleteAllPart();
                        onBackPressed();
                    }
                });
                exitPop.showPopupWindow();
            } else {
                // Nothing recorded or generated, so the screen is left without a prompt.
                onBackPressed();
            }
        }
    }

    /**
     * 开始录制
     */
    private void startRecordVideo() {
        // 在录制时隐藏视图
        if (mRecordBtn.isPlay()) {
            // This check comes before the gate, so the controls can hide even when the press is
            // then ignored.
            isHideView(true);
        }
        if (!tempIsComplete) {
            return;
        }
        if (!isRecording) {
            startRecord();
        }

    }

    /**
     * 开始录制
     */
    private void startRecord() {
        // Checked first; when SDFreeSize reports less than 50000000, a toast is shown and no clip
        // starts.
        if (CommonUtil.SDFreeSize() < 50000000L) {
            Toast.makeText(RecordVideoActivity.this, "剩余磁盘空间不足", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isMaxDuration) {
            return;
        }
        if (mRecorder != null && !mIsBackground) {
            isRecording = true;
            // Every clip gets its own file, named from the current millisecond, e.g.
            // <OUTPUT_PATH_DIR>/<millis>-record.mp4.
            String displayView = FileUtil.OUTPUT_PATH_DIR + File.separator + System.currentTimeMillis() + "-record.mp4";
            mRecorder.setOutputPath(displayView);

            //开始录制
            mRecorder.startRecording();
            isRecording = true;
        }
    }

    /**
     * 结束录制
     */
    private void finishaRecord() {
        // The loading view stays up until the recorder's onFinish dismisses it.
        loadingView = new LoadingView(this);
        loadingView.setMessage("视频生成中");
        loadingView.show();
        new FinishRecodingTask(RecordVideoActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }


    /**
     * 拍摄时显示隐藏视图。
     *
     * @param isHide true表示隐藏。
     */
    private void isHideView(boolean isHide) {
        // 在录制时显示计时
        tvRecordTime.setVisibility(View.VISIBLE);
        // The timer is shown in both cases, and mTvSkip stays GONE either way.
        if (isHide) {
            // 隐藏界面
            mTvCamera.setVisibility(View.GONE);
            mTvFilter.setVisibility(View.GONE);
            mTvSkip.setVisibility(View.GONE);
            mTvUpload.setVisibility(View.GONE);
            mRateBar.setVisibility(View.GONE);
        } else {
            // 显示界面
            mTvCamera.setVisibility(View.VISIBLE);
            mTvFilter.setVisibility(View.VISIBLE);
            mTvSkip.setVisibility(View.GONE);
            mTvUpload.setVisibility(View.VISIBLE);
            mRateBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     *  根据录制状态更新视图
     */
    private void updateRateItemView() {
        // While recording, the rate bar is hidden and the recorder's rate is left unchanged.
        if (recordState == RecordState.RECORDING) {
            mRateBar.setVisibility(View.INVISIBLE);
        } else {
            mRecorder.setRate(recordRate.getRate());// 设置拍摄速率
            mRateBar.setVisibility(View.VISIBLE);

            mRateQuarter.setSelected(false);
            mRateHalf.setSelected(false);
            mRateOrigin.setSelected(false);
            mRateDouble.setSelected(false);
            mRateDoublePower2.setSelected(false);

            // The other four highlights are cleared first, so exactly one rate stays selected; an
            // unknown value falls back to the standard rate.
            switch (this.recordRate) {
                case VERY_FLOW:
                    mRateQuarter.setSelected(true);
                    break;
                case FLOW:
                    mRateHalf.setSelected(true);
                    break;
                case STANDARD:
                    mRateOrigin.setSelected(true);
                    break;
                case FAST:
                    mRateDouble.setSelected(true);
                    break;
                case VERY_FAST:
                    mRateDoublePower2.setSelected(true);
                    break;
                default:
                    mRateOrigin.setSelected(true);
                    break;
            }
        }
    }

    /**
     * 显示视频特效滤镜，如、黑白
     */
    private void showFilterWindow() {
        FilterDialog filterView = new FilterDialog();
        filterView.setOnFilterItemClickListener(new OnFilterItemClickListener() {

            @Override
            public void onItemClick(int position, EffectFilter effectFilter) {
                // A null filter leaves the recorder as it is, but its position is still remembered
                // below.
                if (effectFilter != null) {
                    if (position == 0) {
                        /*
                        	移除滤镜时, 对于某些效果滤镜必须要加载一个空的EffectFilter对象才行.
                        	否则下一个加载的效果可能会无效
                        这里加载一个空的EffectFilter对象
                         */
                        mRecorder.applyFilter(new EffectFilter(null));
                    } else {
                        mRecorder.applyFilter(effectFilter);
                    }
                }
                currentFilterPosition = position;
            }
        });

        // The bottom controls are hidden while the dialog shows and restored when it closes.
        filterView.setDismissListener(new DialogVisibleListener() {
            @Override
            public void onDialogDismiss() {
                // dialog消失，展示底部布局
                mBottomLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDialogShow() {
                // dialog展示，隐藏底部布局
                mBottomLayout.setVisibility(View.GONE);
            }
        });
        filterView.setFilterPosition(currentFilterPosition);
        filterView.show(getFragmentManager(), "filter");
    }

    @Override
    public void onStartRecord() {
        startRecordVideo();
    }

    @Override
    public void onRecordStop() {
        // Controls come back first; the remaining work runs only if a clip was actually recording.
        isHideView(false);
        // 结束录制
        if (isRecording) {
            stopRecord();
            // The check is strictly greater: exactly 3000 ms of progress still shows the "最少录制3s"
            // toast.
            if (mRecordBtn.getmProcessValue() > min) {
                mTvNext.setVisibility(View.VISIBLE);
            } else {
                ToastManage.s(this, "最少录制" + min / 1000 + "s");
            }
        }

    }

    /**
     * 停止录制
     */
    private void stopRecord() {
        // All three conditions must hold, so a stop with no active clip, or one already in
        // progress, is ignored.
        if (mRecorder != null && !isStopToCompleteDuration && isRecording) {
            isStopToCompleteDuration = true;
            tempIsComplete = false;
            // 调用结束录制
            mRecorder.stopRecording();
            isRecording = false;

        }

    }

    @Override
    public void onProgressChanged(int progress) {
        // Updated on every progress tick from the record button.
        tvRecordTime.setText(FileUtils.formatTime(progress) + "s");
    }

    @Override
    public void onRecordCancel() {
        // The current clip is cancelled, then all saved parts are deleted; isMaxDuration is reset
        // only when parts existed.
        mRecorder.cancelRecording();
        isRecording = false;
        if (clipManager != null && clipManager.getPartCount() > 0) {
            clipManager.deleteAllPart();
            isMaxDuration = false;
        }
        tvRecordTime.setText("0:00");
        // Controls are restored only if the button no longer reports playing.
        if (!mRecordBtn.isPlay()) {
            isHideView(false);
        }
    }


    @Override
    protected void onDestroy() {
        // Both asset tasks are cancelled and released before the recorder is destroyed.
        super.onDestroy();
        if (copyAssetsTask != null) {
            copyAssetsTask.cancel(true);
            copyAssetsTask = null;
        }
        if (initAssetPath != null) {
            initAssetPath.cancel(true);
            initAssetPath = null;
        }

        // 此方法在销毁Activity界面时必须调用
        if (mRecorder != null) {
            mRecorder.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Blocks startRecord while the activity is in the background.
        mIsBackground = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsBackground = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // CHOOSE_REQUEST matches the request code passed to forResult in openPictureSelector.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 视频
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first picked item is used; the picker allows just one anyway.
                if (!selectList.isEmpty()) {
                    goToVideoCropActivity(selectList.get(0));
                }
            }
        }
    }


    /**
     * 视频预览
     *
     * @param media
     */
    private void goToVideoCropActivity(LocalMedia media) {
        Intent intent = new Intent(this, VideoCropActivity.class);
        intent.putExtra("video_path", media.getPath());
        // Gallery videos are opened with FILL display mode, unlike recorded output.
        intent.putExtra("crop_mode", VideoDisplayMode.FILL);
        startActivity(intent);
    }


    /**
     * 开启本地视频选择
     *
     * @param type 媒体类型
     */
    private void openPictureSelector(int type) {
        // A single pick is enforced by max and min of 1 despite MULTIPLE mode, and the result
        // returns through onActivityResult.
        PictureSelector.create(this)
                .openGallery(type)
                .theme(com.netease.nim.uikit.R.style.picture_default_style)// 主题
                .maxSelectNum(1)// 可选择张数
                .minSelectNum(1)// 最小张数
                .imageSpanCount(4)// 一行多少个条目
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 图片可以点击预览
                .previewVideo(true)// 视频可以预览
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片拖出动
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步或异步压缩 默认同步
                .glideOverride(160, 160)// 设置图片的大小
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示GIF
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .previewEggs(true)  //预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(1000) //可选，不压缩小于1000kb的图片
                .recordVideoSecond(max/1000)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

}
