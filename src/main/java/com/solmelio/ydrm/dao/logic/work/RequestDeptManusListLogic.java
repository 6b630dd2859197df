/*
 * Fetches a department's manuscript list. DeptMaunsParams come from the Bundle key
 * "dept_manus_list", and invokeLogic runs LogicDataManager.requestDeptManusList in a RequestAction
 * submitted with fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.DeptMaunsParams;
import com.solmelio.ydrm.dao.model.response.work.ManusListReponse;

public class RequestDeptManusListLogic extends BaseLogic {
    private DeptMaunsParams params;

    protected RequestDeptManusListLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // this.params names the field, and the bare params is the Bundle argument.
        this.params = params.getParcelable("dept_manus_list");
    }

    @Override
    public void invokeLogic() {
        // RequestCirculationListLogic uses the same ManusListReponse type argument, but its key
        // and params class differ from these.
        RequestAction<ManusListReponse> action = new RequestAction<ManusListReponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestDeptManusList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
