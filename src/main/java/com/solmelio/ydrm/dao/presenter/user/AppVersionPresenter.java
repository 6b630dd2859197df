/*
 * Checks for an app version update and fetches site info, each sent through the inherited request
 * with a key and a logic class. handleReply matches requestLogic to the class name. A version
 * reply goes to the view on _success and to handleError otherwise. A site info reply only updates
 * shared state: on success its id becomes the site id of the cached user info, and on failure
 * nothing happens.
 */
package com.solmelio.ydrm.dao.presenter.user;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.main.AppVersionLogic;
import com.solmelio.ydrm.dao.logic.main.GetSiteInfoLogic;
import com.solmelio.ydrm.dao.model.params.main.AppSiteInfoParams;
import com.solmelio.ydrm.dao.model.params.main.AppVersionParams;
import com.solmelio.ydrm.dao.model.response.main.SiteInfoBean;
import com.solmelio.ydrm.dao.model.response.user.VersionUpdateResult;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.user.AppVersionWrapper;

/**
 * 获取更新信息
 */
public class AppVersionPresenter extends BasePresenter implements AppVersionWrapper.Presenter {
    private AppVersionWrapper.View view;

    public AppVersionPresenter(Context context, AppVersionWrapper.View mView) {
        super(context);
        this.view = mView;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        if (TextUtils.equals(requestLogic, AppVersionLogic.class.getName())) {
            if (result._success) {
                view.handleVersionUpdateResult((VersionUpdateResult) result);
            } else {
                // Success was judged by _success, but the error path passes status rather than
                // _responseCode.
                view.handleError(AppVersionLogic.class, result.status, result._response);
            }
        } else if (TextUtils.equals(requestLogic, GetSiteInfoLogic.class.getName())) {
            if (result._success) {
                SiteInfoBean info = (SiteInfoBean) result;
                // Writes into the user cache singleton instead of the view, so later readers of
                // the site id see this value. Cached user info has to exist at this point.
                UserCache.getInstance().getUserInfo().setSiteId(info.getId());
            }
        }
    }

    @Override
    public void start() {
        view.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void checkVersion(AppVersionParams params) {
        // "app_update" is the same key MePresenter uses with AppVersionLogic.
        request(params, "app_update", AppVersionLogic.class);
    }

    @Override
    public void getSiteInfo(AppSiteInfoParams params) {
        request(params, "app_siteinfo", GetSiteInfoLogic.class);

    }
}
