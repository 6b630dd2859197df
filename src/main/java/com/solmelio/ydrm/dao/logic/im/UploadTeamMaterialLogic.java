/*
 * Uploads team materials: UploadTeamMaterialParams from the Bundle key "upload_team_material" and
 * the inherited uploadProcessCallback are passed to LogicDataManager.uploadTeamMaterialList inside
 * a RequestAction typed for UploadMaterialResult, which invokeLogic hands to fireConcurrenceTask.
 */
package com.solmelio.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.dao.manager.LogicDataManager;
import com.solmelio.ydrm.dao.model.params.im.UploadTeamMaterialParams;
import com.solmelio.ydrm.dao.model.response.im.UploadMaterialResult;

/**
 * Class name：UploadTeamMaterialLogic<br>
 * upload team materials
 */
public class UploadTeamMaterialLogic extends BaseLogic {
    private UploadTeamMaterialParams params;

    protected UploadTeamMaterialLogic(Context context, Messenger reply, Bundle data) {
        super(context, reply, data);
        this.params = data.getParcelable("upload_team_material");
    }

    @Override
    public void invokeLogic() {
        RequestAction<UploadMaterialResult> actionLoopGet =
                new RequestAction<UploadMaterialResult>(defaultCallBack) {
                    @Override
                    public Object call() {
                        // params and uploadProcessCallback are both read when call() runs, so they
                        // must be set by then; params is assigned in the constructor and the
                        // callback comes from BaseLogic.
                        return LogicDataManager.getInstance(context)
                                .uploadTeamMaterialList(params, uploadProcessCallback);
                    }
                };
        fireConcurrenceTask(actionLoopGet);
    }
}
