/*
 * Callbacks that FilterDialog fires when it is shown and when it is dismissed.
 */
package com.solmelio.ydrm.video.adapter;

public interface DialogVisibleListener {
    void onDialogShow();
    void onDialogDismiss();
}
