/*
 * Loads a manuscript's history of hand-offs in the CMS. The parameters come from the Bundle key
 * "cms_circulation" and are passed unchanged to LogicDataManager.getCmsCirculation from inside a
 * RequestAction typed for CmsPassOnResponse.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.CmsCirculationParams;
import com.solmelio.ydrm.dao.model.response.work.CmsPassOnResponse;

/**
 * 稿件历史流转记录
 */

public class CmsCirculationLogic extends BaseLogic {
    private CmsCirculationParams params;

    protected CmsCirculationLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params);
        this.params = params.getParcelable("cms_circulation");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CmsPassOnResponse> action = new RequestAction<CmsPassOnResponse>(defaultCallBack) {

            @Override
            public Object call()  {
                return LogicDataManager.getInstance(context).getCmsCirculation(params);
            }

        };
        // The action is only built here. invokeLogic returns right after handing it to
        // fireConcurrenceTask, so this method never sees the result.
        fireConcurrenceTask(action);
    }
}
