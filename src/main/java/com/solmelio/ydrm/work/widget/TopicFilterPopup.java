/*
 * Full-screen filter popup that turns three radio-group choices (topic level, topic state, date
 * range) into a TopicListParams and hands it to the caller's ClickListener on confirm. Picking the
 * date option at position 5 opens a YMDTimePickPopup. Its timeSelect callback writes the chosen
 * days into two text views and reveals the custom-time row, and setParams later reads those texts
 * back. Reset reruns initRadioGroup, which checks the first item of each group and hides the
 * custom-time row.
 */
package com.solmelio.ydrm.work.widget;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.widget.CustomRadioGroup;
import com.solmelio.ydrm.dao.model.params.work.TopicListParams;
import com.solmelio.ydrm.work.R;

import java.util.Date;

import razerdp.basepopup.BasePopupWindow;

public class TopicFilterPopup extends BasePopupWindow implements
        CustomRadioGroup.OnCheckedChangedListener, View.OnClickListener,
        YMDTimePickPopup.TimeSelectChangedListener {

    CustomRadioGroup topLevel;
    CustomRadioGroup topicStates;
    CustomRadioGroup filterDate;
    /**
     * One instance is reused across confirms; each confirm overwrites its type, status, begin and
     * end, so the caller receives the same object every time.
     */
    TopicListParams params = new TopicListParams();

    private final Activity mActivity;
    private final ClickListener listener ;
    ConstraintLayout clTime;
    private TextView beginTime;
    private TextView endTime;
    YMDTimePickPopup mPopup;

    private String startTimeStr;
    private String endTimeStr;

    private LinearLayout select_time_bg;

    public TopicFilterPopup(Activity activity, ClickListener listener) {
        super(activity);
        this.mActivity = activity;
        this.listener = listener;
        setPopupWindowFullScreen(true);
        setPopupFadeEnable(true);
        initRadioGroup();
        mPopup = new YMDTimePickPopup(mActivity);
        mPopup.setTimeSelectChangedListener(this);

        //设置点击事件
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);

        select_time_bg = (LinearLayout) findViewById(R.id.select_time_bg);
        select_time_bg.setOnClickListener(this);
        beginTime = (TextView) findViewById(R.id.tv_custom_begin_time);
        endTime = (TextView) findViewById(R.id.tv_custom_end_time);
        clTime = (ConstraintLayout) findViewById(R.id.cl_time);

    }

    private void initRadioGroup(){
        topLevel = (CustomRadioGroup) findViewById(R.id.topic_level);
        topLevel.setItemChecked(0);
        topicStates = (CustomRadioGroup) findViewById(R.id.topic_states);
        topicStates.setItemChecked(0);
        filterDate = (CustomRadioGroup) findViewById(R.id.filter_date);
        filterDate.setItemChecked(0);
        clTime = (ConstraintLayout) findViewById(R.id.cl_time);
        clTime.setVisibility(View.GONE);
        filterDate.setOnCheckChangedListener(new CustomRadioGroup.OnCheckedChangedListener() {
            @Override
            public void onItemChecked(CustomRadioGroup group, int position, boolean checked) {
                // Position 5 only opens the picker, and the custom-time row appears once a range
                // is chosen in timeSelect; any other choice hides the row.
                if(position == 5){
                    mPopup.showPopupWindow();
                }else{
                    clTime.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_topic_filter);
    }

    @Override
    public void onItemChecked(CustomRadioGroup group, int position, boolean checked) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reset) {
            initRadioGroup();
        } else if (id == R.id.tv_sure) {
            // With no listener, confirm neither builds params nor dismisses the popup.
            if(listener!=null){
                setParams();
                listener.onClick(params);
                dismiss();
            }
        } else if (id == R.id.select_time_bg) { //选择时间
            mPopup.showPopupWindow();
        }
    }

    private void setParams() {
        // An unchecked group or the first item means no level filter, sent as -1; otherwise the
        // checked position itself becomes the type.
        if (topLevel.getCheckedItems() == null || topLevel.getCheckedItems()[0] <= 0) {
            params.setType(-1);
        } else {
            params.setType(topLevel.getCheckedItems()[0]);
        }
        if (topicStates.getCheckedItems() == null || topicStates.getCheckedItems()[0] <= 0) {
            params.setStatus("");
        } else {
            // Unlike the level, the status sends the checked item's value rather than its
            // position.
            params.setStatus((String)topicStates.getCheckedValues().get(0));
        }
        if (filterDate.getCheckedItems() == null || filterDate.getCheckedItems()[0] <= 0) {
            params.setBegin("");
            params.setEnd("");
        } else {
            int position = filterDate.getCheckedItems()[0];
            // The custom range is selected but no days have been picked yet, so no date bounds are
            // sent.
            if (position == 5 && beginTime.length() == 0){
                params.setBegin("");
                params.setEnd("");
            }else if (position == 5){
                // Hyphens in the displayed days become slashes, and the bounds widen to the first
                // and last second of those days.
                params.setBegin(beginTime.getText().toString().replace("-","/")+" 00:00:00");
                params.setEnd(endTime.getText().toString().replace("-","/")+" 23:59:59");
            }else if (position == 2){
                params.setBegin(DateUtils.getBeginTime(5));
                params.setEnd(DateUtils.getEndTime(5));
            }
            else{
                params.setBegin(DateUtils.getBeginTime(position));
                params.setEnd(DateUtils.getEndTime(position));
            }
        }
    }

    @Override
    public void timeSelect(Date start, Date end) {
        // Fills the day texts that setParams reads on the next confirm, then shows the custom-time
        // row.
        beginTime.setText(DateUtils.getYMD(start));
        endTime.setText(DateUtils.getYMD(end));
        clTime.setVisibility(View.VISIBLE);
    }

    public interface ClickListener{
        void onClick(TopicListParams params);
    }
}
