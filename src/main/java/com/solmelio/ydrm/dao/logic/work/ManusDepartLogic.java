/*
 * Requests a DepartmentResponse from LogicDataManager.getDeparts, which takes no arguments, so the
 * constructor only forwards to BaseLogic and reads nothing from the Bundle; invokeLogic wraps the
 * call in a RequestAction on defaultCallBack and queues it.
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
public class ManusDepartLogic extends BaseLogic {

    protected ManusDepartLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);
    }

    @Override
    public void invokeLogic() {
        RequestAction<DepartmentResponse> action = new RequestAction<DepartmentResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // Each invokeLogic call queues a new action and thus a fresh fetch.
                return LogicDataManager.getInstance(context).getDeparts();
            }
        };
        fireConcurrenceTask(action);

    }
}
