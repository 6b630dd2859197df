/*
 * Message tab contract with two loads. getMessageList takes a CommonParam and feeds
 * handleMessageListResult with a MainMessageResponse. getNewsFlashList takes NewsFlashParams and
 * feeds handleNewsFlashResult with a NewsFlashResponse, the same request and response types used
 * by NotifyListActivityWrapper.
 */
package com.solmelio.ydrm.dao.wrapper.main;

import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.main.NewsFlashParams;
import com.solmelio.ydrm.dao.model.response.main.MainMessageResponse;
import com.solmelio.ydrm.dao.model.response.main.NewsFlashResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface NotifyMessageFragmentWrapper {

    interface View extends IBaseView<Presenter> {

        void handleMessageListResult(MainMessageResponse response);

        void handleNewsFlashResult(NewsFlashResponse response);

    }

    interface Presenter extends IBasePresenter {

        void getMessageList(CommonParam params);

        void getNewsFlashList(NewsFlashParams params);
    }
}
