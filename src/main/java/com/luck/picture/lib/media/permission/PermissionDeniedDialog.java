/*
 * Shows a centered, dimmed confirmation dialog with a message, an optional hint line and two
 * buttons. Each button first dismisses the dialog and then calls its own listener if one was set.
 * The click handlers read the listener fields only when tapped, so listeners and button labels can
 * be set at any time after construction.
 */
package com.luck.picture.lib.media.permission;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.luck.picture.lib.R;

/**
 * 权限拒绝时弹窗
 */
public class PermissionDeniedDialog extends Dialog {

    private Button mBtnOk, mBtnCancel;
    /**
     * Called after the OK button dismisses the dialog. It is set through setOnDeleteClickListener
     * and read back through getMessageItemClickListener.
     */
    private OnDeleteClickListener mOnOprationItemClickListener;
    private OnDeleteClickListener mOnCancelItemClickListener;

    public PermissionDeniedDialog(Context mContext, CharSequence content,
                                  CharSequence oprationToast) {
        super(mContext, R.style.dialog_style);
        setContentView(R.layout.ui_dialog_permission_denied);
        TextView tv_title = (TextView) findViewById(R.id.textview_message);
        // A null or empty content leaves the message view with the text from the layout.
        if (!TextUtils.isEmpty(content)) {
            tv_title.setText(content);
        }
        TextView tv_opration_toast = (TextView) findViewById(R.id.tv_opration_toast);
        // With no hint text, the hint view is set to GONE, so it takes no space in the dialog.
        if(!TextUtils.isEmpty(oprationToast)){
            tv_opration_toast.setText(oprationToast);
        }else{
            tv_opration_toast.setVisibility(View.GONE);
        }
        mBtnOk = (Button) findViewById(R.id.btn_ok);
        mBtnCancel = (Button) findViewById(R.id.btn_cancel);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // The edited attributes take effect only once they are passed back to setAttributes below.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f; // 0.0-1.0
        // A dim amount of 0.7 darkens the content behind the dialog to 70%, and it applies because
        // FLAG_DIM_BEHIND is added below.
        lp.dimAmount = 0.7f;
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The dialog is dismissed before the callback runs, so a listener that opens
                // another screen does so after this dialog is gone.
                PermissionDeniedDialog.this.dismiss();
                if (mOnOprationItemClickListener != null) {
                    mOnOprationItemClickListener.onClick();
                }
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                PermissionDeniedDialog.this.dismiss();
                if (mOnCancelItemClickListener != null) {
                    mOnCancelItemClickListener.onClick();
                }
            }
        });
    }

    /**
     * Returns the OK-button listener, the same one stored by setOnDeleteClickListener, or null if
     * none was set.
     */
    public OnDeleteClickListener getMessageItemClickListener() {
        return mOnOprationItemClickListener;
    }

    public void setOnDeleteClickListener(
            OnDeleteClickListener onMessageItemClickListener) {
        mOnOprationItemClickListener = onMessageItemClickListener;
    }

    public void setOnCancelClickListener(
            OnDeleteClickListener onMessageItemClickListener) {
        mOnCancelItemClickListener = onMessageItemClickListener;
    }

    /**
     * Replaces the label from the layout and can be called any time after construction.
     */
    public void setPositiveName(String str) {
        mBtnOk.setText(str);
    }

    public void setNegativeName(String str) {
        mBtnCancel.setText(str);
    }

    /**
     * Hides only the message view; the hint line and both buttons stay visible. The view is looked
     * up again here rather than kept in a field.
     */
    public void hideTitle(){
        TextView tv_title = (TextView) findViewById(R.id.textview_message);
        tv_title.setVisibility(View.GONE);
    }

    /**
     * 弹窗按钮点击回调
     *
     */
    public static abstract class OnDeleteClickListener {
        /**
         * Takes no arguments, so a caller knows which button was pressed only by which setter it
         * registered the listener with.
         */
        public abstract void onClick();
    }

}
