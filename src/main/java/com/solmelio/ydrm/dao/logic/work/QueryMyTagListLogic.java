/*
 * Fetches a MusicTagListResponse via LogicDataManager.queryMyTags using MusicTagParams from the
 * Bundle; invokeLogic builds a RequestAction on defaultCallBack and hands it to
 * fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.MusicTagParams;
import com.solmelio.ydrm.dao.model.response.work.MusicTagListResponse;

public class QueryMyTagListLogic extends BaseLogic {
    private MusicTagParams params;

    protected QueryMyTagListLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);

        // QueryPubTagListLogic reads the same type under "query_pub_tag", so the key decides which
        // tag query a Bundle serves.
        params = bundle.getParcelable("query_my_tag");
    }


    @Override
    public void invokeLogic() {
        RequestAction<MusicTagListResponse> action = new RequestAction<MusicTagListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The manager is looked up when the action runs.
                return LogicDataManager.getInstance(context).queryMyTags(params);
            }
        };

        fireConcurrenceTask(action);
    }

}
