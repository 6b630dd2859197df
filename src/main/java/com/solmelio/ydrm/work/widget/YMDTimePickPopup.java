/*
 * Shows a popup where the user picks a start date and an end date, each with its own
 * year-month-day picker held in a frame. Two picker helpers write their choices into
 * selectStartTime and selectEndTime and update the matching label, and tapping a label reveals
 * only that label's picker. Reset puts both dates and both wheels back to the current time.
 * Confirm checks the range, then hands both dates to the registered listener and closes the popup.
 */
package com.solmelio.ydrm.work.widget;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solmelio.ydrm.common.helper.time_helper.YMDPickerHelper;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.work.R;

import java.util.Calendar;
import java.util.Date;

import razerdp.basepopup.BasePopupWindow;

public class YMDTimePickPopup extends BasePopupWindow implements View.OnClickListener {


    private YMDPickerHelper pvBeginTime;
    private YMDPickerHelper pvEndTime;
    private Activity mActivity;
    private FrameLayout mFrameBegin;
    private FrameLayout mFrameEnd;

    /**
     * Both dates default to the moment the popup is built, so the labels show today before the
     * user touches a picker.
     */
    private Date selectStartTime = Calendar.getInstance().getTime();
    private Date selectEndTime = Calendar.getInstance().getTime();
    private TextView startTimeTextView;
    private TextView endTimeTextView;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_time_picker);
    }

    public YMDTimePickPopup(Activity context) {
        super(context);
        mActivity = context;
        setPopupWindowFullScreen(false);
        setPopupFadeEnable(true);

        mFrameBegin = (FrameLayout) findViewById(R.id.frame_begin);
        mFrameEnd = (FrameLayout) findViewById(R.id.frame_end);


        startTimeTextView = (TextView) findViewById(R.id.start_time);
        startTimeTextView.setOnClickListener(this);
        endTimeTextView = (TextView) findViewById(R.id.end_time);
        endTimeTextView.setOnClickListener(this);
        findViewById(R.id.pop_picker_reset).setOnClickListener(this);
        findViewById(R.id.pop_picker_confirm).setOnClickListener(this);
        // The labels are looked up before initPicker runs because the picker callbacks write to
        // them.
        setStartTime();
        setEndTime();

        initPicker();
    }

    private void setEndTime() {
        endTimeTextView.setText(DateUtils.getYMD(selectEndTime));
    }

    private void setStartTime() {
        startTimeTextView.setText(DateUtils.getYMD(selectStartTime));
    }

    private void initPicker() {

        // Both frames start hidden; the pickers are attached to them next but stay invisible until
        // a label is tapped.
        mFrameBegin.setVisibility(View.INVISIBLE);
        mFrameEnd.setVisibility(View.INVISIBLE);

        pvBeginTime = new YMDPickerHelper(mActivity, true, true, true) {
            @Override
            protected void onTimeSelect(Date date) {
                // Stores the full Date from the picker, which is what confirm compares, while the
                // label shows only its year-month-day form.
                selectStartTime = date;
                startTimeTextView.setText(DateUtils.getYMD(date));
            }

            @Override
            protected FrameLayout getParentView() {
                return mFrameBegin;
            }
        };
        pvBeginTime.show(mFrameBegin);
        pvEndTime = new YMDPickerHelper(mActivity, true, true, true) {
            @Override
            protected void onTimeSelect(Date date) {
                selectEndTime = date;
                endTimeTextView.setText(DateUtils.getYMD(date));
            }

            @Override
            protected FrameLayout getParentView() {
                return mFrameEnd;
            }
        };
        pvEndTime.show(mFrameEnd);

    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();

    }

    @Override
    public void onClick(View v) {
        // Only one frame is visible at a time, so tapping one label hides the other label's
        // picker.
        if (v.getId() == R.id.start_time) {
            mFrameBegin.setVisibility(View.VISIBLE);
            mFrameEnd.setVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.end_time) {
            mFrameBegin.setVisibility(View.INVISIBLE);
            mFrameEnd.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.pop_picker_reset) {
            selectStartTime = Calendar.getInstance().getTime();
            selectEndTime = Calendar.getInstance().getTime();
            // The wheels are reset too, so the next scroll starts from today and not from the old
            // choice.
            pvBeginTime.getPvTime().setDate(Calendar.getInstance());
            pvEndTime.getPvTime().setDate(Calendar.getInstance());
            setStartTime();
            setEndTime();
        } else if (v.getId() == R.id.pop_picker_confirm) {
            // Equal dates pass; only a start later than the end is rejected, and the popup stays
            // open so the user can correct it.
            if (selectStartTime.compareTo(selectEndTime) > 0) {
                HToast.showShort("开始时间不能大于结束时间");
            } else {
                // The listener is optional; with none set, confirm just closes the popup.
                TimeSelectChangedListener mTimeSelectChangedListener = this.mTimeSelectChangedListener;
                if (mTimeSelectChangedListener != null) {
                    mTimeSelectChangedListener.timeSelect(selectStartTime, selectEndTime);
                }
                dismiss();
            }

        }
    }

    /**
     * Replaces any earlier listener; passing null makes confirm report to no one.
     */
    public void setTimeSelectChangedListener(TimeSelectChangedListener listener) {
        mTimeSelectChangedListener = listener;
    }

    private TimeSelectChangedListener mTimeSelectChangedListener;

    public interface TimeSelectChangedListener {
        void timeSelect(Date startTime, Date endTime);
    }

}
