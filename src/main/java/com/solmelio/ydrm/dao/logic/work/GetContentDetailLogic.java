/*
 * Loads one content item's detail. DetailParams from the Bundle key "content_detail" are passed to
 * LogicDataManager.getContentDetail by a RequestAction typed for ContentItem, which is handed to
 * fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.DetailParams;
import com.solmelio.ydrm.dao.model.response.work.ContentItem;

/**
 * 获取内容详情
 */

public class GetContentDetailLogic extends BaseLogic {

    private DetailParams params;

    protected GetContentDetailLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params);
        // If "content_detail" is absent, params becomes null. The null is not caught here and is
        // handed straight to getContentDetail.
        this.params = params.getParcelable("content_detail");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ContentItem> action = new RequestAction<ContentItem>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getContentDetail(params);
            }

        };
        fireConcurrenceTask(action);
    }

}
