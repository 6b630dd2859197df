/*
 * Lets the user enter a new name in a popup with clear, confirm and cancel actions. Confirm trims
 * the input and passes it to OnRenameListener only when something remains. Empty input shows the
 * error_file_rename toast instead. Only cancel closes the popup here, so a caller that accepts a
 * name must dismiss it.
 */
package com.solmelio.ydrm.core.widget.popview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 重命名弹窗
 */
public class RenamePopView extends BasePopupWindow {
    private EditText nameEt;
    private OnRenameListener listener;
    private ImageView clearIv;
    private TextView confirmTv;
    private TextView cancelTv;

    public RenamePopView(Context context, OnRenameListener listener) {
        super(context);
        this.listener = listener;
        nameEt = (EditText) findViewById(R.id.name);
        clearIv = (ImageView) findViewById(R.id.clear);
        confirmTv = (TextView) findViewById(R.id.confirm);
        cancelTv = (TextView) findViewById(R.id.cancel);
        bindView();
    }

    private void bindView() {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.clear) {
                    nameEt.setText("");
                } else if (id == R.id.confirm) {
                    // Because of trimming, "  " counts as empty and " a.txt " is passed on as
                    // "a.txt".
                    String name = nameEt.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        HToast.showShort(R.string.error_file_rename);
                    } else {
                        // With no listener, a valid name is dropped and the popup stays open.
                        if (listener != null) {
                            listener.onRename(name);
                        }
                    }
                } else if (id == R.id.cancel) {
                    dismiss();
                }
            }
        }, clearIv, confirmTv, cancelTv);
    }

    /**
     * Prefills the field, for example with the current name, before showing.
     */
    public void setName(String name) {
        nameEt.setText(name);

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_rename);
    }

    public interface OnRenameListener {
        void onRename(String name);
    }
}
