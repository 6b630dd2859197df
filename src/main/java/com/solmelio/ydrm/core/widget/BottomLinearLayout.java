/*
 * A RecyclerView layout manager whose measured height never exceeds a screen-based cap.
 */
package com.solmelio.ydrm.core.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class BottomLinearLayout extends LinearLayoutManager {

    private int maxHeight;
    private Context context;

    public BottomLinearLayout(Context context) {
        super(context);
        this.context = context;
        this.maxHeight = ScreenUtil.getDisplayHeight() - ScreenUtil.dip2px(100);
        // This second assignment wins, so the cap is display height minus 150 dp.
        maxHeight=ScreenUtil.getDisplayHeight() - ScreenUtil.dip2px(150);
    }


    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        // The incoming hSpec is replaced by AT_MOST maxHeight, so shorter content keeps its own
        // height.
        super.setMeasuredDimension(childrenBounds, wSpec,
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
    }

}
