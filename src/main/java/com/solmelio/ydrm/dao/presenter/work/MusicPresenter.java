/*
 * Runs the media-library and tag queries of a music screen. Each Query method packs its params as
 * a Parcelable under its own key, adds the logic class name under request_logic, and passes the
 * Bundle to the inherited requestData. Replies return through handleReply, which walks a single
 * if/else chain keyed on that class name. It casts media lists and search results to
 * MusicListResponse and tag lists to MusicTagListResponse before calling the matching view
 * handler, or calls handleError with the class, code and response. The view can be replaced after
 * construction through setmView.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.MusicSearchAllLogic;
import com.solmelio.ydrm.dao.logic.work.QueryAtMeMediaListLogic;
import com.solmelio.ydrm.dao.logic.work.QueryMyMediaListLogic;
import com.solmelio.ydrm.dao.logic.work.QueryMyTagListLogic;
import com.solmelio.ydrm.dao.logic.work.QueryPubTagListLogic;
import com.solmelio.ydrm.dao.logic.work.QueryPublicMediaListLogic;
import com.solmelio.ydrm.dao.model.params.work.MusicListParams;
import com.solmelio.ydrm.dao.model.params.work.MusicTagParams;
import com.solmelio.ydrm.dao.model.response.work.MusicListResponse;
import com.solmelio.ydrm.dao.model.response.work.MusicTagListResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.MusicWrapper;

public class MusicPresenter extends BasePresenter implements MusicWrapper.Presenter {

    /**
     * Not final: setmView replaces it, and every reply handled after the swap goes to the new
     * view.
     */
    private MusicWrapper.View mView;

    public MusicPresenter(Context context, MusicWrapper.View viewMy) {
        super(context);

        this.mView = viewMy;
    }

    /**
     * Swapping the view does not call setPresenter on it; only start does that, for whichever view
     * is current at the time.
     */
    public void setmView(MusicWrapper.View mView) {
        this.mView = mView;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        // At most one branch runs per reply, and a name matching none is ignored. The first two
        // comparisons call equalsIgnoreCase on requestLogic itself, so a null name fails there
        // before reaching the later equals checks.
        if (requestLogic.equalsIgnoreCase(QueryMyMediaListLogic.class.getName())) {
            if (result._success) {
                mView.handleMyMediaList((MusicListResponse) result);

            } else {
                mView.handleError(QueryMyMediaListLogic.class, result._responseCode, result._response);
            }
        } else if (requestLogic.equalsIgnoreCase(QueryPublicMediaListLogic.class.getName())) {
            if (result._success) {
                mView.handlePublicMediaList((MusicListResponse) result);

            } else {
                mView.handleError(QueryPublicMediaListLogic.class, result._responseCode, result._response);
            }
        } else if (QueryAtMeMediaListLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                mView.handleAtMeMediaList((MusicListResponse) result);

            } else {
                mView.handleError(QueryAtMeMediaListLogic.class, result._responseCode, result._response);
            }
        } else if (QueryMyTagListLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                mView.handleQueryMyTags((MusicTagListResponse) result);

            } else {
                mView.handleError(QueryMyTagListLogic.class, result._responseCode, result._response);
            }
        } else if (QueryPubTagListLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                mView.handleQueryPubTags((MusicTagListResponse) result);

            } else {
                mView.handleError(QueryPubTagListLogic.class, result._responseCode, result._response);
            }
        } else if (MusicSearchAllLogic.class.getName().equals(requestLogic)) {
            if (result._success) {
                mView.handleMusicSearch((MusicListResponse) result);

            } else {
                mView.handleError(MusicSearchAllLogic.class, result._responseCode, result._response);
            }
        }
    }

    @Override
    public void QueryMyMediaList(MusicListParams param) {
        Bundle bundle = new Bundle();
        // Each query uses a distinct Parcelable key, for example query_my_media here and
        // query_public_media below. request_logic carries the class name that handleReply later
        // matches.
        bundle.putParcelable("query_my_media", param);
        bundle.putString("request_logic", QueryMyMediaListLogic.class.getName());

        requestData(bundle);
    }

    @Override
    public void QueryPublicMediaList(MusicListParams param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("query_public_media", param);
        bundle.putString("request_logic", QueryPublicMediaListLogic.class.getName());

        requestData(bundle);
    }

    @Override
    public void QueryAtMeMediaList(MusicListParams param) {
        Bundle bundle = new Bundle();
        // At-me media shares MusicListParams and MusicListResponse with the other lists; only the
        // key and logic class keep its reply on handleAtMeMediaList.
        bundle.putParcelable("query_at_me_media", param);
        bundle.putString("request_logic", QueryAtMeMediaListLogic.class.getName());

        requestData(bundle);
    }

    @Override
    public void QueryMyTags(MusicTagParams param) {
        Bundle bundle = new Bundle();
        // Both tag queries take MusicTagParams and return MusicTagListResponse; their keys
        // query_my_tag and query_pub_tag and their logic classes separate them.
        bundle.putParcelable("query_my_tag", param);
        bundle.putString("request_logic", QueryMyTagListLogic.class.getName());

        requestData(bundle);
    }

    @Override
    public void QueryPubTags(MusicTagParams param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("query_pub_tag", param);
        bundle.putString("request_logic", QueryPubTagListLogic.class.getName());

        requestData(bundle);
    }

    @Override
    public void QueryMusicSearchAll(MusicListParams params) {
        Bundle bundle = new Bundle();
        // Search has its own key and logic class, so its reply goes to handleMusicSearch rather
        // than to a media-list handler.
        bundle.putParcelable("music_search", params);
        bundle.putString("request_logic", MusicSearchAllLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(this.context);

    }

    @Override
    public void stop() {
        // Only onStop is called; the view reference stays set.
        this.onStop(this.context);
    }
}
