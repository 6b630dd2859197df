/*
 * Version check contract: checkVersion takes AppVersionParams and is paired with
 * handleVersionUpdateResult, which receives a VersionUpdateResult. getSiteInfo takes
 * AppSiteInfoParams but has no matching callback in this View, which leaves only the inherited
 * handleError.
 */
package com.solmelio.ydrm.dao.wrapper.user;

import com.solmelio.ydrm.dao.model.params.main.AppSiteInfoParams;
import com.solmelio.ydrm.dao.model.params.main.AppVersionParams;
import com.solmelio.ydrm.dao.model.response.user.VersionUpdateResult;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface AppVersionWrapper {

    interface View extends IBaseView<Presenter> {

        void handleVersionUpdateResult(VersionUpdateResult result);
    }

    interface Presenter extends IBasePresenter {

        void checkVersion(AppVersionParams reqParams);

        void getSiteInfo(AppSiteInfoParams appSiteInfoParams);
    }
}
