/*
 * Runs the first-login check. The constructor reads CheckFirstLoginParams from the request Bundle.
 * invokeLogic then wraps a LogicDataManager.checkFirstLogin call in a RequestAction built with
 * defaultCallBack and passes it to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.user.CheckFirstLoginParams;
import com.solmelio.ydrm.dao.model.response.user.CheckFirstLoginReponse;

public class CheckFirstLoginLogic extends BaseLogic {
    private CheckFirstLoginParams params;

    protected CheckFirstLoginLogic(Context context, Messenger messenger, Bundle param) {
        super(context, messenger, param);
        // The key must match the one the sender stored. Bundle.getParcelable returns null when the
        // key is absent, and that null is forwarded unchanged to the manager.
        params = param.getParcelable("check_first_login");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CheckFirstLoginReponse> action = new RequestAction<CheckFirstLoginReponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The manager singleton is looked up only when call() runs, not when invokeLogic
                // builds the action.
                return LogicDataManager.getInstance(context).checkFirstLogin(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
