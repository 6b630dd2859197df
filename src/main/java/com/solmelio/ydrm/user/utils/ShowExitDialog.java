/*
 * Shows a bottom sheet asking the user to confirm logout: the cancel item closes the sheet, and
 * the confirm item calls the listener's logout without closing it. The sheet is built once in the
 * constructor, and showBottomSheetDialog rebuilds it after onDestroy has cleared it.
 */
package com.solmelio.ydrm.user.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.solmelio.ydrm.user.R;

public class ShowExitDialog {


    private BottomSheetDialog mSheetDialog;
    private LayoutInflater mInflater;
    private Activity mContext;

    public ShowExitDialog(Activity context, LogoutListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Set before createDialog; the click lambdas read this field when pressed.
        this.listener = listener;
        createDialog();
    }

    private void createDialog() {
        mSheetDialog = new BottomSheetDialog(mContext);
        // Inflated with no parent because the bottom sheet supplies the container.
        @SuppressLint("InflateParams") View itemView = mInflater.inflate(R.layout.item_exit, null, false);
        itemView.findViewById(R.id.tv_exit).setOnClickListener(v -> mSheetDialog.dismiss());

        itemView.findViewById(R.id.tv_exit_confirm).setOnClickListener(v -> listener.logout());

        mSheetDialog.setContentView(itemView);
    }

    public void showBottomSheetDialog() {

        // A sheet that is already showing is left alone, so repeated calls open only one.
        if (mSheetDialog != null && !mSheetDialog.isShowing()) {
            mSheetDialog.show();
        } else if (mSheetDialog == null) {
            createDialog();
            mSheetDialog.show();
        }
    }

    public void onDestroy() {
        if (mSheetDialog != null && mSheetDialog.isShowing())
            mSheetDialog.dismiss();
        // Cleared even when not showing, so the next show builds a fresh sheet.
        mSheetDialog = null;
    }

    private LogoutListener listener;

    public interface LogoutListener {

        void logout();
    }

}
