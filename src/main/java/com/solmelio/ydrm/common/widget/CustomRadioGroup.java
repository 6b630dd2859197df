package com.solmelio.ydrm.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.solmelio.ydrm.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选弹框里的选项组：选项按行排开、放不下时换行（FlowLayout），每项是一个 RadioButton。
 * 单选模式（默认）下点一项只留它选中；多选模式（setChoiceMode(false)）下点一项切换它自己。
 * 选项来自布局的 android:entries、addAll，或布局里直接写的 RadioButton 子项。
 * 选中状态就存在各子项上，所以调用方自己 setChecked 子项也算数。
 */
public class CustomRadioGroup extends FlowLayout {

    public interface OnCheckedChangedListener {
        void onItemChecked(CustomRadioGroup radioGroup, int index, boolean isChecked);
    }

    private boolean singleChoice = true;
    private OnCheckedChangedListener listener;

    public CustomRadioGroup(Context context) {
        this(context, null);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
            CharSequence[] entries = a.getTextArray(0);
            a.recycle();
            if (entries != null) {
                for (CharSequence entry : entries) {
                    addItem(entry);
                }
            }
        }
    }

    /**
     * true: single choice (the default); false: several items may be checked.
     */
    public void setChoiceMode(boolean single) {
        this.singleChoice = single;
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces every item with one per element (its text is the element's toString()). Nothing is
     * checked afterwards.
     */
    public void addAll(List<?> items) {
        removeAllViews();
        if (items != null) {
            for (Object item : items) {
                addItem(String.valueOf(item));
            }
        }
    }

    private void addItem(CharSequence text) {
        ItemButton button = new ItemButton(getContext());
        button.setText(text);
        addView(button);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> onItemClick(indexOfChild(v)));
    }

    private void onItemClick(int index) {
        CompoundButton child = (CompoundButton) getChildAt(index);
        if (singleChoice) {
            setItemChecked(index);
        } else {
            if (child instanceof ItemButton) {
                child.setChecked(!child.isChecked());
            }
            if (listener != null) {
                listener.onItemChecked(this, index, child.isChecked());
            }
        }
    }

    /**
     * Checks the item at index; in single choice mode every other item is unchecked. An index out
     * of range does nothing.
     */
    public void setItemChecked(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        if (singleChoice) {
            for (int i = 0; i < getChildCount(); i++) {
                ((CompoundButton) getChildAt(i)).setChecked(i == index);
            }
        } else {
            ((CompoundButton) getChildAt(index)).setChecked(true);
        }
        if (listener != null) {
            listener.onItemChecked(this, index, true);
        }
    }

    public void clearChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            ((CompoundButton) getChildAt(i)).setChecked(false);
        }
    }

    /**
     * Indices of the checked items in order, or null when none is checked.
     */
    public int[] getCheckedItems() {
        List<Integer> checked = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (((CompoundButton) getChildAt(i)).isChecked()) {
                checked.add(i);
            }
        }
        if (checked.isEmpty()) {
            return null;
        }
        int[] result = new int[checked.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = checked.get(i);
        }
        return result;
    }

    /**
     * Values of the checked items in order: an item's String tag when it has one (a layout's
     * android:tag), else its text.
     */
    public List<Object> getCheckedValues() {
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            CompoundButton child = (CompoundButton) getChildAt(i);
            if (child.isChecked()) {
                values.add(child.getTag() instanceof String ? child.getTag() : child.getText().toString());
            }
        }
        return values;
    }

    /**
     * An item the group checks and unchecks itself: its own click toggles nothing, so a click
     * listener (the group's or a caller's) alone decides the state.
     */
    private static class ItemButton extends RadioButton {
        ItemButton(Context context) {
            super(context);
            setButtonDrawable(null);
            setBackgroundResource(R.drawable.bg_radio_group_item);
            setTextColor(getResources().getColorStateList(R.color.radio_group_item_text));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            setGravity(Gravity.CENTER);
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
            int v = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
            setPadding(h, v, h, v);
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, v, h, v);
            setLayoutParams(lp);
        }

        @Override
        public void toggle() {
        }
    }
}
