/*
 * A full-screen filter for manuscripts with two groups: a single-choice content type and a
 * department list. In the department list, position 0 (全部) and the specific departments exclude
 * each other. On confirm, the type label becomes a type code and the checked departments become a
 * comma-separated id string. Both go to the ClickListener and the panel closes. setTypes supplies
 * the departments, and onClick later indexes departmentInfos by button position minus one.
 */
package com.solmelio.ydrm.work.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.solmelio.ydrm.common.widget.CustomRadioGroup;
import com.solmelio.ydrm.dao.model.response.work.DepartmentResponse;
import com.solmelio.ydrm.work.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ManuscriptFilterPopup extends BasePopupWindow implements CustomRadioGroup.OnCheckedChangedListener, View.OnClickListener {
    private final ClickListener listener;
    private final Context context;
    CustomRadioGroup manuscriptType;
    CustomRadioGroup departmentType;
    private String type1;
    private String type2;

    private List<String> departs = new ArrayList<>();
    /**
     * Stored as given by setTypes and used on confirm to turn checked positions into ids. It stays
     * null until setTypes runs.
     */
    private List<DepartmentResponse.DepartmentInfo> departmentInfos;
    private LinearLayout llDepart;

    public ManuscriptFilterPopup(Context context, ClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        setPopupWindowFullScreen(true);
        setPopupFadeEnable(true);
        initRadioGroup();
        llDepart = (LinearLayout) findViewById(R.id.ll_depart);
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    private void initRadioGroup() {
        manuscriptType = ((CustomRadioGroup) findViewById(R.id.manus_types));
        manuscriptType.setItemChecked(0);
        departmentType = ((CustomRadioGroup) findViewById(R.id.department_types));
        // This group is driven by the click handlers set in setTypes and read through
        // getCheckedItems as several checked positions, not just one.
        departmentType.setChoiceMode(false);
        departmentType.setItemChecked(0);
        addDefaultType();
    }

    /**
     * Clears both groups before checking position 0, so no department picked earlier stays checked
     * alongside 全部.
     */
    public void reset() {
        manuscriptType.clearChecked();
        departmentType.clearChecked();
        manuscriptType.setItemChecked(0);
        departmentType.setItemChecked(0);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_manuscript_filter);
    }

    @Override
    public void onItemChecked(CustomRadioGroup radioGroup, int index, boolean isChecked) {
        int id = radioGroup.getId();
        if (id == R.id.manus_types) {

        } else if (id == R.id.department_types) {

        }
    }

    /**
     * Rebuilds the labels with 全部 at position 0 and each department at its list index plus one.
     * The group is then filled and the click handlers are attached. The handlers keep the rule
     * that either 全部 alone or at least one department is checked.
     */
    public void setTypes(List<DepartmentResponse.DepartmentInfo> departs) {
        this.departmentInfos = departs;
        this.departs.clear();
        this.departs.add("全部");
        if (departs != null && departs.size() > 0) {
            for (DepartmentResponse.DepartmentInfo depart : departs) {
                this.departs.add(depart.getName());
            }
        }

        departmentType.addAll(this.departs);
        departmentType.setItemChecked(0);

        // Handlers are attached to the buttons present right after addAll, so each call to
        // setTypes wires the current children.
        int count = departmentType.getChildCount();
        if (count > 0) {
            RadioButton child0 = (RadioButton) departmentType.getChildAt(0);
            child0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips 全部. When it ends up checked, every department is unchecked and only
                    // position 0 stays. When it ends up unchecked and nothing else is checked, it
                    // is checked again.
                    child0.setChecked(!child0.isChecked());
                    if (child0.isChecked()) {
                        departmentType.clearChecked();
                        departmentType.setItemChecked(0);
                    }
                    int[] childs = departmentType.getCheckedItems();
                    if (childs == null || childs.length == 0) {
                        departmentType.setItemChecked(0);
                    }
                }
            });
            for (int i = 1; i < count; i++) {
                RadioButton child = (RadioButton) departmentType.getChildAt(i);
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips this department. Checking it unchecks 全部. Unchecking the last
                        // department falls back to checking 全部.
                        child.setChecked(!child.isChecked());
                        if (child.isChecked()) {
                            child0.setChecked(false);
                        }
                        int[] childs = departmentType.getCheckedItems();
                        if (childs == null || childs.length == 0) {
                            departmentType.setItemChecked(0);
                        }
                    }
                });
            }
        }
    }

    /**
     * Fills the department group with 全部 only, so it has a position 0 before setTypes runs.
     */
    private void addDefaultType() {
        this.departs.clear();
        this.departs.add("全部");
        departmentType.addAll(this.departs);
        departmentType.setItemChecked(0);
    }

    public List<DepartmentResponse.DepartmentInfo> getDepartmentTypes() {
        return departmentInfos;
    }

    /**
     * 是否隐藏所属部门筛选
     */
    public void hideDepartGroup(boolean isHide) {
        llDepart.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reset) {
            reset();
        } else if (id == R.id.tv_sure) {
            if (listener != null) {
                int listindex = -1;
                //稿件类型
                int[] status = manuscriptType.getCheckedItems();
                //所属部门
                int[] department = departmentType.getCheckedItems();
                // Only the first checked type label is read. The fixed mapping is 全部 to "", 文稿 to
                // "1", 图集 to "3", 音频 to "5" and 视频 to "4". For example, 图集 gives listindex 2 and
                // type1 "3". A label outside the list leaves listindex at -1 and type1 at "".
                String str = (String) manuscriptType.getCheckedValues().get(0);
                switch (str) {
                    case "全部":
                        listindex = 0;
                        break;
                    case "文稿":
                        listindex = 1;
                        break;
                    case "图集":
                        listindex = 2;
                        break;
                    case "音频":
                        listindex = 3;
                        break;
                    case "视频":
                        listindex = 4;
                        break;
                }
                switch (listindex) {
                    case 0:
                        type1 = "";
                        break;
                    case 1:
                        type1 = "1";
                        break;
                    case 2:
                        type1 = "3";
                        break;
                    case 3:
                        type1 = "5";
                        break;
                    case 4:
                        type1 = "4";
                        break;
                    default:
                        type1 = "";
                        break;
                }
                //选中的部门id
                StringBuilder strBuilder = new StringBuilder();
                //当第0位被选中(即全部)时不拼接部门
                RadioButton first = (RadioButton) departmentType.getChildAt(0);
                // Each checked position is mapped to departmentInfos at that position minus one.
                // For example, positions 1 and 3 give the ids of entries 0 and 2 joined as "a,b",
                // with no trailing comma. When 全部 is checked, the string stays empty.
                if (!first.isChecked()) {
                    int[] childs = departmentType.getCheckedItems();
                    for (int i = 0; i < childs.length; i++) {
                        if (i == childs.length - 1) {
                            strBuilder.append(departmentInfos.get(childs[i] - 1).getId());

                        } else {
                            strBuilder.append(departmentInfos.get(childs[i] - 1).getId()).append(",");
                        }
                    }
                }
                type2 = strBuilder.toString();
                listener.onClick(type1, type2);
            }
            // The panel closes on confirm even when no listener was supplied.
            this.dismiss();
        }
    }

    public interface ClickListener {
        void onClick(String str, String departStr);
    }

}
