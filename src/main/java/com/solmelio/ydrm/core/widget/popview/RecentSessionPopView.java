/*
 * Shows a small menu for a chat session, wrap-content wide and 34 dp tall, with delete and pin
 * entries, both reported to the caller's listener. setTopSessionText switches the pin label to
 * match the session's current state. showPopupWindow places the menu above the pressed view, and
 * it fades in and out.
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

public class RecentSessionPopView extends BasePopupWindow {
    View.OnClickListener listener;
    private TextView delTv;
    private TextView topTv;

    public RecentSessionPopView(Context context, View.OnClickListener listener) {
        super(context, -2, DensityUtil.dip2px(context, 34));
        setAutoLocatePopup(true);
        setAlignBackground(false);
        this.listener = listener;
        delTv = (TextView) findViewById(R.id.del_session);
        topTv = (TextView) findViewById(R.id.top_session);
        setViewClickListener(listener, delTv, topTv);
        setAlignBackground(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_recent_session);
    }

    public void setTopSessionText(boolean isTaged) {
        // True shows the un-pin label and false shows the pin label; call it before showing the
        // menu.
        topTv.setText(isTaged ? "取消置顶" : "置顶");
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
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Example: on a 1080 px screen at density 3, 100 dp is 300 px, so the offset is 540 - 150
        // = 390 px.
        setOffsetX(getScreenWidth()/2-DensityUtil.dip2px(Utils.getContext(),100)/2);
        // Lifts the menu above the anchor by the anchor's height plus 30 dp; a 150 px row at
        // density 3 gives -(150 + 90) = -240 px.
        setOffsetY(-v.getHeight()-DensityUtil.dip2px(Utils.getContext(),30));
        super.showPopupWindow(v);
    }
}
