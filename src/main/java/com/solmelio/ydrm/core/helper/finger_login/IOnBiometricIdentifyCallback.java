/*
 * Results of a fingerprint login attempt: success, a finger that does not match, an error with a
 * code, cancellation, or a switch to password login.
 */
package com.solmelio.ydrm.core.helper.finger_login;

import android.hardware.biometrics.BiometricPrompt;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

/**
 * 指纹识别回调
 */
public interface IOnBiometricIdentifyCallback {
    void onCancel();

    /**
     * Variant for the platform BiometricPrompt result; BiometricPromptApi23 calls the
     * FingerprintManagerCompat variant instead.
     */
    void onSucceeded(BiometricPrompt.AuthenticationResult result);

    /**
     * for>= 23
     *
     * @param result
     */
    void onSucceeded(FingerprintManagerCompat.AuthenticationResult result);
    void onFailed();

    void onError(int code, String reason);

    void onUsePassword();
}
