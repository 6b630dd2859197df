/*
 * Requests a verification code. The constructor extracts SendVerifyCodeParams under
 * "send_verify_code". invokeLogic wraps LogicDataManager.sendVerifyCode in a CommonResponse
 * RequestAction bound to defaultCallBack and submits it through fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.user.SendVerifyCodeParams;

public class SendVerifyCodeLogic extends BaseLogic {
    private SendVerifyCodeParams params;

    protected SendVerifyCodeLogic(Context context, Messenger messenger, Bundle param) {
        super(context, messenger, param);
        params = param.getParcelable("send_verify_code");
    }

    @Override
    public void invokeLogic() {
        RequestAction<CommonResponse> action = new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Nothing runs at construction of the action; the manager call happens only when
                // call() is invoked, with whatever params the constructor stored, possibly null.
                return LogicDataManager.getInstance(context).sendVerifyCode(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
