/*
 * Hosts an audio or video call screen, reached through the ARouter path "/im/commandActivity".
 * initData keeps the screen on, injects the routed extras, configures and enables the RTC engine,
 * then picks one fragment: an incoming-call fragment when a message extra is present, otherwise an
 * audio or video fragment chosen by comparing the call type with the AVChatType names. RTC is
 * enabled in initData and disabled in onDestroy, bracketing the activity's life.
 */
package com.solmelio.ydrm.im.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.solmelio.ydrm.common.utils.DeviceUtils;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.response.im.IncommingCallMessage;
import com.solmelio.ydrm.dao.model.response.work.ImUserBean;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.fragment.AudioFragment;
import com.solmelio.ydrm.im.fragment.InCallFragment;
import com.solmelio.ydrm.im.fragment.VideoFragment;

@Route(path = "/im/commandActivity")
public class CommandCenterActivity extends BaseActivity {


    @Override
    protected int getContentView() {
        return R.layout.activity_command_center;
    }

    /**
     * Package-private rather than private so the generated injector in the same package can assign
     * these fields.
     */
    @Autowired(name = "calltype")
    String callType;
    @Autowired(name = "command_center")
    ImUserBean commandInfo;
    @Autowired(name = "message")
    IncommingCallMessage message;

    /**
     * Replacing the stored intent makes later getIntent calls, including injection and extra
     * reads, see the newest launch's extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void initData() {
        // 当前设备屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ARouter.getInstance().inject(this);
        initAVChatConfig();

        // Read again straight from the intent with the same key, overwriting whatever injection
        // assigned.
        commandInfo = getIntent().getParcelableExtra("command_center");
        if (message != null) {
            replaceFragment(R.id.container, InCallFragment.newInstance(message));
        } else {
            callType = getIntent().getStringExtra("calltype");
            // A call type matching neither the AUDIO nor the VIDEO name adds no fragment, leaving
            // the container empty.
            if (callType.equals(AVChatType.AUDIO.name())) {

                addFragment(R.id.container, AudioFragment.newInstance(commandInfo));
            } else if (callType.equals(AVChatType.VIDEO.name())) {
                addFragment(R.id.container, VideoFragment.newInstance(commandInfo));
            }
        }
    }

    /**
     * Lets hosted fragments swap the container's content without knowing its id.
     */
    public void replaceFragment(Fragment fragment) {
        replaceFragment(R.id.container, fragment);
    }

    /**
     * 初始化音视频通讯基本设置
     */
    private void initAVChatConfig() {
        // Must run before the parameters below are applied; onDestroy undoes it with disableRtc.
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().setChannelProfile(0); // 设置频道模式
        AVChatParameters mAvChatParameters = new AVChatParameters();
        mAvChatParameters.setBoolean(AVChatParameters.KEY_SESSION_LIVE_MODE, true);
        mAvChatParameters.setInteger(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 4);//设置裁剪的比例
        //帧过滤
        mAvChatParameters.setBoolean(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true);
        mAvChatParameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        mAvChatParameters.setBoolean(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
        mAvChatParameters.setInteger(AVChatParameters.KEY_DEVICE_DEFAULT_ROTATION, 0);
        mAvChatParameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY, 5);
        mAvChatParameters.setInteger(AVChatParameters.KEY_VIDEO_CAPTURE_ORIENTATION, 0); // 设置采集方向
        mAvChatParameters.setBoolean(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, false); // 视频出流是否是方向正确的
        // A specialized key built from a raw name, for a setting without a predefined constant.
        AVChatParameters.Key ROTATION_MODE = AVChatParameters.Key.createSpecializedKey("key_device_fixed_rotation");
        mAvChatParameters.set(ROTATION_MODE, 0);
        AVChatManager.getInstance().setParameters(mAvChatParameters);
    }


    /**
     * 房间名
     */
    public String getRoomName() {
        // The room name is the device UUID, so every call to this method on the same device gives
        // the same room.
        return DeviceUtils.getUUID();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AVChatManager.getInstance().disableRtc();
    }

}
