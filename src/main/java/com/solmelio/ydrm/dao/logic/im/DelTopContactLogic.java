/*
 * Sends a delete-top-contact request, reusing the AddTopicContactParams type the add request uses,
 * read from the Bundle key "del_top_contact" and passed to LogicDataManager.delTopContact when the
 * submitted RequestAction runs.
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
 * Class name：DelTopContactLogic<br>
 * delete top contact
 */
public class DelTopContactLogic extends BaseLogic {
    private AddTopicContactParams params;

    protected DelTopContactLogic(Context context, Messenger reply, Bundle data) {
        super(context, reply, data);
        this.params = data.getParcelable("del_top_contact");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> actionLoopGet =
                new RequestAction<BaseResponse>(defaultCallBack) {
                    @Override
                    public Object call() {
                        // The manager is looked up with the inherited context at call time, and
                        // whatever delTopContact returns is returned as the action's result.
                        return LogicDataManager.getInstance(context)
                                .delTopContact(params);
                    }
                };
        fireConcurrenceTask(actionLoopGet);
    }
}
