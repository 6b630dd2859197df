/*
 * Ends a live broadcast. It sends CutOffLiveParams from the Bundle key "live_cut_off" to
 * LogicDataManager.cutOffLive within a RequestAction typed for CommonResponse.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.CutOffLiveParams;

/**
 * 断开直播
 */

public class CutOffLiveLogic extends BaseLogic {
    private CutOffLiveParams params;

    protected CutOffLiveLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params);
        this.params = params.getParcelable("live_cut_off");
    }

    @Override
    public void invokeLogic() {
        // The type argument names CommonResponse, while call() itself returns whatever cutOffLive
        // gives back as a plain Object.
        RequestAction<CommonResponse> action = new RequestAction<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).cutOffLive(params);
            }

        };
        fireConcurrenceTask(action);
    }
}
