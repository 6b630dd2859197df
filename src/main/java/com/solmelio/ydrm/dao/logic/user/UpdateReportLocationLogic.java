/*
 * Sends a location-report update. The constructor reads UpdateReportLocationParams under
 * "update_report_location". invokeLogic builds a RequestAction on defaultCallBack that returns
 * LogicDataManager.updateReportLocation's CommonResponse, and hands it to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.user.UpdateReportLocationParams;

public class UpdateReportLocationLogic extends BaseLogic {

    private UpdateReportLocationParams params;

    protected UpdateReportLocationLogic(Context context, Messenger messenger, Bundle param) {
        super(context, messenger, param);
        // The params are not validated; an absent key leaves this field null, and it is passed
        // along unchanged.
        params = param.getParcelable("update_report_location");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CommonResponse> action = new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).updateReportLocation(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
