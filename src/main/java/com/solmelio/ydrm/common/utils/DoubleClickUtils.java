/*
 * Reports whether a call comes within 1000 ms of the last accepted call, using one static
 * timestamp shared by all callers.
 */
package com.solmelio.ydrm.common.utils;

/**
 * 双击操作封装
 **/
public class DoubleClickUtils {

    private static long lastClickTime;
    private static final int SPACE_TIME = 1000;


    public static void initLastClickTime(){
        lastClickTime = 0;
    }

    public synchronized static boolean isDoubleClick(){
        long currentTime = System.currentTimeMillis();
        Logger.d("space_time "+(currentTime - lastClickTime));
        boolean isClick;
        // The timestamp moves only on accepted calls: from 0, a call at 600 ms is rejected and one
        // at 1200 ms is accepted.
        if (currentTime - lastClickTime >SPACE_TIME){
            isClick = false;
            lastClickTime = currentTime;
        }else {
            isClick = true;
        }
        return isClick;
    }
}
