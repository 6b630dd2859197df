/*
 * Serves one list screen whose kind is fixed by the type string given at construction.
 * requestListResult turns that string into an EnumFragment constant. For each constant it casts
 * the params to the matching class and calls a helper that sends them through the inherited
 * request call with its own key and logic class. Replies are not routed by logic name: handleReply
 * sends every successful reply to handleListResult and every failure to handleErrorResult, tagged
 * with the type string.
 */
package com.solmelio.ydrm.dao.presenter.work;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.dao.logic.work.CmsCirculationLogic;
import com.solmelio.ydrm.dao.logic.work.GetLiveListLogic;
import com.solmelio.ydrm.dao.logic.work.RequestCheckListLogic;
import com.solmelio.ydrm.dao.logic.work.RequestCirculationListLogic;
import com.solmelio.ydrm.dao.logic.work.RequestClueListLogic;
import com.solmelio.ydrm.dao.logic.work.RequestContentMyManusLogic;
import com.solmelio.ydrm.dao.logic.work.RequestDeptManusListLogic;
import com.solmelio.ydrm.dao.logic.work.RequestIssueChannelLogic;
import com.solmelio.ydrm.dao.logic.work.RequestIssueRecordLogic;
import com.solmelio.ydrm.dao.logic.work.RequestMyManusListLogic;
import com.solmelio.ydrm.dao.logic.work.RequestNewMediaListLogic;
import com.solmelio.ydrm.dao.logic.work.RequestPassONLogic;
import com.solmelio.ydrm.dao.logic.work.RequestPublicManusListLogic;
import com.solmelio.ydrm.dao.logic.work.RequestRemindManusListLogic;
import com.solmelio.ydrm.dao.logic.work.RequestSubmitContentListLogic;
import com.solmelio.ydrm.dao.logic.work.RequestTopicListLogic;
import com.solmelio.ydrm.dao.logic.work.UserMaterialLogic;
import com.solmelio.ydrm.dao.model.params.BaseParam;
import com.solmelio.ydrm.dao.model.params.work.CheckListParams;
import com.solmelio.ydrm.dao.model.params.work.ClueListParams;
import com.solmelio.ydrm.dao.model.params.work.CmsCirculationParams;
import com.solmelio.ydrm.dao.model.params.work.ContentListParams;
import com.solmelio.ydrm.dao.model.params.work.DeptMaunsParams;
import com.solmelio.ydrm.dao.model.params.work.IssueChannelParams;
import com.solmelio.ydrm.dao.model.params.work.IssueRecordParams;
import com.solmelio.ydrm.dao.model.params.work.LiveListParams;
import com.solmelio.ydrm.dao.model.params.work.MyMaunsParams;
import com.solmelio.ydrm.dao.model.params.work.NewMediaListParams;
import com.solmelio.ydrm.dao.model.params.work.PassOnParams;
import com.solmelio.ydrm.dao.model.params.work.PublicMaunsParams;
import com.solmelio.ydrm.dao.model.params.work.RemindMeMaunsParams;
import com.solmelio.ydrm.dao.model.params.work.TopicListParams;
import com.solmelio.ydrm.dao.model.params.work.UserMaterialParams;
import com.solmelio.ydrm.dao.presenter.BasePresenter;
import com.solmelio.ydrm.dao.wrapper.work.ContentFragmentWrapper;

public class ContentFragmentPresenter extends BasePresenter implements ContentFragmentWrapper.Presenter {
    private ContentFragmentWrapper.View mView;
    /**
     * Name of an EnumFragment constant; it picks the request in requestListResult and labels
     * errors in handleReply, and it is set only in the constructor.
     */
    private String type;
    public ContentFragmentPresenter(Context context, ContentFragmentWrapper.View view, String type) {
        super(context);
        this.mView = view;
        this.type = type;
    }

    @Override
    public void start() {
        // The view receives its presenter reference before onStart runs with the inherited
        // context, and stop calls the matching onStop.
        mView.setPresenter(this);
        this.onStart(context);
    }

    @Override
    public void stop() {
        this.onStop(context);
    }

    @Override
    protected  <T extends BaseResponse> void handleReply(String requestLogic, T result) {
        // A null reply is dropped silently, so the view gets no callback for it.
        if(result == null){
            return;
        }
        // requestLogic is never checked, so a reply from any logic lands in the same two view
        // callbacks, and a success is passed on uncast.
        if(result._success){
            mView.handleListResult(result);
        }else{
            // Errors carry the type string rather than a logic class, so they identify the list
            // that failed, not the request.
            mView.handleErrorResult(this.type, result._responseCode,result._response);
        }
    }

    @Override
    public void requestListResult(BaseParam param) {
        // valueOf needs the exact constant name: a type that matches no constant throws
        // IllegalArgumentException, and a null type throws NullPointerException. A constant with
        // no case below sends no request.
        switch (EnumFragment.valueOf(type)){
            // Each case casts param to the class its helper expects, so passing a TopicListParams
            // while type is CLUE throws ClassCastException before any request is sent.
            case CLUE:
                requestClueResult((ClueListParams)param);
                break;
            case TOPIC:
                requestTopicResult((TopicListParams)param);
                break;
            case CHECK:
                requestCheckResult((CheckListParams)param);
                break;
            case CIRCULATION:
                // CIRCULATION is the only case that passes param on without a cast, because its
                // helper accepts any BaseParam.
                requestCirculationResult(param);
                break;
            case MY_MANUS:
                requestMyManusResult((MyMaunsParams)param);
                break;
            case DEPT_MANUS:
                requestDeptManusResult((DeptMaunsParams)param);
                break;
            case PUBLIC_MANUS:
                requestPublicManusResult((PublicMaunsParams)param);
                break;
            case REMIND_MANUS:
                requestRemindManusResult((RemindMeMaunsParams)param);
                break;
            case LIVE:
                requestLiveResult((LiveListParams)param);
                break;
            case CONTENT_MANUS:
                requestContentManusResult((ContentListParams)param);
                break;
            case PASSON:
                requestPassOnResult((PassOnParams)param);
                break;
            case CMSPASSON:
                requestCmsPassOnResult((CmsCirculationParams)param);
                break;
            case EXPRESS:
                // EXPRESS and CONTENT_MANUS both take ContentListParams but go to different
                // logics, under the submit_content_list and content_my_manus keys.
                requestSubmitContentList((ContentListParams)param);
                break;
            case USER_MATERIAL_LIST:
                requestUserMaterialList((UserMaterialParams)param);
                break;
            case MEDIA_NUMBER:
                requestMediaList((NewMediaListParams) param);
                break;
            case RELATIVE_CLUE:
                // RELATIVE_CLUE reuses the CLUE request, so both send clue_list through
                // RequestClueListLogic.
                requestClueResult((ClueListParams)param);
                break;
            case ISSUE_RECORD:
                requestIssueRecordResult((IssueRecordParams) param);
                break;
            case ISSUE_CHANNEL:
                requestIssueChannelResult((IssueChannelParams) param);
                break;
        }
    }

    /**
     * Each helper pairs a fixed key string with one logic class, and only that key and class
     * differ between list kinds.
     */
    private void requestCmsPassOnResult(CmsCirculationParams param) {
        request(param, "cms_circulation", CmsCirculationLogic.class);
    }

    private void requestMediaList(NewMediaListParams param) {
        request(param, "news_media_num_list", RequestNewMediaListLogic.class);
    }

    private void requestPassOnResult(PassOnParams param) {
        request(param, "pass_on_list", RequestPassONLogic.class);
    }

    private void requestSubmitContentList(ContentListParams param) {
        request(param, "submit_content_list", RequestSubmitContentListLogic.class);
    }

    private void requestUserMaterialList(UserMaterialParams param) {
        request(param, "user_material", UserMaterialLogic.class);
    }

    /**
     * The public helpers can be called directly, bypassing the type switch, but their replies
     * still go through the type-agnostic handleReply.
     */
    public void requestClueResult(ClueListParams clueListParams) {
        request(clueListParams, "clue_list", RequestClueListLogic.class);
    }

    public void requestTopicResult(TopicListParams topicListParams) {
        request(topicListParams, "topic_list", RequestTopicListLogic.class);
    }

    public void requestCheckResult(CheckListParams checkListParams) {
        request(checkListParams, "check_list", RequestCheckListLogic.class);
    }

    /**
     * This helper accepts the base BaseParam type, so any params object is sent as it is.
     */
    public void requestCirculationResult(BaseParam param) {
        request(param, "circulation_list", RequestCirculationListLogic.class);
    }

    public void requestMyManusResult(MyMaunsParams param) {
        request(param, "my_manus_list", RequestMyManusListLogic.class);
    }

    public void requestDeptManusResult(DeptMaunsParams param) {
        request(param, "dept_manus_list", RequestDeptManusListLogic.class);
    }

    public void requestPublicManusResult(PublicMaunsParams param) {
        request(param, "public_manus_list", RequestPublicManusListLogic.class);
    }

    public void requestRemindManusResult(RemindMeMaunsParams param) {
        request(param, "remind_manus_list", RequestRemindManusListLogic.class);
    }

    public void requestLiveResult(LiveListParams param) {
        request(param, "live_list", GetLiveListLogic.class);
    }

    public void requestContentManusResult(ContentListParams param) {
        request(param, "content_my_manus", RequestContentMyManusLogic.class);
    }

    public void requestIssueRecordResult(IssueRecordParams param) { request(param, "content_issue_record", RequestIssueRecordLogic.class);}

    public void requestIssueChannelResult(IssueChannelParams param) { request(param, "content_issue_channel", RequestIssueChannelLogic.class);}
}
