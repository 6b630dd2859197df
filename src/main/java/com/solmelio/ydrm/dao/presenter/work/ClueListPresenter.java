/*
 * Requests the clue types for a clue list screen and hands the reply back to its view.
 * requestClueTypes sends the common params under the clue_types_params key through
 * RequestClueTypesLogic. handleReply then passes a successful reply, cast to ClueTypesResponse, to
 * the view, or reports a failure through handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestClueTypesLogic;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.response.work.ClueTypesResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.ClueListWrapper;

public class ClueListPresenter extends BasePresenter implements ClueListWrapper.Presenter {

    private ClueListWrapper.View mView;
    public ClueListPresenter(Context context, ClueListWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(context);
    }

    @Override
    public void stop() {
        this.onStop(context);
    }

    @Override
    protected  <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        // Replies from any other logic are ignored, and there is no null check here, so a null
        // reply for this logic throws when its _success field is read.
        if(RequestClueTypesLogic.class.getName().equals(requestLogic)){
            if(result._success){
                mView.handleClueTypesResponse((ClueTypesResponse) result);
            }else{
                mView.handleError(RequestClueTypesLogic.class, result._responseCode,result._response);
            }
        }
    }

    @Override
    public void requestClueTypes(CommonParam commonParam) {
        request(commonParam, "clue_types_params", RequestClueTypesLogic.class);
    }
}
