/*
 * Overlays the live preview with push controls. On view creation it configures an Aliyun pusher
 * for 720p portrait with the back camera and starts previewing into the hosting LivePushActivity's
 * preview view. The push button then starts or stops pushing to the typed address, and pusher
 * callbacks only update the status and button labels. A push running when the fragment pauses is
 * paused and resumed on return. Destroying the view stops everything and releases the pusher.
 */
package com.solmelio.ydrm.video.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.solmelio.ydrm.common.utils.FastClickUtil;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.video.R;
import com.solmelio.ydrm.video.activity.LivePushActivity;

/**
 * 推流控制层：盖在预览画面上。打开即开始预览；填推流地址后开始推流，再点结束推流；可切换摄像头。
 */
public class LiveControllerFragment extends Fragment {

    private AlivcLivePusher mLivePusher;
    private TextView tvStatus;
    private TextView tvPush;
    private EditText etUrl;
    /**
     * True only between a pause that interrupted an active push and the next resume.
     */
    private boolean pausedPush;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_controller, container, false);
        tvStatus = view.findViewById(R.id.tv_push_status);
        tvPush = view.findViewById(R.id.tv_push);
        etUrl = view.findViewById(R.id.et_push_url);
        view.findViewById(R.id.tv_switch_camera).setOnClickListener(v -> {
            if (mLivePusher != null) {
                mLivePusher.switchCamera();
            }
        });
        // Closing ends the host activity; the pusher is released in onDestroyView.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> getActivity().finish());
        tvPush.setOnClickListener(v -> togglePush());
        initPusher();
        return view;
    }

    private void initPusher() {
        AlivcLivePushConfig config = new AlivcLivePushConfig();
        config.setResolution(AlivcResolutionEnum.RESOLUTION_720P);
        config.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);
        config.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK);
        mLivePusher = new AlivcLivePusher();
        mLivePusher.setLivePushInfoListener(infoListener);
        try {
            mLivePusher.init(getActivity().getApplicationContext(), config);
            // The host must be a LivePushActivity; the cast fails otherwise.
            mLivePusher.startPreview(((LivePushActivity) getActivity()).mPreviewView);
        } catch (IllegalArgumentException | IllegalStateException e) {
            tvStatus.setText("预览失败");
        }
    }

    private void togglePush() {
        if (FastClickUtil.isFastClick() || mLivePusher == null) {
            return;
        }
        // Acts as a toggle: while pushing, a tap only stops the push.
        if (mLivePusher.isPushing()) {
            mLivePusher.stopPush();
            return;
        }
        // Whitespace is trimmed, so an address made only of spaces is rejected.
        String url = etUrl.getText().toString().trim();
        if (TextUtils.isEmpty(url)) {
            HToast.showShort("请输入推流地址");
            return;
        }
        try {
            mLivePusher.startPush(url);
        } catch (IllegalArgumentException | IllegalStateException e) {
            HToast.showShort("推流失败");
        }
    }

    /**
     * Callbacks change labels only; the actual push state stays in the pusher.
     */
    private final AlivcLivePushInfoListener infoListener = new AlivcLivePushInfoListener() {
        @Override
        public void onPreviewStarted(AlivcLivePusher pusher) {
            show("预览中", "开始推流");
        }

        @Override
        public void onPreviewStoped(AlivcLivePusher pusher) {
            show("预览已停止", "开始推流");
        }

        @Override
        public void onPushStarted(AlivcLivePusher pusher) {
            show("推流中", "结束推流");
        }

        @Override
        public void onPushPauesed(AlivcLivePusher pusher) {
            show("推流已暂停", "结束推流");
        }

        @Override
        public void onPushResumed(AlivcLivePusher pusher) {
            show("推流中", "结束推流");
        }

        @Override
        public void onPushStoped(AlivcLivePusher pusher) {
            show("推流已结束", "开始推流");
        }
    };

    private void show(String status, String action) {
        // After onDestroyView clears tvStatus, late callbacks are ignored here.
        if (tvStatus != null) {
            tvStatus.setText(status);
            tvPush.setText(action);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only an active push is paused, and the flag remembers it so onResume does not resume a
        // push that was never running.
        if (mLivePusher != null && mLivePusher.isPushing()) {
            mLivePusher.pause();
            pausedPush = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLivePusher != null && pausedPush) {
            pausedPush = false;
            // The flag is cleared before resuming, so a repeated resume does not resume twice.
            mLivePusher.resumeAsync();
        }
    }

    @Override
    public void onDestroyView() {
        if (mLivePusher != null) {
            // Stopping when no push is running throws IllegalStateException, which is caught here.
            try {
                mLivePusher.stopPush();
            } catch (IllegalStateException e) {
                // 未在推流状态，无需结束推流
            }
            // Teardown order: stop the push, stop the preview, destroy, then detach the listener
            // and drop the reference.
            mLivePusher.stopPreview();
            mLivePusher.destroy();
            mLivePusher.setLivePushInfoListener(null);
            mLivePusher = null;
        }
        tvStatus = null;
        super.onDestroyView();
    }
}
