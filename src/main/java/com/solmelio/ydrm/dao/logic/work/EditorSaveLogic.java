/*
 * Saves editor content. It sends EditParams from the Bundle key "editor_save" to
 * LogicDataManager.editorSave inside a RequestAction typed for CommonResponse.
 */
package com.solmelio.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.work.EditParams;

/**
 * 图文编辑保存
 */

public class EditorSaveLogic extends BaseLogic {

    private EditParams params;

    protected EditorSaveLogic(Context context, Messenger mActivityMessenger, Bundle params) {
        super(context, mActivityMessenger, params);
        this.params = params.getParcelable("editor_save");
    }

    @Override
    public void invokeLogic() {
        // The action captures this instance, so call() uses the context and params this logic
        // holds when the action finally runs. invokeLogic returns as soon as it is handed over.
        RequestAction<CommonResponse> action = new RequestAction<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return LogicDataManager.getInstance(context).editorSave(params);
            }

        };
        fireConcurrenceTask(action);
    }

}
