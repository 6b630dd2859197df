/*
 * Shows a small popup holding a delete text above a given view, such as a long-pressed contact
 * row. Taps on that text go to the listener passed in. The popup is as wide as its content and
 * 34dp tall, and fades in and out. With a null anchor it falls back to the library's placement
 * without an anchor.
 */
package com.solmelio.ydrm.core.widget.popview;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.aliyun.common.utils.DensityUtil;

import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 常用联系人长按弹出的“删除”，显示在按住的那一行上方。
 */
public class TopContactsDelPopView extends BasePopupWindow {

    private final TextView delTv;

    public TopContactsDelPopView(Context context, View.OnClickListener listener) {
        super(context, -2, DensityUtil.dip2px(context, 34));
        setAlignBackground(false);
        delTv = (TextView) findViewById(R.id.del_top_contact);
        setViewClickListener(listener, delTv);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_top_contact_del);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultAlphaAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultAlphaAnimation(false);
    }

    @Override
    public void showPopupWindow(View v) {
        if (v == null) {
            super.showPopupWindow();
            return;
        }
        // 水平居中，抬到该行上方
        setOffsetX(v.getWidth() / 2 - DensityUtil.dip2px(Utils.getContext(), 30));
        setOffsetY(-v.getHeight() - DensityUtil.dip2px(Utils.getContext(), 30));
        super.showPopupWindow(v);
    }
}
