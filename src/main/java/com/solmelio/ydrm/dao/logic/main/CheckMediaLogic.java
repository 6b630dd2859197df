/*
 * Sends media details taken from the Bundle to LogicDataManager.auditContent. invokeLogic builds a
 * RequestAction typed for CommonResponse around that call and hands it to fireConcurrenceTask,
 * with defaultCallBack attached.
 */
package com.solmelio.ydrm.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.main.MediaDetailsParams;

public class CheckMediaLogic extends BaseLogic {

    private MediaDetailsParams commonParam;

    protected CheckMediaLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);

        // RequestMediaDetailsLogic also carries MediaDetailsParams, but it reads a different key.
        // A missing key leaves this field null.
        commonParam = data.getParcelable("check_media_details");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CommonResponse> action = new RequestAction<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).auditContent(commonParam);
            }
        };
        fireConcurrenceTask(action);
    }
}
