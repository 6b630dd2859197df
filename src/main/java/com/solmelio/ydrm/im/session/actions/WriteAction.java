/*
 * Input-panel action showing the write icon and label; its click does nothing. getId returns the
 * task id from GroupChatDetailActivity, or null when the host is another activity or any getter in
 * the chain yields null.
 */
package com.solmelio.ydrm.im.session.actions;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.solmelio.ydrm.im.activity.GroupChatDetailActivity;

public class WriteAction extends BaseAction {
    private static final String TAG = "LocationAction";

    public WriteAction() {
        super(R.drawable.pdmi_write_selected, com.solmelio.ydrm.im.R.string.pdmi_input_panel_write);
    }

    @Override
    public void onClick() {

    }


    private String getId() {
        try {
            return ((GroupChatDetailActivity) getActivity()).getTaskInfo().getContent().getData().getTaskId();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }
}
