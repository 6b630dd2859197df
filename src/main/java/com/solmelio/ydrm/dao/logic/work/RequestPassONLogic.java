/*
 * Reads PassOnParams from the Bundle in the constructor, then invokeLogic wraps
 * LogicDataManager.requestPassOnList(params) in a RequestAction bound to the inherited
 * defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.PassOnParams;
import com.solmelio.ydrm.dao.model.response.work.PassOnResponse;

/**
 * <pre>
 *     desc    : 移交列表请求
 * </pre>
 */
public class RequestPassONLogic extends BaseLogic{
    private PassOnParams params;

    protected RequestPassONLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);
        // The key "pass_on_list" must match the one used when the Bundle was filled; otherwise
        // params is null and is passed on as null.
        params = data.getParcelable("pass_on_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<PassOnResponse> action = new RequestAction<PassOnResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).requestPassOnList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
