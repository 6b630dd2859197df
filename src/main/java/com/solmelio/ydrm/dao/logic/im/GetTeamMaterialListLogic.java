/*
 * Fetches a team materials list by reading TeamMaterialParams from the Bundle key
 * "create_team_material" and, once invokeLogic is called, submitting a RequestAction that asks
 * LogicDataManager.getTeamMaterialList for an ImSourceListResponse.
 */
package com.solmelio.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.im.TeamMaterialParams;
import com.solmelio.ydrm.dao.model.response.im.ImSourceListResponse;

/**
 * Class name：GetTeamMaterialListLogic<br>
 * get team materials list
 */
public class GetTeamMaterialListLogic extends BaseLogic {
    private TeamMaterialParams params;

    protected GetTeamMaterialListLogic(Context context, Messenger reply, Bundle data) {
        super(context, reply, data);
        // Any sender must put the parameters under this exact key; a different key leaves params
        // null, and that null is still forwarded to getTeamMaterialList.
        this.params = data.getParcelable("create_team_material");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ImSourceListResponse> actionLoopGet =
                new RequestAction<ImSourceListResponse>(defaultCallBack) {
                    @Override
                    public Object call() {
                        return LogicDataManager.getInstance(context)
                                .getTeamMaterialList(params);
                    }
                };
        fireConcurrenceTask(actionLoopGet);
    }
}
