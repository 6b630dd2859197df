/*
 * Runs biometric authentication through BiometricPromptHelper to turn on fingerprint login and
 * records the cipher IV that comes back. openFingerLogin and fingerLogin differ only in the
 * isLogin flag that fingerPrint hands to the helper. On success the IV of the authenticated cipher
 * is Base64 encoded, given to the listener and stored in the cached user info. Failures and errors
 * go to the listener, while cancel or password choices produce no callback. The remaining methods
 * report device capabilities from the same helper.
 */
package com.solmelio.ydrm.user.utils;

import android.app.Activity;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.util.Base64;
import android.util.Log;

import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.core.helper.finger_login.BiometricPromptHelper;
import com.solmelio.ydrm.core.helper.finger_login.IOnBiometricIdentifyCallback;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.utils.UserCache;

import javax.crypto.Cipher;

/**
 * 指纹登录工具类.
 */
public class FingerLoginUtils {

    /**
     * Every check and the authentication prompt go through this helper.
     */
    private BiometricPromptHelper mPromptHelper;
    private Activity mActivity;
    private FingerLoginListener mListener;

    private static final String TAG = "FingerLoginUtils";

    /**
     * Only the fragment manager is used, to build the helper.
     */
    public FingerLoginUtils(Activity activity, FragmentManager manager) {
        mPromptHelper = new BiometricPromptHelper(manager);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void openFingerLogin(final FingerLoginListener listener) {
        fingerPrint(listener, false);
    }

    public void fingerLogin(final FingerLoginListener listener) {
        fingerPrint(listener, true);
    }

    public void fingerPrint(final FingerLoginListener listener, boolean isLogin) {
        // The callbacks use the listener captured by this call.
        mListener = listener;
        // When the helper reports the prompt unavailable, nothing is shown and the listener is
        // never called; callers can check isBiometricPromptEnable first.
        if (mPromptHelper.isBiometricPromptEnable()) {
            mPromptHelper.authenticate(isLogin, new IOnBiometricIdentifyCallback() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onSucceeded(FingerprintManagerCompat.AuthenticationResult result) {

                    try {
                        // A missing crypto object or cipher throws here and is only printed,
                        // leaving the listener without a callback.
                        Cipher cryptoObject = result.getCryptoObject().getCipher();
                        byte[] iv = cryptoObject.getIV();//获取密码指纹加密初始化时所使用的初始向量iv
                        // Logging, the listener and storage all use the same URL_SAFE flags, so
                        // the three strings match; without NO_WRAP, Android's encoder ends each
                        // one with a newline.
                        android.util.Log.d(TAG, "onSucceeded: openFingerLogin==M==设置指纹时保存的加密IV: " + Base64.encodeToString(iv, Base64.URL_SAFE));
                        // The listener is told before saveCipherIv runs, so a failure while saving
                        // does not undo the callback.
                        if (listener != null)
                            listener.openSuccess(Base64.encodeToString(iv, Base64.URL_SAFE));
                        saveCipherIv(iv);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.P)
                @Override
                public void onSucceeded(BiometricPrompt.AuthenticationResult result) {

                    try {
                        // Same steps as the FingerprintManagerCompat callback, for results from
                        // the platform BiometricPrompt API.
                        Cipher cryptoObject = result.getCryptoObject().getCipher();
                        byte[] iv = cryptoObject.getIV();//获取密码指纹加密初始化时所使用的初始向量iv
                        Logger.i(TAG, "openFingerLogin==M==设置指纹保存的加密IV: " + Base64.encodeToString(iv, Base64.URL_SAFE));
                        if (listener != null)
                            listener.openSuccess(Base64.encodeToString(iv, Base64.URL_SAFE));
                        saveCipherIv(iv);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailed() {
                    // The listener gets a fixed tip text rather than one from the helper.
                    if (listener != null)
                        listener.failure("开启失败");
                }

                @Override
                public void onError(int i, String s) {
                    // Only the message is forwarded; the error code i is dropped.
                    if (listener != null)
                        listener.onError(s);
                }

                @Override
                public void onUsePassword() {
                }

                @Override
                public void onCancel() {

                }

            });

        }

    }

    /**
     * 判断硬件设备是否支持指纹识别
     *
     * @return boolean
     */
    public boolean isSupport() {
        // Each helper check must pass; they run left to right and stop at the first false.
        return mPromptHelper.isHardwareDetected() && mPromptHelper.hasEnrolledFingerprints()
                && mPromptHelper.isKeyguardSecure();
    }

    public boolean isBiometricPromptEnable() {
        return mPromptHelper.isBiometricPromptEnable();
    }

    public boolean hasEnrolledFingerprints() {
        return mPromptHelper.hasEnrolledFingerprints();
    }

    public boolean isHardwareDetected() {
        return mPromptHelper.isHardwareDetected();
    }


    private void saveCipherIv(byte[] iv) {
        // Reads, updates and writes back the cached user, overwriting any IV saved before.
        LoginBean userInfo = UserCache.getInstance().getUserInfo();
        userInfo.setCipherIv(Base64.encodeToString(iv, Base64.URL_SAFE));
        UserCache.getInstance().setUserInfo(userInfo);
    }

    /**
     * openSuccess receives the URL-safe Base64 IV; failure and onError receive display text.
     */
    public interface FingerLoginListener {
        void openSuccess(String cipherIv);

        void failure(String tip);

        void onError(String error);
    }

}
