/*
 * Fetches a type list through LogicDataManager.getTrafficList with no arguments. Like
 * GetDepartsLogic, it takes nothing from the Bundle beyond forwarding it to the superclass.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.response.work.TrafficResponse;

/**
 * 爆料类型列表
 */

public class GetTrafficListLogic extends BaseLogic {

    protected GetTrafficListLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params); }

    @Override
    public void invokeLogic() {

        // The action needs no captured parameters; call() only uses the inherited context to reach
        // the manager singleton.
        RequestAction<TrafficResponse> action = new RequestAction<TrafficResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getTrafficList();
            }

        };
        fireConcurrenceTask(action);
    }

}
