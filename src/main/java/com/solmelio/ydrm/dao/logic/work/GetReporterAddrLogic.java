/*
 * Fetches reporter location data. A CommonParam read under "reporter_addr" is passed to
 * LogicDataManager.getReporterMap inside a RequestAction typed for AddrResponse, which is handed
 * to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.AddrResponse;

/**
 * 获取记者地址
 */

public class GetReporterAddrLogic extends BaseLogic {

    private CommonParam params;

    protected GetReporterAddrLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params);
        // The parameters use the shared CommonParam type rather than a work-specific class. The
        // Bundle key alone separates them from other requests.
        this.params = params.getParcelable("reporter_addr");
    }

    @Override
    public void invokeLogic() {
        RequestAction<AddrResponse> action = new RequestAction<AddrResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getReporterMap(params);
            }

        };
        fireConcurrenceTask(action);
    }
}
