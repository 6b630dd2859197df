/*
 * Live-push screen that holds a camera preview surface with a controller fragment over it.
 * initData makes the status bar translucent over the controller frame and requests camera,
 * microphone and storage permissions. Right after issuing that request, it adds a new
 * LiveControllerFragment into the fl_controller frame.
 */
package com.solmelio.ydrm.video.activity;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.stetho.common.LogUtil;
import com.solmelio.ydrm.common.utils.StatusBarUtil;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.video.R;
import com.solmelio.ydrm.video.fragment.LiveControllerFragment;

import java.util.List;

/**
 * Route path other modules use to open this activity.
 */
@Route(path = "/video/LivePushActivity")
public class LivePushActivity extends BaseActivity {

    @BindView(R.id.fl_controller)
    FrameLayout frameLayout;

    @BindView(R.id.live_preview_view)
    public SurfaceView mPreviewView;

    /**
     * Passed to checkPermission, and its outcome arrives in onGranted or onDenied.
     */
    String[] permission = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int getContentView() {
        return R.layout.activity_live_push;
    }


    @Override
    public void onGranted() {
        super.onGranted();
    }

    @Override
    public void onDenied(List deniedPermission) {
        super.onDenied(deniedPermission);
        // A denial is only logged, and the screen stays open.
        LogUtil.e("暂无权限");
    }

    @Override
    protected void initData() {

        StatusBarUtil.setTranslucentForImageView(this, 1, frameLayout);

        checkPermission(permission);

        addFragment(R.id.fl_controller,getControllerView());

    }

    private Fragment getControllerView(){
        LiveControllerFragment fragment = new LiveControllerFragment();
        return fragment;
    }

}
