/*
 * Keeps one shared ProgressDialog in a static field, so repeated open calls update the dialog
 * already on screen instead of stacking new ones. When no dialog is showing, an open call builds a
 * Holo light dialog on the given context, applies the message, title and cancel flags, and shows
 * it. closeProgressDialog dismisses it and clears the field, so the next open builds a new dialog
 * on whatever context is passed then. Every method catches any exception and only logs it, so a
 * failed show or dismiss is never seen by the caller.
 */
package com.solmelio.ydrm.common.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * loading框
 */

public class ProgressDialogUtil {

    /**
     * Shared by all open overloads and closeProgressDialog; null or a dialog that is no longer
     * showing (for example one the user cancelled) means the next open call replaces it with a new
     * one.
     */
    private static ProgressDialog progressDialog = null;

    public static void openProgressDialog(Context context, String showMessage) {
        try {
            // On this reuse path the context argument is ignored, so the dialog stays bound to the
            // context it was first created with.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setMessage(showMessage);
            } else {
                progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
                progressDialog.setMessage(showMessage);
                progressDialog.show();
            }
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }
    }

    /**
     * Here cancelable only controls cancelling by touching outside; back-key cancelling keeps the
     * dialog's default.
     */
    public static void openProgressDialog(Context context, String showMessage, boolean cancelable) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setMessage(showMessage);
                progressDialog.setCanceledOnTouchOutside(cancelable);
            } else {
                progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
                progressDialog.setMessage(showMessage);
                progressDialog.setCanceledOnTouchOutside(cancelable);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The arguments are crossed relative to their names: cancelOutSide goes to setCancelable (back
     * key) and cancelable goes to setCanceledOnTouchOutside.
     */
    public static void openProgressDialog(Context context, String showMessage,boolean cancelable,boolean cancelOutSide) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setMessage(showMessage);
                progressDialog.setCancelable(cancelOutSide);
                progressDialog.setCanceledOnTouchOutside(cancelable);
            } else {
                progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
                progressDialog.setMessage(showMessage);
                progressDialog.setCancelable(cancelOutSide);
                progressDialog.setCanceledOnTouchOutside(cancelable);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void openProgressDialog(Context context, String title, String showMessage) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setMessage(showMessage);
                progressDialog.setTitle(title);
            } else {
                progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
                progressDialog.setTitle(title);
                progressDialog.setMessage(showMessage);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openProgressDialog(Context context, String title, String showMessage, boolean cancelable) {
        try {
            // When a dialog is already showing, only touch-outside cancelling is updated here; the
            // new-dialog branch below sets both setCancelable and touch-outside from the same
            // flag.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setMessage(showMessage);
                progressDialog.setTitle(title);
                progressDialog.setCanceledOnTouchOutside(cancelable);
            } else {
                progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
                progressDialog.setTitle(title);
                progressDialog.setMessage(showMessage);
                progressDialog.setCancelable(cancelable);
                progressDialog.setCanceledOnTouchOutside(cancelable);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void closeProgressDialog() {
        try {
            // A dialog that is not showing is left in the field; the next open call replaces it
            // anyway.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                // Clearing the field forces the next open call to create a new dialog instead of
                // reusing a dismissed one.
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
