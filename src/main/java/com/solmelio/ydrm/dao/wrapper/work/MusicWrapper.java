/*
 * Declares the contract for browsing music material: three lists (my, public and at-me), two tag
 * queries and a search. Every list request and the search take MusicListParams, and their results
 * reach the View as MusicListResponse. Both tag queries use MusicTagParams and
 * MusicTagListResponse.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.params.work.MusicListParams;
import com.solmelio.ydrm.dao.model.params.work.MusicTagParams;
import com.solmelio.ydrm.dao.model.response.work.MusicListResponse;
import com.solmelio.ydrm.dao.model.response.work.MusicTagListResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 音乐素材：我的、公共、@我的列表，标签与搜索
 */
public interface MusicWrapper {
    interface View extends IBaseView<Presenter> {
        void handleMyMediaList(MusicListResponse response);
        void handlePublicMediaList(MusicListResponse response);
        void handleAtMeMediaList(MusicListResponse response);
        void handleQueryMyTags(MusicTagListResponse response);
        void handleQueryPubTags(MusicTagListResponse response);
        void handleMusicSearch(MusicListResponse response);
    }

    interface Presenter extends IBasePresenter {
        /**
         * These Presenter methods start with a capital letter, unlike the other contracts here, so
         * implementing classes must use exactly this spelling.
         */
        void QueryMyMediaList(MusicListParams param);
        void QueryPublicMediaList(MusicListParams param);
        void QueryAtMeMediaList(MusicListParams param);
        void QueryMyTags(MusicTagParams param);
        void QueryPubTags(MusicTagParams param);
        void QueryMusicSearchAll(MusicListParams params);
    }
}
