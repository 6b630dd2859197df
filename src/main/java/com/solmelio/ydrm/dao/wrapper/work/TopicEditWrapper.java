/*
 * Declares the save and department-list calls for topic editing. saveTopic takes TopicSaveParams
 * and reports a BaseResponse. getWorkDept takes the shared CommonParam and reports a
 * WorkDeptReponse.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.work.TopicSaveParams;
import com.solmelio.ydrm.dao.model.response.work.WorkDeptReponse;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

/**
 * 选题编辑：保存与部门列表
 */
public interface TopicEditWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSaveTopic(BaseResponse response);
        void handleWorkDept(WorkDeptReponse response);
    }

    interface Presenter extends IBasePresenter {
        void saveTopic(TopicSaveParams params);
        void getWorkDept(CommonParam params);
    }
}
