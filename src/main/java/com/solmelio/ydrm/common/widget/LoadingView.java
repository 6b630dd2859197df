package com.solmelio.ydrm.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solmelio.ydrm.common.R;

/**
 * Small modal "please wait" dialog: a spinner and a message. It cannot be cancelled by the user;
 * the caller dismisses it when the work ends.
 */
public class LoadingView extends Dialog {

    private TextView messageView;
    private CharSequence message;

    public LoadingView(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_view);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        messageView = findViewById(R.id.tv_loading_message);
        applyMessage();
    }

    /**
     * Text under the spinner, e.g. "上传中"; may be set before or after show.
     */
    public void setMessage(CharSequence message) {
        this.message = message;
        applyMessage();
    }

    private void applyMessage() {
        if (messageView == null) {
            return;
        }
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
