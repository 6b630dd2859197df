/*
 * Starts an asynchronous IM login for the cached user and returns at once; the result arrives only
 * through the callback. On success the account is handed to NimUIKit. Failures and exceptions are
 * only logged, and there is no retry.
 */
package com.solmelio.ydrm.main.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.utils.UserCache;

/**
 * 第三方SDK初始化：用户同意隐私策略之后由启动页调用（SplashActivity）。
 * 百度地图/定位与阿里云 SDK 在 BaseApplication.onCreate 中初始化；这里是云信：
 * 已登录的用户（保存了 userId 和云信 token）自动登录云信，登录成功后 NimUIKit 记下当前账号，
 * 与 LoginActivity 手动登录时做的一样。未登录时由 LoginActivity 登录云信。
 */
public class OutSdkUtil {

    public static void initSdk(Activity activity) {
        // NIMClient.initSDK() 已在启动页最先调用
        LoginBean loginBean = UserCache.getInstance().getUserInfo();
        // Requires a cached user with both a non-empty userId and a non-empty IM token; if any
        // piece is missing, the login is skipped silently.
        if (loginBean == null || TextUtils.isEmpty(loginBean.getUserId()) || TextUtils.isEmpty(loginBean.getImToken())) {
            return;
        }
        // Captured as final so the callback records the same id that was used to log in.
        final String account = loginBean.getUserId();
        NIMClient.getService(AuthService.class)
                .login(new LoginInfo(account, loginBean.getImToken()))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        NimUIKit.setAccount(account);
                    }

                    @Override
                    public void onFailed(int code) {
                        // code is the SDK's failure code, written to the log unchanged.
                        Logger.e("网易IM自动登录失败----" + code);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                    }
                });
    }
}
