/*
 * Sends the app's server calls for manuscripts, topics, clues, interview plans, media, content and
 * live activities, each as one request through the gateway. Every public method turns its params
 * object into a request map with getMap(), picks a gateway path and a CommandType, and hands both
 * to a TokenDAC that lives only for that call. The class keeps no fields of its own, so the only
 * state the methods share is the mConfig inherited from BaseDao, and no method here has to be
 * called before another. Most calls POST a plain map. A few use GET, and the upload methods use
 * POSTFILE with extra DataParameter entries for file paths, JSON text and a progress callback.
 * Several gateway paths are reached by two methods with different params or response classes, so
 * the shape a caller gets back depends on the method it picks.
 */
package com.solmelio.ydrm.dao.dao;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.dac.IDacConfig;
import com.solmelio.ydrm.common.http.dac.common.CommandType;
import com.solmelio.ydrm.common.http.dac.common.DataParameter;
import com.solmelio.ydrm.common.http.dao.BaseDao;
import com.solmelio.ydrm.common.http.httpfacade.Http;
import com.solmelio.ydrm.dao.dac.TokenDAC;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.main.AppSiteInfoParams;
import com.solmelio.ydrm.dao.model.params.main.MediaDetailsParams;
import com.solmelio.ydrm.dao.model.params.work.AddTaskParams;
import com.solmelio.ydrm.dao.model.params.work.CancelFinalParams;
import com.solmelio.ydrm.dao.model.params.work.ChannelListParams;
import com.solmelio.ydrm.dao.model.params.work.CheckCanLiveParams;
import com.solmelio.ydrm.dao.model.params.work.CheckListParams;
import com.solmelio.ydrm.dao.model.params.work.ClueDetailDeleteParams;
import com.solmelio.ydrm.dao.model.params.work.ClueDetailParams;
import com.solmelio.ydrm.dao.model.params.work.ClueListParams;
import com.solmelio.ydrm.dao.model.params.work.CmsCheckPersonParams;
import com.solmelio.ydrm.dao.model.params.work.CmsCirculationParams;
import com.solmelio.ydrm.dao.model.params.work.CmsManusCheckParams;
import com.solmelio.ydrm.dao.model.params.work.CmsReviewParams;
import com.solmelio.ydrm.dao.model.params.work.CommitShareParams;
import com.solmelio.ydrm.dao.model.params.work.ContentListParams;
import com.solmelio.ydrm.dao.model.params.work.CutOffLiveParams;
import com.solmelio.ydrm.dao.model.params.work.DeleteClueAttackesParams;
import com.solmelio.ydrm.dao.model.params.work.DeleteTaskParams;
import com.solmelio.ydrm.dao.model.params.work.DeptMaunsParams;
import com.solmelio.ydrm.dao.model.params.work.DetailParams;
import com.solmelio.ydrm.dao.model.params.work.DiffchannelsParams;
import com.solmelio.ydrm.dao.model.params.work.EditParams;
import com.solmelio.ydrm.dao.model.params.work.FilesParams;
import com.solmelio.ydrm.dao.model.params.work.GiveBackParams;
import com.solmelio.ydrm.dao.model.params.work.GiveBackPersonParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewDetailParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewFinishParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewSaveParams;
import com.solmelio.ydrm.dao.model.params.work.InterviewStateParams;
import com.solmelio.ydrm.dao.model.params.work.IssueChannelCloumnParams;
import com.solmelio.ydrm.dao.model.params.work.IssueChannelParams;
import com.solmelio.ydrm.dao.model.params.work.IssueManusCmsParams;
import com.solmelio.ydrm.dao.model.params.work.IssueManusParams;
import com.solmelio.ydrm.dao.model.params.work.IssueRecordParams;
import com.solmelio.ydrm.dao.model.params.work.LiveListParams;
import com.solmelio.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.solmelio.ydrm.dao.model.params.work.ManusCheckParams;
import com.solmelio.ydrm.dao.model.params.work.ManusTransmitParams;
import com.solmelio.ydrm.dao.model.params.work.ManuscriptListParams;
import com.solmelio.ydrm.dao.model.params.work.MapParams;
import com.solmelio.ydrm.dao.model.params.work.MaunsCheckParams;
import com.solmelio.ydrm.dao.model.params.work.MusicListParams;
import com.solmelio.ydrm.dao.model.params.work.MusicTagParams;
import com.solmelio.ydrm.dao.model.params.work.MyMaunsParams;
import com.solmelio.ydrm.dao.model.params.work.NewMediaListParams;
import com.solmelio.ydrm.dao.model.params.work.NewMediaNumParams;
import com.solmelio.ydrm.dao.model.params.work.NewsParams;
import com.solmelio.ydrm.dao.model.params.work.PassOnParams;
import com.solmelio.ydrm.dao.model.params.work.PublicMaunsParams;
import com.solmelio.ydrm.dao.model.params.work.RemindMeMaunsParams;
import com.solmelio.ydrm.dao.model.params.work.ResourceParams;
import com.solmelio.ydrm.dao.model.params.work.RevokeParams;
import com.solmelio.ydrm.dao.model.params.work.SaveClueParams;
import com.solmelio.ydrm.dao.model.params.work.SaveLiveParams;
import com.solmelio.ydrm.dao.model.params.work.ShareParams;
import com.solmelio.ydrm.dao.model.params.work.SiteParams;
import com.solmelio.ydrm.dao.model.params.work.TaskListParams;
import com.solmelio.ydrm.dao.model.params.work.TopicCheckParams;
import com.solmelio.ydrm.dao.model.params.work.TopicDeleteParams;
import com.solmelio.ydrm.dao.model.params.work.TopicDetailParams;
import com.solmelio.ydrm.dao.model.params.work.TopicInterviewParams;
import com.solmelio.ydrm.dao.model.params.work.TopicListParams;
import com.solmelio.ydrm.dao.model.params.work.TopicSaveParams;
import com.solmelio.ydrm.dao.model.params.work.TransferListParams;
import com.solmelio.ydrm.dao.model.params.work.UpdateLiveParams;
import com.solmelio.ydrm.dao.model.params.work.UploadClueAttackesParams;
import com.solmelio.ydrm.dao.model.params.work.UploadFileParams;
import com.solmelio.ydrm.dao.model.params.work.UploadPhotoParams;
import com.solmelio.ydrm.dao.model.params.work.UploadQuickPhotoParams;
import com.solmelio.ydrm.dao.model.params.work.UserMaterialParams;
import com.solmelio.ydrm.dao.model.response.main.SiteInfoBean;
import com.solmelio.ydrm.dao.model.response.work.AddrResponse;
import com.solmelio.ydrm.dao.model.response.work.CanLiveResponse;
import com.solmelio.ydrm.dao.model.response.work.CheckManusResponse;
import com.solmelio.ydrm.dao.model.response.work.ClueAttachResponse;
import com.solmelio.ydrm.dao.model.response.work.ClueDetailResponse;
import com.solmelio.ydrm.dao.model.response.work.ClueListResponse;
import com.solmelio.ydrm.dao.model.response.work.ClueTypesResponse;
import com.solmelio.ydrm.dao.model.response.work.CmsCheckListResponse;
import com.solmelio.ydrm.dao.model.response.work.CmsCommonCheckListResponse;
import com.solmelio.ydrm.dao.model.response.work.CmsPassOnResponse;
import com.solmelio.ydrm.dao.model.response.work.ContentItem;
import com.solmelio.ydrm.dao.model.response.work.ContentListResponse;
import com.solmelio.ydrm.dao.model.response.work.DepartmentResponse;
import com.solmelio.ydrm.dao.model.response.work.DeptListResponse;
import com.solmelio.ydrm.dao.model.response.work.DiffchannelsResponse;
import com.solmelio.ydrm.dao.model.response.work.DispenseRecordResponse;
import com.solmelio.ydrm.dao.model.response.work.GetOrgContactsResult;
import com.solmelio.ydrm.dao.model.response.work.InterviewDetailReponse;
import com.solmelio.ydrm.dao.model.response.work.IssueChannelResponse;
import com.solmelio.ydrm.dao.model.response.work.IssueCloumnResponse;
import com.solmelio.ydrm.dao.model.response.work.LiveDetailResponse;
import com.solmelio.ydrm.dao.model.response.work.LiveListResponse;
import com.solmelio.ydrm.dao.model.response.work.ManusListReponse;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptListResponse;
import com.solmelio.ydrm.dao.model.response.work.ManuscriptResponse;
import com.solmelio.ydrm.dao.model.response.work.MusicListResponse;
import com.solmelio.ydrm.dao.model.response.work.MusicTagListResponse;
import com.solmelio.ydrm.dao.model.response.work.NewMediaNumListResponse;
import com.solmelio.ydrm.dao.model.response.work.NewMediaNumberResponse;
import com.solmelio.ydrm.dao.model.response.work.PassOnResponse;
import com.solmelio.ydrm.dao.model.response.work.ReporterListBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterPlansResponse;
import com.solmelio.ydrm.dao.model.response.work.ShareResponse;
import com.solmelio.ydrm.dao.model.response.work.SiteInfoResponse;
import com.solmelio.ydrm.dao.model.response.work.SourceListResponse;
import com.solmelio.ydrm.dao.model.response.work.TaskDetailBean;
import com.solmelio.ydrm.dao.model.response.work.TaskListReponse;
import com.solmelio.ydrm.dao.model.response.work.TopicBaseBean;
import com.solmelio.ydrm.dao.model.response.work.TopicInfoResponse;
import com.solmelio.ydrm.dao.model.response.work.TopicInterviewBean;
import com.solmelio.ydrm.dao.model.response.work.TopicListResponse;
import com.solmelio.ydrm.dao.model.response.work.TrafficResponse;
import com.solmelio.ydrm.dao.model.response.work.UploadResponse;
import com.solmelio.ydrm.dao.model.response.work.UploadResult;
import com.solmelio.ydrm.dao.model.response.work.WorkDeptReponse;
import com.solmelio.ydrm.dao.model.work.ChannelBean;
import com.solmelio.ydrm.dao.model.work.UserChannelBean;

import java.io.File;
import java.util.List;

/**
 * Each method builds a new TokenDAC for one gateway path, using mConfig from BaseDao, and returns
 * executeData's result as the class it passes in. A null result is returned as it is, so callers
 * must handle null from every method here.
 */
public class WorKDao extends BaseDao {
    /**
     * Passes both arguments straight to BaseDao. The mConfig that each method below gives to its
     * TokenDAC comes from that superclass and is not set in this class.
     */
    public WorKDao( Context context, IDacConfig dacConfig ) { super( context, dacConfig ); }

    /**
     * Reads the manuscript audit list. The map from params.getMap() is the whole request body, so
     * every filter the server needs must already be in the params object before this call.
     */
    public CheckManusResponse requestCheckList( CheckListParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/myAudit", mConfig );
        return dac.executeData( CheckManusResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Returns ManusListReponse, the same class used by the my, department, public and remind-me
     * manuscript lists, so one caller-side model can hold the results of any of these lists.
     */
    public ManusListReponse requestCirculationList( TransferListParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/flowManuscriptList", mConfig );
        return dac.executeData( ManusListReponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Reads from the rmcbPlanApi clue service. requestClueDetail, getClueInfo, saveClue,
     * deleteClue and the clue attachment calls all use the same service.
     */
    public ClueListResponse requestClueList( ClueListParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/clue/clueList", mConfig );
        return dac.executeData( ClueListResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Lists manuscripts through the topics service and parses them into ManuscriptListResponse,
     * not the ManusListReponse that the manuscript-service lists use. The two results cannot be
     * handled as one type.
     */
    public ManuscriptListResponse requestManuscriptList( ManuscriptListParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/topics/manuscripts", mConfig );
        return dac.executeData( ManuscriptListResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Topic task list, parsed into TopicInterviewBean. No other method in this class returns that
     * type.
     */
    public TopicInterviewBean requestTopicInterviewList( TopicInterviewParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/topics/topicsTaskList", mConfig );
        return dac.executeData( TopicInterviewBean.class, CommandType.POST, params.getMap() );
    }

    /**
     * Goes to the avm query that has no type in its path and returns SourceListResponse.
     * queryMyMediaList hits the queryMyMediaList path instead and parses into MusicListResponse.
     */
    public SourceListResponse requestUserMaterialList( UserMaterialParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/avmapi/api/avm/queryMyMediaListWithoutType", mConfig );
        return dac.executeData( SourceListResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * renameResource and deleteAttach take the same ResourceParams and differ only in path
     * (updateMaterial or delete). The caller picks rename or delete only through the method it
     * calls, and the map decides which resource is affected.
     */
    public CommonResponse renameResource( ResourceParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/avmapi/api/avm/updateMaterial", mConfig );
        return dac.executeData( CommonResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Removal is a POST like the rename. The caller sees the result only through the returned
     * CommonResponse, or null when executeData gives none.
     */
    public CommonResponse deleteAttach( ResourceParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/avmapi/api/avm/delete", mConfig );
        return dac.executeData( CommonResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Takes a bare CommonParam, so the request carries only what a CommonParam's getMap() holds
     * and no clue-specific field.
     */
    public ClueTypesResponse requestClueTypes( CommonParam param ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/clue/planClueTypes", mConfig );
        return dac.executeData( ClueTypesResponse.class, CommandType.POST, param.getMap() );
    }

    /**
     * Topic list. The params map carries any query conditions, and the reply is parsed into
     * TopicListResponse.
     */
    public TopicListResponse requestTopicList( TopicListParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/topics/topicsList", mConfig );
        return dac.executeData( TopicListResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Reads the topics jumpAddAndEdit path with TopicDetailParams. requestTopicDetail sends the
     * same params type to topics/detail and parses into TopicBaseBean, so choose by the response
     * class you need.
     */
    public TopicInfoResponse requestTopicInfo( TopicDetailParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/topics/jumpAddAndEdit", mConfig );
        return dac.executeData( TopicInfoResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Like the other write calls here, the save result is parsed into the common BaseResponse, not
     * into a topic-specific class.
     */
    public BaseResponse saveTopic( TopicSaveParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/topics/saveTopics", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * ManscriptDetailParams is also what requestCancleCheck sends, so a params object built for
     * the detail request can also be used for that cancel.
     */
    public ManuscriptResponse requestManuscriptDetail( ManscriptDetailParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/detail", mConfig );
        return dac.executeData( ManuscriptResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Sends the check action to manuscript/doCheck. Any decision or comment fields travel only in
     * the ManusCheckParams map.
     */
    public BaseResponse requestManusCheck( ManusCheckParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/doCheck", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Transmit goes to addTransmit and is parsed into CommonResponse, unlike the check calls next
     * to it, which use BaseResponse.
     */
    public CommonResponse requestManusTransmit( ManusTransmitParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/addTransmit", mConfig );
        return dac.executeData( CommonResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Same params class as requestManuscriptDetail; only the path cancleCheck (spelled as the
     * server expects it here) and the BaseResponse result differ.
     */
    public BaseResponse requestCancleCheck( ManscriptDetailParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/cancleCheck", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * cancelFinal has its own CancelFinalParams, so it does not reuse the detail params object as
     * requestCancleCheck does.
     */
    public BaseResponse requestCancelFinal( CancelFinalParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/cancelFinal", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Share task list from the manuscript service, parsed into ShareResponse. requestCommitShare
     * posts to the addShare path on the same service.
     */
    public ShareResponse requestShareList( ShareParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/shareTaskList", mConfig );
        return dac.executeData( ShareResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Calls the dis service instead of the editor service; the channel data comes back as
     * DiffchannelsResponse.
     */
    public DiffchannelsResponse requestDiffchannelsList( DiffchannelsParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/dis/server/diffchannels", mConfig );
        return dac.executeData( DiffchannelsResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Revoke is sent to the dis server path, the same service as requestDiffchannelsList, not to
     * the manuscript service.
     */
    public CommonResponse requestRevokeManus( RevokeParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/dis/server/revoke", mConfig );
        return dac.executeData( CommonResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Columns come from the dis api queryCloumnsByUser path. The user it filters by is taken from
     * whatever the params map and the request carry.
     */
    public IssueCloumnResponse requestIssueCloumn( IssueChannelCloumnParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/dis/api/queryCloumnsByUser", mConfig );
        return dac.executeData( IssueCloumnResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * requestIssueManus and requestIssueManusCms are two routes that both return CommonResponse:
     * this one posts to the manuscript service's manuscriptSign path, the next to the content
     * service's contentDistribution path.
     */
    public CommonResponse requestIssueManus( IssueManusParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/manuscriptSign", mConfig );
        return dac.executeData( CommonResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * The content-service counterpart of requestIssueManus; only IssueManusCmsParams and the
     * gateway path differ.
     */
    public CommonResponse requestIssueManusCms( IssueManusCmsParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/contentapi/server/content/contentDistribution", mConfig );
        return dac.executeData( CommonResponse.class, CommandType.POST, params.getMap() );
    }


    /**
     * Posts a share to addShare and reports only a BaseResponse.
     */
    public BaseResponse requestCommitShare( CommitShareParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/addShare", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Takes a bare CommonParam and parses into the base BaseResponse. getLiveList is the typed
     * live-activity call that returns LiveListResponse.
     */
    public BaseResponse requestLiveList( CommonParam params ) {
        TokenDAC dac = new TokenDAC( "", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Operations record for a manuscript, parsed into PassOnResponse. getCmsCirculation reads the
     * content-service equivalent into CmsPassOnResponse.
     */
    public PassOnResponse requestPassOnList( PassOnParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/OperationsList", mConfig );
        return dac.executeData( PassOnResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * One of the manuscript list calls that differ only by params class and path, here
     * userManuscriptList.
     */
    public ManusListReponse requestMyManusList( MyMaunsParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/userManuscriptList", mConfig );
        return dac.executeData( ManusListReponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Department list of manuscripts; each list call has its own params class, so
     * department-specific fields live in DeptMaunsParams.
     */
    public ManusListReponse requestDeptManusList( DeptMaunsParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/deptManuscriptList", mConfig );
        return dac.executeData( ManusListReponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * POSTs to manusDeptList with a CommonParam and parses into DeptListResponse. getDeparts sends
     * GET to the same path and parses into DepartmentResponse.
     */
    public DeptListResponse requestManusDeptList( CommonParam params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/manusDeptList", mConfig );
        return dac.executeData( DeptListResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Public manuscript list, parsed into the shared ManusListReponse.
     */
    public ManusListReponse requestPublicManusList(PublicMaunsParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/pubManuscriptList", mConfig );
        return dac.executeData( ManusListReponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Manuscripts from the aitMyManuscriptList path, also parsed into ManusListReponse.
     */
    public ManusListReponse requestRemindMeManusList(RemindMeMaunsParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/aitMyManuscriptList", mConfig );
        return dac.executeData( ManusListReponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Content-service list of the user's content. getSubmitContentList uses the same params and
     * response classes but a different path.
     */
    public ContentListResponse requestContentMyManus( ContentListParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/contentapi/mtw/content/getUserContentList", mConfig );
        return dac.executeData( ContentListResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Reads dispenseRecord from the dis api and parses it into DispenseRecordResponse, despite the
     * method's name.
     */
    public DispenseRecordResponse getIssueRecordParams( IssueRecordParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/dis/api/dispenseRecord", mConfig );
        return dac.executeData( DispenseRecordResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Available channels from the dis api, parsed into IssueChannelResponse, separate from the
     * config-service channel lookups further down.
     */
    public IssueChannelResponse getIssueChannelParams( IssueChannelParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/dis/api/getAvailableChannelList", mConfig );
        return dac.executeData( IssueChannelResponse.class, CommandType.POST, params.getMap() );
    }

    // （进度查询）根据策划人员查询本次策划的相关采访任务列表
    public TaskListReponse requestTaskList( TaskListParams params ) {
        // TaskListParams is shared by this call and the next two; only the path and response class
        // change, so one params object can drive the task, reporter-plan and my-plan queries.
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/center/task/interviewTaskList", mConfig );
        return dac.executeData( TaskListReponse.class, CommandType.POST, params.getMap() );
    }
    // （进度查询）根据记者id查询记者所接受的所有策划
    public ReporterPlansResponse requestReportPlanList( TaskListParams params ) {
        // ReporterPlansResponse is also returned by requestMyInterviewPlanList, so both plan lists
        // fit one model.
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/center/task/reportPlanList", mConfig );
        return dac.executeData( ReporterPlansResponse.class, CommandType.POST, params.getMap() );
    }
    // （记者或策划人员）查询我负责的策划
    public ReporterPlansResponse requestMyInterviewPlanList( TaskListParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/center/task/myPlanList", mConfig );
        return dac.executeData( ReporterPlansResponse.class, CommandType.POST, params.getMap() );
    }
    // （记者或策划人员）我的策划中，设置策划是否完成
    public BaseResponse requestMyInterviewState( InterviewStateParams params ) {
        // finishInterview posts to this same editPlanState path with InterviewFinishParams. Both
        // return BaseResponse, so what the server changes depends on the map each params class
        // builds.
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/center/task/editPlanState", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }
    // （记者或策划人员）确认接收任务
    public BaseResponse requestMyInterviewReceive( InterviewReceiveParams params ) {
        // Confirm-receive for a task. Its result is only the BaseResponse, or null.
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/center/task/confirmReceive", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * This call, requestCheckerList, requestAllPersonList, reporterPosition and GivebackReportList
     * all parse into ReporterListBean, though they read different services.
     */
    public ReporterListBean requestReporterList( CommonParam params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/task/allReporter", mConfig );
        return dac.executeData( ReporterListBean.class, CommandType.POST, params.getMap() );
    }

    /**
     * Checker list from the editor service's auditUserList, using a bare CommonParam map.
     */
    public ReporterListBean requestCheckerList( CommonParam params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/auditUserList", mConfig );
        return dac.executeData( ReporterListBean.class, CommandType.POST, params.getMap() );
    }

    /**
     * All users from the plan service's pub path, parsed into the same bean as the reporter list.
     */
    public ReporterListBean requestAllPersonList( CommonParam params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/pub/allUser", mConfig );
        return dac.executeData( ReporterListBean.class, CommandType.POST, params.getMap() );
    }

    /**
     * Adds an interview task under center/task. deleteTask posts to delPlanTask in the same group.
     */
    public BaseResponse addTask( AddTaskParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/center/task/addInterviewTask", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * InterviewDetailParams is used by getTaskDetail, getInterviewDetail and deleteInterview, so
     * the same object that reads a plan can also delete it. Only the method chosen decides which.
     */
    public TaskDetailBean getTaskDetail( InterviewDetailParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/center/task/taskDetail", mConfig );
        return dac.executeData( TaskDetailBean.class, CommandType.POST, params.getMap() );
    }

    /**
     * Plan detail from planDetail, parsed into InterviewDetailReponse.
     */
    public InterviewDetailReponse getInterviewDetail( InterviewDetailParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/center/task/planDetail", mConfig );
        return dac.executeData( InterviewDetailReponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Sends delPlan with the same params type as the two detail reads above.
     */
    public BaseResponse deleteInterview( InterviewDetailParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/center/task/delPlan", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Same editPlanState path as requestMyInterviewState, but built from InterviewFinishParams.
     */
    public BaseResponse finishInterview( InterviewFinishParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/center/task/editPlanState", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Saves one plan through saveOnePlan and returns only BaseResponse.
     */
    public BaseResponse saveInterview(InterviewSaveParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/center/task/saveOnePlan", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Both this and getClueInfo take ClueDetailParams and return ClueDetailResponse. They differ
     * only in path, clueDetail against jumpAddAndEdit.
     */
    public ClueDetailResponse requestClueDetail( ClueDetailParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/clue/clueDetail", mConfig );
        return dac.executeData( ClueDetailResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Reads topics/detail into TopicBaseBean, the counterpart of requestTopicInfo.
     */
    public TopicBaseBean requestTopicDetail( TopicDetailParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/topics/detail", mConfig );
        return dac.executeData( TopicBaseBean.class, CommandType.POST, params.getMap() );
    }

    /**
     * Topic deletion, using its own TopicDeleteParams.
     */
    public BaseResponse requestTopicDelete( TopicDeleteParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/topics/delTopics", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Topic check through topics/doCheck, parallel to requestManusCheck on the editor service.
     */
    public BaseResponse requestTopicCheck( TopicCheckParams param ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/topics/doCheck", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, param.getMap() );
    }

    /**
     * Deletes a clue through deleClue with a params class distinct from ClueDetailParams.
     */
    public BaseResponse deleteClue( ClueDetailDeleteParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/clue/deleClue", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Clue jumpAddAndEdit path, with the same params and response classes as requestClueDetail.
     */
    public ClueDetailResponse getClueInfo( ClueDetailParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/clue/jumpAddAndEdit", mConfig );
        return dac.executeData( ClueDetailResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Multipart upload of clue attachments to clue/upload. The text fields go as the request map,
     * the path list as the "files" parameter and the progress callback as "call".
     */
    public ClueAttachResponse uploadClueAttaches (UploadClueAttackesParams params, Http.PostFileRequestBuilder.ProcessCallback callback ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/clue/upload", mConfig );
        // Guard: with a null or empty path list the method returns null without calling
        // executeData, so the caller cannot tell that case from a null executeData result by the
        // return value. With two paths, both go into one POSTFILE request.
        if ( params.getFilePaths() != null && params.getFilePaths().size() > 0 ) {
            return dac.executeData( ClueAttachResponse.class, CommandType.POSTFILE, params.getMap(), dac.createParameter( "files", params.getFilePaths() ), dac.createParameter( "call", callback ) );
        }
        return null ;
    }

    /**
     * Removes attachments with a plain POST. No file parameters are involved, unlike
     * uploadClueAttaches.
     */
    public BaseResponse deleteClueAttaches ( DeleteClueAttackesParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/clue/delAttach", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Saves a clue. Attachments are uploaded separately through uploadClueAttaches.
     */
    public BaseResponse saveClue( SaveClueParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/clue/saveClue", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Contacts come from the config service's maliList path, parsed into GetOrgContactsResult.
     */
    public GetOrgContactsResult getContacts ( CommonParam params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbConfigApi/center/mail/maliList", mConfig );
        return dac.executeData( GetOrgContactsResult.class, CommandType.POST, params.getMap() );
    }
    /**
     * Departments from the plan service's pub/allDept, parsed into WorkDeptReponse; getDepartList
     * and getDeparts read other department paths.
     */
    public WorkDeptReponse getWorkDept ( CommonParam params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/pub/allDept", mConfig );
        return dac.executeData( WorkDeptReponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Same shape as uploadClueAttaches but for the fast upload path: null or empty paths give null
     * with no request, otherwise the paths and callback go as "files" and "call".
     */
    public UploadResult uploadFiles ( UploadFileParams params, Http.PostFileRequestBuilder.ProcessCallback callback ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/mtwApi/fast/upload", mConfig );
        if ( params.getFilePaths() != null && params.getFilePaths().size() > 0 ) {
            return dac.executeData( UploadResult.class, CommandType.POSTFILE, params.getMap(), dac.createParameter( "files", params.getFilePaths() ), dac.createParameter( "call", callback ) );
        }
        return null ;
    }

    /**
     * Takes UploadFileParams like uploadFiles but sends only params.getMap() as a plain POST; the
     * file-path list is not passed as a file parameter.
     */
    public BaseResponse deletePic ( UploadFileParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/mtwApi/fast/deletePic", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }


    /**
     * Posts the fast entry with no file parts; files are sent through uploadFiles or publishFiles.
     */
    public BaseResponse publishNews (NewsParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/mtwApi/fast/entry", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Multipart publish to fast/newMedia. The main file always goes as "file", an optional cover
     * as "cover", and the callback as "call".
     */
    public BaseResponse publishFiles (FilesParams params, Http.PostFileRequestBuilder.ProcessCallback callback) {
        TokenDAC dac = new TokenDAC( "mtwgateway/mtwApi/fast/newMedia", mConfig );
        // The "file" parameter is created from params.getFile() with no check; only the cover is
        // optional.
        DataParameter file = dac.createParameter("file", params.getFile());
        DataParameter cover = null;
        // The cover is added only when getCover() returns non-null; the check is on the object,
        // not on whether the file exists.
        if (params.getCover() != null) {
            cover = dac.createParameter("cover", params.getCover());
        }

        DataParameter callBack = dac.createParameter("call", callback);
        // Two calls instead of passing a null parameter: without a cover, the parameter list
        // shrinks to file and callBack, so no null DataParameter reaches executeData.
        if (cover != null) {
            return dac.executeData(
                    BaseResponse.class,
                    CommandType.POSTFILE,
                    params.getMap(), file, cover, callBack);
        }
        return dac.executeData(
                BaseResponse.class,
                CommandType.POSTFILE,
                params.getMap(), file, callBack);
    }



    /**
     * Submitted-content list, with the same params and response classes as requestContentMyManus
     * but the getSubmitContentList path.
     */
    public ContentListResponse getSubmitContentList (ContentListParams params) {
        TokenDAC dac = new TokenDAC( "mtwgateway/contentapi/mtw/content/getSubmitContentList", mConfig );
        return dac.executeData( ContentListResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * getSiteInfo posts to this same getNewSiteInfo path with AppSiteInfoParams and parses into
     * SiteInfoBean. The two methods give different views of one reply.
     */
    public SiteInfoResponse getNewSiteInfo (SiteParams params) {
        TokenDAC dac = new TokenDAC( "mtwgateway/configapi/mtw/config/getNewSiteInfo", mConfig );
        return dac.executeData( SiteInfoResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Takes the same ChannelListParams as getChannelList. This one reads getChannelListByUserId
     * into UserChannelBean, the other reads the channel tree into ChannelBean.
     */
    public UserChannelBean getChannelListByUserId (ChannelListParams params) {
        TokenDAC dac = new TokenDAC( "mtwgateway/configapi/mtw/config/getChannelListByUserId", mConfig );
        return dac.executeData( UserChannelBean.class, CommandType.POST, params.getMap() );
    }

    /**
     * Channel tree for the user, parsed into ChannelBean.
     */
    public ChannelBean getChannelList (ChannelListParams params) {
        TokenDAC dac = new TokenDAC( "mtwgateway/configapi/mtw/config/getChannelTreeByUserId", mConfig );
        return dac.executeData( ChannelBean.class, CommandType.POST, params.getMap() );
    }

    /**
     * Uses GET, one of the few GET calls here. The params map is passed to executeData in the same
     * way as the POST calls.
     */
    public ContentItem getContentDetail(DetailParams params) {
        TokenDAC dac = new TokenDAC("mtwgateway/contentapi/mtw/content/getContentDetail", mConfig);
        return dac.executeData(ContentItem.class, CommandType.GET, params.getMap());
    }

    /**
     * doPublish, unPublish and submitContent all take MaunsCheckParams and return CommonResponse,
     * so one params object can drive publish, unpublish and submit.
     */
    public CommonResponse doPublish(MaunsCheckParams params) {
        TokenDAC dac = new TokenDAC("mtwgateway/mtwApi/mtw/content/doPublish", mConfig);
        return dac.executeData(CommonResponse.class, CommandType.POST, params.getMap());
    }

    /**
     * Reporter positions for the map, parsed into ReporterListBean. getReporterMap reads a
     * config-service map path into AddrResponse instead.
     */
    public ReporterListBean reporterPosition(MapParams params) {
        TokenDAC dac = new TokenDAC("mtwgateway/rmcbGroupApi/center/map/reporterPosition", mConfig);
        return dac.executeData(ReporterListBean.class, CommandType.POST, params.getMap());
    }

    /**
     * editorSave is also the path of pictureManusEdit. This method parses the reply into
     * CommonResponse, the other into BaseResponse.
     */
    public CommonResponse editorSave(EditParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/editorSave", mConfig );
        return dac.executeData( CommonResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Editor-service upload: same null-or-empty guard and "files"/"call" parameters as the other
     * list uploads, parsed into UploadResponse.
     */
    public UploadResponse editorUpload ( UploadFileParams params, Http.PostFileRequestBuilder.ProcessCallback callback ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/upload", mConfig );
        if ( params.getFilePaths() != null && params.getFilePaths().size() > 0 ) {
            return dac.executeData( UploadResponse.class, CommandType.POSTFILE, params.getMap(), dac.createParameter( "files", params.getFilePaths() ), dac.createParameter( "call", callback ) );
        }
        return null ;
    }
    /**
     * Reads getReporterMap with a bare CommonParam and parses into AddrResponse.
     */
    public AddrResponse getReporterMap(CommonParam param) {
        TokenDAC dac = new TokenDAC("mtwgateway/rmcbConfigApi/center/map/getReporterMap", mConfig);
        return dac.executeData(AddrResponse.class, CommandType.POST, param.getMap());
    }

    /**
     * Same path as getNewSiteInfo; only the params and response classes differ.
     */
    public SiteInfoBean getSiteInfo(AppSiteInfoParams mParam) {
        TokenDAC dac = new TokenDAC( "mtwgateway/configapi/mtw/config/getNewSiteInfo", mConfig );
        return dac.executeData( SiteInfoBean.class, CommandType.POST, mParam.getMap() );
    }

    /**
     * getNewMediaNumResponse, getNewMediaListResponse, getContentInfo and auditContent all go to
     * the mpapi service.
     */
    public NewMediaNumberResponse getNewMediaNumResponse(NewMediaNumParams mParam) {
        TokenDAC dac = new TokenDAC( "mtwgateway/mpapi/server/mp/getMediaList", mConfig );
        return dac.executeData( NewMediaNumberResponse.class, CommandType.POST, mParam.getMap() );
    }

    /**
     * Content list from mpapi, parsed into NewMediaNumListResponse.
     */
    public NewMediaNumListResponse getNewMediaListResponse(NewMediaListParams mParam) {
        TokenDAC dac = new TokenDAC( "mtwgateway/mpapi/server/mp/getContentList", mConfig );
        return dac.executeData( NewMediaNumListResponse.class, CommandType.POST, mParam.getMap() );
    }

    /**
     * Returns ContentItem like getContentDetail, but via POST to mpapi instead of GET to the
     * content service.
     */
    public ContentItem getContentInfo(MediaDetailsParams param) {
        TokenDAC dac = new TokenDAC( "mtwgateway/mpapi/server/mp/getContentInfo", mConfig );
        return dac.executeData( ContentItem.class, CommandType.POST, param.getMap() );
    }

    /**
     * Audits with the same MediaDetailsParams as getContentInfo, so the object used to read an
     * item can be sent back to audit it.
     */
    public CommonResponse auditContent(MediaDetailsParams param) {
        TokenDAC dac = new TokenDAC( "mtwgateway/mpapi/server/mp/auditContent", mConfig );
        return dac.executeData( CommonResponse.class, CommandType.POST, param.getMap() );
    }

    /**
     * The opposite of doPublish on the same mtwApi content group.
     */
    public CommonResponse unPublish(MaunsCheckParams param) {
        TokenDAC dac = new TokenDAC("mtwgateway/mtwApi/mtw/content/unPublish", mConfig);
        return dac.executeData(CommonResponse.class, CommandType.POST, param.getMap());
    }
    /**
     * Submits through the content service, unlike doPublish and unPublish on mtwApi.
     */
    public CommonResponse submitContent(MaunsCheckParams param) {
        TokenDAC dac = new TokenDAC("mtwgateway/contentapi/mtw/content/submitContent", mConfig);
        return dac.executeData(CommonResponse.class, CommandType.POST, param.getMap());
    }

    /**
     * Batch photo upload. The request map is a fresh CommonParam map, not params.getMap(), so the
     * upload metadata reaches the server only through the "paramJson" parameter.
     */
    public BaseResponse uploadPhoto(UploadPhotoParams params, Http.PostFileRequestBuilder.ProcessCallback callback) {
        TokenDAC dac = new TokenDAC( "mtwgateway/avmapi/server/avmapi/fileUploadBatch", mConfig );
        // Same guard as the other list uploads: null or empty paths return null with no request.
        if (params.getFilePaths() != null && params.getFilePaths().size() > 0) {
            return dac.executeData(BaseResponse.class, CommandType.POSTFILE, new CommonParam().getMap(),
                    dac.createParameter("paramJson", params.getParamJson()),
                    dac.createParameter("files", params.getFilePaths()),
                    dac.createParameter("call", callback));
        }
        return null ;
    }

    /**
     * Sends the request whatever the size of the file list, unlike uploadFiles and uploadPhoto,
     * which return null first when the list is empty.
     */
    public BaseResponse uploadQuickPhoto(UploadQuickPhotoParams params, Http.PostFileRequestBuilder.ProcessCallback callback) {
        TokenDAC dac = new TokenDAC("mtwgateway/contentapi/server/content/saveContentPicList", mConfig);
        List<String> filePaths = params.getFilePaths();

        DataParameter files = dac.createParameter("files", filePaths);

        // The picture metadata from getPicParams() goes under the name "picParams".
        // uploadPublicManusPhoto sends the same value under "paramJson".
        DataParameter picParams = dac.createParameter("picParams", params.getPicParams());
        DataParameter cover = null;
        // TextUtils.isEmpty is true for null or zero-length text, so the cover part is added only
        // when a path string is present.
        if (!TextUtils.isEmpty(params.getCoverImgFile())) {
            // new File only wraps the path; it does not check that the file exists.
            cover = dac.createParameter("coverImgFile", new File(params.getCoverImgFile()));
        }

        DataParameter callBack = dac.createParameter("call", callback);

        // As in publishFiles, two calls keep a null cover out of the parameters. Order is
        // picParams, files, then the cover when present, then the callback.
        if (cover != null) {
            return dac.executeData(BaseResponse.class, CommandType.POSTFILE, new CommonParam().getMap(), picParams, files, cover, callBack);
        }
        return dac.executeData(BaseResponse.class, CommandType.POSTFILE, new CommonParam().getMap(), picParams, files, callBack);
    }

    /**
     * Mirrors uploadQuickPhoto but posts to the manuscript uploadImags path and names the metadata
     * part "paramJson".
     */
    public BaseResponse uploadPublicManusPhoto(UploadQuickPhotoParams params, Http.PostFileRequestBuilder.ProcessCallback callback) {
        TokenDAC dac = new TokenDAC("mtwgateway/rmcbEditorApi/manuscript/uploadImags", mConfig);
        List<String> filePaths = params.getFilePaths();

        DataParameter files = dac.createParameter("files", filePaths);

        // Takes the same getPicParams() value that uploadQuickPhoto sends as "picParams".
        DataParameter paramJson = dac.createParameter("paramJson", params.getPicParams());
        DataParameter cover = null;
        // A cover is added only for a path string that is neither null nor empty.
        if (!TextUtils.isEmpty(params.getCoverImgFile())) {
            cover = dac.createParameter("coverImgFile", new File(params.getCoverImgFile()));
        }

        DataParameter callBack = dac.createParameter("call", callback);

        // With a cover the parameters are paramJson, files, cover, callBack; without one the cover
        // is left out and the others keep their order.
        if (cover != null) {
            return dac.executeData(BaseResponse.class, CommandType.POSTFILE, new CommonParam().getMap(), paramJson, files, cover, callBack);
        }
        return dac.executeData(BaseResponse.class, CommandType.POSTFILE, new CommonParam().getMap(), paramJson, files, callBack);
    }

    /**
     * Content review on mtwApi, parsed into BaseResponse.
     */
    public  BaseResponse getCmsReview( CmsReviewParams param) {
        TokenDAC dac = new TokenDAC( "mtwgateway/mtwApi/mtw/content/contentReview", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, param.getMap() );
    }

    /**
     * The refuse action pairs with getCmsReview and returns CommonResponse.
     */
    public CommonResponse getCmsRefuseCheck(CmsManusCheckParams param) {
        TokenDAC dac = new TokenDAC( "mtwgateway/mtwApi/mtw/content/refuseCheckContent", mConfig );
        return dac.executeData( CommonResponse.class, CommandType.POST, param.getMap() );
    }

    /**
     * Circulation record of a content item, parsed into CmsPassOnResponse, the content-service
     * counterpart of requestPassOnList.
     */
    public CmsPassOnResponse getCmsCirculation(CmsCirculationParams param) {
        TokenDAC dac = new TokenDAC( "mtwgateway/contentapi/mtw/content/getCirculationRecordByContentId", mConfig );
        return dac.executeData( CmsPassOnResponse.class, CommandType.POST, param.getMap() );
    }

    /**
     * getCmsCheckPersonList and getCmsCommonCheckPersonList share CmsCheckPersonParams. The first
     * reads users by access code from the config service, the second common checkers from the
     * content service, each into its own response class.
     */
    public CmsCheckListResponse getCmsCheckPersonList(CmsCheckPersonParams param) {
        TokenDAC dac = new TokenDAC( "mtwgateway/configapi/mtw/config/getUserListByAccessCode", mConfig );
        return dac.executeData( CmsCheckListResponse.class, CommandType.POST, param.getMap() );
    }

    /**
     * Common checker list from the content service, parsed into CmsCommonCheckListResponse.
     */
    public CmsCommonCheckListResponse getCmsCommonCheckPersonList(CmsCheckPersonParams param) {
        TokenDAC dac = new TokenDAC( "mtwgateway/contentapi/mtw/content/getCommonCheckUserList", mConfig );
        return dac.executeData( CmsCommonCheckListResponse.class, CommandType.POST, param.getMap() );
    }

    /**
     * Takes no params and sends GET with a fresh CommonParam map to the manusDeptList path that
     * requestManusDeptList POSTs to.
     */
    public DepartmentResponse getDeparts() {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/manusDeptList", mConfig );
        return dac.executeData( DepartmentResponse.class, CommandType.GET, new CommonParam().getMap() );
    }

    /**
     * Traffic ways from the plan service, also a GET with a fresh CommonParam map.
     */
    public TrafficResponse getTrafficList() {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbPlanApi/pub/trafficway", mConfig );
        return dac.executeData( TrafficResponse.class, CommandType.GET, new CommonParam().getMap() );
    }

    /**
     * Departments from the config service's mail showDepts path, parsed into the same
     * DepartmentResponse as getDeparts.
     */
    public DepartmentResponse getDepartList() {
        TokenDAC dac = new TokenDAC("mtwgateway/rmcbConfigApi/center/mail/showDepts", mConfig);
        return dac.executeData(DepartmentResponse.class, CommandType.GET, new CommonParam().getMap());
    }

    /**
     * Give-back is sent as GET, unlike the other manuscript actions here, which POST.
     */
    public BaseResponse giveBackManus(GiveBackParams param) {
        TokenDAC dac = new TokenDAC("mtwgateway/rmcbEditorApi/manuscript/giveBack", mConfig);
        return dac.executeData(BaseResponse.class, CommandType.GET, param.getMap());
    }
    /**
     * Users that a manuscript can be given back to, from basicUsers, parsed into ReporterListBean.
     */
    public ReporterListBean GivebackReportList(GiveBackPersonParams params) {
        TokenDAC dac = new TokenDAC("mtwgateway/rmcbEditorApi/manuscript/basicUsers", mConfig);
        return dac.executeData(ReporterListBean.class, CommandType.POST, params.getMap());
    }

    /**
     * Deletes a plan task through delPlanTask. deleteInterview deletes the whole plan through
     * delPlan instead.
     */
    public BaseResponse deleteTask(DeleteTaskParams params) {
        TokenDAC dac = new TokenDAC("mtwgateway/rmcbPlanApi/center/task/delPlanTask",mConfig);
        return dac.executeData(BaseResponse.class,CommandType.POST,params.getMap());
    }

    /**
     * Same editorSave path as editorSave, parsed into BaseResponse instead of CommonResponse.
     */
    public BaseResponse pictureManusEdit(EditParams params ) {
        TokenDAC dac = new TokenDAC( "mtwgateway/rmcbEditorApi/manuscript/editorSave", mConfig );
        return dac.executeData( BaseResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Live activity list from mtwApi quk, parsed into LiveListResponse.
     */
    public LiveListResponse getLiveList(LiveListParams params) {
        TokenDAC dac = new TokenDAC( "mtwgateway/mtwApi/quk/getActivityList", mConfig );
        return dac.executeData( LiveListResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Saving returns LiveDetailResponse, not a plain status, so the caller gets the activity
     * details back from this call.
     */
    public LiveDetailResponse saveLive(SaveLiveParams params) {
        TokenDAC dac = new TokenDAC( "mtwgateway/mtwApi/quk/saveActivity", mConfig );
        return dac.executeData( LiveDetailResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Updates an existing activity; only a CommonResponse comes back.
     */
    public CommonResponse updateLive(UpdateLiveParams params) {
        TokenDAC dac = new TokenDAC( "mtwgateway/mtwApi/quk/updateActivity", mConfig );
        return dac.executeData( CommonResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Asks checkCanLive and parses the answer into CanLiveResponse.
     */
    public CanLiveResponse checkCanLive(CheckCanLiveParams params) {
        TokenDAC dac = new TokenDAC( "mtwgateway/mtwApi/quk/checkCanLive", mConfig );
        return dac.executeData( CanLiveResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Ends a live activity through cutOffLive and returns CommonResponse.
     */
    public CommonResponse cutOffLive(CutOffLiveParams params) {
        TokenDAC dac = new TokenDAC( "mtwgateway/mtwApi/quk/cutOffLive", mConfig );
        return dac.executeData( CommonResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * queryMyMediaList, queryPublicMediaList, queryAtMeMediaList and musicSearchAll share
     * MusicListParams and MusicListResponse; only the avm path changes.
     */
    public MusicListResponse queryMyMediaList(MusicListParams params) {
        TokenDAC dac = new TokenDAC( "mtwgateway/avmapi/api/avm/queryMyMediaList", mConfig );
        return dac.executeData( MusicListResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Public media list, parsed into the shared MusicListResponse.
     */
    public MusicListResponse queryPublicMediaList(MusicListParams params) {
        TokenDAC dac = new TokenDAC( "mtwgateway/avmapi/api/avm/queryPublicMediaList", mConfig );
        return dac.executeData( MusicListResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Media from queryAtMeMediaList, parsed into the same response class.
     */
    public MusicListResponse queryAtMeMediaList(MusicListParams params) {
        TokenDAC dac = new TokenDAC( "mtwgateway/avmapi/api/avm/queryAtMeMediaList", mConfig );
        return dac.executeData( MusicListResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * queryMyTags and queryPubTags share MusicTagParams and MusicTagListResponse, differing only
     * in path.
     */
    public MusicTagListResponse queryMyTags(MusicTagParams params) {
        TokenDAC dac = new TokenDAC( "mtwgateway/avmapi/api/avm/queryMyTags", mConfig );
        return dac.executeData( MusicTagListResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Public tag list, parsed into the same MusicTagListResponse as queryMyTags.
     */
    public MusicTagListResponse queryPubTags(MusicTagParams params) {
        TokenDAC dac = new TokenDAC( "mtwgateway/avmapi/api/avm/queryPubTags", mConfig );
        return dac.executeData( MusicTagListResponse.class, CommandType.POST, params.getMap() );
    }

    /**
     * Searches through avm searchAll with the same params and response classes as the media list
     * calls.
     */
    public MusicListResponse musicSearchAll(MusicListParams params) {
        TokenDAC dac = new TokenDAC( "mtwgateway/avmapi/api/avm/searchAll", mConfig );
        return dac.executeData( MusicListResponse.class, CommandType.POST, params.getMap() );
    }
}
