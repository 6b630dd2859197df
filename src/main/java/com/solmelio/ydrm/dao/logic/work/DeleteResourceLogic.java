/*
 * Removes an attachment resource. It passes ResourceParams, read from the Bundle key "resource",
 * to LogicDataManager.deleteAttach inside a RequestAction that is handed to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.ResourceParams;

/**
 * 删除附件资源
 */

public class DeleteResourceLogic extends BaseLogic {

    private ResourceParams params;

    protected DeleteResourceLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params);
        this.params = params.getParcelable("resource");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CommonResponse> action = new RequestAction<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // getInstance(context) runs inside call(), so the manager is looked up when the
                // action executes. params is also read from the field at that moment.
                return LogicDataManager.getInstance(context).deleteAttach(params);
            }

        };
        fireConcurrenceTask(action);
    }

}
