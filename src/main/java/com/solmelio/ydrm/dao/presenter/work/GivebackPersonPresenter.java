/*
 * Requests the give-back person list and hands it to a GivebackPersonWrapper view. giveBackPerson
 * puts the params and GivebackPersonListLogic's class name into a Bundle for requestData.
 * handleReply answers only replies carrying that same name. A success is cast to ReporterListBean
 * and passed to handleGiveBackPerson, and a failure goes to handleError with its response code and
 * text.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.GivebackPersonListLogic;
import com.solmelio.ydrm.dao.model.params.work.GiveBackPersonParams;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.GivebackPersonWrapper;

public class GivebackPersonPresenter extends BasePresenter implements  GivebackPersonWrapper.Presenter{

    private GivebackPersonWrapper.View mView;

    public GivebackPersonPresenter(Context context, GivebackPersonWrapper.View view) {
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
    protected <T extends BaseResponse> void handleReply(String logic, T result) {
        if (GivebackPersonListLogic.class.getName().equals(logic)) {
            if (result._success) {
                mView.handleGiveBackPerson((ReporterListBean) result);
            } else {
                mView.handleError(GivebackPersonListLogic.class, result._responseCode, result._response);
            }
        }
    }

    @Override
    public void giveBackPerson(GiveBackPersonParams param) {
        //bundle用来传递参数
        Bundle arg = new Bundle();
        // The params are stored under "reporter_list", the key GetReportListPresenter also uses,
        // while the "request_logic" entry here names a different logic class.
        arg.putParcelable("reporter_list", param);
        arg.putString("request_logic", GivebackPersonListLogic.class.getName());
        requestData(arg);
    }
}
