/*
 * Team resource contract with two separate list requests. Manuscripts are requested with
 * TeamManuscriptListParams and answered through handleManusList with a ManuscriptListResponse.
 * Materials are requested with TeamMaterialParams and answered through handleMaterialList with an
 * ImSourceListResponse.
 */
package com.solmelio.ydrm.dao.wrapper.im;

import com.solmelio.ydrm.dao.model.params.im.TeamManuscriptListParams;
import com.solmelio.ydrm.dao.model.params.im.TeamMaterialParams;
import com.solmelio.ydrm.dao.model.response.im.ImSourceListResponse;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptListResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface TeamResourceWrapper {

    interface View extends IBaseView<Presenter> {

        void handleManusList(ManuscriptListResponse res);

        void handleMaterialList(ImSourceListResponse res);
    }

    interface Presenter extends IBasePresenter {

        void requestManusList(TeamManuscriptListParams params);

        void requestMaterialList(TeamMaterialParams params);
    }
}
