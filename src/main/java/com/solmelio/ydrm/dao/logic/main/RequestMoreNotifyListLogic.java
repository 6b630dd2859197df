/*
 * Stores the CommonParam found under "more_notify_list". In invokeLogic, it passes
 * fireConcurrenceTask a RequestAction typed for BaseResponse, with defaultCallBack attached.
 */
package com.solmelio.ydrm.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.model.params.CommonParam;

/**
 * @decs: 更多通知列表
 */
public class RequestMoreNotifyListLogic extends BaseLogic {

    private CommonParam params;

    protected RequestMoreNotifyListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);

        this.params = data.getParcelable("more_notify_list");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> action = new RequestAction<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return null;
            }
        };
        fireConcurrenceTask(action);
    }
}
