/*
 * Entry point for fingerprint login. It creates the API 23 implementation when the device runs API
 * 23 or later and answers whether fingerprint login can be offered. isBiometricPromptEnable
 * combines the API level, hardware, enrolled fingerprints and a secure lock screen. authenticate
 * starts a scan with a fresh CancellationSignal.
 */
package com.solmelio.ydrm.core.helper.finger_login;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.os.CancellationSignal;

import com.solmelio.ydrm.common.utils.Utils;

public class BiometricPromptHelper {

    private IBiometricPromptImpl mImpl;
    public static BiometricPromptHelper from(FragmentManager supportFragmentManager) {
        return new BiometricPromptHelper(supportFragmentManager);
    }

    /**
     * Below API 23 mImpl stays null, so authenticate does nothing and the hardware and enrollment
     * checks return false.
     */
    public BiometricPromptHelper(FragmentManager supportFragmentManager) {
        if (isAboveApi23()){
            mImpl = new BiometricPromptApi23(supportFragmentManager);
        }
    }


    private boolean isAboveApi23(){
        return Build.VERSION.SDK_INT>=Build.VERSION_CODES.M;
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void authenticate(boolean loginFlg,@NonNull IOnBiometricIdentifyCallback callback){
        if (null != mImpl)
            mImpl.authenticate(loginFlg,  new CancellationSignal(), callback);
    }
    public boolean hasEnrolledFingerprints(){
        if (isAboveApi23()){
            if (mImpl!=null) {
                // The cast holds because BiometricPromptApi23 is the only implementation this
                // class creates.
                return ((BiometricPromptApi23) mImpl).hasEnrolledFingerprints();
            }
        }
        return false;
    }
    public boolean isHardwareDetected(){
        if (isAboveApi23()){
            if (mImpl!=null) {
                return ((BiometricPromptApi23) mImpl).isHardwareDetected();
            }
        }
        return false;
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public boolean isKeyguardSecure(){
        // True when the device is locked by a PIN, pattern, password or SIM.
        KeyguardManager keyguardManager = (KeyguardManager) Utils.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager.isKeyguardSecure())
        {
            return true;
        }
        return false;
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public boolean isBiometricPromptEnable() {
        // The checks short-circuit with the API check first, so the hardware and enrollment checks
        // run only on API 23 and later.
        return isAboveApi23() && isHardwareDetected() && hasEnrolledFingerprints()&&isKeyguardSecure();
    }
}
