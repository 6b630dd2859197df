/*
 * Sets the location time. The constructor extracts UserSetLocationTimeParams under
 * "user_set_location_time". invokeLogic queues a RequestAction, built with defaultCallBack, whose
 * call() returns LogicDataManager.setLocationTime's CommonResponse.
 */
package com.solmelio.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.user.UserSetLocationTimeParams;

public class UserSetLocationTimeLogic extends BaseLogic {

    private UserSetLocationTimeParams params;

    protected UserSetLocationTimeLogic(Context context, Messenger messenger, Bundle param) {
        super(context, messenger, param);
        // A missing key gives null here, and that null reaches setLocationTime without any check
        // in this class.
        params = param.getParcelable("user_set_location_time");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CommonResponse> action = new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).setLocationTime(params);
            }
        };
        // Building the action does not call the manager; only the task submitted here leads to
        // call() running.
        fireConcurrenceTask(action);
    }
}
