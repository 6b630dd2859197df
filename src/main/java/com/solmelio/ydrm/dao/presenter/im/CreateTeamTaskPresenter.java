/*
 * Sends a create-team-task request and routes its reply to the view. CreatTeamTask hands the
 * params to the base request under the key "create_team_task", tagged with CreateTeamTaskLogic.
 * handleReply matches replies by that class name and chooses between the success and error view
 * callbacks. start hands the presenter to the view before onStart runs.
 */
package com.solmelio.ydrm.dao.presenter.im;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.im.CreateTeamTaskLogic;
import com.solmelio.ydrm.dao.model.params.im.CreatTeamTaskParams;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.im.CreatTeamTaskWrapper;

public class CreateTeamTaskPresenter extends BasePresenter implements CreatTeamTaskWrapper.Presenter {

    private CreatTeamTaskWrapper.View mView;

    public CreateTeamTaskPresenter(Context context, CreatTeamTaskWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logic, T resp) {
        // TextUtils.equals accepts null. A reply from any other logic class falls through and is
        // ignored.
        if (TextUtils.equals(logic, CreateTeamTaskLogic.class.getName())) {
            // Success is judged here by the numeric status being 200. The other presenters judge
            // it by the _success flag instead.
            if (resp.status == 200) {
                mView.handleCreatTeamTask(resp);
            } else {
                // The error carries the same status that failed the check above, together with the
                // raw response.
                mView.handleError(CreateTeamTaskLogic.class, resp.status, resp._response);
            }
        }
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void CreatTeamTask(CreatTeamTaskParams params) {
        // The logic class passed here is what handleReply compares against, so the two must stay
        // the same class.
        request(params, "create_team_task", CreateTeamTaskLogic.class);
    }
}
