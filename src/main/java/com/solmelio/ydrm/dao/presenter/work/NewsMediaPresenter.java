/*
 * Requests a new-media count and a list of counts, then passes each reply to the view.
 * requestNewsMedia stamps the site id from the UserCache singleton into its params before sending,
 * while requestNewsMediaList sends its params as given. Both go through the inherited request with
 * a string key and a logic class. handleReply casts successful replies by logic class name to
 * NewMediaNumberResponse or NewMediaNumListResponse, and sends failures to handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestNewMediaListLogic;
import com.solmelio.ydrm.dao.logic.work.RequestNewMediaLogic;
import com.solmelio.ydrm.dao.model.params.work.NewMediaListParams;
import com.solmelio.ydrm.dao.model.params.work.NewMediaNumParams;
import com.solmelio.ydrm.dao.model.response.work.NewMediaNumListResponse;
import com.solmelio.ydrm.dao.model.response.work.NewMediaNumberResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.work.NewMediaWrapper;

public class NewsMediaPresenter extends BasePresenter implements NewMediaWrapper.Presenter {
    private NewMediaWrapper.View mView;

    public NewsMediaPresenter(Context context, NewMediaWrapper.View mView) {
        super(context);
        this.mView = mView;

    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        if (RequestNewMediaLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                mView.handleNewsMediaResponse((NewMediaNumberResponse) result);

            } else {
                mView.handleError(RequestNewMediaLogic.class, result._responseCode, result._response);
            }
        }

        // Separate if from the one above; the names differ, so a reply reaches one handler at
        // most.
        if (RequestNewMediaListLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                mView.handleNewsMediaList((NewMediaNumListResponse) result);

            } else {
                mView.handleError(RequestNewMediaListLogic.class, result._responseCode, result._response);
            }
        }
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
    public void requestNewsMedia(NewMediaNumParams param) {
        // Writes into the caller's params object, replacing any site id it already held, so the
        // request carries the cached site id.
        param.setSiteId(UserCache.getInstance().getSiteId());
        request(param, "news_media_num", RequestNewMediaLogic.class);
    }

    @Override
    public void requestNewsMediaList(NewMediaListParams params) {
        // Unlike the count request, no site id is filled in here; the caller's params are sent
        // unchanged.
        request(params, "news_media_num_list", RequestNewMediaListLogic.class);

    }
}
