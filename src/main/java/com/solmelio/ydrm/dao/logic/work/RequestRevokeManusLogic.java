/*
 * Retrieves RevokeParams from the Bundle, then invokeLogic queues a RequestAction typed to
 * CommonResponse whose call() asks LogicDataManager to revoke the manuscript.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.RevokeParams;

/**
 * <pre>
 *     desc    : 撤稿
 * </pre>
 */
public class RequestRevokeManusLogic  extends BaseLogic {

    private RevokeParams params;

    protected RequestRevokeManusLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);

        // If the Bundle lacks "revoke_manus", params is null and is handed to requestRevokeManus
        // unchanged.
        params = data.getParcelable("revoke_manus");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CommonResponse> action = new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestRevokeManus(params);
            }
        };
        // Submitted via BaseLogic's fireConcurrenceTask, like each request here.
        fireConcurrenceTask(action);
    }
}
