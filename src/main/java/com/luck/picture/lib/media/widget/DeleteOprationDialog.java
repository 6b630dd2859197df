/*
 * Builds the whole dialog in its constructor, so the setters below only change text, color or the
 * listener on buttons that already exist. Clicking confirm always dismisses the dialog and then
 * calls the listener if one is set. Cancel or a touch outside the dialog only dismisses it.
 */
package com.luck.picture.lib.media.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.luck.picture.lib.R;

/**
 * 确认操作（删除、放弃、发送等）弹窗：标题、内容、确定与取消按钮。确定后先关闭弹窗再回调。
 */
public class DeleteOprationDialog extends Dialog {

    private Button mBtnOk, mBtnCancel;
    private OnDeleteClickListener mOnDeleteClickListener;

    public DeleteOprationDialog(Context context, CharSequence title, CharSequence content) {
        super(context, R.style.dialog_style);
        setContentView(R.layout.ui_dialog_delete_opration);
        TextView tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        // A null or empty title hides the title view entirely.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        ((TextView) findViewById(R.id.textview_message)).setText(content);
        mBtnOk = (Button) findViewById(R.id.btn_ok);
        mBtnCancel = (Button) findViewById(R.id.btn_cancel);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The listener is read at click time, so it may be set after construction.
        mBtnOk.setOnClickListener(v -> {
            dismiss();
            if (mOnDeleteClickListener != null) {
                mOnDeleteClickListener.onClick();
            }
        });
        mBtnCancel.setOnClickListener(v -> dismiss());
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    /**
     * Has the same effect as setButtonOKText.
     */
    public void setPositiveName(String name) {
        mBtnOk.setText(name);
    }

    public void setButtonOKText(String text) {
        mBtnOk.setText(text);
    }

    /**
     * 确定按钮文字颜色（颜色资源 id）
     */
    public void setButtonColor(int colorRes) {
        // Takes a color resource id, not a color value, and resolves the id through the dialog
        // context's resources.
        mBtnOk.setTextColor(getContext().getResources().getColor(colorRes));
    }

    /**
     * 确定按钮回调
     */
    public static abstract class OnDeleteClickListener {
        public abstract void onClick();
    }
}
