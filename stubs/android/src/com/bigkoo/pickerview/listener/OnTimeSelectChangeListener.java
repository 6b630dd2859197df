/* Stand-in for Android-PickerView (not served by any registry): called each time a wheel changes. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
