/*
 * Routes manuscript-detail work between a view and the inherited request machinery. Each public
 * request method hands its params, a string key and a logic class to the inherited request, and
 * the reply comes back through handleReply tagged with that logic class's name. handleReply
 * compares that name against four logic classes. It then calls the matching success handler, or
 * handleError with the same class, response code and response. In the shown code the view receives
 * this presenter only through start, and stop only calls onStop while keeping the view reference.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestCancleCheckLogic;
import com.solmelio.ydrm.dao.logic.work.RequestCheckerListLogic;
import com.solmelio.ydrm.dao.logic.work.RequestManusCheckLogic;
import com.solmelio.ydrm.dao.logic.work.RequestManuscriptDetailLogic;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.solmelio.ydrm.dao.model.params.work.ManusCheckParams;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptResponse;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.ManuscriptDetailWrapper;

public class ManuscriptDetailPresenter extends BasePresenter implements ManuscriptDetailWrapper.Presenter {
    /**
     * Set once in the constructor; every reply handler calls into it, so it must be non-null by
     * the time replies arrive.
     */
    private ManuscriptDetailWrapper.View mView;

    public ManuscriptDetailPresenter(Context context, ManuscriptDetailWrapper.View mView) {
        super(context);
        this.mView = mView;

    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(this.context);

    }

    @Override
    public void stop() {
        this.onStop(this.context);

    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        // The four checks are separate ifs, but each compares against a different class name, so
        // at most one matches; a name matching none is ignored.
        if (RequestManuscriptDetailLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                // The cast assumes a detail reply is a ManuscriptResponse, whereas check and
                // cancel replies below reach the view uncast as BaseResponse.
                mView.handleManuscriptDetailResult((ManuscriptResponse) result);
            } else {
                mView.handleError(RequestManuscriptDetailLogic.class, result._responseCode, result._response);
            }
        }
        if (RequestManusCheckLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                mView.handleManusCheck(result);
            } else {
                mView.handleError(RequestManusCheckLogic.class, result._responseCode, result._response);
            }
        }

        if (RequestCancleCheckLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                mView.handleCancleCheck(result);
            } else {
                mView.handleError(RequestCancleCheckLogic.class, result._responseCode, result._response);
            }
        }

        if (RequestCheckerListLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                mView.handleCheckerList((ReporterListBean) result);
            } else {
                mView.handleError(RequestCheckerListLogic.class, result._responseCode, result._response);
            }
        }
    }

    @Override
    public void requestManuscriptDetailResult(ManscriptDetailParams params) {
        request(params, "manus_detail", RequestManuscriptDetailLogic.class);
    }

    @Override
    public void requestManusCheck(ManusCheckParams params) {
        request(params, "manus_check", RequestManusCheckLogic.class);
    }

    @Override
    public void requestCancleCheckResult(ManscriptDetailParams params) {
        // Cancelling a check reuses the detail params type rather than ManusCheckParams, and gets
        // its own key and logic class so its reply stays distinct.
        request(params, "manus_cancle_check", RequestCancleCheckLogic.class);
    }


    @Override
    public void getCheckerList(CommonParam param) {
        // The checker list reply is cast to ReporterListBean in handleReply, the same reply type
        // the reporter list presenter uses.
        request(param, "checker_list", RequestCheckerListLogic.class);
    }
}
