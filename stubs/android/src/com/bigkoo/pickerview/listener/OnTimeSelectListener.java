/* Stand-in for Android-PickerView (not served by any registry): called when the picker's confirm button is pressed. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** date: the time the wheels show; v: the view the picker was shown for (may be null). */
    void onTimeSelect(Date date, View v);
}
