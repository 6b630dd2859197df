/*
 * Material upload contract: uploadMaterial takes UploadTeamMaterialParams, and the view gets the
 * final UploadMaterialResult through handleUploadMaterial.
 */
package com.solmelio.ydrm.dao.wrapper.im;

import com.solmelio.ydrm.dao.model.params.im.UploadTeamMaterialParams;
import com.solmelio.ydrm.dao.model.response.im.UploadMaterialResult;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface UploadMaterialWrapper {

    interface View extends IBaseView<Presenter> {

        void handleUploadMaterial(UploadMaterialResult res);

        /**
         * Progress arrives as two long counters and a completed flag; a percentage is uploaded
         * divided by total, for example 512 of 2048 gives 25%, so a total of 0 needs guarding
         * before dividing.
         */
        void handleUploadProcess(long uploaded, long total, boolean completed);
    }

    interface Presenter extends IBasePresenter {

        void uploadMaterial(UploadTeamMaterialParams params);
    }
}
