/*
 * Fetches the department list. Unlike most logic classes here, it reads nothing from the Bundle
 * and keeps no parameter field, so LogicDataManager.getDepartList is called with no arguments.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.response.work.DepartmentResponse;

/**
 * 获取部门列表
 */

public class GetDepartsLogic extends BaseLogic {

    protected GetDepartsLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        // The Bundle is still forwarded to the superclass, even though this class never reads it.
        super(context, mActivityMessenger, params);
    }

    @Override
    public void invokeLogic() {

        RequestAction<DepartmentResponse> action = new RequestAction<DepartmentResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getDepartList();
            }

        };
        fireConcurrenceTask(action);
    }

}
