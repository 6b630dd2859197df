/*
 * Saves edited content. handleEditSave packs the EditParams under editor_save and the
 * EditorSaveLogic class name under request_logic into a Bundle for requestData. handleReply, keyed
 * on that same class name, passes a successful reply cast to CommonResponse to onRequestSuccess,
 * or reports a failure through handleError.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.dao.logic.work.EditorSaveLogic;
import com.solmelio.ydrm.dao.model.params.work.EditParams;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.EditorSaveWrapper;

public class EditorSavePresenter extends BasePresenter implements EditorSaveWrapper.Presenter {

    private EditorSaveWrapper.View mView;
    public EditorSavePresenter(Context context, EditorSaveWrapper.View view) {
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
        // Replies for other logics are ignored, and with no null check a null reply for this logic
        // throws when _success is read.
        if(EditorSaveLogic.class.getName().equals(requestLogic)){
            if(result._success){
                mView.onRequestSuccess((CommonResponse) result);
            }else{
                mView.handleError(EditorSaveLogic.class, result._responseCode,result._response);
            }
        }
    }

    @Override
    public void handleEditSave(EditParams param) {
        Bundle data = new Bundle();
        data.putParcelable("editor_save", param);
        data.putString("request_logic",EditorSaveLogic.class.getName());
        requestData(data);
    }
}
