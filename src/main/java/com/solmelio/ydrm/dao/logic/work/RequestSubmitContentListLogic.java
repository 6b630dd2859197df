/*
 * Reads ContentListParams from the Bundle and, on invokeLogic, submits a RequestAction that calls
 * LogicDataManager.getSubmitContentList(params) and is typed to ContentListResponse; outcome
 * handling is left to the defaultCallBack inherited from BaseLogic.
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
 * <pre>
 *     desc    : 提交内容列表请求
 * </pre>
 */
public class RequestSubmitContentListLogic extends BaseLogic {

    private ContentListParams params;

    protected RequestSubmitContentListLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);
        // The key "submit_content_list" ties this class to whichever sender fills the Bundle;
        // renaming it on one side alone leaves params null.
        params = data.getParcelable("submit_content_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ContentListResponse> action = new RequestAction<ContentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getSubmitContentList(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
