/*
 * Takes SaveClueParams from the Bundle at construction; invokeLogic then queues a RequestAction
 * whose call() saves the clue through LogicDataManager, expecting only a BaseResponse back.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.SaveClueParams;

/**
 * <pre>
 *     desc    : 保存线索请求
 * </pre>
 */
public class RequestSaveClueLogic extends BaseLogic {

    private SaveClueParams params;

    protected RequestSaveClueLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);
        // The result of getParcelable is cast to SaveClueParams; storing another Parcelable type
        // under "clue_save" throws ClassCastException here.
        params = data.getParcelable("clue_save");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // saveClue receives whatever getParcelable returned, null included.
                return LogicDataManager.getInstance(context).saveClue(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
