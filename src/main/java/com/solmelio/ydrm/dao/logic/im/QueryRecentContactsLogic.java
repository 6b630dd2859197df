/*
 * Queries recent contacts straight from the NIM SDK rather than through LogicDataManager, wrapping
 * the query in a RequestAction handed to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.model.response.work.ResidueTimeResponse;

/**
 * Class name：QueryRecentContactsLogic<br>
 * query recent contacts
 */
public class QueryRecentContactsLogic extends BaseLogic {

    /**
     * The Bundle is only passed to super; this request reads no parameters of its own from it.
     */
    protected QueryRecentContactsLogic(Context context, Messenger reply, Bundle data) {
        super(context, reply, data);
    }

    @Override
    public void invokeLogic() {
        RequestAction<ResidueTimeResponse> actionLoopGet =
                new RequestAction<ResidueTimeResponse>(defaultCallBack) {

                    @Override
                    public Object call() {
                        // Whatever the message service's queryRecentContactsBlock returns becomes
                        // the action's result, regardless of the ResidueTimeResponse type
                        // argument.
                        return NIMClient.getService(MsgService.class).queryRecentContactsBlock();
                    }
                };
        fireConcurrenceTask(actionLoopGet);
    }
}
