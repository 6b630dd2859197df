/*
 * Retrieves contacts. A CommonParam is read from the Bundle key "contacts", and invokeLogic
 * submits a RequestAction, typed as GetOrgContactsResult, whose call() runs
 * LogicDataManager.getContacts.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.GetOrgContactsResult;

/**
 * 获取联系人
 */
public class RequestContactsLogic extends BaseLogic {
    private CommonParam params;

    protected RequestContactsLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // The field is set once here and never reassigned in this class, so every later
        // invokeLogic sends the same params.
        this.params = params.getParcelable("contacts");
    }

    @Override
    public void invokeLogic() {
        RequestAction<GetOrgContactsResult> action = new RequestAction<GetOrgContactsResult>(defaultCallBack) {
            @Override
            public Object call() {
                // context is the field inherited from BaseLogic, and it is used to obtain the
                // LogicDataManager instance.
                return LogicDataManager.getInstance(context).getContacts(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
