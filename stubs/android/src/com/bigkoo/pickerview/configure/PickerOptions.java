/* Stand-in for Android-PickerView (not served by any registry): the settings a builder collects for its picker view. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;

    /** 0: the picker's own layout (cancel / confirm bar over the wheels). */
    public int layoutRes;
    public CustomListener customListener;

    /** year, month, day, hour, minute, second */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String[] labels = new String[]{"", "", "", "", "", ""};

    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;

    public boolean isDialog;
    /** Where a non-dialog picker is added; null means the activity's content view. */
    public ViewGroup decorView;
    public boolean outSideCancelable = true;
    /** Colour behind a non-dialog picker; 0 leaves it transparent. */
    public int outSideColor;

    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    /** sp */
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;

    public int bgColor = Color.WHITE;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
