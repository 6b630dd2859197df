/*
 * Streams camera video to the push URL given in the launching Intent, in portrait or landscape as
 * that Intent chooses. initData locks the orientation, registers the surface callback, builds and
 * initialises the pusher from getPushConfigs, attaches a network listener and then starts pushing
 * after a delay. The surface callback starts the preview the first time the surface appears.
 * Lifecycle methods pause and resume the pusher, while finish and onDestroy stop, destroy and null
 * it, so the delayed start and the lifecycle callbacks check it for null first.
 */
package com.solmelio.ydrm.work.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcAudioChannelEnum;
import com.alivc.live.pusher.AlivcAudioSampleRateEnum;
import com.alivc.live.pusher.AlivcEncodeModeEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.alivc.live.pusher.AlivcVideoEncodeGopEnum;
import com.alivc.live.pusher.SurfaceStatus;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.DoubleClickUtils;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.widget.popview.ConfirmPopView;
import com.solmelio.ydrm.dao.model.response.work.CanLiveResponse;
import com.solmelio.ydrm.dao.model.response.work.LiveDataBean;
import com.solmelio.ydrm.dao.presenter.work.LiveCheckPresenter;
import com.solmelio.ydrm.dao.wrapper.work.LivePushWrapper;
import com.solmelio.ydrm.work.R;

@Route(path = "/work/LivePushActivity")
public class LivePushActivity extends BaseActivity implements LivePushWrapper.View {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.switch_cam)
    Button switchCam;
    @BindView(R.id.anchor_btn_flash)
    Button anchorBtnFlash;
    @BindView(R.id.switch_cam_vertical)
    Button switchCam_vertical;
    @BindView(R.id.anchor_btn_flash_vertical)
    Button anchorBtnFlash_vertical;
    /**
     * Only one of these two control groups is made visible, in getPushConfigs, according to
     * isVertical; the other stays hidden.
     */
    @BindView(R.id.rl_vertical)
    RelativeLayout rl_vertical;
    @BindView(R.id.rl_horizontal)
    RelativeLayout rl_horizontal;
    @BindView(R.id.tv_time_count_down)
    TextView tv_time_count_down;

    /**
     * Created in initData unless setPresenter has already supplied one.
     */
    private LivePushWrapper.Presenter presenter;
    private LiveDataBean liveDetail;

    /**
     * Defaults to a portrait stream.
     */
    public static void startAction(Context mContext, String pushUrl) {
        startAction(mContext, pushUrl, true);
    }

    /**
     * The extra keys must match the ones initData reads back.
     */
    public static void startAction(Context mContext, String pushUrl, boolean isVertical) {
        Intent intent = new Intent(mContext, LivePushActivity.class);
        intent.putExtra("PUSH_URL", pushUrl);
        intent.putExtra("IS_VERTICAL", isVertical);
        mContext.startActivity(intent);
    }

    /**
     * Read from the PUSH_URL extra and passed unchanged to startPush; null if the extra is absent.
     */
    private String pushUrl;
    private int mCameraId = 0;
    /**
     * Tracks the preview surface lifecycle; only the step out of UNINITED starts the preview.
     */
    private SurfaceStatus mSurfaceStatus = SurfaceStatus.UNINITED;
    /**
     * Null before initPusher runs and again after finish or onDestroy tear it down.
     */
    private AlivcLivePusher mAlivcLivePusher = null;
    /**
     * Built by getPushConfigs and read by the click handler to decide how flash and camera
     * switching behave.
     */
    private AlivcLivePushConfig mAlivcLivePushConfig;
    /**
     * 推流方向 true: 竖屏 false: 横屏
     */
    private boolean isVertical;

    @BindView(R.id.surface_view)
    public SurfaceView mPreviewView;


    @Override
    protected int getContentView() {
        // This sensor orientation is replaced in initData by a fixed portrait or landscape lock.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);                                                                   //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_live_push_work;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void initData() {
        // Null if the activity was started without this extra.
        pushUrl = getIntent().getStringExtra("PUSH_URL");
        // Falls back to portrait when the extra is missing.
        isVertical = getIntent().getBooleanExtra("IS_VERTICAL", true);

        //设置方向
        if (isVertical) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }


        //初始化presenter
        if (presenter == null) {
            // Skipped when setPresenter already set a presenter.
            this.presenter = new LiveCheckPresenter(mContext, this);
        }


        //添加Callback
        mPreviewView.getHolder().addCallback(mCallback);

        //初始化推流器
        initPusher();

        //添加网络监听
        initNetStateListener();

        // Pushing starts 1000 ms after setup on a Handler bound to the current thread's looper, by
        // which point surfaceCreated may already have started the preview.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 页面可能已在延迟期间关闭
                if (mAlivcLivePusher != null) {
                    mAlivcLivePusher.startPush(pushUrl);
                }
            }
        }, 1000);

    }

    /**
     * Creates the pusher and initialises it with the built config; an init exception is only
     * printed, so the field stays non-null even if init failed.
     */
    private void initPusher() {
        mAlivcLivePusher = new AlivcLivePusher();

        // getPushConfigs reads isVertical and the bound layouts, so initData must set isVertical
        // before this call.
        mAlivcLivePushConfig = getPushConfigs();

        try {
            mAlivcLivePusher.init(Utils.getContext(), mAlivcLivePushConfig);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    /**
     * 配置推流参数
     */
    private AlivcLivePushConfig getPushConfigs() {
        // Builds a fresh config each call and, as a side effect, shows the control layout that
        // matches isVertical.
        AlivcLivePushConfig config = new AlivcLivePushConfig();
        //设置分辨率
        config.setResolution(AlivcResolutionEnum.RESOLUTION_720P);

        // The visible layout and the preview orientation both follow isVertical, so the flash and
        // switch buttons of the other layout are never shown.
        if (isVertical) {
            rl_vertical.setVisibility(View.VISIBLE);
            //设置预览视频的方向：竖屏
            config.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);
        } else {
            rl_horizontal.setVisibility(View.VISIBLE);
            //设置预览视频的方向：横屏，Home键在右
            config.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT);
        }


        //设置编码模式（硬编）
        config.setVideoEncodeMode(AlivcEncodeModeEnum.Encode_MODE_HARD);
        //设置自动对焦
        config.setAutoFocus(true);
        //设置初始摄像头
        config.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK);
        //设置编码策略（分辨率优先）
        config.setQualityMode(AlivcQualityModeEnum.QM_RESOLUTION_FIRST);
        //设置音频采样率 48KHz
        config.setAudioSamepleRate(AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_48000);
        //设置视频采集帧率：25帧　
        config.setFps(AlivcFpsEnum.FPS_25);
        //设置最小帧率（质量优先策略的时候有效）：10帧
        config.setMinFps(AlivcFpsEnum.FPS_10);
        //音频双通道
        config.setAudioChannels(AlivcAudioChannelEnum.AUDIO_CHANNEL_TWO);
        //设置GOP数量（两个I帧之间的间隔时间，该值越大，延迟越大）
        config.setVideoEncodeGop(AlivcVideoEncodeGopEnum.GOP_TWO);
        //设置预览宽高比为全屏
        config.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL);
        // 设置音频编码模式为HE_AAC
        config.setAudioProfile(AlivcAudioAACProfileEnum.HE_AAC);
        // 设置重连次数
        config.setConnectRetryCount(5);
        //设置连接重试间隔
        config.setConnectRetryInterval(1000);

        return config;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the pusher while the activity is in the background; a state error from pausing is
        // printed and ignored.
        if (mAlivcLivePusher != null && mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.pause();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // resumeAsync is attempted on every resume, including the first one straight after
        // initData, and errors are printed, not rethrown.
        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.resumeAsync();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tears the pusher down before finishing: stop pushing, stop preview, destroy, then clear the
     * info listener and null the field, so the delayed start and onDestroy skip it.
     */
    @Override
    public void finish() {
        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.stopPush();
                mAlivcLivePusher.stopPreview();
                mAlivcLivePusher.destroy();
                mAlivcLivePusher.setLivePushInfoListener(null);
                mAlivcLivePusher = null;
            } catch (Exception e) {
                // Any teardown failure is logged and finishing continues; if the failure came
                // before the nulling line, mAlivcLivePusher is still set and onDestroy tries
                // again.
                Logger.e(e.getMessage());
            }
        }
        // Clearing these here means onDestroy finds them already null.
        mPreviewView = null;
        mAlivcLivePushConfig = null;
        super.finish();

    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onDestroy() {
        // Repeats the teardown for the case where the activity is destroyed without finish having
        // run first.
        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.stopPush();
                mAlivcLivePusher.stopPreview();
                mAlivcLivePusher.destroy();
                mAlivcLivePusher.setLivePushInfoListener(null);
                mAlivcLivePusher = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        // Nulled again outside the try so the reference is dropped even when teardown threw.
        mAlivcLivePusher = null;
        mPreviewView = null;
        mAlivcLivePushConfig = null;

        // A landscape session requests portrait again before the activity is destroyed.
        if (!isVertical) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onDestroy();
    }

    /**
     * Drives mSurfaceStatus from the preview surface's lifecycle and starts the preview once.
     */
    SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {

            // Example: UNINITED to CREATED on first creation starts the preview; later
            // surfaceChanged sets CHANGED, surfaceDestroyed sets DESTROYED, and a new
            // surfaceCreated only marks RECREATED without restarting the preview here.
            if (mSurfaceStatus == SurfaceStatus.UNINITED) {
                mSurfaceStatus = SurfaceStatus.CREATED;
                if (mAlivcLivePusher != null) {
                    try {
                        // The preview renders into the bound SurfaceView; it needs
                        // mAlivcLivePusher, so a surface created before initPusher would skip this
                        // call.
                        mAlivcLivePusher.startPreviewAysnc(mPreviewView);
                    } catch (IllegalArgumentException e) {
                        e.toString();
                    } catch (IllegalStateException e) {
                        e.toString();
                    }
                }
            } else if (mSurfaceStatus == SurfaceStatus.DESTROYED) {
                mSurfaceStatus = SurfaceStatus.RECREATED;
            }

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            // Any size or format change overwrites the state, so a later surfaceCreated sees
            // neither UNINITED nor DESTROYED unless surfaceDestroyed ran in between.
            mSurfaceStatus = SurfaceStatus.CHANGED;

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceStatus = SurfaceStatus.DESTROYED;
        }
    };


    @OnClick({R.id.iv_close, R.id.anchor_btn_flash, R.id.switch_cam, R.id.anchor_btn_flash_vertical, R.id.switch_cam_vertical})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            // Returns early when DoubleClickUtils reports a repeat tap, so quick taps do not build
            // several dialogs.
            if (DoubleClickUtils.isDoubleClick()) return;
            // Each accepted tap builds a new dialog into closePopView; confirming calls finish,
            // which runs the full pusher teardown.
            closePopView = new ConfirmPopView(mContext, "确认结束推流", "取消", "确定", new ConfirmPopView.OnConfirmClickListener() {
                @Override
                public void onleftClick() {
                    closePopView.dismiss();
                }

                @Override
                public void onRightClick() {
                    finish();
                }
            });

            if (!closePopView.isShowing()) {
                closePopView.showPopupWindow();
            }

        } else if (id == R.id.anchor_btn_flash || id == R.id.anchor_btn_flash_vertical) {

            // Flash is toggled only when the configured camera type equals the back camera's id;
            // the button's selected state holds the on/off flag, so an unselected button sends
            // setFlash(true) and then becomes selected.
            if (mAlivcLivePushConfig.getCameraType() == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId()) {
                //竖屏模式类型
                if (isVertical) {
                    // The vertical and horizontal buttons keep separate selected states, so only
                    // the one for the current orientation is read and flipped.
                    mAlivcLivePusher.setFlash(!anchorBtnFlash_vertical.isSelected());
                    anchorBtnFlash_vertical.setSelected(!anchorBtnFlash_vertical.isSelected());
                } else {
                    //横屏模式类型
                    mAlivcLivePusher.setFlash(!anchorBtnFlash.isSelected());
                    anchorBtnFlash.setSelected(!anchorBtnFlash.isSelected());
                }
            }

        } else if (id == R.id.switch_cam || id == R.id.switch_cam_vertical) {

            // When leaving the back camera the flash is turned off and its button deselected
            // first; mCameraId records the camera being switched to.
            if (mAlivcLivePushConfig.getCameraType() == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId()) {
                mCameraId = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId();
            } else {
                if (isVertical) {
                    mAlivcLivePusher.setFlash(false);
                    anchorBtnFlash_vertical.setSelected(false);
                } else {
                    mAlivcLivePusher.setFlash(false);
                    anchorBtnFlash.setSelected(false);
                }
                mCameraId = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId();
            }
            // switchCamera is called in both branches, after the flash state has been cleared.
            mAlivcLivePusher.switchCamera();
        }

    }

    /**
     * Held in a field so the dialog's left button can dismiss the same instance it belongs to.
     */
    private ConfirmPopView closePopView;
    private ConfirmPopView finishPopView;

    @Override
    public void handleCheckCanLive(CanLiveResponse result) {

    }

    @Override
    public void HandleCutOffLive(CommonResponse params) {
        HToast.showShort("直播已关闭");
        finish();
    }

    @Override
    public void setPresenter(LivePushWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> cls, int errorCode, String errorMsg) {
        HToast.showShort(errorMsg);
    }

    /**
     * Must run after initPusher because it dereferences mAlivcLivePusher without a null check.
     */
    private void initNetStateListener() {
        mAlivcLivePusher.setLivePushNetworkListener(new AlivcLivePushNetworkListener() {
            @Override
            public void onNetworkPoor(AlivcLivePusher alivcLivePusher) {
                // Poor network only shows a toast; the stream keeps running.
                HToast.showShort("网络不给力，请检查网络");
            }

            @Override
            public void onNetworkRecovery(AlivcLivePusher alivcLivePusher) {
                //  既当网络从差的状态转为好的状态时的通知
            }

            @Override
            public void onReconnectStart(AlivcLivePusher alivcLivePusher) {
                Log.d("TAG", "onReconnectStart");
            }

            @Override
            public void onConnectionLost(AlivcLivePusher alivcLivePusher) {
                Log.d("TAG", "onConnectionLost");
            }

            @Override
            public void onReconnectFail(AlivcLivePusher alivcLivePusher) {
                // A failed reconnect shows a toast but does not stop the pusher or close the
                // screen.
                HToast.showShort("网络中断");
            }

            @Override
            public void onReconnectSucceed(AlivcLivePusher alivcLivePusher) {
                Log.d("TAG", "onReconnectSucceed");
            }

            @Override
            public void onSendDataTimeout(AlivcLivePusher alivcLivePusher) {
                Log.d("TAG", "onSendDataTimeout");
            }

            @Override
            public void onConnectFail(AlivcLivePusher alivcLivePusher) {
                Log.d("TAG", "onConnectFail");
            }

            @Override
            public String onPushURLAuthenticationOverdue(AlivcLivePusher alivcLivePusher) {
                // Returns null rather than a replacement push URL.
                return null;
            }

            @Override
            public void onSendMessage(AlivcLivePusher alivcLivePusher) {

            }

            @Override
            public void onPacketsLost(AlivcLivePusher alivcLivePusher) {
                Log.d("TAG", "onPacketsLost");
            }
        });
    }

}
