/*
 * Declares a contract with a single request, requestNewSite, which takes no parameters; the View
 * receives the site data as a SiteInfoResponse.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.response.work.SiteInfoResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 站点信息
 */
public interface SiteWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSiteInfo(SiteInfoResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestNewSite();
    }
}
