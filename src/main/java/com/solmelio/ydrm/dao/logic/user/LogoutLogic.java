/*
 * Performs logout. The constructor reads LogoutParams stored under "user_logout". invokeLogic
 * builds a RequestAction on defaultCallBack whose call() returns LogicDataManager.louout's
 * CommonResponse, then hands the action to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.user.LogoutParams;

public class LogoutLogic extends BaseLogic {
    private LogoutParams params;

    protected LogoutLogic(Context context, Messenger messenger, Bundle param) {
        super(context, messenger, param);
        // getParcelable yields null if the key is missing; the null is not checked here and
        // reaches the manager as is.
        params = param.getParcelable("user_logout");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CommonResponse> action = new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).louout(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
