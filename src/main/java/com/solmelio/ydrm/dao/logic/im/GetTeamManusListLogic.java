/*
 * Fetches a team manuscript list: the constructor reads TeamManuscriptListParams stored under the
 * Bundle key "create_team_manus", and invokeLogic submits a RequestAction typed for
 * ManuscriptListResponse that calls LogicDataManager.getTeamManusList with them.
 */
package com.solmelio.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.im.TeamManuscriptListParams;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptListResponse;

/**
 * Class name：GetTeamManusListLogic<br>
 * get team manuscript list
 */
public class GetTeamManusListLogic extends BaseLogic {
    private TeamManuscriptListParams params;

    protected GetTeamManusListLogic(Context context, Messenger reply, Bundle data) {
        super(context, reply, data);
        this.params = data.getParcelable("create_team_manus");
    }

    @Override
    public void invokeLogic() {
        // The type argument names the expected response, but call() returns Object, so the value
        // from getTeamManusList is passed on without a compile-time check against that type.
        RequestAction<ManuscriptListResponse> actionLoopGet =
                new RequestAction<ManuscriptListResponse>(defaultCallBack) {
                    @Override
                    public Object call() {
                        return LogicDataManager.getInstance(context)
                                .getTeamManusList(params);
                    }
                };
        fireConcurrenceTask(actionLoopGet);
    }
}
