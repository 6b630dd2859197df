/*
 * Sends a single add-task request and hands its outcome to the view. AddTask packs the params into
 * a Bundle tagged with AddTaskLogic's name. handleReply later matches that same name to choose
 * between handleAddTask and handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.AddTaskLogic;
import com.solmelio.ydrm.dao.model.params.work.AddTaskParams;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.AddTaskWrapper;

public class AddTaskPresenter extends BasePresenter implements AddTaskWrapper.Presenter {

    private AddTaskWrapper.View mView;

    public AddTaskPresenter(Context context, AddTaskWrapper.View view) {
        super(context);
        mView = view;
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
    protected <T extends BaseResponse> void handleReply(String requestLogic, T data) {
        // A reply tagged with any other logic name gets no callback.
        if (AddTaskLogic.class.getName().equals(requestLogic)) { //领取任务
            if (data._success) {
                // The reply reaches the view uncast, as the base response type.
                mView.handleAddTask(data);

            } else {
                // The error reports _responseCode, where the login presenter reports status.
                mView.handleError(AddTaskLogic.class, data._responseCode, data._response);
            }

        }
    }

    @Override
    public void AddTask(AddTaskParams addTaskParams) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("add_task", addTaskParams);
        bundle.putString("request_logic", AddTaskLogic.class.getName());
        requestData(bundle);
    }
}
