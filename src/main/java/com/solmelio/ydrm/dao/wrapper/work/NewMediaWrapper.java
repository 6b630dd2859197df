/*
 * Declares the contract for new-media accounts and their news. requestNewsMedia takes
 * NewMediaNumParams and returns a NewMediaNumberResponse. requestNewsMediaList takes
 * NewMediaListParams and returns a NewMediaNumListResponse. Each result goes to its own View
 * handler.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.params.work.NewMediaListParams;
import com.solmelio.ydrm.dao.model.params.work.NewMediaNumParams;
import com.solmelio.ydrm.dao.model.response.work.NewMediaNumListResponse;
import com.solmelio.ydrm.dao.model.response.work.NewMediaNumberResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 新媒体号及其新闻列表
 */
public interface NewMediaWrapper {
    interface View extends IBaseView<Presenter> {
        void handleNewsMediaResponse(NewMediaNumberResponse result);
        void handleNewsMediaList(NewMediaNumListResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestNewsMedia(NewMediaNumParams param);
        void requestNewsMediaList(NewMediaListParams params);
    }
}
