/*
 * Back handling for a title bar's back button that hides the soft keyboard first.
 */
package com.luck.picture.lib.media.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 界面工具
 */
public class AndroidUtil {

    /**
     * 标题栏返回：先收起软键盘，再按返回键处理（交给页面自己的 onBackPressed）
     */
    public static void onTitleBackPressed(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView does not create the decor view and returns null when there is none, in
        // which case no keyboard is hidden.
        View decor = activity.getWindow().peekDecorView();
        if (inputManager != null && decor != null) {
            inputManager.hideSoftInputFromWindow(decor.getWindowToken(), 0);
        }
        activity.onBackPressed();
    }
}
