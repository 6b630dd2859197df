/*
 * Contract for saving a live: saveLive takes SaveLiveParams, and handleSaveLive receives a
 * LiveDetailResponse rather than a bare status response.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.params.work.SaveLiveParams;
import com.solmelio.ydrm.dao.model.response.work.LiveDetailResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface LiveCreateWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSaveLive(LiveDetailResponse response);
    }
    interface Presenter extends IBasePresenter {
        void saveLive(SaveLiveParams params);
    }
}
