/*
 * Fetches the live broadcast list. It passes LiveListParams from the Bundle key "live_list" to
 * LogicDataManager.getLiveList inside a RequestAction typed for LiveListResponse.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.LiveListParams;
import com.solmelio.ydrm.dao.model.response.work.LiveListResponse;

/**
 * 获取直播列表
 */

public class GetLiveListLogic extends BaseLogic {

    private LiveListParams params;

    protected GetLiveListLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params);
        // The key must match the one the caller used. Otherwise getParcelable returns null and
        // getLiveList receives null.
        this.params = params.getParcelable("live_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<LiveListResponse> action = new RequestAction<LiveListResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getLiveList(params);
            }

        };
        fireConcurrenceTask(action);
    }
}
