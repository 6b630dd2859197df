/*
 * Drives five interview requests (detail, delete, finish, save and receive) for an
 * InterviewWrapper view. Each public method passes its params, a string key and its logic class to
 * the inherited request helper. handleReply then checks the reply's logic name against each class
 * name in turn and calls the matching view callback on success, or handleError tagged with that
 * logic class on failure. Only the detail reply is cast to a specific response type; the other
 * four reach the view as the generic result. start gives the view this presenter before calling
 * onStart.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.logic.work.RequestInterviewDeleteLogic;
import com.solmelio.ydrm.dao.logic.work.RequestInterviewDetailLogic;
import com.solmelio.ydrm.dao.logic.work.RequestInterviewFinishLogic;
import com.solmelio.ydrm.dao.logic.work.RequestInterviewSaveLogic;
import com.solmelio.ydrm.dao.logic.work.RequestMyInterviewReceiveLogic;
import com.solmelio.ydrm.dao.model.params.work.InterviewDetailParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewFinishParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewSaveParams;
import com.solmelio.ydrm.dao.model.response.work.InterviewDetailReponse;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.InterviewWrapper;

public class InterviewPresenter  extends BasePresenter implements InterviewWrapper.Presenter{

    private InterviewWrapper.View mView;

    public InterviewPresenter(Context context, InterviewWrapper.View view) {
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
        // A logic name that matches none of the five branches produces no callback, so the view
        // hears nothing for it.
        if (RequestInterviewDetailLogic.class.getName().equals(logic)) {
            if (result._success) {
                // A successful detail reply must be an InterviewDetailReponse, or this cast throws
                // ClassCastException.
                mView.handleInterviewDetail((InterviewDetailReponse) result);
            } else {
                // For a failed detail reply with status 506, the view gets 506 whatever
                // _responseCode held. With any other status, such as 500, the original
                // _responseCode is passed on unchanged.
                int code = result._responseCode;
                //状态为506时以status作为错误码
                if (result.status == 506) {
                    code = result.status;
                }
                mView.handleError(RequestInterviewDetailLogic.class, code, result._response);
            }
        }else if (RequestInterviewDeleteLogic.class.getName().equals(logic)) {
            if (result._success) {
                mView.handleDeleteInterview(result);
            } else {
                mView.handleError(RequestInterviewDeleteLogic.class, result._responseCode, result._response);
            }
        }else if (RequestInterviewFinishLogic.class.getName().equals(logic)) {
            if (result._success) {
                mView.handleFinishInterview(result);
            } else {
                mView.handleError(RequestInterviewFinishLogic.class, result._responseCode, result._response);
            }
        }else if (RequestInterviewSaveLogic.class.getName().equals(logic)) {
            if (result._success) {
                mView.handleSaveInterview(result);
            } else {
                mView.handleError(RequestInterviewSaveLogic.class, result._responseCode, result._response);
            }
        }else if (RequestMyInterviewReceiveLogic.class.getName().equals(logic)) {
            if (result._success) {
                mView.handleInterviewReceive(result);
            } else {
                mView.handleError(RequestMyInterviewReceiveLogic.class, result._responseCode, result._response);
            }
        }
    }

    @Override
    public void getInterviewDetail(InterviewDetailParams param) {
        request(param,"interview_detail",RequestInterviewDetailLogic.class);
    }

    @Override
    public void deleteInterview(InterviewDetailParams param) {
        // Delete takes the same InterviewDetailParams type as the detail request; only the key and
        // the logic class differ between the two calls.
        request(param,"interview_delete",RequestInterviewDeleteLogic.class);
    }

    @Override
    public void finishInterview(InterviewFinishParams param) {
        request(param,"interview_finish",RequestInterviewFinishLogic.class);
    }

    @Override
    public void saveInterview(InterviewSaveParams param) {
        request(param,"interview_save",RequestInterviewSaveLogic.class);
    }

    @Override
    public void changeInterviewReceive(InterviewReceiveParams params) {
        // The "my_interview_receive" request is answered in handleReply's last branch, which
        // passes a success to handleInterviewReceive without casting it.
        request(params,"my_interview_receive",RequestMyInterviewReceiveLogic.class);
    }
}
