/*
 * Fetches work department data off the caller's thread. The constructor takes the CommonParam
 * stored under "work_dept" in the Bundle. invokeLogic wraps LogicDataManager.getWorkDept in a
 * RequestAction typed to WorkDeptReponse and passes it to fireConcurrenceTask, with the inherited
 * defaultCallBack receiving the outcome.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.WorkDeptReponse;

public class RequestWorkDeptLogic extends BaseLogic {
    private CommonParam params;
    protected RequestWorkDeptLogic(Context context, Messenger callBack, Bundle data) {
        super(context, callBack, data);
        // This is read once at construction. A missing key leaves it null for getWorkDept.
        params = data.getParcelable("work_dept");
    }

    @Override
    public void invokeLogic() {
        RequestAction<WorkDeptReponse> requestAction = new RequestAction<WorkDeptReponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getWorkDept(params);
            }
        };
        fireConcurrenceTask(requestAction);
    }
}
