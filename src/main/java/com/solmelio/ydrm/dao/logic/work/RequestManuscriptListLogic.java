/*
 * Loads a topic's manuscript list: ManuscriptListParams are read from the Bundle key
 * "topic_manuscript_list", and invokeLogic wraps LogicDataManager.requestManuscriptList in a
 * RequestAction typed for ManuscriptListResponse and passes it to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.ManuscriptListParams;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptListResponse;

/**
 * 获取稿件列表
 */
public class RequestManuscriptListLogic extends BaseLogic {
    private ManuscriptListParams params;

    protected RequestManuscriptListLogic(Context context, Messenger responseReceiver, Bundle params) {
        super(context, responseReceiver, params);
        // The key differs from the class name; a caller that puts the params under another key
        // gets a null field, and that null is then handed to requestManuscriptList.
        this.params = params.getParcelable("topic_manuscript_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ManuscriptListResponse> action = new RequestAction<ManuscriptListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestManuscriptList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
