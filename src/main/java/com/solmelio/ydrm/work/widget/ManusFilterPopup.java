/*
 * A full-screen filter with a single radio group of manuscript states. On confirm, the checked
 * label is mapped to an index from 0 to 4 and passed to the ClickListener. Reset puts the group
 * back on position 0. The panel is not dismissed on confirm, so closing it is up to the caller.
 */
package com.solmelio.ydrm.work.widget;

import android.content.Context;
import android.view.View;

import com.solmelio.ydrm.common.widget.CustomRadioGroup;
import com.solmelio.ydrm.work.R;

import razerdp.basepopup.BasePopupWindow;

public class ManusFilterPopup extends BasePopupWindow implements CustomRadioGroup.OnCheckedChangedListener, View.OnClickListener {
    private final ClickListener listener;
    private final Context context;
    CustomRadioGroup clueTypes;

    public ManusFilterPopup(Context context, ClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        setPopupWindowFullScreen(true);
        setPopupFadeEnable(true);
        initRadioGroup();
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    /**
     * Looks up the group again on each call and checks position 0. The constructor and the reset
     * button both rely on this.
     */
    private void initRadioGroup() {
        clueTypes = ((CustomRadioGroup) findViewById(R.id.clue_types));
        clueTypes.setItemChecked(0);
    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.pop_manus_filter);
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
            if (listener != null) {
                int listindex = -1;
                int[] status = clueTypes.getCheckedItems();
                // Matching is done on the first checked label, not on its position. So the index
                // depends only on the label text, whatever order the buttons are in.
                String str = (String) clueTypes.getCheckedValues().get(0);
                switch (str) {
                    case "全部":
                        listindex = 0;
                        break;
                    case "初稿":
                        listindex = 1;
                        break;
                    case "待审核":
                        listindex = 2;
                        break;
                    case "已发布":
                        listindex = 3;
                        break;
                    case "已下线":
                        listindex = 4;
                        break;
                }
                // Labels map to indexes 0 through 4 in the order 全部, 初稿, 待审核, 已发布, 已下线; for
                // example, 待审核 sends 2. A label outside the list leaves listindex at -1, which
                // falls to default and sends 0.
                switch (listindex) {
                    case 0:
                        listener.onClick(0);
                        break;
                    case 1:
                        listener.onClick(1);
                        break;
                    case 2:
                        listener.onClick(2);
                        break;
                    case 3:
                        listener.onClick(3);
                        break;
                    case 4:
                        listener.onClick(4);
                        break;
                    default:
                        listener.onClick(0);
                        break;
                }
            }
        }
    }


    public interface ClickListener {
        void onClick(int index);
    }


}
