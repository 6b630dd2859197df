/*
 * Calls LogicDataManager.queryPubTags with MusicTagParams read from the Bundle and expects a
 * MusicTagListResponse; the request runs from a RequestAction that invokeLogic queues through
 * fireConcurrenceTask with defaultCallBack.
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

public class QueryPubTagListLogic extends BaseLogic {
    private MusicTagParams params;

    protected QueryPubTagListLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);

        // An absent "query_pub_tag" entry leaves params null, and null is what queryPubTags then
        // receives.
        params = bundle.getParcelable("query_pub_tag");
    }


    @Override
    public void invokeLogic() {
        RequestAction<MusicTagListResponse> action = new RequestAction<MusicTagListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Not called by invokeLogic itself.
                return LogicDataManager.getInstance(context).queryPubTags(params);
            }
        };

        fireConcurrenceTask(action);
    }

}
