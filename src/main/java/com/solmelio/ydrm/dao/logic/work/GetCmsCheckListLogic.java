/*
 * Fetches the current reviewers of a CMS manuscript. It passes CmsCheckPersonParams, read from
 * "cms_check_list", to LogicDataManager.getCmsCheckPersonList inside a RequestAction typed for
 * CmsCheckListResponse.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.CmsCheckPersonParams;
import com.solmelio.ydrm.dao.model.response.work.CmsCheckListResponse;

/**
 * 获取cms当前稿件审核人
 */

public class GetCmsCheckListLogic extends BaseLogic {

    private CmsCheckPersonParams params;

    protected GetCmsCheckListLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params);
        // GetCmsCommonCheckListLogic reads the same parameter type under "cms_common_check_list".
        // A Bundle filled for one of the two classes therefore yields null in the other.
        this.params = params.getParcelable("cms_check_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CmsCheckListResponse> action = new RequestAction<CmsCheckListResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getCmsCheckPersonList(params);
            }

        };
        fireConcurrenceTask(action);
    }

}
