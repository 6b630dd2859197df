/*
 * Fetches personal information. The constructor pulls GetPersonalInformationParams from the
 * Bundle. invokeLogic wraps LogicDataManager.getPersonalInformation in a RequestAction typed for
 * UserInfoBean, built with defaultCallBack, and hands it to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.user.GetPersonalInformationParams;
import com.solmelio.ydrm.dao.model.response.user.UserInfoBean;

public class GetPersonalInformationLogic extends BaseLogic {

    private GetPersonalInformationParams params;

    protected GetPersonalInformationLogic(Context context, Messenger messenger, Bundle param) {
        super(context, messenger, param);
        // This key is the params type's name, unlike the snake_case keys in the sibling classes.
        // Senders must use this exact string, or params stays null.
        params = param.getParcelable("GetPersonalInformationParams");
    }

    @Override
    public void invokeLogic() {
        RequestAction<UserInfoBean> action = new RequestAction<UserInfoBean>(defaultCallBack) {
            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).getPersonalInformation(params);
            }
        };
        fireConcurrenceTask(action);
    }
}
