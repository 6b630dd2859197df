/*
 * Submits a re-review of a rejected CMS manuscript. It passes CmsManusCheckParams, read under
 * "cms_refuse_check", to LogicDataManager.getCmsRefuseCheck inside a RequestAction typed for
 * CommonResponse.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.CmsManusCheckParams;

/**
 * cms稿件驳回重审
 */

public class CmsRefuseCheckLogic extends BaseLogic {
    private CmsManusCheckParams params;

    protected CmsRefuseCheckLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params);
        // The key must match the one the caller used when filling the Bundle. With any other key
        // the field stays null, and null is what reaches the manager.
        this.params = params.getParcelable("cms_refuse_check");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CommonResponse> action = new RequestAction<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getCmsRefuseCheck(params);
            }

        };
        fireConcurrenceTask(action);
    }
}
