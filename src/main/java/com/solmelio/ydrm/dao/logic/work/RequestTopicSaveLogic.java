/*
 * Saves a topic off the caller's thread. The constructor reads the TopicSaveParams stored under
 * "topic_save" in the incoming Bundle. invokeLogic wraps a LogicDataManager.saveTopic call in a
 * RequestAction built with the inherited defaultCallBack and passes it to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.TopicSaveParams;

public class RequestTopicSaveLogic extends BaseLogic {
    private TopicSaveParams params;

    protected RequestTopicSaveLogic(Context context, Messenger callBack, Bundle data) {
        super(context, callBack, data);
        // The value is read once here and used later by call(). A Bundle without this key yields
        // null, and that null is what saveTopic receives.
        params = data.getParcelable("topic_save");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> requestAction = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).saveTopic(params);
            }
        };
        fireConcurrenceTask(requestAction);
    }
}
