/*
 * Launch screen that initialises the IM SDK, gathers notification or link data from the launching
 * intent, and then routes to the main screen or to login. initData runs first: it passes URI query
 * parameters to the push click handler through parseIntent, copies any serialized IMMessage list
 * or session extras into fields, then either shows the privacy popup or goes straight to the
 * permission check. Consent is stored under a key that includes the version name, so each new
 * version asks again. Permission results lead to goMain, which blocks rooted release builds with a
 * dialog and otherwise forwards the collected data to the main route only when the cached login
 * and stored version checks pass. The requestPermission flag is shared with onResume so the check
 * reruns after the user returns from system settings.
 */
package com.solmelio.ydrm.main.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.solmelio.ydrm.common.BuildConfig;
import com.solmelio.ydrm.common.base.BaseApplication;
import com.solmelio.ydrm.common.utils.CheckRoot;
import com.solmelio.ydrm.common.utils.DeviceUtils;
import com.solmelio.ydrm.common.utils.NetWorkUtil;
import com.solmelio.ydrm.common.utils.SPUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.arouter.FinishCallback;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.utils.PermissionsUtils;
import com.solmelio.ydrm.core.widget.popview.PopCommon;
import com.solmelio.ydrm.core.widget.popview.PopCommonPolicy;
import com.solmelio.ydrm.core.widget.popview.PrivacyPop;
import com.solmelio.ydrm.core.widget.popview.RootPopTitleView;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.im.session.mixpush.MixPushMessageHandler;
import com.solmelio.ydrm.main.R;
import com.solmelio.ydrm.main.utils.OutSdkUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * @Description: 启动闪屏界面
 */
public class SplashActivity extends BaseActivity {

    /**
     * True once the privacy policy was accepted for the current version name; read in initData and
     * set in agreePolicy.
     */
    private boolean hidePrivacy;
    private PrivacyPop privacyPop;
    /**
     * Created lazily in showRootDialog and reused, so repeated goMain calls do not stack dialogs.
     */
    private RootPopTitleView rootDialog;

    /**
     * Set only by the permissionSettting callback and cleared at the start of every
     * requestPermission, so onResume reruns the check once per return from settings.
     */
    private boolean requestPermission = false; // 是否需要再次获取权限

    /**
     * 由内部拉活传递的 intent 要以这个为key，保存序列化消息数据
     */
    private static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";
    /**
     * goMain always attaches this list to the main route, even when it is empty.
     */
    private ArrayList<IMMessage> imMessages = new ArrayList<>();
    // oppo 推送携带的点击后启动的activity、intent等内容
    private Bundle praseOppoExtras;

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 必须调用，否则无法接收属主 Activity 收到的 onNewIntent(Intent intent)
        setIntent(intent);
    }

    @Override
    protected void initData() {
        // 在主界面之前，必须初始化 SDK
        NIMClient.initSDK();
        // The status bar notification config is applied only after initSDK has run.
        NIMClient.updateStatusBarNotificationConfig(BaseApplication.getBarConfig());

        // Runs before the extras below are read; URI parameters go to the push handler directly
        // and are not stored in fields.
        parseIntent();

        Intent intent = getIntent();
        if(intent != null) {
            if(intent.hasExtra(EXTRA_NOTIFY_CONTENT)) {
                // Cleared so that reading a re-delivered intent does not append duplicates.
                imMessages.clear();
                Serializable content = null;
                try {
                    content = intent.getSerializableExtra(EXTRA_NOTIFY_CONTENT);
                } catch (RuntimeException e) {
                    content = null;
                }
                // Only IMMessage items are kept; any other payload type or element is dropped.
                if (content instanceof ArrayList) {
                    for (Object item : (ArrayList<?>) content) {
                        if (item instanceof IMMessage) {
                            imMessages.add((IMMessage) item);
                        }
                    }
                }
            } else if(intent.hasExtra("sessionID") && !TextUtils.isEmpty(intent.getStringExtra("sessionID"))) {
                // oppo 推送携带的点击后启动的activity、intent等内容
                praseOppoExtras = intent.getExtras();
            }
        }

        // The key ends with the version name, e.g. version 2.1.0 reads FIRST_INSTALL_PRIVACY2.1.0,
        // so an upgrade shows the prompt again.
        hidePrivacy = SPUtils.getSharedBooleanData(mContext, "FIRST_INSTALL_PRIVACY" + Utils.getVersionName(mContext));
        if (hidePrivacy) {
            requestPermission();
            //初始化第三方sdk
            OutSdkUtil.initSdk(this);
        } else {
            showPrivacy();
        }
    }

    /**
     * 处理Scheme
     */
    void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }

        Set<String> parameterSet = uri.getQueryParameterNames();
        // Initial capacity is twice the parameter count, e.g. 3 parameters give 6 slots, which
        // keeps the load under 0.75 so no resize happens.
        HashMap<String, String> extras = new HashMap<>(parameterSet.size() << 1);
        for (String name : parameterSet) {
            String value = uri.getQueryParameter(name);
            // Names without a value are skipped, so the map only holds parameters that have one.
            if (value == null) {
                continue;
            }
            extras.put(name, value);
        }

        // The query parameters are handled as if a notification had been clicked; a URI with no
        // query still triggers the call with an empty map.
        new MixPushMessageHandler().onNotificationClicked(getApplicationContext(), extras);
    }

    /**
     * 检测权限
     */
    private void requestPermission() {
        requestPermission = false;
        // Granted goes to goMain; denied but still askable also goes to goMain; denied with
        // never-ask finishes the splash; a trip to settings sets the flag that onResume checks.
        PermissionsUtils.checkSplashPermission(mContext, "存储", new PermissionsUtils.IPermissionListener() {
            @Override
            public void permissionGranted() {
                goMain();
            }

            @Override
            public void permissionDenied(boolean neverAsk) {
                if (!neverAsk) {
                    goMain();
                } else {
                    finish();
                }
            }

            @Override
            public void permissionSettting() {
                requestPermission = true;
            }
        }
        , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        , Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION
        , Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA
        , Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 进入主页
     */
    private void goMain() {
        //进入主程序前检测
        if (CheckRoot.isDeviceRooted() && !BuildConfig.DEBUG) {
            // 设备手机被ROOT
            showRootDialog();
        } else {
            LoginBean loginBean = UserCache.getInstance().getUserInfo();
            // Main is chosen only if the cached user has an id and password, both stored flags are
            // true, and the stored app_version is non-empty and compares equal to the current
            // version; e.g. stored 1.0 against current 1.1 routes to login.
            if (loginBean != null && !TextUtils.isEmpty(loginBean.getUserId()) && !TextUtils.isEmpty(loginBean.getPassWord())
                    && SPUtils.getSharedBooleanData(mContext, "FIRST_INSTALL")
                    && SPUtils.getSharedBooleanData(mContext, "CHANGE_PASSWORK")
                    && !TextUtils.isEmpty(SPUtils.getSharedStringData(mContext, "app_version"))
                    && DeviceUtils.compareVersion(SPUtils.getSharedStringData(mContext, "app_version"), Utils.getVersionName(mContext)) == 0) {
                // 已登陆
                ARouter.getInstance().build("/main/MainActivity")
                        .withSerializable(EXTRA_NOTIFY_CONTENT, imMessages)
                        .with(praseOppoExtras)
                        .withTransition(R.anim.fade_in, R.anim.fade_out)
                        .navigation(SplashActivity.this, new FinishCallback(this));
            } else {
                // Every case that fails the checks above lands here, without the message list or
                // extras.
                ARouter.getInstance().build("/user/LoginActivity").navigation(SplashActivity.this, new FinishCallback(this));
            }
        }
    }

    /**
     * 显示隐私策略弹框·
     */
    private void showPrivacy() {
        // Without a network the popup is skipped and only the permission check runs; hidePrivacy
        // stays unsaved and OutSdkUtil.initSdk is not called, so the next launch asks again.
        if (NetWorkUtil.getNetworkStatus(mContext)) {
            if (privacyPop == null || privacyPop.isShowing()) {
                // Sized to three quarters of the screen in each dimension, e.g. 1080x1920 gives
                // 810x1440.
                privacyPop = new PrivacyPop(this, ScreenUtils.getScreenWidth(this) * 3 / 4, ScreenUtils.getScreenHeight(this) * 3 / 4,
                        "https://privacy.example/html/serviceSummary.html");
                privacyPop.setPopupGravity(Gravity.CENTER);
                // Outside taps cannot close it, so the user has to answer.
                privacyPop.setAllowDismissWhenTouchOutside(false);
            }
            privacyPop.showPopupWindow();
            // The clicked view carries a Boolean tag: true accepts the policy, false opens the
            // second confirmation.
            privacyPop.setClickListener(v -> {
                if ((boolean) v.getTag()) {
                    agreePolicy();
                } else {
                    showAgainPolicy();
                }
            });
        } else {
            requestPermission();
        }
    }

    /**
     * 同意隐私策略
     */
    private void agreePolicy() {
        hidePrivacy = true;
        // Saved under the versioned key so later launches of this version skip the popup.
        SPUtils.setSharedBooleanData(mContext, "FIRST_INSTALL_PRIVACY" + Utils.getVersionName(mContext), hidePrivacy);
        requestPermission();
        //初始化第三方sdk
        OutSdkUtil.initSdk(this);
    }

    /**
     * 再次确认隐私策略
     */
    private void showAgainPolicy() {
        // Left exits the app flow, right accepts exactly as the first popup does.
        PopCommonPolicy popCommonPolicy = new PopCommonPolicy(this, new PopCommon.OnConfirmClickListener() {
            @Override
            public void onleftClick() {
                // 退出
                finish();
            }

            @Override
            public void onRightClick() {
                // 阅读使用
                agreePolicy();
            }
        });
        popCommonPolicy.showPopupWindow(this);
    }

    /**
     * 显示root提示框
     */
    private void showRootDialog() {
        if (rootDialog == null) {
            // Only the right action does anything, and outside dismissal is disabled below, so the
            // only way on is to finish the activity.
            rootDialog = new RootPopTitleView(this, "警告", getString(R.string.string_root_tip), null, "退出", new RootPopTitleView.OnConfirmClickListener() {
                @Override
                public void onleftClick() {
                    // ignore
                }

                @Override
                public void onRightClick() {
                    rootDialog.dismiss();
                    finish();
                }
            });
        }
        rootDialog.setAllowDismissWhenTouchOutside(false);
        // Guards against showing a second copy when goMain runs again.
        if (!rootDialog.isShowing()) {
            rootDialog.showPopupWindow();
        }
    }

    @Override
    public void onBackPressed() {
        //禁止返回
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only after the user was sent to system settings from the permission check.
        if (requestPermission) {
            // 从系统授权页面返回需要立刻刷新数据
            requestPermission();
        }
    }
}
