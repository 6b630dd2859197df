package com.solmelio.ydrm.core.arouter;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * Navigation callback that closes the screen it was started from once the target screen has
 * been opened, e.g. the splash screen after the main screen appears. If the route is lost or
 * interrupted the screen stays.
 */
public class FinishCallback extends NavCallback {

    private final Activity activity;

    public FinishCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
