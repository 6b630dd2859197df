/*
 * Checks whether a live broadcast may start. It sends CheckCanLiveParams, read from the Bundle key
 * "live_check", to LogicDataManager.checkCanLive inside a RequestAction typed for CanLiveResponse.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.CheckCanLiveParams;
import com.solmelio.ydrm.dao.model.response.work.CanLiveResponse;

/**
 * 校验是否可以直播
 */

public class CheckCanLiveLogic extends BaseLogic {

    private CheckCanLiveParams params;

    protected CheckCanLiveLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params);
        this.params = params.getParcelable("live_check");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CanLiveResponse> action = new RequestAction<CanLiveResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // The manager is looked up with the inherited context each time call() runs.
                // params is read from the outer field at that moment, not when the action was
                // built.
                return LogicDataManager.getInstance(context).checkCanLive(params);
            }

        };
        fireConcurrenceTask(action);
    }

}
