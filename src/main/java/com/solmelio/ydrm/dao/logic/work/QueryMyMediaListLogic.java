/*
 * Calls LogicDataManager.queryMyMediaList with MusicListParams read from the Bundle and expects a
 * MusicListResponse; construction stores the params, and invokeLogic defers the request to a
 * RequestAction queued through fireConcurrenceTask with defaultCallBack.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.MusicListParams;
import com.solmelio.ydrm.dao.model.response.work.MusicListResponse;

/**
 * 我新建的媒体库列表
 */
public class QueryMyMediaListLogic extends BaseLogic {

    private MusicListParams params;

    protected QueryMyMediaListLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);

        // Key "query_my_media"; a Bundle without it leaves params null, which is then passed to
        // the manager unchanged.
        params = bundle.getParcelable("query_my_media");
    }


    @Override
    public void invokeLogic() {
        RequestAction<MusicListResponse> action = new RequestAction<MusicListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).queryMyMediaList(params);
            }
        };

        fireConcurrenceTask(action);
    }

}
