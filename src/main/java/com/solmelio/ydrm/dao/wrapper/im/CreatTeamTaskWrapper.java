/*
 * Contract for creating a team task: the presenter takes a CreatTeamTaskParams object, and the
 * view's handleCreatTeamTask receives the outcome as an untyped BaseResponse.
 */
package com.solmelio.ydrm.dao.wrapper.im;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.model.params.im.CreatTeamTaskParams;
import com.solmelio.ydrm.dao.wrapper.IBasePresenter;
import com.solmelio.ydrm.dao.wrapper.IBaseView;

public interface CreatTeamTaskWrapper {

    interface View extends IBaseView<Presenter> {

        void handleCreatTeamTask(BaseResponse res);
    }

    interface Presenter extends IBasePresenter {

        void CreatTeamTask(CreatTeamTaskParams params);
    }
}
