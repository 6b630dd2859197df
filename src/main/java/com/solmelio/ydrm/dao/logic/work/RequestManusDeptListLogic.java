/*
 * Fetches the department-name list: the CommonParam stored under "manus_dept_list" becomes the
 * field, and invokeLogic fires a RequestAction typed for DeptListResponse whose call() asks
 * LogicDataManager for the list.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.DeptListResponse;

/**
 * 获取部门名称列表（用于搜索）
 */
public class RequestManusDeptListLogic extends BaseLogic {
    private CommonParam params;

    protected RequestManusDeptListLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        this.params = params.getParcelable("manus_dept_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<DeptListResponse> action = new RequestAction<DeptListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // call() reads the field when it runs, not when the action is built, so it sends
                // whatever params holds at that moment, which is null if the key was absent.
                return LogicDataManager.getInstance(context).requestManusDeptList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
