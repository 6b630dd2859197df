package com.solmelio.ydrm.core.helper.finger_login;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solmelio.ydrm.core.R;

/**
 * The "touch the fingerprint sensor" dialog shown while FingerprintManager listens. It shows the
 * state of the attempt (setState) and offers cancel. A success or an error closes it after a
 * short pause; a failed match keeps it open for another try. Every close is reported through
 * onDialogDismiss, so the caller can stop listening; the cancel button also reports onCancel.
 */
public class BiometricPromptDialog extends DialogFragment {

    /** Waiting for a finger. */
    public static final int STATE_NORMAL = 1;
    /** The finger did not match; try again. */
    public static final int STATE_FAILED = 2;
    /** The sensor gave up (too many attempts, cancelled, hardware error). */
    public static final int STATE_ERROR = 3;
    /** The finger matched. */
    public static final int STATE_SUCCEED = 4;

    private static final long CLOSE_DELAY_MS = 600;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnBiometricPromptDialogActionCallback mDialogActionCallback;
    private TextView mStateTv;
    private int mState = STATE_NORMAL;

    public interface OnBiometricPromptDialogActionCallback {
        void onDialogDismiss();

        void onCancel();
    }

    public static BiometricPromptDialog newInstance() {
        return new BiometricPromptDialog();
    }

    public void setOnBiometricPromptDialogActionCallback(OnBiometricPromptDialogActionCallback callback) {
        mDialogActionCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(false);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View view = inflater.inflate(R.layout.dialog_biometric_prompt, container, false);
        mStateTv = view.findViewById(R.id.tv_biometric_state);
        view.findViewById(R.id.tv_biometric_cancel).setOnClickListener(v -> {
            if (mDialogActionCallback != null) {
                mDialogActionCallback.onCancel();
            }
            dismissAllowingStateLoss();
        });
        showState();
        return view;
    }

    /**
     * One of the STATE_ values; may come before the view exists, and is shown when it does.
     */
    public void setState(int state) {
        mState = state;
        showState();
        if (state == STATE_SUCCEED || state == STATE_ERROR) {
            handler.postDelayed(() -> {
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }, CLOSE_DELAY_MS);
        }
    }

    private void showState() {
        if (mStateTv == null || getContext() == null) {
            return;
        }
        int text;
        int color;
        switch (mState) {
            case STATE_FAILED:
                text = R.string.biometric_state_failed;
                color = R.color.biometric_state_failed;
                break;
            case STATE_ERROR:
                text = R.string.biometric_state_error;
                color = R.color.biometric_state_failed;
                break;
            case STATE_SUCCEED:
                text = R.string.biometric_state_succeed;
                color = R.color.biometric_state_succeed;
                break;
            default:
                text = R.string.biometric_state_normal;
                color = R.color.biometric_state_normal;
                break;
        }
        mStateTv.setText(text);
        mStateTv.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * The helper's cancel signal dismisses the dialog again after it has closed itself (its
     * onDialogDismiss cancels that signal): only a dialog still shown is dismissed.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        handler.removeCallbacksAndMessages(null);
        if (mDialogActionCallback != null) {
            mDialogActionCallback.onDialogDismiss();
        }
    }
}
