/*
 * Makes dialog fragments appear as bottom sheets spanning the full width. Each subclass gives a
 * height in dp, which is converted to pixels when the dialog starts.
 */
package com.solmelio.ydrm.video.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.solmelio.ydrm.video.R;

/**
 * 底部弹出的弹窗：全宽，高度由子类给出（dp），无标题，背景不变暗
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * 弹窗高度，单位 dp
     */
    protected abstract int getDialogHeight();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the no-title flag takes
        // effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VideoBottomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Rounds dp to the nearest pixel: 201 dp at density 2.75 is 552.75, which becomes 553.
            lp.height = (int) (getDialogHeight() * getResources().getDisplayMetrics().density + 0.5f);
            // Zero dim leaves the screen behind the sheet fully visible.
            lp.dimAmount = 0f;
            window.setAttributes(lp);
        }
    }
}
