/*
 * Requests the available clue types. It sends a CommonParam from the Bundle key
 * "clue_types_params" to LogicDataManager.requestClueTypes through a RequestAction submitted with
 * fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.ClueTypesResponse;

public class RequestClueTypesLogic extends BaseLogic {
    private CommonParam params;

    protected RequestClueTypesLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // RequestCheckerListLogic and RequestContactsLogic also read a CommonParam, but each reads
        // it under its own key.
        this.params = params.getParcelable("clue_types_params");
    }

    @Override
    public void invokeLogic() {
        // defaultCallBack is inherited from BaseLogic and given to the action's constructor.
        RequestAction<ClueTypesResponse> action = new RequestAction<ClueTypesResponse>(defaultCallBack) {
            @Override
            public Object call() {
               return LogicDataManager.getInstance(context).requestClueTypes(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
