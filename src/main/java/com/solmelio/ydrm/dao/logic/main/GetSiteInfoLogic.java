/*
 * Fetches site information. The constructor keeps the AppSiteInfoParams found under
 * "app_siteinfo", and invokeLogic defers LogicDataManager.getSiteInfo into a RequestAction typed
 * for SiteInfoBean, which fireConcurrenceTask receives.
 */
package com.solmelio.ydrm.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.main.AppSiteInfoParams;
import com.solmelio.ydrm.dao.model.response.main.SiteInfoBean;

/**
 * @decs: 站点信息接口
 */
public class GetSiteInfoLogic extends BaseLogic {

    private AppSiteInfoParams commonParam;

    protected GetSiteInfoLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        commonParam = data.getParcelable("app_siteinfo");
    }

    @Override
    public void invokeLogic() {
        RequestAction<SiteInfoBean> action = new RequestAction<SiteInfoBean>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getSiteInfo(commonParam);
            }
        };
        fireConcurrenceTask(action);
    }
}
