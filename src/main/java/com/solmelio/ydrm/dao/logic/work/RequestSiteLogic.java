/*
 * Fetches site information: the constructor reads SiteParams from the Bundle, and invokeLogic
 * queues a RequestAction whose call() returns LogicDataManager.getNewSiteInfo(params) as a
 * SiteInfoResponse.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.SiteParams;
import com.solmelio.ydrm.dao.model.response.work.SiteInfoResponse;

/**
 * <pre>
 *     desc    : 站点信息请求
 * </pre>
 */
public class RequestSiteLogic  extends BaseLogic {
    private SiteParams params;

    protected RequestSiteLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);
        // A missing "site_info" entry gives null params, passed on to getNewSiteInfo unchanged.
        params = data.getParcelable("site_info");
    }

    @Override
    public void invokeLogic() {
        // call() returns Object, so the SiteInfoResponse type argument is not enforced on the
        // returned value here.
        RequestAction<SiteInfoResponse> action = new RequestAction<SiteInfoResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getNewSiteInfo(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
