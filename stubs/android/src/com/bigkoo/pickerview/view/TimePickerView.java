/* Stand-in for Android-PickerView (not served by any registry): date/time picker built by TimePickerBuilder. */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

public class TimePickerView extends BasePickerView {

    public TimePickerView(PickerOptions options) {
        super(options, false);
    }
}
