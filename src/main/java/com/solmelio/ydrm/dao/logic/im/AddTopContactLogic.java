/*
 * Carries an add-top-contact request from a Bundle to LogicDataManager: the constructor stores the
 * parcelled parameters, and invokeLogic submits a RequestAction whose call() forwards them to
 * addTopContact.
 */
package com.solmelio.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.im.AddTopicContactParams;

/**
 * Class name：AddTopContactLogic<br>
 * add top contact
 */
public class AddTopContactLogic extends BaseLogic {
    private AddTopicContactParams params;

    protected AddTopContactLogic(Context context, Messenger reply, Bundle data) {
        super(context, reply, data);
        this.params = data.getParcelable("add_top_contact");
    }

    @Override
    public void invokeLogic() {
        // call() reads params when the action runs, not when it is built, so the constructor's
        // assignment must already have happened; the BaseResponse type argument names the expected
        // result type.
        RequestAction<BaseResponse> actionLoopGet =
                new RequestAction<BaseResponse>(defaultCallBack) {
                    @Override
                    public Object call() {
                        return LogicDataManager.getInstance(context)
                                .addTopContact(params);
                    }
                };
        fireConcurrenceTask(actionLoopGet);
    }
}
