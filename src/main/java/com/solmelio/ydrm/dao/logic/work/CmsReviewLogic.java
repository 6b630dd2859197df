/*
 * Sends a CMS manuscript review. CmsReviewParams are taken from the Bundle key "cms_review".
 * invokeLogic queues a RequestAction, built with the inherited defaultCallBack, that calls
 * LogicDataManager.getCmsReview.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.CmsReviewParams;

/**
 * cms 稿件审核
 */

public class CmsReviewLogic extends BaseLogic {
    private CmsReviewParams params;

    /**
     * The constructor is protected, so only classes in this package or subclasses can create one.
     * The Bundle goes to the superclass before the parameters are read from it.
     */
    protected CmsReviewLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params);
        this.params = params.getParcelable("cms_review");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getCmsReview(params);
            }

        };
        fireConcurrenceTask(action);
    }
}
