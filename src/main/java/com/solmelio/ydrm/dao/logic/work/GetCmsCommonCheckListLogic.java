/*
 * Fetches the current general reviewers for a CMS manuscript. CmsCheckPersonParams come from the
 * Bundle key "cms_common_check_list" and go to LogicDataManager.getCmsCommonCheckPersonList inside
 * a RequestAction.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.CmsCheckPersonParams;

/**
 * 获取cms当前通用稿件审核人
 */

public class GetCmsCommonCheckListLogic extends BaseLogic {

    private CmsCheckPersonParams params;

    protected GetCmsCommonCheckListLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params);
        this.params = params.getParcelable("cms_common_check_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CmsCheckPersonParams> action = new RequestAction<CmsCheckPersonParams>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getCmsCommonCheckPersonList(params);
            }

        };
        // invokeLogic returns right after this hand-over without seeing the result. Whatever
        // getCmsCommonCheckPersonList returns stays with the action and its defaultCallBack.
        fireConcurrenceTask(action);
    }

}
