/*
 * Popup for picking a begin time and an end time, each in its own picker frame, with every pick
 * reported to one listener. The constructor looks up the views and wires the four rows and buttons
 * to onClick. It then calls init to build both pickers. Tapping the begin or end row shows that
 * row's frame and hides the other. Each pick updates the row's hour-and-minute label and calls the
 * listener with type 1 for begin or 2 for end. Confirm sends type 3 with a null date, and cancel
 * calls cancle and closes the popup.
 */
package com.solmelio.ydrm.user.widget;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelio.ydrm.common.helper.time_helper.HMPickerHelper;
import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.user.R;

import java.util.Date;

import razerdp.basepopup.BasePopupWindow;

public class TimeSelectorPopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * Kept so init can build both pickers against the hosting activity.
     */
    private Activity mActivity;
    private FrameLayout mFrameBegin, mFrameEnd;
    private LinearLayout mUserBeginContainer;
    private LinearLayout mUserEndContainer;
    private HMPickerHelper mBeginPicker;
    private TextView tvBeginTime;
    private TextView tvEndTime;
    private HMPickerHelper mEndPicker;
    /**
     * Has no default value, so setTimeScrollListener must be called before the user picks a time,
     * confirms or cancels.
     */
    private TimeScrollListener mTimeScrollListener;

    public TimeSelectorPopup(Activity context) {
        super(context);
        mActivity = context;

        mFrameBegin = (FrameLayout) findViewById(R.id.frame_begin);
        mFrameEnd = (FrameLayout) findViewById(R.id.frame_end);
        mUserBeginContainer = (LinearLayout) findViewById(R.id.user_time_begin);
        mUserEndContainer = (LinearLayout) findViewById(R.id.user_time_end);
        tvBeginTime = (TextView) findViewById(R.id.tv_user_begin_time);
        tvEndTime = (TextView) findViewById(R.id.tv_user_end_time);

        setPopupWindowFullScreen(false);
        setPopupFadeEnable(true);

        findViewById(R.id.user_time_begin).setOnClickListener(this);
        findViewById(R.id.user_time_end).setOnClickListener(this);
        findViewById(R.id.user_time_confirm).setOnClickListener(this);
        findViewById(R.id.user_time_cancel).setOnClickListener(this);

        // Runs last because both pickers attach to mFrameBegin and mFrameEnd, which must already
        // be looked up.
        init();

    }

    @Override
    public void onClick(View v) {

        // Exactly one frame is made visible per tap. INVISIBLE keeps the hidden frame's layout
        // space, and the selected flags follow the visible frame.
        if (v.getId() == R.id.user_time_begin) {
            mFrameBegin.setVisibility(View.VISIBLE);
            mFrameEnd.setVisibility(View.INVISIBLE);
            mUserBeginContainer.setSelected(true);
            mUserEndContainer.setSelected(false);
        } else if (v.getId() == R.id.user_time_end) {
            mFrameBegin.setVisibility(View.INVISIBLE);
            mFrameEnd.setVisibility(View.VISIBLE);
            mUserBeginContainer.setSelected(false);
            mUserEndContainer.setSelected(true);
        } else if (v.getId() == R.id.user_time_confirm) {
            // Unlike cancel, confirm leaves the popup open, so closing it is up to the listener.
            mTimeScrollListener.onTimeScrollListener(3, null);
        } else if (v.getId() == R.id.user_time_cancel) {
            mTimeScrollListener.cancle();
            dismiss();
        }
    }


    public void setTimeScrollListener(TimeScrollListener timeScrollListener) {
        mTimeScrollListener = timeScrollListener;
    }


    private void init() {

        // Both frames start hidden, so no picker is seen until the user taps a row.
        mFrameBegin.setVisibility(View.INVISIBLE);
        mFrameEnd.setVisibility(View.INVISIBLE);

        // Each selection prefixes the formatted hour and minute with the begin label and reports
        // type 1 with the chosen date.
        mBeginPicker = new HMPickerHelper(mActivity, true, true) {
            @Override
            protected void onTimeSelect(Date date) {
                tvBeginTime.setText("开始 " + DateUtils.getHourAndMinute(date));
                mTimeScrollListener.onTimeScrollListener(1, date);
            }

            @Override
            protected FrameLayout getParentView() {
                return mFrameBegin;
            }
        };
        mBeginPicker.show(mFrameBegin);


        // Mirrors the begin picker but draws into mFrameEnd, writes the end label and reports type
        // 2.
        mEndPicker = new HMPickerHelper(mActivity, true, true) {
            @Override
            protected void onTimeSelect(Date date) {
                tvEndTime.setText("结束 " + DateUtils.getHourAndMinute(date));
                mTimeScrollListener.onTimeScrollListener(2, date);
            }

            @Override
            protected FrameLayout getParentView() {
                return mFrameEnd;
            }
        };
        mEndPicker.show(mFrameEnd);

    }

    @Override
    public View onCreateContentView() {
        // The base class builds the popup content from this layout, so the constructor's
        // findViewById calls resolve against item_user_time.
        return createPopupById(R.layout.item_user_time);
    }


    /**
     * Type codes used by the popup are 1 for a begin pick, 2 for an end pick and 3 for confirm
     * with a null date. cancle is called before the popup dismisses itself.
     */
    public interface TimeScrollListener {
        void onTimeScrollListener(int type, Date date);

        void cancle();
    }

}
