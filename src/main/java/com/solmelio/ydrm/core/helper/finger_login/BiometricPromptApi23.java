/*
 * Runs a fingerprint check on API 23 and later through FingerprintManagerCompat while a
 * BiometricPromptDialog shows its progress. authenticate stores the caller's callback, shows the
 * dialog, and ties the dialog to the CancellationSignal so that closing either one closes the
 * other. The scan is bound to a cipher from KeyGenTool. When logging in with a cached user, that
 * is a decrypt cipher built from the user's stored IV; otherwise it is an encrypt cipher. The
 * inner callback class passes each system result first to the dialog state and then to the stored
 * caller callback.
 */
package com.solmelio.ydrm.core.helper.finger_login;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.util.Base64;

import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.dao.utils.UserCache;

@RequiresApi(api = Build.VERSION_CODES.M)
public class BiometricPromptApi23 implements IBiometricPromptImpl {
    private final String className = this.getClass().getSimpleName() + "________";
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Created once in the constructor and reused through getFingerprintManager. isHardwareDetected
     * and hasEnrolledFingerprints read it directly.
     */
    private FingerprintManagerCompat mFingerprintManager;
    private FingerprintManagerCompat.AuthenticationCallback mFmAuthCallback;
    /**
     * Dialog of the current authenticate call. It is replaced on each call and read by the cancel
     * listener and the result callbacks.
     */
    private BiometricPromptDialog mDialog;
    private FragmentManager supportFragmentManager;
    /**
     * Signal of the current scan. Cancelling it stops the scan and dismisses the dialog.
     */
    private CancellationSignal mCancellationSignal;
    /**
     * Caller callback of the latest authenticate call; every result callback forwards to it.
     */
    private IOnBiometricIdentifyCallback mManagerIdentifyCallback;

    public BiometricPromptApi23(FragmentManager supportFragmentManager) {
        mDialog = null;
        mFmAuthCallback = new FingerprintManageCallbackImpl();
        this.supportFragmentManager = supportFragmentManager;

        mFingerprintManager = getFingerprintManager();

    }

    /**
     * Builds the manager lazily from the context returned by Utils.getContext.
     */
    private FingerprintManagerCompat getFingerprintManager() {
        if (mFingerprintManager == null)
            mFingerprintManager = FingerprintManagerCompat.from(Utils.getContext());

        return mFingerprintManager;
    }

    /**
     * The dialog shows only if a FragmentManager was given to the constructor. Without one, the
     * scan still starts but no dialog appears.
     */
    @Override
    public void authenticate(final boolean loginFlg, @NonNull CancellationSignal cancel, @NonNull IOnBiometricIdentifyCallback callback) {
        mManagerIdentifyCallback = callback;
        mDialog = BiometricPromptDialog.newInstance();
        // 设置传感器 dialog 关闭事件
        mDialog.setOnBiometricPromptDialogActionCallback(new BiometricPromptDialog.OnBiometricPromptDialogActionCallback() {
            @Override
            public void onDialogDismiss() {
                // The isCanceled check stops a dismissal that came from the signal's own cancel
                // listener from cancelling the signal a second time.
                if (mCancellationSignal != null && !mCancellationSignal.isCanceled()) {
                    mCancellationSignal.cancel();
                }
            }

            @Override
            public void onCancel() {
                // The dialog's cancel action reaches the caller only as onCancel.
                if (mManagerIdentifyCallback != null)
                    mManagerIdentifyCallback.onCancel();
            }

        });
        // 展示 传感器 dialog
        if (supportFragmentManager != null)
            mDialog.show(supportFragmentManager, TAG);

        // A null signal is replaced, so the cancel listener and the authenticate calls below
        // always have one to use.
        mCancellationSignal = cancel;
        if (mCancellationSignal == null)
            mCancellationSignal = new CancellationSignal();
        mCancellationSignal.setOnCancelListener(() -> {
            // 响应框 关闭
            if (mDialog != null)
                mDialog.dismiss();
        });

        // KeyGenTool supplies the cipher that the scan unlocks; loginFlg decides which one.
        KeyGenTool mKeyGenTool = new KeyGenTool();

        // Login with a cached user decrypts, so it needs the IV saved with that user. Every other
        // case, including login with no cached user, uses an encrypt cipher.
        if (loginFlg&&UserCache.getInstance().getUserInfo()!=null) {
            try {
                // The stored IV is URL-safe Base64. A value that cannot be decoded throws here and
                // is handled like any other start failure.
                byte[] iv =  Base64.decode(UserCache.getInstance().getUserInfo().getCipherIv(), Base64.URL_SAFE);
                // 建立认证 Cryptography 对象
                FingerprintManagerCompat.CryptoObject cryptoObject = new
                        FingerprintManagerCompat.CryptoObject(mKeyGenTool.getDecryptCipher(iv));
                // 执行认证
                getFingerprintManager().authenticate(cryptoObject, 0, mCancellationSignal, mFmAuthCallback, null);

            } catch (Exception e) {
                // Any failure while building the cipher or starting authentication closes the
                // dialog and is reported to the caller as an error.
                e.printStackTrace();
                notifyStartError(e);
            }

        }else {
            try {
                // 建立认证 Cryptography 对象
                FingerprintManagerCompat.CryptoObject cryptoObject = new
                        FingerprintManagerCompat.CryptoObject(mKeyGenTool.getEncryptCipher());
                // 执行认证
                getFingerprintManager().authenticate(cryptoObject, 0, mCancellationSignal, mFmAuthCallback, null);

            } catch (Exception e) {
                // Same as above: the dialog is closed and an error callback is sent.
                e.printStackTrace();
                notifyStartError(e);
            }

        }


    }
    /**
     * Closes the dialog and reports any start failure as FINGERPRINT_ERROR_HW_UNAVAILABLE with the
     * exception text, whatever the real cause was.
     */
    private void notifyStartError(Exception e) {
        if (mDialog != null)
            mDialog.dismiss();
        if (mManagerIdentifyCallback != null)
            mManagerIdentifyCallback.onError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, e.toString());
    }

    /**
     * Delegates to the manager and falls back to false if the manager does not exist.
     */
    public boolean isHardwareDetected() {
        if (null != mFingerprintManager)
            return mFingerprintManager.isHardwareDetected();
        return false;
    }

    public boolean hasEnrolledFingerprints() {
        if (null != mFingerprintManager)
            return mFingerprintManager.hasEnrolledFingerprints();
        return false;
    }

    /**
     * Maps each system result to a state number passed unchanged to
     * BiometricPromptDialog.setState, then to the caller callback.
     */
    private class FingerprintManageCallbackImpl extends FingerprintManagerCompat.AuthenticationCallback {

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            super.onAuthenticationError(errMsgId, errString);
            if (mDialog != null)
                mDialog.setState(3);

            // Errors forward the system code and message as they are.
            if (mManagerIdentifyCallback != null)
                mManagerIdentifyCallback.onError(errMsgId, errString.toString());

        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            if (mDialog != null)
                mDialog.setState(2);

            // A finger that does not match does not end the scan, so the caller may get onFailed
            // several times.
            if (mManagerIdentifyCallback != null)
                mManagerIdentifyCallback.onFailed();


        }

        /**
         * Help messages are neither shown in the dialog nor passed to the caller.
         */
        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            super.onAuthenticationHelp(helpMsgId, helpString);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);

            if (mDialog != null)
                mDialog.setState(4);

            // The result carries the CryptoObject whose cipher the scan unlocked, for the caller
            // to use.
            if (mManagerIdentifyCallback != null)
                mManagerIdentifyCallback.onSucceeded(result);


        }
    }

}
