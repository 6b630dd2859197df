/* Stand-in for Android-PickerView (not served by any registry): builds a YearMothDayPickerView, the wheels placed in a layout of the caller's (its LinearLayout @id/timepicker), usually embedded in a parent view. */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.YearMothDayPickerView;

import java.util.Calendar;

public class YMDPickerBuilder {

    private final PickerOptions options;

    public YMDPickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    /** The layout must hold a LinearLayout with id timepicker; the wheels are added to it. */
    public YMDPickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        options.layoutRes = layoutRes;
        options.customListener = customListener;
        return this;
    }

    public YMDPickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    public YMDPickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public YMDPickerBuilder setDividerColor(int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    /** sp */
    public YMDPickerBuilder setContentTextSize(int textSize) {
        options.textSizeContent = textSize;
        return this;
    }

    public YMDPickerBuilder setTextColorCenter(int textColorCenter) {
        options.textColorCenter = textColorCenter;
        return this;
    }

    public YMDPickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    public YMDPickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public YMDPickerBuilder isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    public YMDPickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        options.timeSelectChangeListener = listener;
        return this;
    }

    /** The platform wheel spaces its rows itself; the value is kept with the options. */
    public YMDPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public YMDPickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    public YMDPickerBuilder setOutSideColor(int outSideColor) {
        options.outSideColor = outSideColor;
        return this;
    }

    public YMDPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return this;
    }

    /** isShowRectangle: frame the wheels with a rectangle in the divider colour. */
    public YearMothDayPickerView build(boolean isShowRectangle) {
        return new YearMothDayPickerView(options, isShowRectangle);
    }
}
