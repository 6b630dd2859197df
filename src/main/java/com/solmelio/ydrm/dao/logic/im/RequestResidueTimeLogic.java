/*
 * Requests the residue time: the constructor reads ResidueParams from the Bundle key
 * "residue_time", and invokeLogic submits a RequestAction typed for ResidueTimeResponse that calls
 * LogicDataManager.getResidueTime with them.
 */
package com.solmelio.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.ResidueParams;
import com.solmelio.ydrm.dao.model.response.work.ResidueTimeResponse;

/**
 * Class name：RequestResidueTimeLogic<br>
 * get residue time
 */
public class RequestResidueTimeLogic extends BaseLogic {
    /**
     * Held between construction and the later call(), so the request uses the parameters the
     * Bundle carried when this object was built.
     */
    private ResidueParams params;

    protected RequestResidueTimeLogic(Context context, Messenger reply, Bundle data) {
        super(context, reply, data);
        this.params = data.getParcelable("residue_time");
    }

    @Override
    public void invokeLogic() {
        RequestAction<ResidueTimeResponse> actionLoopGet =
                new RequestAction<ResidueTimeResponse>(defaultCallBack) {
                    @Override
                    public Object call() {
                        // The manager is fetched through getInstance with the inherited context
                        // each time the action runs, not when it is created.
                        return LogicDataManager.getInstance(context)
                                .getResidueTime(params);
                    }
                };
        fireConcurrenceTask(actionLoopGet);
    }
}
