/*
 * Contract for a fingerprint scan, started with a login flag, a cancellation signal and a callback
 * for results.
 */
package com.solmelio.ydrm.core.helper.finger_login;

import android.support.annotation.NonNull;
import android.support.v4.os.CancellationSignal;

/**
 * 指纹识别操作
 */
interface IBiometricPromptImpl {
    void authenticate(boolean loginFlg,@NonNull CancellationSignal signal, @NonNull IOnBiometricIdentifyCallback callback);
}
