/*
 * Media detail contract in which both presenter calls take the same MediaDetailsParams.
 * requestDetails is paired with handleDetailsResult, which receives a ContentItem, and checkManus
 * is paired with onCheckSuccess, which receives a CommonResponse.
 */
package com.solmelio.ydrm.dao.wrapper.main;

import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.model.params.main.MediaDetailsParams;
import com.solmelio.ydrm.dao.model.response.work.ContentItem;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface MediaDetailsWrapper {

    interface View extends IBaseView<Presenter> {

        void handleDetailsResult(ContentItem res);

        void onCheckSuccess(CommonResponse res);
    }

    interface Presenter extends IBasePresenter {

        void requestDetails(MediaDetailsParams reqParams);

        void checkManus(MediaDetailsParams reqParams);
    }
}
