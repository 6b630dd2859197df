/*
 * Runs LogicDataManager.musicSearchAll with MusicListParams read from the Bundle under
 * "music_search", expecting a MusicListResponse; invokeLogic queues the call as a RequestAction
 * with defaultCallBack.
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
 * 全局搜索
 */
public class MusicSearchAllLogic extends BaseLogic {
    private MusicListParams params;

    protected MusicSearchAllLogic(Context context, Messenger msger, Bundle bundle) {
        super(context, msger, bundle);
        // Three query logics in this package also read MusicListParams, each under its own key, so
        // the key, not the type, picks the entry.
        params = bundle.getParcelable("music_search");
    }

    @Override
    public void invokeLogic() {
        RequestAction<MusicListResponse> action = new RequestAction<MusicListResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).musicSearchAll(params);
            }
        };
        fireConcurrenceTask(action);

    }
}
