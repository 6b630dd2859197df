/*
 * Requests a ReporterListBean from LogicDataManager.requestAllPersonList using a CommonParam read
 * from the Bundle under "all_person"; invokeLogic wraps the call in a RequestAction on
 * defaultCallBack and queues it with fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;

public class RequestAllPersonListLogic extends BaseLogic {
    private CommonParam params;

    protected RequestAllPersonListLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);
        // Yields the same ReporterListBean type as GivebackPersonListLogic but takes a CommonParam
        // instead of GiveBackPersonParams.
        params = bundle.getParcelable("all_person");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ReporterListBean> action = new RequestAction<ReporterListBean>(defaultCallBack) {

            @Override
            public Object call() {
                // Runs when the queued action executes.
                return LogicDataManager.getInstance(context).requestAllPersonList(params);
            }
        };
        fireConcurrenceTask(action);

    }
}
