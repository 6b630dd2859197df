/*
 * Routes data requests from callers to one of four DAO classes (MainDao, WorKDao, UserDao and
 * ImDao). Each method builds a fresh DAO from the inherited mContext plus this manager, makes one
 * call on it and returns that DAO's result unchanged. No DAO instance is kept between calls, so
 * this class adds no request state of its own beyond what BaseDataManager holds. Parameter
 * objects, and for file transfers a callback, pass straight through without null checks or
 * conversion. Each method runs on the caller's thread and returns only after the DAO call returns,
 * so callers must arrange any background threading themselves.
 */
package com.solmelio.ydrm.dao.manager;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.httpfacade.Http;
import com.solmelio.ydrm.dao.dao.ImDao;
import com.solmelio.ydrm.dao.dao.MainDao;
import com.solmelio.ydrm.dao.dao.UserDao;
import com.solmelio.ydrm.dao.dao.WorKDao;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.im.AddGroupMemberParams;
import com.solmelio.ydrm.dao.model.params.im.AddTopicContactParams;
import com.solmelio.ydrm.dao.model.params.im.CreatTeamTaskParams;
import com.solmelio.ydrm.dao.model.params.im.GetTopContactParams;
import com.solmelio.ydrm.dao.model.params.im.TeamManuscriptListParams;
import com.solmelio.ydrm.dao.model.params.im.TeamMaterialParams;
import com.solmelio.ydrm.dao.model.params.im.UploadTeamMaterialParams;
import com.solmelio.ydrm.dao.model.params.main.AppSiteInfoParams;
import com.solmelio.ydrm.dao.model.params.main.AppVersionParams;
import com.solmelio.ydrm.dao.model.params.main.MediaDetailsParams;
import com.solmelio.ydrm.dao.model.params.main.NewsFlashParams;
import com.solmelio.ydrm.dao.model.params.main.NoticeParams;
import com.solmelio.ydrm.dao.model.params.user.CheckFirstLoginParams;
import com.solmelio.ydrm.dao.model.params.user.CheckVerifyCodeParams;
import com.solmelio.ydrm.dao.model.params.user.GetPersonalInformationParams;
import com.solmelio.ydrm.dao.model.params.user.LogoutParams;
import com.solmelio.ydrm.dao.model.params.user.ModifyUserPassParams;
import com.solmelio.ydrm.dao.model.params.user.SendVerifyCodeParams;
import com.solmelio.ydrm.dao.model.params.user.UpdateHeadImgParams;
import com.solmelio.ydrm.dao.model.params.user.UpdateReportLocationParams;
import com.solmelio.ydrm.dao.model.params.user.UserLoginParams;
import com.solmelio.ydrm.dao.model.params.user.UserOperateLocationParams;
import com.solmelio.ydrm.dao.model.params.user.UserSetLocationTimeParams;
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
import com.solmelio.ydrm.dao.model.params.work.ResidueParams;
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
import com.solmelio.ydrm.dao.model.response.im.ImSourceListResponse;
import com.solmelio.ydrm.dao.model.response.im.UploadMaterialResult;
import com.solmelio.ydrm.dao.model.response.main.MainMessageResponse;
import com.solmelio.ydrm.dao.model.response.main.NewsFlashResponse;
import com.solmelio.ydrm.dao.model.response.main.SiteInfoBean;
import com.solmelio.ydrm.dao.model.response.user.CheckFirstLoginReponse;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.model.response.user.UpdateHeadBean;
import com.solmelio.ydrm.dao.model.response.user.UserInfoBean;
import com.solmelio.ydrm.dao.model.response.user.VersionUpdateResult;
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
import com.solmelio.ydrm.dao.model.response.work.ResidueTimeResponse;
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

/**
 * Methods are grouped only loosely by DAO. For example, getChannelList and getSiteInfo use WorKDao
 * even though they sit among UserDao or main-package calls, so read a method's body, not its
 * position, to find which DAO serves it.
 */
public class RemoteDataManager extends BaseDataManager {

    /**
     * The context goes to BaseDataManager, and every method below reads the inherited mContext
     * when it constructs a DAO. Replacing or clearing that field in the superclass changes what
     * all later DAO instances receive.
     */
    public RemoteDataManager(Context pContext) {
        super(pContext);
    }

    /**
     * Main-screen calls start here. Each one builds a new MainDao and passes this manager as the
     * second constructor argument, so the DAO receives a reference to the manager that created it.
     */
    public NewsFlashResponse requestNewsFlashList(NewsFlashParams params) {
        MainDao mDao = new MainDao(mContext, this);
        return mDao.requestNewsFlashList(params);
    }

    /**
     * Takes the shared CommonParam type rather than a dedicated params class, as
     * requestNotifyReadAll and requestNotifyClearAll do.
     */
    public MainMessageResponse requestMessageList(CommonParam params) {
        MainDao mDao = new MainDao(mContext, this);
        return mDao.requestMessageList(params);
    }

    /**
     * Returns a bare BaseResponse, so the caller gets only the status data BaseResponse carries
     * and no list payload.
     */
    public BaseResponse requestNotifyReadAll(CommonParam params) {
        MainDao mDao = new MainDao(mContext, this);
        return mDao.requestNotifyReadAll(params);
    }

    /**
     * Unlike the read-all and clear-all calls, this one takes NoticeParams instead of CommonParam,
     * so callers must build that type.
     */
    public BaseResponse requestNotifyReadOnly(NoticeParams params) {
        MainDao mDao = new MainDao(mContext, this);
        return mDao.requestNotifyReadOnly(params);
    }

    public BaseResponse requestNotifyClearAll(CommonParam params) {
        MainDao mDao = new MainDao(mContext, this);
        return mDao.requestNotifyClearAll(params);
    }

    /**
     * From here the work calls go through WorKDao. Because a new DAO is made for each call, a list
     * request and a later detail request share no DAO instance or cached data.
     */
    public CheckManusResponse requestCheckList(CheckListParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestCheckList(params);
    }

    /**
     * Returns ManusListReponse, the same type as the my, department, public and remind-me
     * manuscript lists below, so callers can handle all of these results through one type.
     */
    public ManusListReponse requestCirculationList(TransferListParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestCirculationList(params);
    }

    /**
     * The clue list comes back as ClueListResponse. Detail and edit calls for a single clue appear
     * further down with their own params classes.
     */
    public ClueListResponse requestClueList(ClueListParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestClueList(params);
    }


    /**
     * ManuscriptListResponse is also what getTeamManusList returns through ImDao, so personal and
     * team manuscript lists share one result type.
     */
    public ManuscriptListResponse requestManuscriptList(ManuscriptListParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestManuscriptList(params);
    }

    /**
     * Returns TopicInterviewBean directly rather than a list-response wrapper.
     */
    public TopicInterviewBean requestTopicInterviewList(TopicInterviewParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestTopicInterviewList(params);
    }

    /**
     * SourceListResponse here is a different type from the ImSourceListResponse that
     * getTeamMaterialList returns, so personal and team material results cannot be swapped.
     */
    public SourceListResponse requestUserMaterialList(UserMaterialParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestUserMaterialList(params);
    }

    /**
     * renameResource and deleteAttach both take ResourceParams. Which of the two operations runs
     * is set by which WorKDao method is called.
     */
    public CommonResponse renameResource(ResourceParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.renameResource(params);
    }

    /**
     * Shares ResourceParams with renameResource above and, like it, returns CommonResponse.
     */
    public CommonResponse deleteAttach(ResourceParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.deleteAttach(params);
    }


    /**
     * Clue types need only CommonParam, so this call can be made before any clue is chosen.
     */
    public ClueTypesResponse requestClueTypes(CommonParam param) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestClueTypes(param);
    }

    /**
     * Takes TopicListParams and returns TopicListResponse from WorKDao.requestTopicList.
     */
    public TopicListResponse requestTopicList(TopicListParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestTopicList(params);
    }

    /**
     * requestTopicInfo and requestTopicDetail both take TopicDetailParams but call different
     * WorKDao methods. This one returns TopicInfoResponse and the other returns TopicBaseBean, so
     * choose by the result type needed.
     */
    public TopicInfoResponse requestTopicInfo(TopicDetailParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestTopicInfo(params);
    }


    /**
     * Saving a topic reports back only through BaseResponse.
     */
    public BaseResponse saveTopic(TopicSaveParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.saveTopic(params);
    }


    /**
     * ManscriptDetailParams also drives requestCancleCheck, so one params object built for a
     * manuscript can serve both the detail lookup and that call.
     */
    public ManuscriptResponse requestManuscriptDetail(ManscriptDetailParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestManuscriptDetail(params);
    }

    /**
     * The check result arrives as BaseResponse, while the transmit call below returns
     * CommonResponse, so callers read the two through different types.
     */
    public BaseResponse requestManusCheck(ManusCheckParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestManusCheck(params);
    }

    /**
     * Takes ManusTransmitParams, distinct from the check params above.
     */
    public CommonResponse requestManusTransmit(ManusTransmitParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestManusTransmit(params);
    }

    /**
     * Reuses ManscriptDetailParams rather than a dedicated cancel type, and forwards to
     * WorKDao.requestCancleCheck under the same name.
     */
    public BaseResponse requestCancleCheck(ManscriptDetailParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestCancleCheck(params);
    }

    /**
     * Uses its own CancelFinalParams, separate from the cancel-check call above.
     */
    public BaseResponse requestCancelFinal(CancelFinalParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestCancelFinal(params);
    }

    /**
     * Takes ShareParams and returns ShareResponse. Sending a share goes through requestCommitShare
     * below.
     */
    public ShareResponse requestShareList(ShareParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestShareList(params);
    }

    /**
     * Takes DiffchannelsParams and returns DiffchannelsResponse unchanged from the matching
     * WorKDao method.
     */
    public DiffchannelsResponse requestDiffchannelsList(DiffchannelsParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestDiffchannelsList(params);
    }

    /**
     * Revoking a manuscript returns CommonResponse.
     */
    public CommonResponse requestRevokeManus(RevokeParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestRevokeManus(params);
    }


    /**
     * Column lookup uses IssueChannelCloumnParams. The channel lookup is getIssueChannelParams
     * further down.
     */
    public IssueCloumnResponse requestIssueCloumn(IssueChannelCloumnParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestIssueCloumn(params);
    }


    /**
     * requestIssueManus and requestIssueManusCms take different params classes and call separate
     * WorKDao methods, and both return CommonResponse.
     */
    public CommonResponse requestIssueManus(IssueManusParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestIssueManus(params);
    }

    /**
     * The CMS variant needs IssueManusCmsParams; an IssueManusParams object cannot be passed here.
     */
    public CommonResponse requestIssueManusCms(IssueManusCmsParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestIssueManusCms(params);
    }

    /**
     * Commits a share built from CommitShareParams; the result is only a BaseResponse.
     */
    public BaseResponse requestCommitShare(CommitShareParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestCommitShare(params);
    }


    /**
     * Returns BaseResponse from CommonParam. getLiveList further down takes LiveListParams and
     * returns LiveListResponse through a separate WorKDao method.
     */
    public BaseResponse requestLiveList(CommonParam params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestLiveList(params);
    }

    /**
     * Takes PassOnParams and returns PassOnResponse. The CMS circulation call getCmsCirculation
     * returns CmsPassOnResponse instead.
     */
    public PassOnResponse requestPassOnList(PassOnParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestPassOnList(params);
    }

    /**
     * Each manuscript list below takes its own params class but shares the ManusListReponse
     * result.
     */
    public ManusListReponse requestMyManusList(MyMaunsParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestMyManusList(params);
    }

    /**
     * Department manuscripts take DeptMaunsParams. The similarly named requestManusDeptList below
     * is a separate call.
     */
    public ManusListReponse requestDeptManusList(DeptMaunsParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestDeptManusList(params);
    }

    /**
     * Returns the department list (DeptListResponse) from CommonParam, not manuscripts.
     */
    public DeptListResponse requestManusDeptList(CommonParam params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestManusDeptList(params);
    }

    /**
     * Public manuscripts take PublicMaunsParams and share ManusListReponse with the other
     * manuscript lists.
     */
    public ManusListReponse requestPublicManusList(PublicMaunsParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestPublicManusList(params);
    }

    /**
     * Remind-me manuscripts take RemindMeMaunsParams and share the same ManusListReponse type.
     */
    public ManusListReponse requestRemindMeManusList(RemindMeMaunsParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestRemindMeManusList(params);
    }

    /**
     * Shares ContentListParams and ContentListResponse with getSubmitContentList, but each
     * forwards to a different WorKDao method.
     */
    public ContentListResponse requestContentMyManus(ContentListParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestContentMyManus(params);
    }

    /**
     * Despite ending in Params, this returns a DispenseRecordResponse. The name matches the
     * WorKDao method it forwards to.
     */
    public DispenseRecordResponse getIssueRecordParams(IssueRecordParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getIssueRecordParams(params);
    }

    /**
     * Likewise returns IssueChannelResponse, not a params object.
     */
    public IssueChannelResponse getIssueChannelParams(IssueChannelParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getIssueChannelParams(params);
    }

    /**
     * TaskListParams is shared by three calls. This one returns TaskListReponse, while the
     * report-plan and my-interview-plan calls both return ReporterPlansResponse.
     */
    public TaskListReponse requestTaskList(TaskListParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestTaskList(params);
    }

    /**
     * Same params type as requestTaskList but a different WorKDao method and result type.
     */
    public ReporterPlansResponse requestReportPlanList(TaskListParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestReportPlanList(params);
    }

    /**
     * Shares both params and result type with requestReportPlanList and differs only in the
     * WorKDao method called.
     */
    public ReporterPlansResponse requestMyInterviewPlanList(TaskListParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestMyInterviewPlanList(params);
    }

    /**
     * Interview state and receive calls each take their own params class and return BaseResponse.
     */
    public BaseResponse requestMyInterviewState(InterviewStateParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestMyInterviewState(params);
    }

    /**
     * Takes InterviewReceiveParams and returns a BaseResponse.
     */
    public BaseResponse requestMyInterviewReceive(InterviewReceiveParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestMyInterviewReceive(params);
    }

    /**
     * The reporter, checker and all-person lists take the same CommonParam and return
     * ReporterListBean. Only the WorKDao method called differs.
     */
    public ReporterListBean requestReporterList(CommonParam params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestReporterList(params);
    }


    /**
     * Same shape as requestReporterList; a different WorKDao method chooses which people are
     * returned.
     */
    public ReporterListBean requestCheckerList(CommonParam params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestCheckerList(params);
    }

    /**
     * Third call of the same shape, again returning ReporterListBean.
     */
    public ReporterListBean requestAllPersonList(CommonParam params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestAllPersonList(params);
    }

    /**
     * Creating a task returns only BaseResponse.
     */
    public BaseResponse addTask(AddTaskParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.addTask(params);
    }

    /**
     * InterviewDetailParams drives getTaskDetail, getInterviewDetail and deleteInterview, so one
     * params object can fetch and then delete the same item.
     */
    public TaskDetailBean getTaskDetail(InterviewDetailParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getTaskDetail(params);
    }

    /**
     * Same params as getTaskDetail, but returns InterviewDetailReponse instead of TaskDetailBean.
     */
    public InterviewDetailReponse getInterviewDetail(InterviewDetailParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getInterviewDetail(params);
    }


    /**
     * Delete reuses the detail params type, so it carries whatever fields the detail lookups use.
     */
    public BaseResponse deleteInterview(InterviewDetailParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.deleteInterview(params);
    }

    /**
     * Finish and save each take their own params class, unlike the shared detail/delete params.
     */
    public BaseResponse finishInterview(InterviewFinishParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.finishInterview(params);
    }

    /**
     * Takes InterviewSaveParams and returns a BaseResponse.
     */
    public BaseResponse saveInterview(InterviewSaveParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.saveInterview(params);
    }

    /**
     * requestClueDetail and getClueInfo take the same params type and return ClueDetailResponse
     * but call separate WorKDao methods, so neither replaces the other at this layer.
     */
    public ClueDetailResponse requestClueDetail(ClueDetailParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestClueDetail(params);
    }

    public TopicBaseBean requestTopicDetail(TopicDetailParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestTopicDetail(params);
    }

    /**
     * Deleting a topic takes TopicDeleteParams, distinct from the detail params above.
     */
    public BaseResponse requestTopicDelete(TopicDeleteParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestTopicDelete(params);
    }

    /**
     * Topic check returns BaseResponse.
     */
    public BaseResponse requestTopicCheck(TopicCheckParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.requestTopicCheck(params);
    }

    /**
     * Clue deletion uses ClueDetailDeleteParams, not ClueDetailParams.
     */
    public BaseResponse deleteClue(ClueDetailDeleteParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.deleteClue(params);
    }

    /**
     * Second clue lookup; see requestClueDetail.
     */
    public ClueDetailResponse getClueInfo(ClueDetailParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getClueInfo(params);
    }

    /**
     * The callback goes to the DAO unchanged. This manager neither invokes nor wraps it, so the
     * DAO alone decides when and on which thread it fires.
     */
    public ClueAttachResponse uploadClueAttaches(UploadClueAttackesParams params, Http.PostFileRequestBuilder.ProcessCallback callback) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.uploadClueAttaches(params, callback);
    }

    /**
     * Attachment removal takes DeleteClueAttackesParams and returns BaseResponse.
     */
    public BaseResponse deleteClueAttaches(DeleteClueAttackesParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.deleteClueAttaches(params);
    }

    /**
     * Saving a clue returns BaseResponse.
     */
    public BaseResponse saveClue(SaveClueParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.saveClue(params);
    }

    /**
     * Returns GetOrgContactsResult from CommonParam.
     */
    public GetOrgContactsResult getContacts(CommonParam params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getContacts(params);
    }

    /**
     * Returns WorkDeptReponse from CommonParam. getDeparts and getDepartList below return
     * DepartmentResponse instead.
     */
    public WorkDeptReponse getWorkDept(CommonParam params) {

        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getWorkDept(params);
    }

    /**
     * Account calls from here go through UserDao, built the same way with the context and this
     * manager.
     */
    public LoginBean userLogin(UserLoginParams params) {
        UserDao mDao = new UserDao(mContext, this);
        return mDao.userLogin(params);
    }

    /**
     * Takes UserOperateLocationParams and returns BaseResponse.
     */
    public BaseResponse userOperateLocation(UserOperateLocationParams params) {
        UserDao mDao = new UserDao(mContext, this);
        return mDao.userOperateLocation(params);
    }

    /**
     * Location-report update returns BaseResponse.
     */
    public BaseResponse updateReportLocation(UpdateReportLocationParams params) {
        UserDao mDao = new UserDao(mContext, this);
        return mDao.updateReportLocation(params);
    }

    /**
     * Takes UserSetLocationTimeParams; the result is BaseResponse.
     */
    public BaseResponse setLocationTime(UserSetLocationTimeParams params) {
        UserDao mDao = new UserDao(mContext, this);
        return mDao.setLocationTime(params);
    }

    /**
     * Returns UserInfoBean from GetPersonalInformationParams.
     */
    public UserInfoBean getPersonalInformation(GetPersonalInformationParams params) {
        UserDao mDao = new UserDao(mContext, this);
        return mDao.getPersonalInformation(params);
    }

    /**
     * Logout returns CommonResponse rather than BaseResponse.
     */
    public CommonResponse logout(LogoutParams params) {
        UserDao mDao = new UserDao(mContext, this);
        return mDao.logout(params);
    }

    /**
     * The upload callback passes through to UserDao unchanged, as the clue upload does with
     * WorKDao.
     */
    public UpdateHeadBean uploadHeadimg(UpdateHeadImgParams params, Http.PostFileRequestBuilder.ProcessCallback callback) {
        UserDao mDao = new UserDao(mContext, this);
        return mDao.uploadHeadimg(params, callback);
    }

    /**
     * The single ModifyUserPassParams argument goes to UserDao as given.
     */
    public BaseResponse modifyPassWord(ModifyUserPassParams passParams) {
        UserDao mDao = new UserDao(mContext, this);
        return mDao.modifyPassWord(passParams);
    }

    /**
     * Returns CheckFirstLoginReponse from UserDao.checkFirstLogin.
     */
    public CheckFirstLoginReponse checkFirstLogin(CheckFirstLoginParams params) {
        UserDao mDao = new UserDao(mContext, this);
        return mDao.checkFirstLogin(params);
    }

    /**
     * Sending and checking a verify code are separate UserDao calls with separate params classes,
     * both returning BaseResponse.
     */
    public BaseResponse sendVerifyCode(SendVerifyCodeParams params) {
        UserDao mDao = new UserDao(mContext, this);
        return mDao.sendVerifyCode(params);
    }

    /**
     * Takes CheckVerifyCodeParams and returns BaseResponse.
     */
    public BaseResponse checkVerifyCode(CheckVerifyCodeParams params) {
        UserDao mDao = new UserDao(mContext, this);
        return mDao.checkVerifyCode(params);
    }

    /**
     * The only method returning a primitive: the boolean comes straight from UserDao.downloadFile.
     * It uses the DownloadRequestBuilder callback rather than PostFileRequestBuilder, and
     * callingid and url are passed as given.
     */
    public boolean downloadFile(String callingid, String url, Http.DownloadRequestBuilder.ProcessCallback callback) {
        UserDao mDao = new UserDao(mContext, this);
        return mDao.downloadFile(callingid, url, callback);
    }

    /**
     * Routed to WorKDao although placed among user calls. getChannelListByUserId takes the same
     * ChannelListParams but returns UserChannelBean.
     */
    public ChannelBean getChannelList(ChannelListParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getChannelList(params);
    }


    /**
     * Group and contact calls from here go through ImDao.
     */
    public ResidueTimeResponse getResidueTime(ResidueParams params) {
        ImDao mDao = new ImDao(mContext, this);
        return mDao.getResidueTime(params);
    }

    /**
     * Returns BaseResponse from ImDao.addGrpupMember; the name matches the DAO method exactly.
     */
    public BaseResponse addGrpupMember(AddGroupMemberParams params) {
        ImDao mDao = new ImDao(mContext, this);
        return mDao.addGrpupMember(params);
    }

    /**
     * addTopContact and delTopContact take the same AddTopicContactParams type; the DAO method
     * called decides whether to add or delete.
     */
    public BaseResponse addTopContact(AddTopicContactParams params) {
        ImDao mDao = new ImDao(mContext, this);
        return mDao.addTopContact(params);
    }

    /**
     * Returns ReporterListBean, the same type as the person lists served by WorKDao.
     */
    public ReporterListBean getTopContact(GetTopContactParams params) {
        ImDao mDao = new ImDao(mContext, this);
        return mDao.getTopContact(params);
    }

    /**
     * Reuses AddTopicContactParams for deletion; see addTopContact.
     */
    public BaseResponse delTopContact(AddTopicContactParams params) {
        ImDao mDao = new ImDao(mContext, this);
        return mDao.delTopContact(params);
    }


    /**
     * Takes CreatTeamTaskParams and returns BaseResponse.
     */
    public BaseResponse createTeamTask(CreatTeamTaskParams params) {
        ImDao mDao = new ImDao(mContext, this);
        return mDao.createTeamTask(params);
    }

    /**
     * Returns ManuscriptListResponse through ImDao, not WorKDao.
     */
    public ManuscriptListResponse getTeamManusList(TeamManuscriptListParams params) {
        ImDao mDao = new ImDao(mContext, this);
        return mDao.getTeamManusList(params);
    }

    /**
     * Returns ImSourceListResponse from TeamMaterialParams.
     */
    public ImSourceListResponse getTeamMaterialList(TeamMaterialParams params) {
        ImDao mDao = new ImDao(mContext, this);
        return mDao.getTeamMaterialList(params);
    }

    /**
     * Callback passed unchanged to ImDao; the result is UploadMaterialResult.
     */
    public UploadMaterialResult uploadTeamMaterialList(UploadTeamMaterialParams params, Http.PostFileRequestBuilder.ProcessCallback callback) {
        ImDao mDao = new ImDao(mContext, this);
        return mDao.uploadTeamMaterialList(params, callback);
    }

    /**
     * uploadFiles, deletePic and editorUpload all take UploadFileParams but call separate WorKDao
     * methods and return different types.
     */
    public UploadResult uploadFiles(UploadFileParams params,Http.PostFileRequestBuilder.ProcessCallback callback) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.uploadFiles(params,callback);
    }

    /**
     * Deletion takes no callback, unlike the upload that shares its params type.
     */
    public BaseResponse deletePic(UploadFileParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.deletePic(params);
    }

    /**
     * Takes NewsParams and returns BaseResponse.
     */
    public BaseResponse publishNews(NewsParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.publishNews(params);
    }

    /**
     * File publishing carries a callback, unlike publishNews.
     */
    public BaseResponse publishFiles(FilesParams params,Http.PostFileRequestBuilder.ProcessCallback callback) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.publishFiles(params, callback);
    }

    /**
     * Shares ContentListParams with requestContentMyManus.
     */
    public ContentListResponse getSubmitContentList(ContentListParams param) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getSubmitContentList(param);
    }

    /**
     * Returns SiteInfoResponse, a different type from the SiteInfoBean returned by getSiteInfo.
     */
    public SiteInfoResponse getNewSiteInfo(SiteParams param) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getNewSiteInfo(param);
    }


    /**
     * Same params type as getChannelList; see there.
     */
    public UserChannelBean getChannelListByUserId(ChannelListParams param) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getChannelListByUserId(param);
    }

    /**
     * getContentDetail and getContentInfo both return ContentItem but take different params
     * classes (DetailParams and MediaDetailsParams).
     */
    public ContentItem getContentDetail(DetailParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getContentDetail(params);
    }

    /**
     * doPublish, unPublish and submitContent all take MaunsCheckParams and return CommonResponse.
     * They differ only in the WorKDao method called.
     */
    public CommonResponse doPublish(MaunsCheckParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.doPublish(params);
    }

    /**
     * Returns ReporterListBean from MapParams.
     */
    public ReporterListBean reporterPosition(MapParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.reporterPosition(params);
    }

    /**
     * editorSave and pictureManusEdit share EditParams. This one returns CommonResponse and the
     * other BaseResponse.
     */
    public CommonResponse editorSave(EditParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.editorSave(params);
    }

    /**
     * Returns UploadResponse, unlike uploadFiles which returns UploadResult for the same params
     * type.
     */
    public UploadResponse editorUpload(UploadFileParams params, Http.PostFileRequestBuilder.ProcessCallback callback) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.editorUpload(params,callback);
    }

    /**
     * Uses MainDao and forwards to requestAppVersionResult, a different name from this method, so
     * search for that name when tracing.
     */
    public VersionUpdateResult getAppVersionResult(AppVersionParams mParam) {
        MainDao dao = new MainDao(mContext, this);
        return dao.requestAppVersionResult(mParam);
    }

    /**
     * Returns AddrResponse from CommonParam; reporterPosition above is a separate call.
     */
    public AddrResponse getReporterMap(CommonParam param) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getReporterMap(param);
    }

    /**
     * Uses WorKDao although its params and result types come from the main packages.
     */
    public SiteInfoBean getSiteInfo(AppSiteInfoParams mParam) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getSiteInfo(mParam);
    }

    /**
     * The media number call and the media list call take separate params classes and return
     * different types.
     */
    public NewMediaNumberResponse getNewMediaNumResponse(NewMediaNumParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getNewMediaNumResponse(params);
    }

    /**
     * Returns NewMediaNumListResponse from NewMediaListParams.
     */
    public NewMediaNumListResponse getNewMediaListResponse(NewMediaListParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getNewMediaListResponse(params);
    }

    /**
     * Shares MediaDetailsParams with auditContent, so one params object can fetch and then audit
     * the same content.
     */
    public ContentItem getContentInfo(MediaDetailsParams param) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getContentInfo(param);
    }

    /**
     * Returns CommonResponse from WorKDao.auditContent.
     */
    public CommonResponse auditContent(MediaDetailsParams param) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.auditContent(param);
    }

    /**
     * See doPublish.
     */
    public CommonResponse unPublish(MaunsCheckParams param) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.unPublish(param);
    }

    /**
     * See doPublish.
     */
    public CommonResponse submitContent(MaunsCheckParams param) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.submitContent(param);
    }

    /**
     * Forwards to WorKDao.uploadPhoto; the DAO method name differs from this one.
     */
    public BaseResponse uploadPhotoMaterialList(UploadPhotoParams params, Http.PostFileRequestBuilder.ProcessCallback callback) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.uploadPhoto(params,callback);
    }

    /**
     * uploadQuickPhoto and uploadPublicManusPhoto share UploadQuickPhotoParams and call separate
     * WorKDao methods.
     */
    public BaseResponse uploadQuickPhoto(UploadQuickPhotoParams params, Http.PostFileRequestBuilder.ProcessCallback callback) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.uploadQuickPhoto(params,callback);
    }

    /**
     * The callback is passed through unchanged, as in the other uploads.
     */
    public BaseResponse uploadPublicManusPhoto(UploadQuickPhotoParams params, Http.PostFileRequestBuilder.ProcessCallback callback) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.uploadPublicManusPhoto(params,callback);
    }

    /**
     * Returns only BaseResponse for the CMS review.
     */
    public BaseResponse getCmsReview(CmsReviewParams param) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getCmsReview(param);
    }

    /**
     * Takes CmsManusCheckParams and returns CommonResponse.
     */
    public CommonResponse getCmsRefuseCheck(CmsManusCheckParams param) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getCmsRefuseCheck(param);
    }

    /**
     * Returns CmsPassOnResponse from CmsCirculationParams.
     */
    public CmsPassOnResponse getCmsCirculation(CmsCirculationParams param) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getCmsCirculation(param);
    }

    /**
     * 获取转发环节人员列表
     */
    public CmsCheckListResponse getCmsCheckPersonList(CmsCheckPersonParams param) {
        // Shares CmsCheckPersonParams with getCmsCommonCheckPersonList. This one yields
        // CmsCheckListResponse and the other yields CmsCommonCheckListResponse.
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getCmsCheckPersonList(param);
    }

    /**
     * Same params as getCmsCheckPersonList, but a different WorKDao method and result type.
     */
    public CmsCommonCheckListResponse getCmsCommonCheckPersonList(CmsCheckPersonParams param) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getCmsCommonCheckPersonList(param);
    }

    /**
     * Takes no arguments, so the DAO gets only the context and this manager. getDeparts and
     * getDepartList both return DepartmentResponse through different WorKDao methods.
     */
    public DepartmentResponse getDeparts() {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getDeparts();
    }

    /**
     * Takes no arguments and returns TrafficResponse.
     */
    public TrafficResponse getTrafficList() {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getTrafficList();
    }

    /**
     * Second department lookup; see getDeparts.
     */
    public DepartmentResponse getDepartList() {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getDepartList();
    }

    /**
     * Takes GiveBackParams and returns BaseResponse.
     */
    public BaseResponse giveBackManus(GiveBackParams param) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.giveBackManus(param);
    }

    /**
     * Returns ReporterListBean from GiveBackPersonParams. The method name begins with a capital
     * letter to match the WorKDao method it calls.
     */
    public ReporterListBean GivebackReportList(GiveBackPersonParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.GivebackReportList(params);
    }

    /**
     * Takes DeleteTaskParams, distinct from the interview detail params.
     */
    public BaseResponse deleteTask(DeleteTaskParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.deleteTask(params);
    }

    /**
     * Shares EditParams with editorSave; see there.
     */
    public BaseResponse pictureManusEdit(EditParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.pictureManusEdit(params);
    }

    /**
     * Returns LiveListResponse; requestLiveList is a separate call.
     */
    public LiveListResponse getLiveList(LiveListParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.getLiveList(params);
    }

    /**
     * Saving returns LiveDetailResponse rather than a bare status.
     */
    public LiveDetailResponse saveLive(SaveLiveParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.saveLive(params);
    }

    /**
     * Takes UpdateLiveParams and returns CommonResponse.
     */
    public CommonResponse updateLive(UpdateLiveParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.updateLive(params);
    }

    /**
     * Returns CanLiveResponse from CheckCanLiveParams.
     */
    public CanLiveResponse checkCanLive(CheckCanLiveParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.checkCanLive(params);
    }

    /**
     * Takes CutOffLiveParams and returns CommonResponse.
     */
    public CommonResponse cutOffLive(CutOffLiveParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.cutOffLive(params);
    }

    /**
     * The my, public and at-me media lists and musicSearchAll all take MusicListParams and return
     * MusicListResponse. Only the WorKDao method called differs.
     */
    public MusicListResponse queryMyMediaList(MusicListParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.queryMyMediaList(params);
    }

    /**
     * Same shape as queryMyMediaList.
     */
    public MusicListResponse queryPublicMediaList(MusicListParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.queryPublicMediaList(params);
    }

    /**
     * Same shape as queryMyMediaList.
     */
    public MusicListResponse queryAtMeMediaList(MusicListParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.queryAtMeMediaList(params);
    }

    /**
     * queryMyTags and queryPubTags both take MusicTagParams and return MusicTagListResponse.
     */
    public MusicTagListResponse queryMyTags(MusicTagParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.queryMyTags(params);
    }

    /**
     * Same shape as queryMyTags.
     */
    public MusicTagListResponse queryPubTags(MusicTagParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.queryPubTags(params);
    }

    /**
     * Same params and result type as the media list queries above.
     */
    public MusicListResponse musicSearchAll(MusicListParams params) {
        WorKDao mDao = new WorKDao(mContext, this);
        return mDao.musicSearchAll(params);
    }

}
