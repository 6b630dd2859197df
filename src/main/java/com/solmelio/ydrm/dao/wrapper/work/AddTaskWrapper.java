/*
 * Contract for adding a task: the presenter's AddTask takes AddTaskParams, and the view's
 * handleAddTask receives the result as a generic BaseResponse. The View is typed to this file's
 * own Presenter through IBaseView<Presenter>.
 */
package com.solmelio.ydrm.dao.wrapper.work;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.work.AddTaskParams;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface AddTaskWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAddTask(BaseResponse response);
    }
    interface Presenter extends IBasePresenter {

        void AddTask(AddTaskParams body);

    }
}
