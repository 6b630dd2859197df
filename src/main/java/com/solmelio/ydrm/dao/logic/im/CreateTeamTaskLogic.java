/*
 * Submits a create-team-task request: parameters parcelled under "create_team_task" are read in
 * the constructor and later forwarded to LogicDataManager.createTeamTask from inside a
 * RequestAction.
 */
package com.solmelio.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.im.CreatTeamTaskParams;

/**
 * Class name：CreateTeamTaskLogic<br>
 * create team work task
 */
public class CreateTeamTaskLogic extends BaseLogic {
    private CreatTeamTaskParams params;

    /**
     * super must run first, so the inherited context used later in call() is in place; data must
     * not be null, or the getParcelable call on it throws.
     */
    protected CreateTeamTaskLogic(Context context, Messenger reply, Bundle data) {
        super(context, reply, data);
        this.params = data.getParcelable("create_team_task");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> actionLoopGet =
                new RequestAction<BaseResponse>(defaultCallBack) {
                    @Override
                    public Object call() {
                        return LogicDataManager.getInstance(context)
                                .createTeamTask(params);
                    }
                };
        fireConcurrenceTask(actionLoopGet);
    }
}
