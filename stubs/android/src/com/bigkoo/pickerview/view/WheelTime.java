/* Stand-in for Android-PickerView (not served by any registry): the date/time wheels (platform NumberPickers), one per enabled field, kept inside the start/end range. */
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Lays one platform NumberPicker per enabled field into the parent and keeps all six field values
 * in values. After a change, every later field is re-clamped to the month length and to the
 * start/end bounds. A bound's limit on a field applies only while every earlier field equals that
 * bound's. For example, with start 2020-03-15, choosing year 2020 and month 3 makes the day wheel
 * begin at 15, and month 4 lets it begin at 1 again.
 */
public class WheelTime {

    private static final int YEAR = 0, MONTH = 1, DAY = 2;
    private static final int FIELDS = 6;
    private static final int DEFAULT_START_YEAR = 1900, DEFAULT_END_YEAR = 2100;

    private final PickerOptions options;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS];
    /** year, month (1-12), day, hour, minute, second */
    private final int[] values = new int[FIELDS];
    private final int[] start;
    private final int[] end;
    private Runnable changeListener;

    public WheelTime(LinearLayout parent, PickerOptions options) {
        this.options = options;
        start = options.startDate != null ? fields(options.startDate) : null;
        end = options.endDate != null ? fields(options.endDate) : null;
        parent.setOrientation(LinearLayout.HORIZONTAL);
        parent.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(parent.getContext());
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (i != YEAR) {
                picker.setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
            }
            styleWheel(picker);
            final int field = i;
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                values[field] = newVal;
                updateRanges(field + 1);
                if (changeListener != null) {
                    changeListener.run();
                }
            });
            parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            pickers[i] = picker;
            String label = options.labels != null && i < options.labels.length ? options.labels[i] : null;
            if (label != null && label.length() > 0) {
                TextView labelView = new TextView(parent.getContext());
                labelView.setText(label);
                labelView.setTextColor(options.textColorCenter);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent);
                parent.addView(labelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private void styleWheel(NumberPicker picker) {
        // Below API 29 the rows above and below keep the platform's text colour and size, so
        // textColorOut has no effect there, unlike the library's own wheels, which always draw
        // those rows in it.
        if (Build.VERSION.SDK_INT >= 29) {
            // the rows above and below take the outer colour, the selected row the centre colour
            picker.setTextColor(options.textColorOut);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                    picker.getResources().getDisplayMetrics()));
        }
        for (int c = 0; c < picker.getChildCount(); c++) {
            View child = picker.getChildAt(c);
            if (child instanceof EditText) {
                ((EditText) child).setTextColor(options.textColorCenter);
                ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent);
            }
        }
    }

    void setOnChangeListener(Runnable listener) {
        changeListener = listener;
    }

    /** Shows the given time; fields with a wheel are kept inside the range. */
    public void setDate(Calendar date) {
        int[] f = fields(date);
        System.arraycopy(f, 0, values, 0, FIELDS);
        updateRanges(0);
    }

    public Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[YEAR], values[MONTH] - 1, values[DAY], values[3], values[4], values[5]);
        return c.getTime();
    }

    /** Works out each field's bounds from the fields above it and the range, from field `from` down. */
    private void updateRanges(int from) {
        for (int i = from; i < FIELDS; i++) {
            int min, max;
            switch (i) {
                case YEAR:
                    min = start != null ? start[YEAR] : DEFAULT_START_YEAR;
                    max = end != null ? end[YEAR] : DEFAULT_END_YEAR;
                    break;
                case MONTH:
                    min = 1;
                    max = 12;
                    break;
                case DAY:
                    min = 1;
                    max = daysInMonth(values[YEAR], values[MONTH]);
                    break;
                case 3:
                    min = 0;
                    max = 23;
                    break;
                default:
                    min = 0;
                    max = 59;
                    break;
            }
            if (i > YEAR) {
                if (start != null && samePrefix(start, i)) {
                    min = Math.max(min, start[i]);
                }
                if (end != null && samePrefix(end, i)) {
                    max = Math.min(max, end[i]);
                }
            }
            if (max < min) {
                max = min;
            }
            NumberPicker picker = pickers[i];
            if (picker != null) {
                values[i] = Math.max(min, Math.min(max, values[i]));
                picker.setMinValue(min);
                picker.setMaxValue(max);
                picker.setValue(values[i]);
                picker.setWrapSelectorWheel(options.cyclic);
            } else if (i == DAY) {
                values[i] = Math.min(values[i], max);
            }
        }
    }

    /** Whether every field above `field` equals the bound's. */
    private boolean samePrefix(int[] bound, int field) {
        for (int j = 0; j < field; j++) {
            if (values[j] != bound[j]) {
                return false;
            }
        }
        return true;
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }
}
