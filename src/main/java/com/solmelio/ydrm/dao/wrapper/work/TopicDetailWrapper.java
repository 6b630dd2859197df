/*
 * Declares the topic detail contract: requestTopicDetail, deleteTopic and checkTopic each take
 * their own params class. The detail arrives as a TopicBaseBean. Delete and check both return a
 * BaseResponse, but to separate handlers, so the View knows which action finished.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.work.TopicCheckParams;
import com.solmelio.ydrm.dao.model.params.work.TopicDeleteParams;
import com.solmelio.ydrm.dao.model.params.work.TopicDetailParams;
import com.solmelio.ydrm.dao.model.response.work.TopicBaseBean;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 选题详情：详情、删除、审核
 */
public interface TopicDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleTopicDetail(TopicBaseBean response);
        void handleDeleteTopic(BaseResponse response);
        void handleCheckTopic(BaseResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestTopicDetail(TopicDetailParams params);
        void deleteTopic(TopicDeleteParams params);
        void checkTopic(TopicCheckParams params);
    }
}
