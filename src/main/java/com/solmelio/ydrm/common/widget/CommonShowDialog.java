/*
 * Confirmation popup built on BasePopupWindow from item_dialog_common, with a title, content text,
 * and cancel and confirm buttons. Back press and outside touches are disabled, so within this
 * class only the two buttons dismiss it. Each button calls its own listener, dismisses the popup,
 * then calls this class's dismiss listener. The setters return this so calls can be chained after
 * construction.
 */
package com.solmelio.ydrm.common.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelio.ydrm.common.R;

import razerdp.basepopup.BasePopupWindow;

public class CommonShowDialog extends BasePopupWindow {

    private OnConfirmListener mOnConfirmListener;
    private OnCancelListener mOnCancelListener;
    private CommonShowDialog.OnDismissListener mOnDismissListener;

    private TextView tv_cancel;
    private TextView tv_confirm;
    private TextView title;
    private TextView content;
    private View mView;

    private Activity mActivity;

    public CommonShowDialog(Context context) {
        // The view lookups below read from the layout returned by onCreateContentView.
        super(context);
        setBackPressEnable(false);
        setAllowDismissWhenTouchOutside(false);

        RelativeLayout rootView = findViewById(R.id.root_view);
        // Marks the root view as not clickable.
        rootView.setClickable(false);
        title = findViewById(R.id.dialog_title);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        content = findViewById(R.id.dialog_content);
        mView = findViewById(R.id.v_middle);

        // The order is cancel listener, then dismiss, then dismiss listener; every listener may be
        // unset, since each is null-checked.
        tv_cancel.setOnClickListener(v -> {
            if (mOnCancelListener != null)
                mOnCancelListener.onCancel();
            dismiss();
            if (mOnDismissListener != null)
                mOnDismissListener.onDismiss();
        });
        // Same sequence as cancel, so the dismiss listener fires whichever button is pressed.
        tv_confirm.setOnClickListener(v -> {
            if (mOnConfirmListener != null)
                mOnConfirmListener.onConfirm();
            dismiss();
            if (mOnDismissListener != null)
                mOnDismissListener.onDismiss();
        });

    }

    public CommonShowDialog setTitle(String titleStr) {
        // Null or empty keeps the layout's default title.
        if (!TextUtils.isEmpty(titleStr) && title != null) {
            title.setText(titleStr);
        }
        return this;
    }

    public CommonShowDialog setContent(String content1) {
        // Null or empty keeps the layout's default content text.
        if (!TextUtils.isEmpty(content1)) {
            content.setText(content1);
        }
        return this;
    }

    public CommonShowDialog setCancelVisibility(int Visibility) {
        if (tv_cancel != null) {
            tv_cancel.setVisibility(Visibility);
            // The middle divider takes the same visibility, so passing View.GONE leaves a single
            // confirm button without a stray separator.
            mView.setVisibility(Visibility);
        }
        return this;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.item_dialog_common);
    }

    public CommonShowDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
        return this;
    }

    /**
     * This listener is this class's own interface and is only called from the two button handlers,
     * not on other dismiss paths.
     */
    public CommonShowDialog setOnDismissListener(CommonShowDialog.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    public CommonShowDialog setOnCancelListener(OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
        return this;
    }

    /**
     * Called when confirm is pressed, before the popup is dismissed.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Called when cancel is pressed, before the popup is dismissed.
     */
    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * Called after either button has dismissed the popup.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

}
