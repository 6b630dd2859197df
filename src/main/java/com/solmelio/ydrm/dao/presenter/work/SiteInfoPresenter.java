/*
 * Requests site information for the current user's lessee and shows it in one view. requestNewSite
 * builds SiteParams from the cached user, packs it with RequestSiteLogic's name into a Bundle and
 * calls requestData. handleReply casts a matching success to SiteInfoResponse for handleSiteInfo,
 * and passes failures to handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestSiteLogic;
import com.solmelio.ydrm.dao.model.params.work.SiteParams;
import com.solmelio.ydrm.dao.model.response.work.SiteInfoResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.work.SiteWrapper;

public class SiteInfoPresenter extends BasePresenter implements SiteWrapper.Presenter {

    private SiteWrapper.View mView;

    public SiteInfoPresenter(Context context, SiteWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T baseResponse) {
        // Only RequestSiteLogic replies are handled; any other name is ignored.
        if (RequestSiteLogic.class.getName().equals(requestLogic)) {
            if (baseResponse._success) {
                mView.handleSiteInfo((SiteInfoResponse) baseResponse);
            } else {
                mView.handleError(RequestSiteLogic.class, baseResponse._responseCode, baseResponse._response);
            }
        }
    }

    @Override
    public void requestNewSite() {
        Bundle bundle = new Bundle();
        // There are no caller arguments; SiteParams is built here with only the lessee id set.
        SiteParams siteParams = new SiteParams();
        // User info must already be cached in UserCache, because getUserInfo() is dereferenced
        // with no null check.
        siteParams.setLesseeId(UserCache.getInstance().getUserInfo().getLesseeId());
        bundle.putParcelable("site_info", siteParams);
        bundle.putString("request_logic", RequestSiteLogic.class.getName());
        requestData(bundle);
    }
}
