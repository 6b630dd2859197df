/*
 * Performs user login. UserLoginParams are read from "user_login" at construction. invokeLogic
 * queues a RequestAction typed for LoginBean, built with defaultCallBack, whose call() delegates
 * to LogicDataManager.userLogin.
 */
package com.solmelio.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.user.UserLoginParams;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;

public class UserLoginLogic extends BaseLogic {
    private UserLoginParams params;

    protected UserLoginLogic(Context context, Messenger messenger, Bundle param) {
        super(context, messenger, param);
        // Bundle.getParcelable returns null for a missing key; no check follows, so userLogin
        // receives that null.
        params = param.getParcelable("user_login");
    }

    @Override
    public void invokeLogic() {
        RequestAction<LoginBean> action = new RequestAction<LoginBean>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).userLogin(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
