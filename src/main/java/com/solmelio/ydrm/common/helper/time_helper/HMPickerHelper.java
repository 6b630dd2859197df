/*
 * Builds an inline hour-and-minute wheel picker inside a view supplied by the subclass and reports
 * each wheel change through onTimeSelect(Date). The constructor decides which of the hour and
 * minute wheels and labels appear, then builds the picker at once. show and dismiss forward to the
 * built picker. Because building happens inside the constructor, getParentView is called before
 * any subclass field is initialized.
 */
package com.solmelio.ydrm.common.helper.time_helper;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.YMDPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.YearMothDayPickerView;
import com.solmelio.ydrm.common.R;

import java.util.Calendar;
import java.util.Date;

public abstract class HMPickerHelper {
    private Activity mActivity;
    private  YearMothDayPickerView pvTime;
    /**
     * Year, month and day stay false because no constructor sets them, so only the hour and minute
     * wheels can ever show.
     */
    private boolean showYear=false;
    private boolean showMonth=false;
    private boolean showDay=false;
    private boolean showHour=false;
    private boolean showMinute=false;
    private boolean isShowRectangle=false;

    /**
     * Each label stays empty unless its wheel is enabled; only hourStr and minuteStr can be set,
     * to 时 and 分.
     */
    private String yearStr="";
    private String monthStr="";
    private String dayStr  ="";
    private String hourStr  ="";
    private String minuteStr  ="";

    public HMPickerHelper(Activity mActivity, boolean showHour, boolean showMinute) {
        this.mActivity = mActivity;
        this.showHour=showHour;
        this.showMinute=showMinute;
        if(showHour){
            hourStr="时";
        }
        if(showMinute){
            minuteStr="分";
        }
        // Runs while the subclass constructor has not finished, so a getParentView override must
        // not rely on fields the subclass sets.
        initPicker();
    }

    private void initPicker() {
        //时间选择器，倍数
        float verticalSpacingMultiplier=2f;

        // The current time is where the wheels start.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(System.currentTimeMillis());
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH), 8, 00);
        startDate.set(1000, 2, 2,8,00);
        Calendar endDate = Calendar.getInstance();
        endDate.set(startDate.get(Calendar.YEAR)+10, 11, 28);
        // The final-selection callback is empty, so picked values reach the subclass only through
        // the change listener, which calls onTimeSelect each time the selected date changes.
        pvTime = new YMDPickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View vv) {


            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {


                    }
                })
                .setType(new boolean[]{showYear, showMonth, showDay, showHour, showMinute, false})
                .setLabel(yearStr, monthStr, dayStr, hourStr, minuteStr, "")
                .setDividerColor(Color.parseColor("#4282D2"))//分割线颜色
                .setContentTextSize(16)//文字大小
                .setTextColorCenter(Color.parseColor("#408EEF"))//文字颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(false) //默认无Dialog
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        onTimeSelect(date);
                    }
                })
                .setLineSpacingMultiplier(verticalSpacingMultiplier)
                .setDecorView( getParentView())
                .setOutSideColor(Color.parseColor("#D9DCE7"))
                .setOutSideCancelable(false)
                .build(isShowRectangle);
        // Neither the back key nor, because of setOutSideCancelable(false) above, a tap outside
        // closes the picker, so callers hide it with dismiss().
        pvTime.setKeyBackCancelable(false);//不响应返回键关闭
    }

    protected abstract void onTimeSelect(Date date) ;

    /**
     * Supplies the container the picker is drawn into in place of the activity's decor view; it is
     * called once, during construction.
     */
    protected abstract FrameLayout getParentView() ;



    public void show(View v) {
        show(v,false);
    }
    public  YearMothDayPickerView getPvTime(){
        return pvTime;
    }
    public void dismiss(){
        if(pvTime!=null){
            pvTime.dismiss();
        }
    }
    /**
     * flag goes unchanged to the library's show; both show and dismiss do nothing while pvTime is
     * null.
     */
    public void show(View v,boolean flag) {
        if(pvTime!=null){
            pvTime.show(v,flag);
        }
    }
}
