/*
 * Callbacks raised by a bottom selection dialog: submitting the final SelectBean, or picking a
 * channel or a section, each passed as a string pair along with the dialog.
 */
package com.solmelio.ydrm.core.channel.listener;

import android.util.Pair;

import com.solmelio.ydrm.core.channel.bean.SelectBean;
import com.solmelio.ydrm.core.channel.dialog.BaseBottomDialog;

/**
 * 点击取消 或者 确定的按钮监听
 */
public interface OnButtonClickedListener {

    /**
     * 提交
     *
     * @param select
     */
    void onSubmit(BaseBottomDialog dialog, SelectBean select);

    void onSelectedChannel(BaseBottomDialog dialog,Pair<String,String> channel);

    void onSelectedSection(BaseBottomDialog dialog,Pair<String,String> section);
}
