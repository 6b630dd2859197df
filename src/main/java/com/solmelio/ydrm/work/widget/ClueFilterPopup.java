/*
 * A full-screen filter panel for a clue list. It has five single-row radio groups (type, source,
 * state, priority, date) and a custom date range filled in by a YMDTimePickPopup. The reset button
 * puts every group back on position 0. The confirm button turns the checked positions into fields
 * of one ClueListParams, hands it to the ClickListener and closes the panel. setClueTypes has to
 * run first: it fills the type and source choices, and setParams indexes the stored bean lists by
 * checked position.
 */
package com.solmelio.ydrm.work.widget;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelio.ydrm.common.utils.DateUtils;
import com.solmelio.ydrm.common.widget.CustomRadioGroup;
import com.solmelio.ydrm.dao.model.params.work.ClueListParams;
import com.solmelio.ydrm.dao.model.response.work.ClueTypeBean;
import com.solmelio.ydrm.work.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ClueFilterPopup extends BasePopupWindow implements CustomRadioGroup.OnCheckedChangedListener, View.OnClickListener,YMDTimePickPopup.TimeSelectChangedListener {
    private final ClickListener listener;
    private final Activity mActivity;
    CustomRadioGroup clueTypes;
    CustomRadioGroup clueSources;
    CustomRadioGroup clueStates;
    CustomRadioGroup cluePriorities;
    CustomRadioGroup clueDate;
    List<String> typeList = new ArrayList<>();
    List<String> sourceList = new ArrayList<>();
    /**
     * types and sources keep the beans in the same order as the radio buttons, so a checked
     * position indexes straight into them. setClueTypes replaces both lists.
     */
    List<ClueTypeBean> types = new ArrayList<>();
    List<ClueTypeBean> sources = new ArrayList<>();
    /**
     * Created once and updated in place on every confirm, so the listener gets the same instance
     * each time.
     */
    ClueListParams params;
    YMDTimePickPopup mPopup;
    private LinearLayout select_time_bg;
    private TextView beginTime;
    private TextView endTime;
    ConstraintLayout clTime;

    public ClueFilterPopup(Activity context, ClickListener listener) {
        super(context);
        mActivity = context;
        this.listener = listener;
        params = new ClueListParams();

        setPopupWindowFullScreen(true);
        setPopupFadeEnable(true);
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        // The picker reports the chosen range back through timeSelect, which this class registers
        // for on the next line.
        mPopup = new  YMDTimePickPopup(mActivity);
        mPopup.setTimeSelectChangedListener(this);
        select_time_bg = (LinearLayout) findViewById(R.id.select_time_bg);
        select_time_bg.setOnClickListener(this);
        beginTime =  (TextView) findViewById(R.id.tv_custom_begin_time);
        endTime =  (TextView) findViewById(R.id.tv_custom_end_time);
        beginTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        clTime = (ConstraintLayout) findViewById(R.id.cl_time);

        // Binds the five radio groups. The buttons above are wired before this, but the groups
        // stay null until this call.
        findViewById();
    }

    private void findViewById() {
        clueTypes = ((CustomRadioGroup) findViewById(R.id.clue_types));
        clueSources = ((CustomRadioGroup) findViewById(R.id.clue_sources));
        clueStates = ((CustomRadioGroup) findViewById(R.id.clue_states));
        cluePriorities = ((CustomRadioGroup) findViewById(R.id.clue_priorities));
        clueDate = ((CustomRadioGroup) findViewById(R.id.clue_date));
    }

    /**
     * Puts each group on position 0, hides the custom-range row and attaches the date group's
     * listener. It runs from setClueTypes and from the reset button, so the listener is attached
     * again on each call.
     */
    private void initRadioGroup() {
        clueTypes.setItemChecked(0);
        clueSources.setItemChecked(0);
        clueStates.setItemChecked(0);
        cluePriorities.setItemChecked(0);
        clueDate.setItemChecked(0);
        clTime.setVisibility(View.GONE);

        clueDate.setOnCheckChangedListener(new CustomRadioGroup.OnCheckedChangedListener() {
            @Override
            public void onItemChecked(CustomRadioGroup radioGroup, int index, boolean isChecked) {
                // index 4 is the custom time range
                if (index == 4){
                    // Choosing the custom range only opens the picker. The range row appears
                    // later, when timeSelect fires, and it keeps any earlier range until then.
                    mPopup.showPopupWindow();
                }else {
                    clTime.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.pop_clue_filter);
    }

    @Override
    public void onItemChecked(CustomRadioGroup radioGroup, int index, boolean isChecked) {
        if (radioGroup.getId() == R.id.clue_types) {
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reset) {
            initRadioGroup();
        } else if (id == R.id.tv_sure) {
            // setParams and dismiss run only when a listener was supplied. Without one, the
            // confirm button does nothing.
            if (listener != null) {
                setParams();
                listener.onClick(params);
                dismiss();
            }
        } else if (id == R.id.select_time_bg || id == R.id.tv_custom_begin_time || id == R.id.tv_custom_end_time) {
            mPopup.showPopupWindow();
        }
    }

    private void setParams() {
        // Any checked position, including 0, sends that bean's key. So position 0 of the type
        // group must be a real entry in types.
        if (clueTypes.getCheckedItems() != null && clueTypes.getCheckedItems()[0] >= 0) {
            params.setType(types.get(clueTypes.getCheckedItems()[0]).getKey());
        }
        // Source position 0 clears the filter with an empty string. Any other position sends that
        // bean's name.
        if (clueSources.getCheckedItems() != null && clueSources.getCheckedItems()[0] > 0) {
            params.setSource(sources.get(clueSources.getCheckedItems()[0]).getName());
        }else {
            params.setSource("");
        }
        if (clueStates.getCheckedItems() != null && clueStates.getCheckedItems()[0] >= 0) {
            // State is shifted down by one: position 0 sends -1 and position 3 sends 2.
            params.setState(clueStates.getCheckedItems()[0] -1 );
        }
        // Priority is sent unshifted, so position 2 sends 2. Position 0 sends -1.
        if (cluePriorities.getCheckedItems() != null && cluePriorities.getCheckedItems()[0] > 0) {
            params.setSignificance(cluePriorities.getCheckedItems()[0]);
        }else {
            params.setSignificance(-1);
        }
        // Date position 0, or no checked item, clears both bounds.
        if (clueDate.getCheckedItems() != null && clueDate.getCheckedItems()[0] > 0) {
            int index = clueDate.getCheckedItems()[0];
            if (index == 4 && beginTime.length() == 0){
                params.setBegin("");
                params.setEnd("");
            }else if (index == 4){
                // Both bounds get " 00:00:00" appended to the displayed day text. If timeSelect
                // never ran, empty begin and end are sent instead.
                params.setBegin(beginTime.getText().toString()+" 00:00:00");
                params.setEnd(endTime.getText().toString()+" 00:00:00");
            }else {
                // Position 2 asks DateUtils for period 5. The other preset positions, such as 1 or
                // 3, are passed through unchanged as the period argument.
                if (index == 2) {
                    params.setBegin(DateUtils.getBeginTime(5));
                    params.setEnd(DateUtils.getEndTime(5));
                }else {
                    params.setBegin(DateUtils.getBeginTime(index));
                    params.setEnd(DateUtils.getEndTime(index));
                }
            }
        }else {
            params.setBegin("");
            params.setEnd("");
        }
    }
    /**
     * Copies each list's names in order and appends them to the matching radio group, then resets
     * every group to position 0. The bean lists are stored by reference, so later checked
     * positions map back to them.
     */
    public void setClueTypes(List<ClueTypeBean> list, List<ClueTypeBean> sourceList) {
        this.types = list;
        this.sources = sourceList;
        this.typeList.clear();
        for (ClueTypeBean clueTypeBean : list) {
            this.typeList.add(clueTypeBean.getName());
        }
        this.sourceList.clear();
        for (ClueTypeBean clueTypeBean : sourceList) {
            this.sourceList.add(clueTypeBean.getName());
        }
        clueTypes.addAll(this.typeList);
        clueSources.addAll(this.sourceList);
        initRadioGroup();

    }

    public interface ClickListener {
        void onClick(ClueListParams p);
    }


    @Override
    public void timeSelect(Date date, Date date1) {
        // Both bounds are shown as day text from DateUtils.getTopicYMD. Showing clTime is what
        // makes the custom range visible.
        beginTime.setText(DateUtils.getTopicYMD(date));
        endTime.setText(DateUtils.getTopicYMD(date1));
        clTime.setVisibility(View.VISIBLE);
    }
}
