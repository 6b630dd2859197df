/*
 * Reads version-update parameters from the incoming Bundle. When invokeLogic runs, it wraps a
 * LogicDataManager.getAppVersionResult call in a RequestAction typed for VersionUpdateResult and
 * passes that action to fireConcurrenceTask, with the inherited defaultCallBack attached.
 */
package com.solmelio.ydrm.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.main.AppVersionParams;
import com.solmelio.ydrm.dao.model.response.user.VersionUpdateResult;

/**
 * @decs: App的版本更新接口
 */
public class AppVersionLogic extends BaseLogic {

    private AppVersionParams commonParam;

    protected AppVersionLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The explicit cast matches the field type. getParcelable returns null when "app_update"
        // is absent, and that null is what call() later passes to the manager.
        commonParam = (AppVersionParams) data.getParcelable("app_update");
    }

    @Override
    public void invokeLogic() {
        RequestAction<VersionUpdateResult> action = new RequestAction<VersionUpdateResult>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getAppVersionResult(commonParam);
            }
        };
        fireConcurrenceTask(action);
    }
}
