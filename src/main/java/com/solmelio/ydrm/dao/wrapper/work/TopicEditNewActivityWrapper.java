/*
 * Declares the contract for creating or editing a topic. It combines TopicEditActivityWrapper's
 * info request with TopicEditWrapper's save and department calls, keeping their exact signatures.
 * Loading uses TopicDetailParams, saving uses TopicSaveParams and the department list uses
 * CommonParam. Results return as TopicInfoResponse, BaseResponse and WorkDeptReponse.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.work.TopicDetailParams;
import com.solmelio.ydrm.dao.model.params.work.TopicSaveParams;
import com.solmelio.ydrm.dao.model.response.work.TopicInfoResponse;
import com.solmelio.ydrm.dao.model.response.work.WorkDeptReponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 新建/编辑选题：选题信息、保存、部门列表
 */
public interface TopicEditNewActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleTopicInfo(TopicInfoResponse response);
        void handleSaveTopic(BaseResponse response);
        void handleWorkDept(WorkDeptReponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestTopicInfo(TopicDetailParams params);
        void saveTopic(TopicSaveParams params);
        void getWorkDept(CommonParam params);
    }
}
