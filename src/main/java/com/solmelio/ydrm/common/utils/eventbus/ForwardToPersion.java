/*
 * Mutable holder that carries an Activity, an int request code and a title as one event object,
 * with a getter and setter for each field and no other logic.
 */
package com.solmelio.ydrm.common.utils.eventbus;

import android.app.Activity;

/**
 * 转发给人员时的事件参数
 */
public class ForwardToPersion {
    /**
     * Holding the Activity keeps it reachable for as long as this event object is referenced.
     */
    private Activity activity;
    private int requesCode;
    private String title;

    public ForwardToPersion(Activity activity, int requesCode, String title) {
        this.activity = activity;
        this.requesCode = requesCode;
        this.title = title;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public int getRequesCode() {
        return requesCode;
    }

    public void setRequesCode(int requesCode) {
        this.requesCode = requesCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
