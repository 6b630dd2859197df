/*
 * Builds an inline year, month and day wheel picker inside a subclass-supplied view and reports
 * every wheel change through onTimeSelect(Date). The constructor flags decide which of the three
 * wheels and their 年, 月 and 日 labels appear, and then the picker is built at once. show and
 * dismiss forward to the built picker and do nothing while it is null.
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

public abstract class YMDPickerHelper {
    private Activity mActivity;
    private  YearMothDayPickerView pvTime;
    private boolean showYear=false;
    private boolean showMonth=false;
    private boolean showDay=false;
    private boolean isShowRectangle=false;

    private String yearStr="";
    private String monthStr="";
    private String dayStr  ="";


    public YMDPickerHelper(Activity mActivity, boolean showYear, boolean showMonth, boolean showDay) {
        this.mActivity=mActivity;
        this.showYear=showYear;
        // The same showYear flag is later passed to build(isShowRectangle), so turning on the year
        // wheel also turns on that build option.
        this.isShowRectangle=showYear;
        this.showMonth=showMonth;
        this.showDay=showDay;
        if(showYear){
            yearStr="年";
        }
        if(showMonth){
            monthStr="月";
        }
        if(showDay){
            dayStr="日";
        }
        // Runs before the subclass constructor body, so a getParentView override must not rely on
        // subclass fields.
        initPicker();
    }

    private void initPicker() {
        //时间选择器，倍数
        float verticalSpacingMultiplier=3f;

        Calendar currentDate = Calendar.getInstance();
        currentDate.setTimeInMillis(System.currentTimeMillis());
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(System.currentTimeMillis());
        // The range starts at 1 January of last year, for example 1 January 2023 when built during
        // 2024. The initial selection is the current date.
        startDate.set(currentDate.get(Calendar.YEAR) - 1, 0, 1);
        Calendar endData = Calendar.getInstance();
        endData.set(currentDate.get(Calendar.YEAR) + 10, 12, 30);
        // The final-selection callback is empty, so subclasses learn the date only from the change
        // listener, which calls onTimeSelect each time the wheels' date changes.
        pvTime = new YMDPickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        })
                .setLayoutRes(R.layout.ymd_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                    }
                })
                .setType(new boolean[]{showYear, showMonth, showDay, false, false, false})
                .setLabel(yearStr, monthStr, dayStr, "", "", "")
                .setDividerColor(Color.parseColor("#4282D2"))//分割线颜色
                .setContentTextSize(14)//文字大小
                .setTextColorCenter(Color.parseColor("#408EEF"))//文字颜色
                .setDate(currentDate)
                .setRangDate(startDate, endData)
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
        // Neither the back key nor a tap outside closes the picker, so callers hide it with
        // dismiss().
        pvTime.setKeyBackCancelable(false);//不响应返回键关闭
    }

    protected abstract void onTimeSelect(Date date) ;

    /**
     * Returns the container that replaces the activity's decor view as the picker's parent; it is
     * called once, during construction.
     */
    protected abstract FrameLayout getParentView() ;



    public void show(View v) {
        show(v,false);
    }
    /**
     * Exposes the library view for settings these helpers do not wrap.
     */
    public  YearMothDayPickerView getPvTime(){
        return pvTime;
    }
    public void dismiss(){
        if(pvTime!=null){
            pvTime.dismiss();
        }
    }
    /**
     * flag goes unchanged to the library's show(View, boolean).
     */
    public void show(View v,boolean flag) {
        if(pvTime!=null){
            pvTime.show(v,flag);
        }
    }
}
