/*
 * Requests the user's material list off the caller's thread. The constructor takes the
 * UserMaterialParams under "user_material". invokeLogic queues a RequestAction that calls
 * LogicDataManager.requestUserMaterialList and types its result as SourceListResponse, with the
 * outcome delivered to the inherited defaultCallBack.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.UserMaterialParams;
import com.solmelio.ydrm.dao.model.response.work.SourceListResponse;

public class UserMaterialLogic extends BaseLogic {
    private UserMaterialParams params;
    protected UserMaterialLogic(Context context, Messenger callBack, Bundle data) {
        super(context, callBack, data);
        // The params are captured once here. If the Bundle lacks "user_material", null is what
        // requestUserMaterialList later receives.
        params = data.getParcelable("user_material");
    }

    @Override
    public void invokeLogic() {
        RequestAction<SourceListResponse> requestAction = new RequestAction<SourceListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestUserMaterialList(params);
            }
        };
        fireConcurrenceTask(requestAction);
    }
}
