/*
 * Connects a clue editing screen to four backend operations: loading clue details, uploading
 * attachments, deleting attachments and saving the clue. Each public request method passes its
 * params, a key string and a logic class to the inherited request call. Replies come back through
 * handleReply, which picks the view callback by comparing requestLogic with each logic class's
 * fully qualified name. A successful reply goes to the matching handle method on the view, and a
 * failed one goes to handleError tagged with that logic class. start registers this presenter with
 * the view and then calls onStart, and stop calls onStop.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;
import android.util.Log;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestClueInfoLogic;
import com.solmelio.ydrm.dao.logic.work.RequestDeleteClueAttachesLogic;
import com.solmelio.ydrm.dao.logic.work.RequestSaveClueLogic;
import com.solmelio.ydrm.dao.logic.work.UploadClueAttachesLogic;
import com.solmelio.ydrm.dao.model.params.work.ClueDetailParams;
import com.solmelio.ydrm.dao.model.params.work.DeleteClueAttackesParams;
import com.solmelio.ydrm.dao.model.params.work.SaveClueParams;
import com.solmelio.ydrm.dao.model.params.work.UploadClueAttackesParams;
import com.solmelio.ydrm.dao.model.response.work.ClueAttachResponse;
import com.solmelio.ydrm.dao.model.response.work.ClueDetailResponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.ClueEditWrapper;

public class ClueEditPresenter extends BasePresenter implements ClueEditWrapper.Presenter {

    private ClueEditWrapper.View mView;
    public ClueEditPresenter(Context context, ClueEditWrapper.View view) {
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
        // A null reply is dropped with no view callback, so the screen sees neither a success nor
        // an error for it.
        if(result == null){
            return;
        }
        if(RequestClueInfoLogic.class.getName().equals(requestLogic)){
            if(result._success){
                // On success the whole reply is written to the error-level log under the tag Clue
                // before the view is updated.
                Log.e("Clue", result.toString());
                // The reply is cast to ClueDetailResponse, so the clue-info logic must reply with
                // that type or this throws ClassCastException.
                mView.handleClueEditInfo((ClueDetailResponse) result);
            }else{
                mView.handleError(RequestClueInfoLogic.class, result._responseCode,result._response);
            }
        }else if(UploadClueAttachesLogic.class.getName().equals(requestLogic)){
            if(result._success){
                mView.handleUpLoadAttaches((ClueAttachResponse) result);
            }else{
                mView.handleError(UploadClueAttachesLogic.class, result._responseCode,result._response);
            }
        }else if(RequestDeleteClueAttachesLogic.class.getName().equals(requestLogic)){
            if(result._success){
                // Delete and save replies are passed on as their base type, with no cast.
                mView.handleDeleteAttaches(result);
            }else{
                mView.handleError(RequestDeleteClueAttachesLogic.class, result._responseCode,result._response);
            }
        }else if(RequestSaveClueLogic.class.getName().equals(requestLogic)){
            if(result._success){
                mView.handleSaveClueInfo(result);
            }else{
                mView.handleError(RequestSaveClueLogic.class, result._responseCode,result._response);
            }
        }
    }

    @Override
    public void requestClueEditInfo(ClueDetailParams clueDetailParams) {
        request(clueDetailParams, "clue_info", RequestClueInfoLogic.class);
    }

    @Override
    public void upLoadAttaches(UploadClueAttackesParams uploadClueAttackesParams) {
        request(uploadClueAttackesParams, "clue_upload_attaches", UploadClueAttachesLogic.class);
    }

    @Override
    public void deleteAttaches(DeleteClueAttackesParams deleteClueAttackesParams) {
        request(deleteClueAttackesParams, "clue_detail", RequestDeleteClueAttachesLogic.class);
    }

    @Override
    public void saveClueInfo(SaveClueParams saveClueParams) {
        request(saveClueParams, "clue_save", RequestSaveClueLogic.class);
    }
}
