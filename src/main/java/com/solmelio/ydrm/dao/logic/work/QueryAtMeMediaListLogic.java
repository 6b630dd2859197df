/*
 * Loads a MusicListResponse from LogicDataManager.queryAtMeMediaList using MusicListParams taken
 * from the Bundle under "query_at_me_media"; invokeLogic wraps the call in a RequestAction bound
 * to defaultCallBack and queues it with fireConcurrenceTask.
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

public class QueryAtMeMediaListLogic extends BaseLogic {

    private MusicListParams params;

    protected QueryAtMeMediaListLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);

        // The params type is shared with the other media-list queries; only the key tells them
        // apart.
        params = bundle.getParcelable("query_at_me_media");
    }


    @Override
    public void invokeLogic() {
        RequestAction<MusicListResponse> action = new RequestAction<MusicListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Runs when the queued action executes.
                return LogicDataManager.getInstance(context).queryAtMeMediaList(params);
            }
        };

        fireConcurrenceTask(action);
    }

}
