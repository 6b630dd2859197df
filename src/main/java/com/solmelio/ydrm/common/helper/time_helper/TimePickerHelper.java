/*
 * Wraps a bottom-anchored dialog picker with year, month, day, hour and minute wheels. It forwards
 * the confirmed date to the subclass's onTimeSelect and each intermediate change to
 * onTimeSelectChanged. The constructor builds the picker immediately, then restyles the dialog so
 * its content spans the screen width and slides in from the bottom over a light dim. show(View)
 * only displays this prebuilt picker.
 */
package com.solmelio.ydrm.common.helper.time_helper;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.utils.ScreenUtils;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solmelio.ydrm.common.R;

import java.util.Calendar;
import java.util.Date;

/**
 * @describe 时间选择器帮助类
 */
public abstract class TimePickerHelper {
    private Context mContext;
    /**
     * Built once in the constructor and reused for every show call.
     */
    private TimePickerView pvTime;



    public TimePickerHelper(Context mContext) {
        this.mContext = mContext;
        initTimePicker();
    }
    public void show(View v) {
        if(pvTime!=null){
            pvTime.show(v);
        }
    }



    private void initTimePicker() {//Dialog 模式下，在底部弹出
        //时间选择器，倍数
        float verticalSpacingMultiplier=1.5f;

        Calendar currentDate = Calendar.getInstance();
        currentDate.setTimeInMillis(System.currentTimeMillis());
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(System.currentTimeMillis());
        // Starts at 1 January of the previous year and keeps today's time of day, since set(year,
        // month, day) leaves the hour and minute fields alone. For example, in 2024 the earliest
        // selectable date is 1 January 2023.
        startDate.set(currentDate.get(Calendar.YEAR) - 1, 0, 1);
        Calendar endData = Calendar.getInstance();
        endData.set(currentDate.get(Calendar.YEAR) + 10, 12, 30);
        // Confirmed picks go to onTimeSelect together with the view the library supplies. The five
        // wheels run from year to minute with no seconds, scroll cyclically and open on the
        // current date.
        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TimePickerHelper.this.onTimeSelect(date,v);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        TimePickerHelper.this.onTimeSelectChanged(date);
                    }
                })
                .setRangDate(startDate, endData)
                .setLineSpacingMultiplier(verticalSpacingMultiplier)
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.color_2242BC))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.color_2976C6))
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .isCyclic(true)
                .setDate(currentDate)
                .build();
        // The layout and window restyling below runs only when the built picker has a dialog.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // A fixed full-screen pixel width replaces the MATCH_PARENT set above, and bottom
            // gravity pins the content to the lower edge.
            params.width = ScreenUtils.widthPixels(mContext);
            params.gravity = Gravity.BOTTOM;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // Uses the library's slide animation, bottom gravity and a 0.1 dim, so the screen
                // behind stays mostly visible.
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

    }
    /**
     * Empty by default; subclasses override it to react to each wheel change before the date is
     * confirmed.
     */
    protected void onTimeSelectChanged(Date date) {


    }

    /**
     * Receives the date confirmed in the picker and the view the library passes with it.
     */
    protected abstract void onTimeSelect(Date date, View v) ;

}
