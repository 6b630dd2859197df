/*
 * Lets an activity's content draw behind the status bar and pushes one chosen view down by the
 * bar's height so it stays clear of the bar. On Lollipop and later the bar is painted black at the
 * given alpha; on KitKat the system translucent flag is used; older versions are left unchanged.
 * The height comes from the platform's status_bar_height dimension.
 */
package com.solmelio.ydrm.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 让页面内容（通常是一张图片或预览画面）延伸到状态栏下，状态栏盖一层半透明黑色。
     * needOffsetView 向下让出状态栏高度（只让一次），使其中的按钮不被状态栏遮住。
     *
     * @param statusBarAlpha 状态栏黑色的透明度 0~255
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag is cleared so the colour set below is what shows;
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the bar.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // A tag stored under the view's own id marks it as already shifted, so repeated calls add
        // the margin only once.
        if (needOffsetView != null && needOffsetView.getTag(needOffsetView.getId()) == null) {
            ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
            // Only views whose layout params carry margins are shifted, but the view is marked as
            // shifted either way.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.topMargin += getStatusBarHeight(activity);
                needOffsetView.setLayoutParams(mlp);
            }
            needOffsetView.setTag(needOffsetView.getId(), true);
        }
    }

    /**
     * 状态栏高度，取不到时为 0
     */
    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
