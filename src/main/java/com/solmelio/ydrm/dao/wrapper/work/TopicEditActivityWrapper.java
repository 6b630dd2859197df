/*
 * Declares a one-call contract that loads topic information using TopicDetailParams and passes it
 * to the View as a TopicInfoResponse. TopicEditNewActivityWrapper declares the same pair.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.dao.model.params.work.TopicDetailParams;
import com.solmelio.ydrm.dao.model.response.work.TopicInfoResponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 选题编辑：选题信息
 */
public interface TopicEditActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleTopicInfo(TopicInfoResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestTopicInfo(TopicDetailParams params);
    }
}
