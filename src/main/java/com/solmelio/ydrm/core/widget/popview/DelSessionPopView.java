/*
 * Popup asking the user to confirm deleting a session. The caller's single click listener receives
 * taps on both the delete and the cancel views and must tell them apart by view id. setContent and
 * setButtonText can be called after construction to change the texts.
 */
package com.solmelio.ydrm.core.widget.popview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solmelio.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

public class DelSessionPopView extends BasePopupWindow {

    View.OnClickListener listener;
    private TextView remainderTv;
    private TextView delTv;
    private TextView cancelTv;

    public DelSessionPopView(Context context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
        remainderTv = findViewById(R.id.del_remainder);
        delTv = findViewById(R.id.del_tv);
        cancelTv = findViewById(R.id.cancel_tv);

        setViewClickListener(listener, delTv, cancelTv);
    }

    public void setContent(String content) {
        // Null or empty content falls back to the del_session_remainder string resource.
        remainderTv.setText(TextUtils.isEmpty(content) ? getContext().getResources()
                .getString(R.string.del_session_remainder) : content);
    }

    public void setButtonText(String yesText, String noText) {
        delTv.setText(yesText);
        cancelTv.setText(noText);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_del_session);
    }
}
