/*
 * Turns a request Bundle into an add-group-member call: the constructor pulls the parameters out
 * of the Bundle, and invokeLogic wraps a LogicDataManager.addGrpupMember call in a RequestAction
 * built with the inherited defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.im.AddGroupMemberParams;

/**
 * Class name：AddGroupMemberLogic<br>
 * 添加群成员
 */
public class AddGroupMemberLogic extends BaseLogic {
    /**
     * Set once in the constructor and read only later, when call() runs; it is null if the Bundle
     * had no entry under the key, and that null is still forwarded to the manager.
     */
    private AddGroupMemberParams params;

    protected AddGroupMemberLogic(Context context, Messenger reply, Bundle data) {
        super(context, reply, data);
        this.params = data.getParcelable("add_group_member");
    }

    @Override
    public void invokeLogic() {
        RequestAction<BaseResponse> actionLoopGet =
                new RequestAction<BaseResponse>(defaultCallBack) {
                    @Override
                    public Object call() {
                        return LogicDataManager.getInstance(context)
                                .addGrpupMember(params);
                    }
                };
        fireConcurrenceTask(actionLoopGet);
    }
}
