/*
 * Loads a new-media news list: NewMediaListParams from the key "news_media_num_list" go to
 * LogicDataManager.getNewMediaListResponse inside a RequestAction typed for
 * NewMediaNumListResponse.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.NewMediaListParams;
import com.solmelio.ydrm.dao.model.response.work.NewMediaNumListResponse;

/**
 * 获取新媒体下的新闻列表
 */
public class RequestNewMediaListLogic extends BaseLogic {
    private NewMediaListParams params;

    protected RequestNewMediaListLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        this.params = params.getParcelable("news_media_num_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<NewMediaNumListResponse> action = new RequestAction<NewMediaNumListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Unlike the request-prefixed calls in the other classes here, this one calls
                // getNewMediaListResponse; the result is returned as Object and the action types
                // it as NewMediaNumListResponse.
                return LogicDataManager.getInstance(context).getNewMediaListResponse(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
