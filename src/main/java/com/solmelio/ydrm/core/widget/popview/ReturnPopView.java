/*
 * Collects a free-text reason in a popup whose title, hint, button labels and empty-input message
 * come from the constructor. A counter below the field tracks the typed length through a
 * TextWatcher. The right button passes the trimmed text to the listener when it is not empty, and
 * the left button closes the popup. Submitting does not close the popup, so the listener decides
 * when to dismiss it.
 */
package com.solmelio.ydrm.core.widget.popview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solmelio.ydrm.common.R;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.Utils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 退回原因弹框
 */
public class ReturnPopView extends BasePopupWindow {
    EditText ed_content;
    private OnRenameListener listener;
    TextView tv_title ,tv_left ,tv_right,tv_title_length;
    String etEmptyError;
    public ReturnPopView(Context context, String title,String  hintText,String leftBtnText,
                         String rightBtnText,String etEmptyError,
                         OnRenameListener listener) {
        super(context);
        this.listener = listener;
        tv_title = (TextView) findViewById(R.id.tv_title);
        ed_content = (EditText) findViewById(R.id.ed_content);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_title_length = (TextView) findViewById(R.id.tv_title_length);
        tv_title.setText(title);
        ed_content.setHint(hintText);
        tv_left.setText(leftBtnText);
        tv_right.setText(rightBtnText);
        // A null or empty message suppresses the toast, so empty submissions are then silently
        // ignored.
        this.etEmptyError = etEmptyError;
        // Starts the counter at 0 to match the empty field. The format string comes from the core
        // module's R, while the view ids come from the common module's R.
        tv_title_length.setText(Utils.getContext()
                .getString(com.solmelio.ydrm.core.R.string.string_goback_tilte_length, 0));
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Counts the untrimmed text, so "  ab " shows 5 although only "ab" would be
                // submitted.
                ReturnPopView.this.tv_title_length.setText(Utils.getContext()
                        .getString(com.solmelio.ydrm.core.R.string.string_goback_tilte_length,
                                ReturnPopView.this.ed_content.getText().toString().length()));


            }
        });
        bindView();
    }

    private void bindView() {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.tv_left) {
                    dismiss();
                } else if (id == R.id.tv_right) {
                    String returnText = ed_content.getText().toString().trim();
                    if (!TextUtils.isEmpty(returnText)) {
                        // Called without a null check, so the right button needs a non-null
                        // listener.
                        listener.onReturn(returnText);
                    } else if (!TextUtils.isEmpty(etEmptyError)){
                        HToast.showShort(etEmptyError);
                    }
                }
            }
        }, tv_left, tv_right);
    }

    public void setName(String name) {
        // Setting text also fires the TextWatcher, so the counter follows prefilled text.
        ed_content.setText(name);

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_return);
    }

    public interface OnRenameListener {
        void onReturn(String returnText);
    }
}
