/*
 * Takes a NewMediaNumParams out of the Bundle when constructed, and on invokeLogic queues a
 * RequestAction whose call() asks LogicDataManager for the new-media count response using those
 * params.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.NewMediaNumParams;
import com.solmelio.ydrm.dao.model.response.work.NewMediaNumberResponse;

/**
 * <pre>
 *     desc    : 新媒体数量请求
 * </pre>
 */
public class RequestNewMediaLogic extends BaseLogic {

    private NewMediaNumParams mParam;

    protected RequestNewMediaLogic(Context context, Messenger msger, Bundle data) {
        super(context, msger, data);
        // Returns null if the sender stored nothing under "news_media_num"; a Parcelable of
        // another type fails the cast with ClassCastException.
        mParam = data.getParcelable("news_media_num");
    }

    @Override
    public void invokeLogic() {
        // defaultCallBack is inherited from BaseLogic, so outcome handling is shared with the
        // other request logics built the same way.
        RequestAction<NewMediaNumberResponse> action = new RequestAction<NewMediaNumberResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getNewMediaNumResponse(mParam);
            }
        };
        fireConcurrenceTask(action);
    }
}
