/* Stand-in for Android-PickerView (not served by any registry): picker built by YMDPickerBuilder, usually embedded in a parent view. */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

public class YearMothDayPickerView extends BasePickerView {

    public YearMothDayPickerView(PickerOptions options, boolean isShowRectangle) {
        super(options, isShowRectangle);
    }
}
