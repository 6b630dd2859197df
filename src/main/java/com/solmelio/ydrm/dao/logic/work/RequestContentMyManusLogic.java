/*
 * Loads the my-manuscripts content list. ContentListParams come from the Bundle key
 * "content_my_manus" and feed LogicDataManager.requestContentMyManus inside a RequestAction
 * submitted with fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.ContentListParams;
import com.solmelio.ydrm.dao.model.response.work.ContentListResponse;

/**
 * 我的稿件
 */
public class RequestContentMyManusLogic extends BaseLogic {
    private ContentListParams params;

    protected RequestContentMyManusLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // The Bundle must hold a ContentListParams under this key. A missing entry, or one of
        // another type, leaves the field null.
        this.params = params.getParcelable("content_my_manus");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ContentListResponse> action = new RequestAction<ContentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestContentMyManus(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
