/*
 * Plays one video file, taken from the "vidseo_path" extra, in a preview and lets the user change
 * its playback rate and filter before composing it into a new MP4. initEditor must run first: it
 * imports the clip with a fixed 720x1280, 30 fps parameter set, generates a project configuration
 * file, and builds mAliyunIEditor from that file's Uri with mEditorCallback. onPause and onResume
 * pause and restart the preview, and onEnd replays it so it loops. createVideo composes with the
 * same mVideoParam. On success it routes to QuickAudioActivity with the output path. On failure it
 * offers a retry dialog that calls createVideo again. mEditorCallback's onError closes the
 * activity for every code but one.
 */
package com.solmelio.ydrm.video.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.editor.EditorCallBack;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.qupai.editor.impl.AliyunEditorFactory;
import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.qupai.import_core.AliyunImportCreator;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.facebook.stetho.common.LogUtil;
import com.luck.picture.lib.tools.ToastManage;
import com.solmelio.ydrm.common.base.BaseApplication;
import com.solmelio.ydrm.common.utils.FastClickUtil;
import com.solmelio.ydrm.common.utils.FileUtil;
import com.solmelio.ydrm.common.widget.LoadingView;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.widget.popview.ConfirmPopView;
import com.solmelio.ydrm.video.R;
import com.solmelio.ydrm.video.R2;
import com.solmelio.ydrm.video.adapter.OnFilterItemClickListener;
import com.solmelio.ydrm.video.dialog.FilterDialog;
import com.solmelio.ydrm.video.enums.UploadType;

import java.io.File;

/**
 * 重剪接口调用流程：
 * 1.创建导入器，设置资源，生成工程文件
 * 2.创建剪辑，初始化预览视图等
 * 3.初始化剪辑
 */
public class VideoEditActivity extends BaseActivity {

    @BindView(R2.id.tv_next)
    TextView tvNext;
    @BindView(R2.id.tv_rate_switch)
    TextView tv_rate_switch;
    @BindView(R2.id.glSurfaceContainer)
    RelativeLayout mGlSurfaceContainer;
    @BindView(R2.id.surface_view)
    SurfaceView mSurfaceView;
    @BindView(R2.id.ll_rate_bar)
    LinearLayout llRateBar;
    @BindView(R2.id.rate_quarter)
    TextView mRateQuarter;
    @BindView(R2.id.rate_half)
    TextView mRateHalf;
    @BindView(R2.id.rate_origin)
    TextView mRateOrigin;
    @BindView(R2.id.rate_double)
    TextView mRateDouble;
    @BindView(R2.id.rate_double_power2)
    TextView mRateDoublePower2;

    /**
     * Built once in initEditor and used both for import and for compose, so the composed file gets
     * the same output settings as the preview project.
     */
    private AliyunVideoParam mVideoParam;

    private AliyunIEditor mAliyunIEditor;

    /**
     * Last filter position picked in FilterDialog, handed back to the dialog each time it opens so
     * it can show the current choice.
     */
    private int currentFilterPosition;

    private ConfirmPopView retryPop;

    private LoadingView loadingView;
    /**
     * Receives the editor's events. The methods that touch views or the editor pass their work to
     * the main thread, through a Handler on the main Looper or through runOnUiThread.
     */
    private EditorCallBack mEditorCallback = new EditorCallBack() {

        @Override
        public void onError(final int errorCode) {
            Log.e(TAG, "play error " + errorCode);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    switch (errorCode) {
                        case -2000401://不支持的文件格式
                        case -10008008:
                            ToastManage.s(VideoEditActivity.this, "不支持的文件");
                            finish();
                            break;
                        case -20004002://不支持的音频格式
                            ToastManage.s(VideoEditActivity.this, "不支持的音频格式");
                            finish();
                            break;
                        case -20004001://不支持的视频格式
                            ToastManage.s(VideoEditActivity.this, "不支持的视频格式");
                            finish();
                            break;
                        // The only code that keeps the activity open: it logs and starts playback
                        // again.
                        case -10008007:
                            LogUtil.e("错误码是" + errorCode);
                            mAliyunIEditor.play();
                            break;
                        // These codes are only logged before the activity closes, with no message
                        // to the user.
                        case -10008006:
                        case -10008005:
                        case -10008004:
                        case -10008003:
                        case -10008002:
                        case -10008001:
                        case -10006004:
                        case -10006003:
                        case -10006002:
                        case -10006001:
                        case -10004009:
                        case -10004007:
                        case -10004006:
                        case -10004005:
                        case -10004004:
                        case -10004003:
                        case -10004002:
                        case -10004001:
                        case 10004004:
                        case 10004005:
                        case 10006002:
                        case 10006003:
                            LogUtil.e("错误码是" + errorCode);
                            finish();
                            break;
                        case -10004008://解码失败
                            ToastManage.s(VideoEditActivity.this, "解码失败");
                            finish();
                            break;
                        // Any code not listed shows a generic invalid-video toast and closes the
                        // activity.
                        default:
                            ToastManage.s(VideoEditActivity.this, "该视频为错误视频");
                            finish();
                            break;
                    }
                }
            });
        }


        @Override
        public int onTextureRender(int textureId, int w, int h) {
            return 0;
        }

        @Override
        public int onCustomRender(int textureId, int w, int h) {
            // The incoming texture id is returned unchanged.
            return textureId;
        }

        /**
         * 数据准备完成
         */
        @Override
        public void onDataReady() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }


        /**
         * 播放进度
         */
        @Override
        public void onPlayProgress(long currentTime, long currentStreamTime) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        @Override
        public void onEnd(int lastState) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Replaying when playback ends makes the preview loop.
                    mAliyunIEditor.replay();
                }
            });
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_video_edit;
    }

    @Override
    protected void initData() {
        initEditor();
    }

    private void initEditor() {
        // Null if the launcher used a different key; the path goes straight into the clip source.
        String videoPath = getIntent().getStringExtra("vidseo_path");
        // The original-rate item starts selected, matching position 2 of updateRateItemView, which
        // sets rate 1.0.
        mRateOrigin.setSelected(true);
        mEditorCallback.mNeedRenderCallback = 2;
        AliyunIImport mImport = AliyunImportCreator.getImportInstance(this);
        // The output is 720x1280 at 30 fps with a GOP of 250, HD quality, FILL scaling and the
        // software H.264 codec.
        mVideoParam = new AliyunVideoParam.Builder()
                .frameRate(30)
                .gop(250)
                .crf(0)
                .bitrate(0)
                .videoQuality(VideoQuality.HD)
                .scaleMode(VideoDisplayMode.FILL)
                .outputWidth(720)
                .outputHeight(1280)
                .videoCodec(VideoCodecs.H264_SOFT_FFMPEG)
                .build();
        mImport.setVideoParam(mVideoParam);

        mImport.addMediaClip(new AliyunVideoClip.Builder()
                .source(videoPath)
                .build());

        // The video parameters and the clip must be set on the importer before this call, since
        // the configuration file it writes is what the editor is built from.
        String path = mImport.generateProjectConfigure();

        Uri mUri = Uri.fromFile(new File(path));

        mAliyunIEditor = AliyunEditorFactory.creatAliyunEditor(mUri, mEditorCallback);

        //注意返回不为0则初始化失败
        int ret = mAliyunIEditor.init(mSurfaceView, this);
        //设置显示模式
        mAliyunIEditor.setDisplayMode(VideoDisplayMode.FILL);
        //设置音量
        mAliyunIEditor.setVolume(50);

        //设置黑边背景颜色
        mAliyunIEditor.setFillBackgroundColor(0xFF000000);

        //判断返回值
        if (ret != 0) {
            // On failure only a toast is shown; the activity stays open with no playback and the
            // editor is still non-null.
            ToastManage.s(this, "编辑器初始化失败");
        } else {
            //播放视频
            mAliyunIEditor.play();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAliyunIEditor != null) {
            // The editor is released after the base class's own teardown.
            mAliyunIEditor.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If playback is paused, it resumes where it stopped. If playback is neither playing nor
        // paused, it starts from the beginning.
        if (mAliyunIEditor.isPlaying() == false) {
            if (mAliyunIEditor.isPaused()) {
                mAliyunIEditor.resume();
            } else {
                mAliyunIEditor.play();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing only while playing leaves the editor in the paused state that onResume checks
        // for.
        if (mAliyunIEditor.isPlaying()) {
            mAliyunIEditor.pause();
        }
    }

    @OnClick({R2.id.iv_back, R2.id.tv_next, R2.id.tv_rate_switch,
            R2.id.tv_filter,
            R2.id.tv_select_cover,
            R2.id.tv_shear,
            R2.id.rate_quarter,
            R2.id.rate_half,
            R2.id.rate_origin,
            R2.id.rate_double,
            R2.id.rate_double_power2
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_next) {
            createVideo();
        } else if (id == R.id.tv_rate_switch) {
            // This first value is overwritten in both branches. The bar being hidden gets the on
            // icon, and the bar being shown gets the off icon.
            Drawable drawableLeft = getResources().getDrawable(R.drawable.ic_rate_on);
            if (llRateBar.getVisibility() == View.VISIBLE) {
                drawableLeft = getResources().getDrawable(R.drawable.ic_rate_on);
                llRateBar.setVisibility(View.GONE);
            } else {
                drawableLeft = getResources().getDrawable(R.drawable.ic_rate_off);
                llRateBar.setVisibility(View.VISIBLE);
            }
            //使用setCompoundDrawables方法为TextView设置上图标
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),
                    drawableLeft.getMinimumHeight()); //一定要调用，否则图标不显示
            tv_rate_switch.setCompoundDrawables(null, drawableLeft, null, null);

        } else if (id == R.id.tv_filter) {
            // Rapid repeat taps are ignored so the dialog is not opened twice.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            showFilterWindow();

        } else if (id == R.id.tv_select_cover || id == R.id.tv_shear) {
            //暂不处理
        } else if (id == R.id.rate_quarter) {
            // Positions 0 to 4 map to rates 0.5, 0.75, 1.0, 1.5 and 2.0. Each is applied over the
            // whole clip from 0 to getDuration(), and resume() then continues playback.
            updateRateItemView(0);
            mAliyunIEditor.rate(0.5f, 0, mAliyunIEditor.getDuration(), false);
            mAliyunIEditor.resume();

        } else if (id == R.id.rate_half) {
            updateRateItemView(1);
            mAliyunIEditor.rate(0.75f, 0, mAliyunIEditor.getDuration(), false);
            mAliyunIEditor.resume();

        } else if (id == R.id.rate_origin) {
            updateRateItemView(2);
            mAliyunIEditor.rate(1.0f, 0, mAliyunIEditor.getDuration(), false);
            mAliyunIEditor.resume();

        } else if (id == R.id.rate_double) {
            updateRateItemView(3);
            mAliyunIEditor.rate(1.5f, 0, mAliyunIEditor.getDuration(), false);
            mAliyunIEditor.resume();

        } else if (id == R.id.rate_double_power2) {
            updateRateItemView(4);
            mAliyunIEditor.rate(2.0f, 0, mAliyunIEditor.getDuration(), false);
            mAliyunIEditor.resume();
        }
    }

    private void createVideo() {
        // Rapid repeat taps are dropped so only one compose starts.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        loadingView = new LoadingView(this);
        loadingView.setMessage("视频合成中");
        loadingView.show();
        // The next button stays disabled during compose. The completion path and both failure
        // paths enable it again.
        tvNext.setEnabled(false);

        // The output name is the formatted current time followed by "-compose.mp4" inside
        // FileUtil.OUTPUT_PATH_DIR, so each attempt, including a retry, writes a new file.
        String dstPath = FileUtil.OUTPUT_PATH_DIR + FileUtil.getDateTimeFromMillisecond(System.currentTimeMillis()) + "-compose.mp4";

        // A non-zero return means compose did not start. Otherwise the result arrives later
        // through the callbacks.
        int ret = mAliyunIEditor.compose(mVideoParam, dstPath, new AliyunIComposeCallBack() {
            @Override
            public void onComposeError(int errorCode) {
                //如果失败，则可以通过errorCode查询失败原因
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.dismiss();
                        tvNext.setEnabled(true);
                        showRetryDialog();
                    }
                });
                LogUtil.e("Compose error, error code " + errorCode);
            }

            @Override
            public void onComposeProgress(int progress) {
                LogUtil.e("Compose progress " + progress + "%");
            }

            @Override
            public void onComposeCompleted() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.dismiss();
                        tvNext.setEnabled(true);
                        // The next screen gets the output path and the video type. FILE_SOURCE is
                        // 3, with IS_SOURCE true, when RecordVideoActivity.type is
                        // UploadType.SOURCE, and 1 otherwise.
                        Bundle bundle = new Bundle();
                        bundle.putString("FILE_PATH", dstPath);
                        bundle.putInt("FILE_TYPE", QuickAudioActivity.TYPE_VIDEO);
                        if (RecordVideoActivity.type == UploadType.SOURCE) {
                            bundle.putInt("FILE_SOURCE", 3);
                            bundle.putBoolean("IS_SOURCE", true);
                        } else {
                            bundle.putInt("FILE_SOURCE", 1);
                        }
                        ARouter.getInstance().build("/video/QuickAudioActivity").withBundle("bundle", bundle).navigation(mContext);
                        // After navigating, the crop and record activities are removed by simple
                        // name through the application, and this activity finishes.
                        BaseApplication.instance().removeActivity(VideoCropActivity.class.getSimpleName());
                        BaseApplication.instance().removeActivity(RecordVideoActivity.class.getSimpleName());
                        finish();
                    }
                });
                LogUtil.e("Compose complete");
            }
        });

        // A synchronous start failure is handled here with a toast, not the retry dialog.
        if (ret != 0) {
            LogUtil.e("Compose error, error code " + ret);
            loadingView.dismiss();
            ToastManage.s(this, "视频合成失败");
            tvNext.setEnabled(true);
        }
    }

    /**
     * 显示底部滤镜选择栏
     */
    private void showFilterWindow() {
        FilterDialog dialog = new FilterDialog();
        dialog.setOnFilterItemClickListener(new OnFilterItemClickListener() {
            @Override
            public void onItemClick(int position, EffectFilter mEffectFilter) {
                // Position 0 applies an EffectBean with no path, which is the original picture.
                // Any other position applies the chosen filter's path. A null filter applies
                // nothing, but its position is still recorded.
                if (mEffectFilter != null) {
                    if (position == 0) {
                        //"原画"指定为空滤镜
                        mAliyunIEditor.applyFilter(new EffectBean());
                    } else {
                        EffectBean effectBean = new EffectBean();
                        effectBean.setPath(mEffectFilter.getPath());
                        mAliyunIEditor.applyFilter(effectBean);
                    }
                }
                //记录当前滤镜的位置
                currentFilterPosition = position;
            }
        });
        //设置上次滤镜位置
        dialog.setFilterPosition(currentFilterPosition);
        dialog.show(getFragmentManager(), "filter");
    }

    private void updateRateItemView(int position) {
        // Every rate item is cleared first so exactly one stays selected. An unknown position
        // falls back to the original rate item.
        mRateQuarter.setSelected(false);
        mRateHalf.setSelected(false);
        mRateOrigin.setSelected(false);
        mRateDouble.setSelected(false);
        mRateDoublePower2.setSelected(false);
        switch (position) {
            case 0:
                mRateQuarter.setSelected(true);
                break;
            case 1:
                mRateHalf.setSelected(true);
                break;
            case 2:
                mRateOrigin.setSelected(true);
                break;
            case 3:
                mRateDouble.setSelected(true);
                break;
            case 4:
                mRateDoublePower2.setSelected(true);
                break;
            default:
                mRateOrigin.setSelected(true);
                break;
        }
    }


    private void showRetryDialog() {
        // The popup is built once and reused. Its right button dismisses it and calls createVideo
        // again, which makes a new loading view and a new output path.
        if (retryPop == null) {
            retryPop = new ConfirmPopView(this, "视频处理失败，是否重新处理视频", "取消", "确定", new ConfirmPopView.OnConfirmClickListener() {
                @Override
                public void onleftClick() {
                    retryPop.dismiss();
                }

                @Override
                public void onRightClick() {
                    retryPop.dismiss();
                    createVideo();
                }
            });
        }
        retryPop.showPopupWindow();
    }
}
