/*
 * Loads a MusicListResponse from LogicDataManager.queryPublicMediaList with MusicListParams taken
 * from the Bundle under "query_public_media"; invokeLogic wraps the call in a RequestAction bound
 * to defaultCallBack and queues it via fireConcurrenceTask.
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

public class QueryPublicMediaListLogic extends BaseLogic {

    private MusicListParams params;

    protected QueryPublicMediaListLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);

        // Shares its params type with the at-me and my-media queries; the key alone selects this
        // one.
        params = bundle.getParcelable("query_public_media");
    }


    @Override
    public void invokeLogic() {
        RequestAction<MusicListResponse> action = new RequestAction<MusicListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Runs when the queued action executes.
                return LogicDataManager.getInstance(context).queryPublicMediaList(params);
            }
        };

        fireConcurrenceTask(action);
    }

}
