/*
 * Notification list contract with one list request and three actions on news flashes.
 * getNewsFlashList takes NewsFlashParams and is paired with a NewsFlashResponse callback. Read-all
 * and clear-all take only a CommonParam, while read-only takes NoticeParams. All three actions
 * report back as BaseResponse through their own handleNewsFlash callback.
 */
package com.solmelio.ydrm.dao.wrapper.main;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.main.NewsFlashParams;
import com.solmelio.ydrm.dao.model.params.main.NoticeParams;
import com.solmelio.ydrm.dao.model.response.main.NewsFlashResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface NotifyListActivityWrapper {

    interface View extends IBaseView<Presenter> {

        void handleNewsFlashResult(NewsFlashResponse res);

        void handleNewsFlashReadAll(BaseResponse res);

        void handleNewsFlashClearAll(BaseResponse res);

        void handleNewsFlashReadOnly(BaseResponse res);

    }

    interface Presenter extends IBasePresenter {

        void getNewsFlashList(NewsFlashParams params);

        void requestNewsFlashReadAll(CommonParam params);

        void requestNewsFlashClearAll(CommonParam params);

        void requestNewsFlashReadOnly(NoticeParams params);

    }
}
