/*
 * Gives the app one shared entry point for its server-backed operations: manuscripts, clues,
 * topics, interviews, tasks, live sessions, media lists, contacts and user accounts. A lazily
 * created, process-wide instance holds a local and a remote data manager, and both are built from
 * the context passed on the first getInstance call. Every public request method passes its
 * parameter object, and any progress callback, to the matching method of the remote manager. It
 * returns that result unchanged, with no caching, retry, validation or transformation in between.
 * Callers must go through getInstance, because the constructor is private.
 */
package com.solmelio.ydrm.dao.manager;

import android.content.Context;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.base.CommonResponse;
import com.solmelio.ydrm.common.http.httpfacade.Http;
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
 * 业务逻辑库
 */

public final class LogicDataManager extends BaseDataManager {

  /**
   * Built with the same context as the remote manager when the singleton is first created. It then
   * lives as long as the singleton does.
   */
  private LocalDataManager localDataManager;

  /**
   * Every request method below sends its call here. Whatever this object returns, including null,
   * is what callers of this class receive.
   */
  private RemoteDataManager remoteDataManager;

  /**
   * volatile is needed for double-checked locking. Without it, another thread could see a non-null
   * reference before the constructor's field assignments were visible, and use a half-built
   * manager.
   */
  private static volatile LogicDataManager instance;

  /**
   * Only the context from the first successful call is used. Later calls return the existing
   * instance and ignore the context they pass.
   */
  public static LogicDataManager getInstance(Context context) {

    // Unlocked first check, so calls after initialisation skip the monitor entirely and only read
    // the volatile field.
    if (instance == null) {
      // Locking on the class object means two threads that both saw null cannot both run the
      // constructor.
      synchronized (LogicDataManager.class) {
        // Second check inside the lock. A thread that waited here while another created the
        // instance must not create a second one.
        if (instance == null) {
          // The write to the volatile field happens after construction finishes, so readers of the
          // field see both managers already assigned.
          instance = new LogicDataManager(context);
        }
      }
    }
    // Every caller gets the same object, so the two managers are shared across the whole process.
    return instance;
  }

  /**
   * Private, so getInstance is the only way to obtain a manager and the single-instance rule
   * holds.
   */
  private LogicDataManager(Context context) {
    // The base class receives the context before either data manager exists, so BaseDataManager
    // setup runs first.
    super(context);
    // Both managers are created from the same context passed to getInstance.
    localDataManager = new LocalDataManager(context);
    // Assigned last. No request method can run before the constructor returns, so this field is
    // set before any delegation.
    remoteDataManager = new RemoteDataManager(context);
  }

  /**
   * 获取快报列表
   */
  public NewsFlashResponse requestNewsFlashList(NewsFlashParams params) {
    // A pure pass-through: nothing here checks or wraps the remote result, so callers inspect the
    // returned response themselves.
    return remoteDataManager.requestNewsFlashList(params);
  }

  /**
   * 获取谁@我通知列表
   *
   * @param params
   * @return
   */
  public MainMessageResponse requestMessageList(CommonParam params) {
    // Takes the generic CommonParam rather than a dedicated type, as the read-all and clear-all
    // notice calls do.
    return remoteDataManager.requestMessageList(params);
  }

  /**
   * 通知全读
   *
   * @param params
   * @return
   */
  public BaseResponse requestNotifyReadAll(CommonParam params) {
    // Shares CommonParam with requestNotifyClearAll. Only the remote method chosen decides which
    // server action runs, not the parameter object.
    return remoteDataManager.requestNotifyReadAll(params);
  }

  /**
   * 通知 标记为已读
   *
   * @param params
   * @return
   */
  public BaseResponse requestNotifyReadOnly(NoticeParams params) {
    // Unlike the read-all variant, this needs a NoticeParams object, so the caller must build a
    // notice-specific parameter to mark a single entry.
    return remoteDataManager.requestNotifyReadOnly(params);
  }

  /**
   * 清空消息列表
   *
   * @param params
   * @return
   */
  public BaseResponse requestNotifyClearAll(CommonParam params) {
    // Returns BaseResponse, the same declared type as the two read calls above. The result type
    // alone does not tell these three actions apart.
    return remoteDataManager.requestNotifyClearAll(params);
  }

  /**
   * 获取稿件审核列表
   */
  public CheckManusResponse requestCheckList(CheckListParams params) {
    // Returns CheckManusResponse, a different type from the circulation and personal manuscript
    // lists, so its results need their own handling.
    return remoteDataManager.requestCheckList(params);
  }

  /**
   * 获取传阅列表
   */
  public ManusListReponse requestCirculationList(TransferListParams params) {
    // Returns ManusListReponse, the type also returned by requestMyManusList,
    // requestDeptManusList, requestPublicManusList and requestRemindMeManusList, so these five
    // share one result shape.
    return remoteDataManager.requestCirculationList(params);
  }

  /**
   * 获取线索列表
   */
  public ClueListResponse requestClueList(ClueListParams params) {
    // No paging, filtering or sorting happens here. Whatever ClueListParams carries is what
    // reaches the remote layer.
    return remoteDataManager.requestClueList(params);
  }

  /**
   * 获取稿件列表
   */
  public ManuscriptListResponse requestManuscriptList(ManuscriptListParams params) {
    // Returns ManuscriptListResponse, the same type as getTeamManusList, although the two take
    // different parameter types.
    return remoteDataManager.requestManuscriptList(params);
  }

  /**
   * 获取选题我的约访Model
   */
  public TopicInterviewBean requestTopicInterviewList(TopicInterviewParams params) {
    // Returns a TopicInterviewBean rather than a response wrapper type. The caller gets whatever
    // bean the remote layer builds.
    return remoteDataManager.requestTopicInterviewList(params);
  }

  /**
   * 获取线索类型列表
   */
  public ClueTypesResponse requestClueTypes(CommonParam params) {
    // Needs only the generic CommonParam, so the remote call is selected by the method, not by
    // fields specific to clue types.
    return remoteDataManager.requestClueTypes(params);
  }

  /**
   * 获取个人资源列表
   */
  public SourceListResponse requestUserMaterialList(UserMaterialParams params) {
    // Returns SourceListResponse, while the team variant getTeamMaterialList returns
    // ImSourceListResponse, so the two lists are handled as different types.
    return remoteDataManager.requestUserMaterialList(params);
  }

  /**
   * 重命名资源
   */
  public CommonResponse renameResource(ResourceParams params) {
    // Shares ResourceParams with deleteAttach. Only the remote method chosen separates a rename
    // from a delete.
    return remoteDataManager.renameResource(params);
  }

  /**
   * 删除附件
   */
  public CommonResponse deleteAttach(ResourceParams params) {
    // Same parameter type as renameResource. Both return CommonResponse rather than BaseResponse.
    return remoteDataManager.deleteAttach(params);
  }

  /**
   * 获取选题列表
   */
  public TopicListResponse requestTopicList(TopicListParams params) {
    // Forwards TopicListParams unchanged. Any default values are whatever the caller or the
    // parameter class set.
    return remoteDataManager.requestTopicList(params);
  }

  /**
   * 获取选题档期列表
   */
  public TopicInfoResponse requestTopicInfo(TopicDetailParams params) {
    // TopicDetailParams also feeds requestTopicDetail. The two differ only in the remote call and
    // the return type: TopicInfoResponse here, TopicBaseBean there.
    return remoteDataManager.requestTopicInfo(params);
  }

  /**
   * 保存选题
   */
  public BaseResponse saveTopic(TopicSaveParams params) {
    // Returns a plain BaseResponse, so any saved topic data must be fetched again through
    // requestTopicDetail or requestTopicList.
    return remoteDataManager.saveTopic(params);
  }

  /**
   * 获取稿件详情
   */
  public ManuscriptResponse requestManuscriptDetail(ManscriptDetailParams params) {
    // ManscriptDetailParams is also the parameter type of requestCancleCheck, so both calls accept
    // the same kind of object.
    return remoteDataManager.requestManuscriptDetail(params);
  }

  /**
   * 稿件审核
   */
  public BaseResponse requestManusCheck(ManusCheckParams params) {
    // Returns BaseResponse, while the neighbouring transmit call returns CommonResponse. Callers
    // must use the type each method declares.
    return remoteDataManager.requestManusCheck(params);
  }

  /**
   * 稿件传阅
   */
  public CommonResponse requestManusTransmit(ManusTransmitParams params) {
    // Passes ManusTransmitParams through unchanged. The remote layer decides how recipients are
    // encoded.
    return remoteDataManager.requestManusTransmit(params);
  }

  /**
   * 撤回稿件审批
   */
  public BaseResponse requestCancleCheck(ManscriptDetailParams params) {
    // Uses the same ManscriptDetailParams type as requestManuscriptDetail, and returns only a
    // BaseResponse.
    return remoteDataManager.requestCancleCheck(params);
  }

  /**
   * 稿件终审撤稿
   */
  public BaseResponse requestCancelFinal(CancelFinalParams params) {
    // A separate path from requestCancleCheck: it takes CancelFinalParams, so the caller must
    // choose between the two by the parameter object it builds.
    return remoteDataManager.requestCancelFinal(params);
  }

  /***
   * 共享列表
   * @param params
   * @return
   */
  public ShareResponse requestShareList(ShareParams params) {
    // Returns ShareResponse. The matching write operation is requestCommitShare, which takes
    // CommitShareParams and returns BaseResponse.
    return remoteDataManager.requestShareList(params);
  }

  /**
   * 不同频道接口
   *
   * @param params
   * @return
   */
  public DiffchannelsResponse requestDiffchannelsList(DiffchannelsParams params) {
    // Delegates unchanged. DiffchannelsParams is used only here in this class.
    return remoteDataManager.requestDiffchannelsList(params);
  }

  /**
   * 撤回稿件
   *
   * @param params
   * @return
   */
  public CommonResponse requestRevokeManus(RevokeParams params) {
    // Returns CommonResponse, unlike requestCancleCheck and requestCancelFinal, which return
    // BaseResponse.
    return remoteDataManager.requestRevokeManus(params);
  }

  /**
   * 获取指定频道下的目录
   *
   * @param params
   * @return
   */
  public IssueCloumnResponse requestIssueCloumn(IssueChannelCloumnParams params) {
    // IssueChannelCloumnParams is forwarded as given. The caller picks the channel through that
    // object.
    return remoteDataManager.requestIssueCloumn(params);
  }

  /**
   * 签发接口
   *
   * @param params
   * @return
   */
  public CommonResponse requestIssueManus(IssueManusParams params) {
    // The multi-target issue path. requestIssueManusCms is a separate call with its own parameter
    // type, and both return CommonResponse.
    return remoteDataManager.requestIssueManus(params);
  }

  /**
   * 单独签发接口
   *
   * @param params
   * @return
   */
  public CommonResponse requestIssueManusCms(IssueManusCmsParams params) {
    // Takes IssueManusCmsParams instead of IssueManusParams, so the two issue variants cannot be
    // mixed by accident at compile time.
    return remoteDataManager.requestIssueManusCms(params);
  }

  /**
   * 共享
   *
   * @param params
   * @return
   */
  public BaseResponse requestCommitShare(CommitShareParams params) {
    // Result is only a BaseResponse, so the updated share list has to be reloaded through
    // requestShareList.
    return remoteDataManager.requestCommitShare(params);
  }

  /**
   * 直播列表
   *
   * @param params
   * @return
   */
  public BaseResponse requestLiveList(CommonParam params) {
    // Declared as BaseResponse with generic CommonParam, while getLiveList returns
    // LiveListResponse. Callers of this one receive only the base type.
    return remoteDataManager.requestLiveList(params);
  }

  /**
   * 传阅
   *
   * @param params
   * @return
   */
  public PassOnResponse requestPassOnList(PassOnParams params) {
    // Returns PassOnResponse for PassOnParams. The CMS pass-on dialogs use getCmsCirculation and
    // getCmsCheckPersonList instead.
    return remoteDataManager.requestPassOnList(params);
  }

  /**
   * 我的稿件
   *
   * @param params
   * @return
   */
  public ManusListReponse requestMyManusList(MyMaunsParams params) {
    // One of five methods returning ManusListReponse, which lets the list screens share result
    // handling.
    return remoteDataManager.requestMyManusList(params);
  }

  /**
   * 获取部门稿件列表
   *
   * @param params
   * @return
   */
  public ManusListReponse requestDeptManusList(DeptMaunsParams params) {
    // Takes DeptMaunsParams. The department names used to fill it come from requestManusDeptList.
    return remoteDataManager.requestDeptManusList(params);
  }

  /**
   * 获取部门名称列表（用于搜索）
   *
   * @param params
   * @return
   */
  public DeptListResponse requestManusDeptList(CommonParam params) {
    // Needs only CommonParam and returns DeptListResponse, which supplies the values a caller can
    // put into department search parameters.
    return remoteDataManager.requestManusDeptList(params);
  }

  /***
   * 获取公开稿件列表
   * @param params
   * @return
   */
  public ManusListReponse requestPublicManusList(PublicMaunsParams params) {
    // Delegates unchanged and returns the shared ManusListReponse type.
    return remoteDataManager.requestPublicManusList(params);
  }

  /***
   * 谁@我的稿件列表
   * @param params
   * @return
   */
  public ManusListReponse requestRemindMeManusList(RemindMeMaunsParams params) {
    // Same return type as the other manuscript lists, with RemindMeMaunsParams as input.
    return remoteDataManager.requestRemindMeManusList(params);
  }

  /***
   * 稿件搜索接口
   * @param params
   * @return
   */
  public ContentListResponse requestContentMyManus(ContentListParams params) {
    // ContentListParams and ContentListResponse are shared with getSubmitContentList. Only the
    // remote method chosen separates the two searches.
    return remoteDataManager.requestContentMyManus(params);
  }

  /***
   * 获取下发记录
   * @param params
   * @return
   */
  public DispenseRecordResponse getIssueRecordParams(IssueRecordParams params) {
    // Despite its get prefix and Params suffix, this performs the remote request and returns
    // DispenseRecordResponse.
    return remoteDataManager.getIssueRecordParams(params);
  }

  /***
   * 获取稿件下发频道列表
   * @param params
   * @return
   */
  public IssueChannelResponse getIssueChannelParams(IssueChannelParams params) {
    // Same naming pattern as getIssueRecordParams. It returns the IssueChannelResponse produced by
    // the remote layer.
    return remoteDataManager.getIssueChannelParams(params);
  }

  /***
   * 获取任务列表下拉选项
   *
   * @return
   */
  public TaskListReponse requestTaskList(TaskListParams params) {
    // TaskListParams is shared by this method, requestReportPlanList and
    // requestMyInterviewPlanList. Only the remote method decides which list comes back.
    return remoteDataManager.requestTaskList(params);
  }

  /***
   * 获取计划列表
   *
   * @return
   */
  public ReporterPlansResponse requestReportPlanList(TaskListParams params) {
    // Returns ReporterPlansResponse, the same type as requestMyInterviewPlanList, from the same
    // parameter type.
    return remoteDataManager.requestReportPlanList(params);
  }

  /***
   * 获取约访列表
   *
   * @return
   */
  public ReporterPlansResponse requestMyInterviewPlanList(TaskListParams params) {
    // Identical signature shape to requestReportPlanList, so both plan lists can feed one result
    // handler.
    return remoteDataManager.requestMyInterviewPlanList(params);
  }

  /**
   * 验证是否可以约访
   *
   * @param mParams
   * @return
   */
  public BaseResponse requestMyInterviewState(InterviewStateParams mParams) {
    // Intended to be checked before requestMyInterviewReceive. This class does not enforce that
    // order; each call forwards on its own.
    return remoteDataManager.requestMyInterviewState(mParams);
  }

  /***
   * 领取约访
   *
   * @param params
   * @return
   */
  public BaseResponse requestMyInterviewReceive(InterviewReceiveParams params) {
    // No state from requestMyInterviewState is kept here, so the remote layer sees only this
    // InterviewReceiveParams.
    return remoteDataManager.requestMyInterviewReceive(params);
  }

  /***
   * 负责人列表
   *
   * @return
   */
  public ReporterListBean requestReporterList(CommonParam params) {
    // Returns ReporterListBean, like requestCheckerList, requestAllPersonList, getTopContact,
    // reporterPosition and GivebackReportList.
    return remoteDataManager.requestReporterList(params);
  }

  /***
   * 审核人列表
   *
   * @return
   */
  public ReporterListBean requestCheckerList(CommonParam params) {
    // Same CommonParam input and ReporterListBean output as requestReporterList. The remote method
    // alone selects which people are listed.
    return remoteDataManager.requestCheckerList(params);
  }

  /***
   * @决策列表
   *
   * @return
   */
  public ReporterListBean requestAllPersonList(CommonParam params) {
    // A third CommonParam to ReporterListBean call. Callers distinguish the lists only by which
    // method they invoke.
    return remoteDataManager.requestAllPersonList(params);
  }

  /***
   * 新建任务
   *
   * @return
   */
  public BaseResponse addTask(AddTaskParams params) {
    // Returns BaseResponse, so the new task's details must be fetched afterwards through
    // getTaskDetail.
    return remoteDataManager.addTask(params);
  }

  /***
   * 任务详情
   *
   * @param params
   * @return
   */
  public TaskDetailBean getTaskDetail(InterviewDetailParams params) {
    // InterviewDetailParams is shared with getInterviewDetail and deleteInterview, so one object
    // type identifies a task or an interview.
    return remoteDataManager.getTaskDetail(params);
  }

  /***
   * 约访详情
   *
   * @param params
   * @return
   */
  public InterviewDetailReponse getInterviewDetail(InterviewDetailParams params) {
    // Returns InterviewDetailReponse, while getTaskDetail returns TaskDetailBean from the same
    // parameter type.
    return remoteDataManager.getInterviewDetail(params);
  }

  /***
   * 删除约访
   *
   * @param params
   * @return
   */
  public BaseResponse deleteInterview(InterviewDetailParams params) {
    // Takes the same InterviewDetailParams as the two detail calls, so an object built for viewing
    // can also be passed here.
    return remoteDataManager.deleteInterview(params);
  }

  /***
   * 完成约访
   *
   * @param params
   * @return
   */
  public BaseResponse finishInterview(InterviewFinishParams params) {
    // Uses InterviewFinishParams rather than the shared detail parameters, so finishing needs its
    // own parameter object.
    return remoteDataManager.finishInterview(params);
  }

  /***
   * 保存约访
   *
   * @param params
   * @return
   */
  public BaseResponse saveInterview(InterviewSaveParams params) {
    // Returns only BaseResponse. Reload through getInterviewDetail to see the saved state.
    return remoteDataManager.saveInterview(params);
  }

  /***
   * 用户登录
   *
   * @param params
   * @return
   */
  public LoginBean userLogin(UserLoginParams params) {
    // The LoginBean returned is not stored anywhere in this class. Keeping session data is up to
    // the caller or the remote layer.
    return remoteDataManager.userLogin(params);
  }

  /***
   * 最新用户登录定位上报服务
   *
   * @param params
   * @return
   */
  public BaseResponse userOperateLocation(UserOperateLocationParams params) {
    // Each location report is forwarded separately. Nothing here throttles or batches calls.
    return remoteDataManager.userOperateLocation(params);
  }

  /**
   * 更改记者位置
   *
   * @param params
   * @return
   */
  public BaseResponse updateReportLocation(UpdateReportLocationParams params) {
    // Takes UpdateReportLocationParams, separate from UserOperateLocationParams, so the two
    // location calls use different parameter objects.
    return remoteDataManager.updateReportLocation(params);
  }

  /**
   * 设置用户定位上报时间
   *
   * @param params
   * @return
   */
  public BaseResponse setLocationTime(UserSetLocationTimeParams params) {
    // Only forwards the setting. No timer or scheduling is started by this class.
    return remoteDataManager.setLocationTime(params);
  }

  /***
   * 获取个人信息
   *
   * @param params
   * @return
   */
  public UserInfoBean getPersonalInformation(GetPersonalInformationParams params) {
    // Returns UserInfoBean. Nothing is cached, so each call goes back to the remote manager.
    return remoteDataManager.getPersonalInformation(params);
  }

  /***
   * 用户登出
   *
   * @param params
   * @return
   */
  public CommonResponse louout(LogoutParams params) {
    // The public method is named louout but forwards to the remote logout. This class exposes no
    // method named logout.
    return remoteDataManager.logout(params);
  }

  /***
   * 更新头像
   *
   * @param params
   * @return
   */
  public UpdateHeadBean uploadHeadimg(UpdateHeadImgParams params,
                                      Http.PostFileRequestBuilder.ProcessCallback callback) {
    // The progress callback is neither wrapped nor invoked here. It reaches the remote upload as
    // given, so any progress reporting comes from that layer.
    return remoteDataManager.uploadHeadimg(params, callback);
  }

  /***
   * 修改密码
   *
   * @param passParams
   * @return
   */
  public BaseResponse modifyPassWord(ModifyUserPassParams passParams) {
    // Parameter named passParams, forwarded unchanged to the remote call of the same name.
    return remoteDataManager.modifyPassWord(passParams);
  }

  /***
   * 验证是否初次登陆
   *
   * @param params
   * @return
   */
  public CheckFirstLoginReponse checkFirstLogin(CheckFirstLoginParams params) {
    // Returns CheckFirstLoginReponse. Branching on first login is left to the caller.
    return remoteDataManager.checkFirstLogin(params);
  }

  /***
   * 发送验证码
   *
   * @param params
   * @return
   */
  public BaseResponse sendVerifyCode(SendVerifyCodeParams params) {
    // Pairs with checkVerifyCode. This class keeps no code or state between the two calls.
    return remoteDataManager.sendVerifyCode(params);
  }

  /***
   * 校验验证码
   *
   * @param params
   * @return
   */
  public BaseResponse checkVerifyCode(CheckVerifyCodeParams params) {
    // CheckVerifyCodeParams must carry everything needed, since nothing from sendVerifyCode is
    // kept here.
    return remoteDataManager.checkVerifyCode(params);
  }

  /***
   * 线索详情
   *
   * @param params
   * @return
   */
  public ClueDetailResponse requestClueDetail(ClueDetailParams params) {
    // ClueDetailParams and ClueDetailResponse are shared with getClueInfo. Only the remote method
    // chosen differs.
    return remoteDataManager.requestClueDetail(params);
  }

  /***
   * 选题详情
   *
   * @param params
   * @return
   */
  public TopicBaseBean requestTopicDetail(TopicDetailParams params) {
    // Returns TopicBaseBean from the same TopicDetailParams type that requestTopicInfo takes.
    return remoteDataManager.requestTopicDetail(params);
  }

  /***
   * 删除选题
   *
   * @param params
   * @return
   */
  public BaseResponse requestTopicDelete(TopicDeleteParams params) {
    // Delegates unchanged and returns BaseResponse.
    return remoteDataManager.requestTopicDelete(params);
  }

  /***
   * 选题审核
   *
   * @param params
   * @return
   */
  public BaseResponse requestTopicCheck(TopicCheckParams params) {
    // Takes TopicCheckParams. The review outcome reaches the server only through fields set on
    // that object.
    return remoteDataManager.requestTopicCheck(params);
  }

  /***
   * 删除线索
   *
   * @param params
   * @return
   */
  public BaseResponse deleteClue(ClueDetailDeleteParams params) {
    // Uses ClueDetailDeleteParams, a separate type from ClueDetailParams, so a detail parameter
    // object cannot be passed here.
    return remoteDataManager.deleteClue(params);
  }

  /***
   * 获取线索信息
   *
   * @param params
   * @return
   */
  public ClueDetailResponse getClueInfo(ClueDetailParams params) {
    // Same parameter and return types as requestClueDetail. The two reach different remote
    // methods.
    return remoteDataManager.getClueInfo(params);
  }

  /**
   * 上传附件
   *
   * @param params
   * @param callback
   */
  public ClueAttachResponse uploadClueAttaches(UploadClueAttackesParams params,
                                               Http.PostFileRequestBuilder.ProcessCallback callback) {
    // Forwards the upload parameters and progress callback as a pair. The ClueAttachResponse is
    // returned as the remote layer builds it.
    return remoteDataManager.uploadClueAttaches(params, callback);
  }

  /***
   * 删除线索附件
   *
   * @param params
   * @return
   */
  public BaseResponse deleteClueAttaches(DeleteClueAttackesParams params) {
    // The parameter type name is spelled as declared, DeleteClueAttackesParams, and it is the only
    // input.
    return remoteDataManager.deleteClueAttaches(params);
  }

  /***
   * 保存线索
   *
   * @param params
   * @return
   */
  public BaseResponse saveClue(SaveClueParams params) {
    // Returns BaseResponse, so a saved clue is re-read through requestClueDetail or getClueInfo.
    return remoteDataManager.saveClue(params);
  }

  /***
   * 获取通讯录
   *
   * @param params
   * @return
   */
  public GetOrgContactsResult getContacts(CommonParam params) {
    // Generic CommonParam input. The remote method decides which organisation contacts are
    // returned.
    return remoteDataManager.getContacts(params);
  }

  /***
   * 获取新媒体管理部下的记者
   */
  public WorkDeptReponse getWorkDept(CommonParam params) {
    // Another CommonParam call. It returns WorkDeptReponse and is not tied to the contacts list
    // above.
    return remoteDataManager.getWorkDept(params);
  }

  /**
   * 下载文件
   *
   * @param path
   * @param url
   * @param processCallback
   * @return
   */
  public boolean downloadFile(String path, String url,
                              Http.DownloadRequestBuilder.ProcessCallback processCallback) {
    // Returns the remote boolean directly. path and url are passed in that order, and the callback
    // is the DownloadRequestBuilder type, not the PostFileRequestBuilder type used by uploads.
    return remoteDataManager.downloadFile(path, url, processCallback);
  }

  /***
   * 生成频道数据
   *
   * @param params
   * @return
   */
  public ChannelBean getChannelList(ChannelListParams params) {
    // Shares ChannelListParams with getChannelListByUserId, but returns ChannelBean instead of
    // UserChannelBean.
    return remoteDataManager.getChannelList(params);
  }

  /***
   * 获取剩余时间
   *
   * @param params
   * @return
   */
  public ResidueTimeResponse getResidueTime(ResidueParams params) {
    // Forwards ResidueParams. The ResidueTimeResponse is returned without interpretation.
    return remoteDataManager.getResidueTime(params);
  }

  /***
   * 为选题群添加成员
   *
   * @param params
   * @return
   */
  public BaseResponse addGrpupMember(AddGroupMemberParams params) {
    // Method name spelled addGrpupMember, matching the remote method it calls.
    return remoteDataManager.addGrpupMember(params);
  }

  /***
   * 添加置顶联系人
   *
   * @param params
   * @return
   */
  public BaseResponse addTopContact(AddTopicContactParams params) {
    // AddTopicContactParams is also the input to delTopContact. Only the remote method chosen
    // decides add versus delete.
    return remoteDataManager.addTopContact(params);
  }

  /***
   * 获取置顶联系人
   *
   * @param params
   * @return
   */
  public ReporterListBean getTopContact(GetTopContactParams params) {
    // Returns ReporterListBean, the same shape as the other person lists, so top contacts can be
    // shown with the same handler.
    return remoteDataManager.getTopContact(params);
  }

  /***
   * 删除置顶联系人
   *
   * @param params
   * @return
   */
  public BaseResponse delTopContact(AddTopicContactParams params) {
    // Same parameter type as addTopContact, so an object built to add a contact can also be passed
    // to remove it.
    return remoteDataManager.delTopContact(params);
  }

  /***
   * 创建团队任务
   *
   * @param params
   * @return
   */
  public BaseResponse createTeamTask(CreatTeamTaskParams params) {
    // The parameter type is spelled CreatTeamTaskParams, and the result is only a BaseResponse.
    return remoteDataManager.createTeamTask(params);
  }

  /***
   * 获取团队稿件
   *
   * @param params
   * @return
   */
  public ManuscriptListResponse getTeamManusList(TeamManuscriptListParams params) {
    // Returns ManuscriptListResponse, shared with requestManuscriptList.
    return remoteDataManager.getTeamManusList(params);
  }

  /***
   * 获取团队资源列表
   *
   * @param params
   * @return
   */
  public ImSourceListResponse getTeamMaterialList(TeamMaterialParams params) {
    // Returns ImSourceListResponse, different from the personal material list's
    // SourceListResponse.
    return remoteDataManager.getTeamMaterialList(params);
  }

  /**
   * 上传团队资源
   *
   * @return
   */
  public UploadMaterialResult uploadTeamMaterialList(UploadTeamMaterialParams params,
                                                     Http.PostFileRequestBuilder.ProcessCallback callback) {
    // Upload with progress callback. It returns UploadMaterialResult rather than a base response.
    return remoteDataManager.uploadTeamMaterialList(params, callback);
  }

  /***
   * 上传文件
   *
   * @param params
   * @param processCallback
   * @return
   */
  public UploadResult uploadFiles(UploadFileParams params,
                                  Http.PostFileRequestBuilder.ProcessCallback processCallback) {
    // UploadFileParams is also the input to deletePic and editorUpload. Each of the three reaches
    // a different remote method.
    return remoteDataManager.uploadFiles(params, processCallback);
  }

  /***
   * 删除文件
   *
   * @param params
   * @return
   */
  public BaseResponse deletePic(UploadFileParams params) {
    // Same parameter type as uploadFiles, and returns BaseResponse.
    return remoteDataManager.deletePic(params);
  }

  /***
   * 发布快讯
   *
   * @param params
   * @return
   */
  public BaseResponse publishNews(NewsParams params) {
    // Text-only publish. File parts go through publishFiles, which takes its own FilesParams and a
    // progress callback.
    return remoteDataManager.publishNews(params);
  }

  /***
   * 发布附件
   *
   * @param params
   * @param processCallback
   * @return
   */
  public BaseResponse publishFiles(FilesParams params,
                                   Http.PostFileRequestBuilder.ProcessCallback processCallback) {
    // Returns BaseResponse even though it uploads with progress. Any server data from the upload
    // is not exposed by the type.
    return remoteDataManager.publishFiles(params, processCallback);
  }

  /***
   * 获取投稿列表
   *
   * @param params
   * @return
   */
  public ContentListResponse getSubmitContentList(
          ContentListParams params) {
    // Shares ContentListParams and ContentListResponse with requestContentMyManus.
    return remoteDataManager.getSubmitContentList(params);

  }

  /****
   * 获取最新版本站点
   * @param param
   * @return
   */
  public SiteInfoResponse getNewSiteInfo(SiteParams param) {
    // Takes SiteParams and returns SiteInfoResponse. This is separate from getSiteInfo, which uses
    // AppSiteInfoParams and SiteInfoBean.
    return remoteDataManager.getNewSiteInfo(param);
  }

  /**
   * 获取频道列表
   *
   * @param params
   * @return
   */
  public UserChannelBean getChannelListByUserId(ChannelListParams params) {
    // Same ChannelListParams as getChannelList, with a UserChannelBean result.
    return remoteDataManager.getChannelListByUserId(params);
  }

  /**
   * 获取投稿详情
   */
  public ContentItem getContentDetail(DetailParams params) {
    // Returns ContentItem, the same type as getContentInfo, which takes MediaDetailsParams
    // instead.
    return remoteDataManager.getContentDetail(params);
  }

  /**
   * 签发
   *
   * @param params
   * @return
   */
  public CommonResponse doPublish(MaunsCheckParams params) {
    // MaunsCheckParams is shared by doPublish, unPublish and submitContent. Each maps to its own
    // remote method.
    return remoteDataManager.doPublish(params);
  }

  /***
   * 记者地图
   *
   * @param params
   * @return
   */
  public ReporterListBean reporterPosition(MapParams params) {
    // Takes MapParams and returns ReporterListBean. getReporterMap is a separate call returning
    // AddrResponse.
    return remoteDataManager.reporterPosition(params);
  }

  /**
   * 图集详情保存
   */
  public CommonResponse editorSave(EditParams params) {
    // EditParams also drives pictureManusEdit. The two differ in remote call and in return type:
    // CommonResponse here, BaseResponse there.
    return remoteDataManager.editorSave(params);
  }

  /**
   * 图集上传
   *
   * @param params
   * @param processCallback
   * @return
   */
  public UploadResponse editorUpload(UploadFileParams params, Http.PostFileRequestBuilder.ProcessCallback processCallback) {
    // Takes the same UploadFileParams type as uploadFiles, but returns UploadResponse rather than
    // UploadResult.
    return remoteDataManager.editorUpload(params, processCallback);
  }

  /**
   * 获取app 最新版本
   *
   * @param mParam
   * @return
   */
  public VersionUpdateResult getAppVersionResult(AppVersionParams mParam) {
    // Returns VersionUpdateResult unchanged. Any decision to prompt an update is made by the
    // caller.
    return remoteDataManager.getAppVersionResult(mParam);
  }

  /**
   * 获取站点信息
   *
   * @param mParam
   * @return
   */
  public SiteInfoBean getSiteInfo(AppSiteInfoParams mParam) {
    // Distinct from getNewSiteInfo in both parameter and result types.
    return remoteDataManager.getSiteInfo(mParam);
  }

  /**
   * 记者地图信息
   */
  public AddrResponse getReporterMap(CommonParam param) {
    // Only CommonParam is needed, and AddrResponse is returned as built remotely.
    return remoteDataManager.getReporterMap(param);
  }

  /***
   * 获取新媒体下的新闻数量
   *
   * @param params
   * @return
   */
  public NewMediaNumberResponse getNewMediaNumResponse(NewMediaNumParams params) {
    // Returns the count response. The matching list comes from getNewMediaListResponse with its
    // own parameter type.
    return remoteDataManager.getNewMediaNumResponse(params);
  }

  /***
   * 获取新媒体下的新闻列表
   *
   * @param params
   * @return
   */
  public NewMediaNumListResponse getNewMediaListResponse(NewMediaListParams params) {
    // Pairs with getNewMediaNumResponse, but takes NewMediaListParams, so list and count requests
    // are built separately.
    return remoteDataManager.getNewMediaListResponse(params);
  }

  /**
   * 获取稿件详情
   *
   * @param param
   * @return
   */
  public ContentItem getContentInfo(MediaDetailsParams param) {
    // MediaDetailsParams is shared with auditContent, so an object built to view an item can also
    // be passed to audit it.
    return remoteDataManager.getContentInfo(param);
  }

  /**
   * 稿件审核
   */
  public CommonResponse auditContent(MediaDetailsParams param) {
    // Same parameter type as getContentInfo, and returns CommonResponse.
    return remoteDataManager.auditContent(param);
  }

  /**
   * 撤销发布
   *
   * @param param
   * @return
   */
  public CommonResponse unPublish(MaunsCheckParams param) {
    // Uses the same MaunsCheckParams type as doPublish. Only the remote method chosen reverses the
    // action.
    return remoteDataManager.unPublish(param);
  }

  /***
   * 稿件提交
   */
  public CommonResponse submitContent(MaunsCheckParams param) {
    // Third call taking MaunsCheckParams. The result is a CommonResponse.
    return remoteDataManager.submitContent(param);
  }

  /***
   * 上传图片
   */
  public BaseResponse uploadPhotoMaterialList(UploadPhotoParams params,
                                              Http.PostFileRequestBuilder.ProcessCallback callback) {
    // Returns BaseResponse, while the team material upload returns UploadMaterialResult.
    return remoteDataManager.uploadPhotoMaterialList(params, callback);
  }

  /***
   * 上传图片
   */
  public BaseResponse uploadQuickPhoto(UploadQuickPhotoParams params,
                                       Http.PostFileRequestBuilder.ProcessCallback callback) {
    // UploadQuickPhotoParams is also the input to uploadPublicManusPhoto. The remote method picks
    // the destination.
    return remoteDataManager.uploadQuickPhoto(params, callback);
  }

  /**
   * 公开稿件上传图片
   *
   * @param params
   * @param callback
   * @return
   */
  public BaseResponse uploadPublicManusPhoto(UploadQuickPhotoParams params,
                                             Http.PostFileRequestBuilder.ProcessCallback callback) {
    // Same parameters and callback types as uploadQuickPhoto, sent to a different remote method.
    return remoteDataManager.uploadPublicManusPhoto(params, callback);
  }

  /**
   * 稿件退审暂存
   */
  public BaseResponse getCmsReview(CmsReviewParams param) {
    // Takes CmsReviewParams and returns BaseResponse. The final rejection goes through
    // getCmsRefuseCheck instead.
    return remoteDataManager.getCmsReview(param);
  }

  /**
   * 稿件退审
   */
  public CommonResponse getCmsRefuseCheck(CmsManusCheckParams param) {
    // Returns CommonResponse for CmsManusCheckParams.
    return remoteDataManager.getCmsRefuseCheck(param);
  }

  /**
   * 传阅弹框，无内容，发送默认文案，选择传阅人发送
   */
  public CmsPassOnResponse getCmsCirculation(CmsCirculationParams param) {
    // Returns CmsPassOnResponse, a different type from PassOnResponse in requestPassOnList.
    return remoteDataManager.getCmsCirculation(param);
  }

  /**
   * 传阅弹框，有传阅内容，选择传阅人发送
   */
  public CmsCheckListResponse getCmsCheckPersonList(CmsCheckPersonParams param) {
    // CmsCheckPersonParams is shared with getCmsCommonCheckPersonList, but the two return
    // different list types.
    return remoteDataManager.getCmsCheckPersonList(param);
  }

  /**
   * 传阅弹框，无内容，发送默认文案,选择记者审批选题，选择人传阅
   */
  public CmsCommonCheckListResponse getCmsCommonCheckPersonList(CmsCheckPersonParams param) {
    // Same parameter type as getCmsCheckPersonList, with a CmsCommonCheckListResponse result.
    return remoteDataManager.getCmsCommonCheckPersonList(param);
  }

  /**
   * 稿件方案审核 中 二审
   * 部门列表
   *
   * @return
   */
  public DepartmentResponse getDeparts() {
    // Takes no parameters. The remote method builds its whole request itself.
    return remoteDataManager.getDeparts();
  }

  /**
   * 稿件方案审核 中 二审
   * 人员列表
   *
   * @return
   */
  public DepartmentResponse getDepartList() {
    // Also parameterless, and returns the same DepartmentResponse type as getDeparts.
    return remoteDataManager.getDepartList();
  }

  /**
   * 稿件 发送时光点
   *
   * @return
   */
  public TrafficResponse getTrafficList() {
    // No input. It returns TrafficResponse as given by the remote layer.
    return remoteDataManager.getTrafficList();
  }

  /**
   * 稿件 退回 修改
   *
   * @return
   */
  public BaseResponse giveBackManus(GiveBackParams param) {
    // Forwards GiveBackParams and returns BaseResponse.
    return remoteDataManager.giveBackManus(param);
  }

  /**
   * 任务，约访退回人员列表
   *
   * @return
   */
  public ReporterListBean GivebackReportList(GiveBackPersonParams params) {
    // The method name starts with an upper-case G, matching the remote method it calls, and it
    // returns ReporterListBean.
    return remoteDataManager.GivebackReportList(params);
  }

  /***
   * 删除任务
   *
   * @param params
   * @return
   */
  public BaseResponse deleteTask(DeleteTaskParams params) {
    // Returns BaseResponse. Refreshing lists afterwards is up to the caller.
    return remoteDataManager.deleteTask(params);
  }

  /***
   * 摄影，美术修改图集
   *
   * @param params
   * @return
   */
  public BaseResponse pictureManusEdit(EditParams params) {
    // Shares EditParams with editorSave, but returns BaseResponse.
    return remoteDataManager.pictureManusEdit(params);
  }

  /**
   * 获取直播列表
   *
   * @param params
   * @return
   */
  public LiveListResponse getLiveList(LiveListParams params) {
    // Returns LiveListResponse for LiveListParams, unlike requestLiveList above, which returns
    // only BaseResponse.
    return remoteDataManager.getLiveList(params);
  }

  /**
   * 保存直播
   *
   * @param params
   * @return
   */
  public LiveDetailResponse saveLive(SaveLiveParams params) {
    // Returns LiveDetailResponse, so the saved live session's details come back from this one
    // call.
    return remoteDataManager.saveLive(params);
  }

  /**
   * 更新直播地点
   *
   * @param params
   * @return
   */
  public CommonResponse updateLive(UpdateLiveParams params) {
    // Forwards UpdateLiveParams and returns CommonResponse.
    return remoteDataManager.updateLive(params);
  }

  /**
   * 判断是否可以直播
   *
   * @param params
   * @return
   */
  public CanLiveResponse checkCanLive(CheckCanLiveParams params) {
    // Callers read the CanLiveResponse themselves. Nothing here blocks saveLive when it says no.
    return remoteDataManager.checkCanLive(params);
  }

  /**
   * 结束直播
   *
   * @param params
   * @return
   */
  public CommonResponse cutOffLive(CutOffLiveParams params) {
    // Returns CommonResponse for CutOffLiveParams.
    return remoteDataManager.cutOffLive(params);
  }

  /**
   * 查询我的数据列表
   *
   * @param params
   * @return
   */
  public MusicListResponse queryMyMediaList(MusicListParams params) {
    // MusicListParams is shared by queryMyMediaList, queryPublicMediaList, queryAtMeMediaList and
    // musicSearchAll. All four return MusicListResponse.
    return remoteDataManager.queryMyMediaList(params);
  }

  /***
   * 查询公开数据列表
   *
   * @param params
   * @return
   */
  public MusicListResponse queryPublicMediaList(MusicListParams params) {
    // Same parameter and result types as queryMyMediaList. Only the remote method chosen differs.
    return remoteDataManager.queryPublicMediaList(params);
  }
  /***
   * 查询@我数据列表
   * @param params
   * @return
   */
  public MusicListResponse queryAtMeMediaList(MusicListParams params) {
    // A third MusicListParams call. Which entries are returned is decided entirely remotely.
    return remoteDataManager.queryAtMeMediaList(params);
  }

  /**
   * 查询变焦面板我的数据
   * @param params
   * @return
   */
  public MusicTagListResponse queryMyTags(MusicTagParams params){
    // MusicTagParams is shared with queryPubTags, and both return MusicTagListResponse.
    return remoteDataManager.queryMyTags(params);
  }

  /**
   * 查询变焦面板公开数据
   * @param params
   * @return
   */
  public MusicTagListResponse queryPubTags(MusicTagParams params){
    // Same signature shape as queryMyTags, sent to a different remote method.
    return remoteDataManager.queryPubTags(params);
  }

  /**
   * 搜索所有
   * @param params
   * @return
   */
  public MusicListResponse musicSearchAll(MusicListParams params){
    // The fourth MusicListParams to MusicListResponse call. The search scope is set by whatever
    // the parameter object carries.
    return remoteDataManager.musicSearchAll(params);
  }


}
