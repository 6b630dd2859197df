/*
 * Shows one paged list whose kind is picked by fragmentType, the name of an EnumFragment constant:
 * clues, topics, manuscripts of several scopes, review items, circulation, live streams, content,
 * media accounts, issue channels and records, pass-on lists and user material. loadData injects
 * the route arguments, builds a ContentFragmentPresenter for that kind, sets the adapter's row
 * layout through setAdapterType and calls getData. getData fills the shared param with the page
 * number, page size and search key, then asks the presenter for rows. The presenter answers
 * through handleListResult or the error callbacks, which replace or append adapter rows, record
 * pageNo and set whether more pages exist. Clicks and long clicks open detail screens chosen by
 * the same kind, and EventBus events trigger refreshes while the fragment is registered.
 */
package com.solmelio.ydrm.work.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.adapter.CommonListAdapter;
import com.solmelio.ydrm.core.base.BaseRecyclerViewFragment;
import com.solmelio.ydrm.core.channel.dialog.UserSourceDialog;
import com.solmelio.ydrm.core.utils.ManusUtils;
import com.solmelio.ydrm.core.widget.popview.ConfirmPopView;
import com.solmelio.ydrm.core.widget.popview.DeletePopup;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.dao.model.events.CancelMaunsEvent;
import com.solmelio.ydrm.dao.model.events.ContentFragmentRefreshEvent;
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
import com.solmelio.ydrm.dao.model.params.work.TransferListParams;
import com.solmelio.ydrm.dao.model.params.work.UserMaterialParams;
import com.solmelio.ydrm.dao.model.response.work.CheckManusBean;
import com.solmelio.ydrm.dao.model.response.work.CheckManusResponse;
import com.solmelio.ydrm.dao.model.response.work.ClueBean;
import com.solmelio.ydrm.dao.model.response.work.ClueListResponse;
import com.solmelio.ydrm.dao.model.response.work.CmsPassOnResponse;
import com.solmelio.ydrm.dao.model.response.work.ContentBean;
import com.solmelio.ydrm.dao.model.response.work.ContentListResponse;
import com.solmelio.ydrm.dao.model.response.work.DispenseRecordResponse;
import com.solmelio.ydrm.dao.model.response.work.ImageModel;
import com.solmelio.ydrm.dao.model.response.work.IssueChannelBean;
import com.solmelio.ydrm.dao.model.response.work.IssueChannelResponse;
import com.solmelio.ydrm.dao.model.response.work.LiveDataBean;
import com.solmelio.ydrm.dao.model.response.work.LiveListResponse;
import com.solmelio.ydrm.dao.model.response.work.ManusItemBean;
import com.solmelio.ydrm.dao.model.response.work.ManusListReponse;
import com.solmelio.ydrm.dao.model.response.work.NewMediaListResponse;
import com.solmelio.ydrm.dao.model.response.work.NewMediaNumListResponse;
import com.solmelio.ydrm.dao.model.response.work.PassOnResponse;
import com.solmelio.ydrm.dao.model.response.work.SourceInfo;
import com.solmelio.ydrm.dao.model.response.work.SourceListResponse;
import com.solmelio.ydrm.dao.model.response.work.TopicBean;
import com.solmelio.ydrm.dao.model.response.work.TopicListResponse;
import com.solmelio.ydrm.dao.presenter.work.ContentFragmentPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ContentFragmentWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.widget.DraftInstructionPop;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 内容列表页面
 */
@Route(path = "/work/contentFragment")
public class ContentFragment extends BaseRecyclerViewFragment implements ContentFragmentWrapper.View, CommonListAdapter.onDraftInstructionViewClick {
    /**
     * Keys for the route extras. The value under TYPE must be the exact name of an EnumFragment
     * constant, because every switch here calls EnumFragment.valueOf on it; that throws
     * IllegalArgumentException for any other string and NullPointerException for null.
     */
    public static final String TYPE = "fragmentType";
    public static final String MANUS_ID = "manusId";
    public static final String PARAM = "param";
    public static final String ISSEARCH = "isSearch";
    /**
     * Filled by ARouter.inject in loadData() and replaced by loadData(type, param). Every switch
     * in this class branches on it.
     */
    @Autowired(name = TYPE)
    String fragmentType;
    /**
     * Read only when an ISSUE_CHANNEL row is clicked, where it goes on to IssueActivity as
     * "manusId".
     */
    @Autowired(name = MANUS_ID)
    String contentId;
    /**
     * Passed on to IssueActivity as "SOURCE_TYPE" together with contentId.
     */
    @Autowired(name = "SOURCE_TYPE")
    String sourceType;
    /**
     * One request object shared by all pages. getData casts it to the class that matches
     * fragmentType and sets its page fields in place, so the cast fails if the caller sent a param
     * of another class. While it is null, getData sends no request at all.
     */
    @Autowired(name = PARAM)
    BaseParam param;
    /**
     * Picks the empty-state shown before loading and when a result comes back with no rows: the
     * search prompt when true, the loading or no-data state when false.
     */
    @Autowired(name = ISSEARCH)
    boolean isSearch;
    /**
     * When true, a click hands the item back as the activity result instead of opening a detail
     * screen.
     */
    @Autowired
    boolean selectTopic;
    /**
     * Compared with "TopicEditNewActivity" when a clue row is clicked, to decide between returning
     * the clue and opening its detail.
     */
    @Autowired
    String fromPage;
    /**
     * Set only by the three-argument loadData and null until then. getData copies it into the
     * keyword of most param types, so a null key sends no keyword filter.
     */
    private String searchKey;
    /**
     * Assigned only in getRecyclerViewAdapter; every row shown comes from its addList and clear
     * calls.
     */
    CommonListAdapter adapter;

    /**
     * Entry point for the first load. Injection has to come first, because setAdapterType and the
     * presenter both read fragmentType.
     */
    @Override
    protected void loadData() {
        ARouter.getInstance().inject(this);
        setAdapterType(adapter);
        // A presenter may already exist if loadData(type, param) ran before this, so a new one is
        // built only when none is set.
        if (presenter == null) {
            presenter = new ContentFragmentPresenter(mContext, this, fragmentType);
        }
        // Sets the first state of the empty view: a search prompt with its own image and text, or
        // a loading indicator while the first page is requested.
        if (isSearch) {
            emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
            emptyView.setErrorImag(R.drawable.search_default_icon);
            emptyView.setTvNoDataContent("输入关键词，搜索您感兴趣的内容");
        } else {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        // Asks for page 1. A tap on the empty view, for example after a network error, asks for
        // page 1 again.
        getData(1);
        emptyView.setOnLayoutClickListener(v -> getData(1));
        // Draft-instruction taps in the rows come back to onViewClick.
        adapter.setDraftInstructionViewClick(this);
        // 我的素材's 下载 opens the material's download screen, as its document rows do.
        adapter.setDownloadViewClick((bean, position) -> ARouter.getInstance()
                .build("/work/FileDownloadActivity")
                .withString("downloadUrl", bean.getUrl())
                .withString("fileCover", bean.getThumbnail())
                .withString("fileName", bean.getTitle())
                .navigation());
    }

    /**
     * Switches this fragment to another list type and filter without recreating it. The old
     * presenter was built for the previous type, so it is stopped and rebuilt; when none exists
     * yet, one is built here. The list is cleared before the request, so no rows of the old type
     * are left in view.
     */
    public void loadData(String type, BaseParam param) {
        adapter.clear();
        fragmentType = type;
        this.param = param;
        if (null != presenter) {
            presenter.stop();
        }
        presenter = new ContentFragmentPresenter(mContext, this, fragmentType);
        // pageNo is reset so a load-more after the switch asks for page 2 of the new list, not the
        // old one's next page. setAdapterType runs before getData so rows of the new type use its
        // layout.
        pageNo = 1;
        setAdapterType(adapter);
        getData(1);
    }

    /**
     * Stores the key on the adapter and on the field before delegating, so the getData call made
     * inside loadData(type, param) already sends the new keyword.
     */
    public void loadData(String type, BaseParam param, String searchKey) {
        adapter.setSearchKey(searchKey);
        this.searchKey = searchKey;
        loadData(type, param);
    }

    /**
     * pageNo holds the last page the server confirmed in handleListResult. A failed request leaves
     * it unchanged, so the next load-more asks for the same page again. For example, after page 2
     * arrives, this asks for page 3.
     */
    @Override
    protected void onLoadMore() {
        getData(pageNo + 1);
    }

    /**
     * The no-more flag is cleared first because handleListResult sets it once the last page is
     * reached; without this, a refresh of a short list would leave load-more off.
     */
    @Override
    public void onRefresh() {
        recyclerView.setNoMore(false);
        pageNo = 1;
        getData(pageNo);
    }

    /**
     * The adapter field gets its value only here, so calls that use adapter need this method to
     * have run first.
     */
    @Override
    protected BaseRecyclerAdapter getRecyclerViewAdapter() {
        adapter = new CommonListAdapter(getContext());
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return -1;
    }

    /**
     * On the main thread, a CancelMaunsEvent makes the list reload through the recycler view's own
     * refresh. It is received only between onStart's registration and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listChange(CancelMaunsEvent events) {
        recyclerView.refresh();
    }

    /**
     * Apart from the selectTopic branch, the checks below are separate ifs rather than else-ifs.
     * Each one whose condition matches runs, and the casts inside the fragmentType checks assume
     * the item's class matches that type.
     */
    @Override
    public void itemClick(int position, Object item) {
        // In selection mode the item is cast to TopicBean, returned under "select_topic" with
        // RESULT_OK, and the host activity is finished.
        if (selectTopic) {
            Intent intent = new Intent();
            intent.putExtra("select_topic", (TopicBean) item);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            if (item instanceof ClueBean) {
                // When opened from the topic editor, the clue id and title go back to the caller
                // as the result instead of opening the clue detail.
                // The topic editor sends its simple class name, "TopicEditNewActivity", as fromPage.
                if (TextUtils.equals(fromPage, "TopicEditNewActivity")) {
                    Intent intent = new Intent();
                    intent.putExtra("clueId", ((ClueBean) item).getId());
                    intent.putExtra("title", ((ClueBean) item).getTitle());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    ARouter.getInstance()
                            .build("/work/ClueDetailActivity")
                            .withString("clueId", ((ClueBean) item).getId())
                            .navigation();
                }
            }
            if (item instanceof TopicBean) {
                ARouter.getInstance()
                        .build("/work/TopicDetailActivity")
                        .withString("topicId", ((TopicBean) item).getId())
                        .navigation();
            }
            // EXPRESS and CONTENT_MANUS rows are ContentBean. A row whose contentType is 2 opens
            // the picture viewer at index 0 with TYPE 1, the manuscript id and its state; any
            // other row opens ManusDetailActivity. The check reads the row's own contentType,
            // while the extra passes the nested data's contentType.
            if ((EnumFragment.valueOf(fragmentType) == EnumFragment.EXPRESS) || (EnumFragment.valueOf(fragmentType) == EnumFragment.CONTENT_MANUS)) {
                if (((ContentBean) item).getContentType() == 2) {
                    ArrayList<ImageModel> picList = ((ContentBean) item).getData().getPicList();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("item_data", picList);
                    bundle.putInt("INDEX", 0);
                    bundle.putInt("TYPE", 1);
                    bundle.putString("MANUS_ID", ((ContentBean) item).getData().getId());
                    bundle.putInt("STATE", ((ContentBean) item).getData().getState());
                    ARouter.getInstance()
                            .build("/work/PicturesDetailsActivity")
                            .withBundle("item_data", bundle)
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/work/ManusDetailActivity")
                            .withString("manuscript", ((ContentBean) item).getData().getId())
                            .withInt("contentType", ((ContentBean) item).getData().getContentType())
                            .navigation();
                }
            }
            // LIVE rows are LiveDataBean, passed whole as a parcelable, and navigation uses
            // mContext.
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.LIVE) {
                // Same intent as LiveDetailActivity.startAction: the live bean under "LIVE_DETAIL".
                ARouter.getInstance().build("/work/LiveDetailActivity")
                        .withParcelable("LIVE_DETAIL", (LiveDataBean) item)
                        .navigation(mContext);
            }

            // The flow string must be computed before the route is built, because
            // setAuditFlowListString writes the auditFlowList field that the route then reads.
            // CHECK rows are CheckManusBean and pass their own id.
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.CHECK) {
                //获取审核流程字符串
                setAuditFlowListString(fragmentType, item);
                ARouter.getInstance()
                        .build("/work/circulationDetail")
                        .withString("manuscript", ((CheckManusBean) item).getId())
                        .withString("auditFlowList", auditFlowList)
                        .navigation();
            }
            // The three manuscript scopes share one route and pass the ManusItemBean's id along
            // with its flow string.
            if ((EnumFragment.valueOf(fragmentType) == EnumFragment.MY_MANUS)
                    || (EnumFragment.valueOf(fragmentType) == EnumFragment.DEPT_MANUS)
                    || EnumFragment.valueOf(fragmentType) == EnumFragment.PUBLIC_MANUS) {
                //获取审核流程字符串
                setAuditFlowListString(fragmentType, item);
                ARouter.getInstance()
                        .build("/work/circulationDetail")
                        .withString("manuscript", ((ManusItemBean) item).getId())
                        .withString("auditFlowList", auditFlowList)
                        .navigation();
            }
            // Remind-me rows pass getManuscriptId instead of getId, and add fragmentType as
            // "manuscript_from" so the detail screen receives which list it was opened from.
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.REMIND_MANUS) {//稿件-提醒我的
                //获取审核流程字符串
                setAuditFlowListString(fragmentType, item);
                ARouter.getInstance()
                        .build("/work/circulationDetail")
                        .withString("manuscript", ((ManusItemBean) item).getManuscriptId())//id传 maunscriptId
                        .withString("manuscript_from", fragmentType)
                        .withString("auditFlowList", auditFlowList)
                        .navigation();
            }
            // Circulation rows are ManusItemBean and take the same route and extras as the
            // manuscript scopes.
            if ((EnumFragment.valueOf(fragmentType) == EnumFragment.CIRCULATION)) {
                //获取审核流程字符串
                setAuditFlowListString(fragmentType, item);
                ARouter.getInstance()
                        .build("/work/circulationDetail")
                        .withString("manuscript", ((ManusItemBean) item).getId())
                        .withString("auditFlowList", auditFlowList)
                        .navigation();
            }
            // MEDIA_NUMBER rows are NewMediaListResponse objects themselves, and their id is sent
            // as "contentId".
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.MEDIA_NUMBER) {
                ARouter.getInstance()
                        .build("/main/MediaNumberActivity")
                        .withString("contentId", ((NewMediaListResponse) item).getId())
                        .navigation();
            }
            // Passes the channel bean along with this fragment's route arguments contentId and
            // sourceType, so the issue screen knows which manuscript to issue.
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.ISSUE_CHANNEL) {
                ARouter.getInstance()
                        .build("/work/IssueActivity")
                        .withParcelable("content", (IssueChannelBean) item)
                        .withString("manusId", contentId)
                        .withString("SOURCE_TYPE", sourceType)
                        .navigation();
            }

            // Material rows dispatch on the type code: 0 picture, 3 document, 1 or 4 video, 2
            // audio. Any other code opens nothing.
            if (item instanceof SourceInfo) {
                SourceInfo sourceInfo = (SourceInfo) item;

                // A picture is shown by wrapping its single url in a one-item list, opened at
                // index 0 with TYPE 2 and the material's text under "CONTENT".
                if (sourceInfo.getType() == 0) {
                    //图集
                    ArrayList<ImageModel> mImgList = new ArrayList<>();
                    mImgList.add(new ImageModel(sourceInfo.getUrl()));
                    if (mImgList.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("item_data", mImgList);
                        bundle.putInt("INDEX", 0);
                        bundle.putInt("TYPE", 2);
                        bundle.putString("CONTENT", sourceInfo.getTxt());
                        if (!mImgList.isEmpty()) {
                            ARouter.getInstance()
                                    .build("/work/PicturesDetailsActivity")
                                    .withBundle("item_data", bundle)
                                    .navigation();
                        }
                    }
                }
                //文档
                if (3 == sourceInfo.getType()) {
                    ARouter.getInstance().
                            build("/work/FileDownloadActivity")
                            .withString("downloadUrl", sourceInfo.getUrl())
                            .withString("fileCover", sourceInfo.getThumbnail())
                            .withString("fileName", sourceInfo.getTitle())
                            .navigation();
                }
                //视频
                if (1 == sourceInfo.getType() || 4 == sourceInfo.getType()) {
                    ARouter.getInstance()
                            .build("/work/videoSingleDetail")
                            .withString("videoUrl", sourceInfo.getUrl())
                            .withString("videoImg", sourceInfo.getThumbnail())
                            .navigation();
                }
                //语音
                if (2 == sourceInfo.getType()) {
                    ARouter.getInstance().
                            build("/work/AudioPlayActivity")
                            .withString("audioUrl", sourceInfo.getUrl())
                            .withString("audioName", sourceInfo.getTitle())
                            .withString("coverImg", sourceInfo.getThumbnail())
                            .navigation();
                }
            }
        }
    }

    /**
     * Held in a field so the anonymous click listener below can dismiss the popup it belongs to.
     */
    DeletePopup mPopWindow;

    /**
     * Long clicks act only in the user material list. The pressed row's view is looked up by
     * adapter position to anchor the popup; the left button calls showDialog(2, id) and the right
     * one calls showDialog(1, id), each after dismissing the popup.
     */
    @Override
    public void itemLongClick(int position, Object item) {
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.USER_MATERIAL_LIST) {//素材
            final SourceInfo sourceInfo = (SourceInfo) item;
            View viewByPosition = recyclerView.getLayoutManager().findViewByPosition(position);
            int[] location = new int[2];
            viewByPosition.getLocationOnScreen(location);
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.USER_MATERIAL_LIST) {
                mPopWindow = new DeletePopup(Utils.getContext(), new ConfirmPopView.OnConfirmClickListener() {
                    @Override
                    public void onleftClick() {
                        mPopWindow.dismiss();
                        showDialog(2, sourceInfo.getId());

                    }

                    @Override
                    public void onRightClick() {
                        mPopWindow.dismiss();
                        showDialog(1, sourceInfo.getId());
                    }
                });
                mPopWindow.showPopupWindow(viewByPosition);
            }
        }
    }


    /**
     * Opens UserSourceDialog on the child fragment manager with the action type and the material
     * id, so the dialog is tied to this fragment's lifetime.
     */
    private void showDialog(int type, String id) {
        UserSourceDialog.showDialog(getChildFragmentManager(), type, id);
    }

    /**
     * Returns false, so this fragment never consumes a back press.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Maps the list kind to the adapter's row-layout code; a kind with no case here leaves the
     * adapter's type unchanged. The pass-on, issue-record and issue-channel kinds drop the divider
     * decoration. ISSUE_RECORD also turns off load-more and pull-to-refresh, since its result is
     * shown in one piece. USER_MATERIAL_LIST also hands the recycler view to the adapter.
     */
    public void setAdapterType(CommonListAdapter adapter) {
        switch (EnumFragment.valueOf(fragmentType)) {
            case CLUE:
                adapter.setType(2);
                break;
            case PASSON:
                recyclerView.removeItemDecoration(divider);
                adapter.setType(32);
                break;
            case CMSPASSON:
                recyclerView.removeItemDecoration(divider);
                adapter.setType(321);
                break;
            case ISSUE_RECORD:
                recyclerView.setNoMore(true);
                recyclerView.setPullRefreshEnabled(false);
                recyclerView.removeItemDecoration(divider);
                adapter.setType(43);
                break;
            case ISSUE_CHANNEL:
                recyclerView.removeItemDecoration(divider);
                adapter.setType(44);
                break;
            case CHECK:
                adapter.setType(5);
                break;
            case TOPIC:
                adapter.setType(3);
                break;
            case MY_MANUS:
                adapter.setType(21);
                break;
            case DEPT_MANUS:
                adapter.setType(22);
                break;
            case PUBLIC_MANUS:
                adapter.setType(23);
                break;
            case REMIND_MANUS:
                adapter.setType(24);
                break;
            case USER_MATERIAL_LIST:
                adapter.setType(34);
                adapter.setRecycleView(recyclerView);
                break;
            case CIRCULATION:
                adapter.setType(6);
                break;
            case EXPRESS:
                adapter.setType(7);
                break;
            case LIVE:
                adapter.setType(25);
                break;
            case CONTENT_MANUS:
                adapter.setType(26);
                break;
            case MEDIA_NUMBER:
                adapter.setType(8);
                break;
        }
    }

    /**
     * Fills in the shared param for the requested page and sends it. Most paged kinds set pageNum,
     * pageSize and keyword; for example, getData(3) on CHECK sends pageNum 3 with the current
     * pageSize. PASSON, CMSPASSON and ISSUE_RECORD send param untouched, ISSUE_CHANNEL sets only
     * the keyword, and the material list uses setCurrentPage instead of setPageNum.
     */
    public void getData(int pageNum) {
        if (param != null) {
            switch (EnumFragment.valueOf(fragmentType)) {
                case CLUE:
                    ClueListParams clueListParams = (ClueListParams) param;
                    clueListParams.setPageNum(pageNum);
                    clueListParams.setPageSize(pageSize);
                    clueListParams.setKeyword(searchKey);
                    presenter.requestListResult(clueListParams);
                    break;
                case PASSON:
                    PassOnParams passOnParams = (PassOnParams) param;
                    presenter.requestListResult(passOnParams);
                    break;
                case CMSPASSON:
                    CmsCirculationParams cmsPassOnParams = (CmsCirculationParams) param;
                    presenter.requestListResult(cmsPassOnParams);
                    break;
                case ISSUE_RECORD:
                    IssueRecordParams issueRecordParams = (IssueRecordParams) param;
                    presenter.requestListResult(issueRecordParams);
                    break;
                case ISSUE_CHANNEL:
                    IssueChannelParams issueChannelParams = (IssueChannelParams) param;
                    issueChannelParams.setKeyword(searchKey);
                    presenter.requestListResult(issueChannelParams);
                    break;
                case CHECK:
                    CheckListParams checkListParams = (CheckListParams) param;
                    checkListParams.setPageNum(pageNum);
                    checkListParams.setPageSize(pageSize);
                    checkListParams.setKeyword(searchKey);
                    presenter.requestListResult(checkListParams);
                    break;
                case TOPIC:
                    TopicListParams topicListParams = (TopicListParams) param;
                    topicListParams.setPageNum(pageNum);
                    topicListParams.setPageSize(pageSize);
                    topicListParams.setKeyword(searchKey);
                    presenter.requestListResult(topicListParams);
                    break;
                case MY_MANUS:
                    MyMaunsParams myMaunsParams = (MyMaunsParams) param;
                    myMaunsParams.setPageNum(pageNum);
                    myMaunsParams.setPageSize(pageSize);
                    myMaunsParams.setKeyword(searchKey);
                    presenter.requestListResult(myMaunsParams);
                    break;
                case DEPT_MANUS:
                    DeptMaunsParams deptMaunsParams = (DeptMaunsParams) param;
                    deptMaunsParams.setPageNum(pageNum);
                    deptMaunsParams.setPageSize(pageSize);
                    deptMaunsParams.setKeyword(searchKey);
                    presenter.requestListResult(deptMaunsParams);
                    break;
                case PUBLIC_MANUS:
                    PublicMaunsParams publicMaunsParams = (PublicMaunsParams) param;
                    publicMaunsParams.setPageNum(pageNum);
                    publicMaunsParams.setPageSize(pageSize);
                    publicMaunsParams.setKeyword(searchKey);
                    presenter.requestListResult(publicMaunsParams);
                    break;
                case REMIND_MANUS:
                    RemindMeMaunsParams remindMeMaunsParams = (RemindMeMaunsParams) param;
                    remindMeMaunsParams.setPageNum(pageNum);
                    remindMeMaunsParams.setPageSize(pageSize);
                    remindMeMaunsParams.setKeyword(searchKey);
                    presenter.requestListResult(remindMeMaunsParams);
                    break;
                case USER_MATERIAL_LIST:
                    UserMaterialParams userParams = (UserMaterialParams) param;
                    userParams.setCurrentPage(pageNum);
                    userParams.setPageSize(pageSize);
                    presenter.requestListResult(userParams);
                    break;
                case CIRCULATION:
                    TransferListParams transferListParams = (TransferListParams) param;
                    transferListParams.setPageNum(pageNum);
                    transferListParams.setKeyword(searchKey);
                    transferListParams.setPageSize(pageSize);
                    presenter.requestListResult(transferListParams);
                    break;
                // EXPRESS and CONTENT_MANUS share ContentListParams and differ only in setContent:
                // false here and true for CONTENT_MANUS.
                case EXPRESS:
                    ContentListParams listParams = (ContentListParams) param;
                    listParams.setPageNum(pageNum);
                    listParams.setPageSize(pageSize);
                    listParams.setContent(false);
                    presenter.requestListResult(param);
                    break;
                // The empty view is hidden before a live request, so the loading state set in
                // loadData is not shown for this kind.
                case LIVE:
                    emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    LiveListParams liveParams = (LiveListParams) param;
                    liveParams.setPageNum(pageNum);
                    liveParams.setPageSize(pageSize);
                    presenter.requestListResult(param);
                    break;
                case CONTENT_MANUS:
                    ContentListParams contentParams = (ContentListParams) param;
                    contentParams.setPageNum(pageNum);
                    contentParams.setPageSize(pageSize);
                    contentParams.setContent(true);
                    presenter.requestListResult(param);
                    break;
                case MEDIA_NUMBER:
                    NewMediaListParams mediaParams = (NewMediaListParams) param;
                    mediaParams.setPageNum(pageNum);
                    mediaParams.setPageSize(pageSize);
                    presenter.requestListResult(param);
                    break;
            }
        }
    }

    /**
     * Built in both loadData methods; setPresenter can also replace it.
     */
    private ContentFragmentWrapper.Presenter presenter;

    @Override
    public void setPresenter(ContentFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * refreshComplete ends the loading indicator. The error layout is shown only when no rows
     * exist, so a failed load-more keeps the rows already on screen and only shows the message as
     * a toast.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        recyclerView.refreshComplete(pageSize);
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        HToast.showShort(errorMsg);
    }

    /**
     * Applies a response to the list. For the paged kinds, addList replaces the rows when the
     * response page is 1 and appends otherwise. pageNo then takes the server's page, and load-more
     * stops once pageNo reaches the total: page 3 of 3 sets no-more to true, and page 2 of 3
     * leaves it open.
     */
    @Override
    public void handleListResult(BaseResponse result) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        switch (EnumFragment.valueOf(fragmentType)) {
            case CLUE:
                ClueListResponse clueListResponse = (ClueListResponse) result;
                adapter.addList(clueListResponse.getPageNum() == 1, clueListResponse.getList());
                pageNo = clueListResponse.getPageNum();
                recyclerView.setNoMore(pageNo >= clueListResponse.getPages());
                break;
            // The pass-on kinds return everything at once, so their rows always replace the list,
            // and both load-more and pull-to-refresh are turned off.
            case PASSON:
                PassOnResponse passOnResponse = (PassOnResponse) result;
                recyclerView.setNoMore(true);
                adapter.addList(true, passOnResponse.getList());
                recyclerView.setNoMore(true);
                recyclerView.setPullRefreshEnabled(false);
                break;
            case CMSPASSON:
                CmsPassOnResponse cmsPassOnResponse = (CmsPassOnResponse) result;
                recyclerView.setNoMore(true);
                adapter.addList(true, cmsPassOnResponse.getList());
                recyclerView.setNoMore(true);
                recyclerView.setPullRefreshEnabled(false);
                break;
            // Issue records and channels also replace the list each time and leave pageNo and the
            // no-more flag as they were.
            case ISSUE_RECORD:
                DispenseRecordResponse dispenseRecordResponse = (DispenseRecordResponse) result;
                adapter.addList(true, dispenseRecordResponse.getList());
                break;
            case ISSUE_CHANNEL:
                IssueChannelResponse issueChannelResponse = (IssueChannelResponse) result;
                adapter.addList(true, issueChannelResponse.getList());
                break;
            case CHECK:
                CheckManusResponse checkManusResponse = (CheckManusResponse) result;
                adapter.addList(checkManusResponse.getPageNum() == 1, checkManusResponse.getList());
                pageNo = checkManusResponse.getPageNum();
                recyclerView.setNoMore(pageNo >= checkManusResponse.getPages());
                break;
            case TOPIC:
                TopicListResponse topicListResponse = (TopicListResponse) result;
                adapter.addList(topicListResponse.getPageNum() == 1, topicListResponse.getList());
                pageNo = topicListResponse.getPageNum();
                recyclerView.setNoMore(pageNo >= topicListResponse.getPages());
                break;
            case MY_MANUS:
            case DEPT_MANUS:
            case PUBLIC_MANUS:
            case REMIND_MANUS:
                ManusListReponse manusListReponse = (ManusListReponse) result;
                adapter.addList(manusListReponse.getPageNum() == 1, manusListReponse.getList());
                pageNo = manusListReponse.getPageNum();
                recyclerView.setNoMore(pageNo >= manusListReponse.getPages());
                break;
            case USER_MATERIAL_LIST:
                SourceListResponse sourceListResponse = (SourceListResponse) result;
                // A material response with page 0 only clears the list, leaving pageNo and the
                // no-more flag unchanged; the empty-state check below then shows the empty layout.
                if (sourceListResponse.getPageNum() == 0) {
                    adapter.clear();
                } else {
                    adapter.addList(sourceListResponse.getPageNum() == 1, sourceListResponse.getList());
                    pageNo = sourceListResponse.getPageNum();
                    recyclerView.setNoMore(pageNo >= sourceListResponse.getPages());
                }
                break;
            case CIRCULATION:
                ManusListReponse manuscriptListResponse = (ManusListReponse) result;
                adapter.addList(manuscriptListResponse.getPageNum() == 1, manuscriptListResponse.getList());
                pageNo = manuscriptListResponse.getPageNum();
                recyclerView.setNoMore(pageNo >= manuscriptListResponse.getPages());
                break;
            case EXPRESS:
                ContentListResponse listReponse = (ContentListResponse) result;
                adapter.addList(listReponse.getPageNum() == 1, listReponse.getList());
                pageNo = listReponse.getPageNum();
                recyclerView.setNoMore(pageNo >= listReponse.getPages());
                break;
            // Live results keep their paging inside a nested value bean, which uses pageIndex and
            // pageTotal instead of pageNum and pages.
            case LIVE:
                LiveListResponse liveListResponse = (LiveListResponse) result;
                LiveListResponse.ValueBean valueBean = liveListResponse.getValue();
                adapter.addList(valueBean.getPageIndex() == 1, valueBean.getData());
                pageNo = valueBean.getPageIndex();
                recyclerView.setNoMore(pageNo >= valueBean.getPageTotal());
                break;
            case CONTENT_MANUS:
                ContentListResponse response = (ContentListResponse) result;
                adapter.addList(response.getPageNum() == 1, response.getList());
                pageNo = response.getPageNum();
                recyclerView.setNoMore(pageNo >= response.getPages());
                break;
            case MEDIA_NUMBER:
                NewMediaNumListResponse mediaNumListResponse = (NewMediaNumListResponse) result;
                adapter.addList(mediaNumListResponse.getPageNum() == 1, mediaNumListResponse.getList());
                pageNo = mediaNumListResponse.getPageNum();
                recyclerView.setNoMore(pageNo >= mediaNumListResponse.getPages());
        }
        // Runs after every kind has applied its rows. An empty list shows the search no-result
        // layout in search mode, and otherwise the no-data layout, with a specific message for
        // issue records and issue channels.
        if (adapter.getItemCount() == 0) {
            if (isSearch) {
                emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
            } else {
                emptyView.setErrorType(EmptyLayout.NODATA);
                if (EnumFragment.valueOf(fragmentType) == EnumFragment.ISSUE_RECORD) {
                    emptyView.setErrorMessage("暂无签发记录");
                } else if (EnumFragment.valueOf(fragmentType) == EnumFragment.ISSUE_CHANNEL) {
                    emptyView.setErrorMessage("暂无签发渠道");
                }
            }
        }
    }

    /**
     * Same handling as handleError, for errors reported with a type string instead of a logic
     * class.
     */
    @Override
    public void handleErrorResult(String type, int errorCode, String errorMsg) {
        recyclerView.refreshComplete(pageSize);
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        HToast.showShort(errorMsg);
    }

    /**
     * Stops the presenter and unregisters from EventBus before the base teardown, so no callback
     * or event reaches this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (null != presenter) {
            presenter.stop();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * On the main thread, a ContentFragmentRefreshEvent reloads page 1 through onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentFragmentRefreshEvent event) {
        onRefresh();
    }

    /**
     * onStart runs each time the fragment becomes visible again. The isRegistered check is needed
     * because EventBus throws when an object is registered twice. Registration lasts until
     * onDestroy, so events also arrive while the fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Written by setAuditFlowListString just before each circulation-detail route and read when
     * that route is built.
     */
    private String auditFlowList;


    /**
     * Shows the manuscript's opinion text in a DraftInstructionPop, with a scrolling movement
     * method so long text can be scrolled inside the popup.
     */
    @Override
    public void onViewClick(ManusItemBean bean) {
        DraftInstructionPop draftInstructionPop = new DraftInstructionPop(getActivity());
        draftInstructionPop.getTvInstruction().setText(bean.getOpinion());
        draftInstructionPop.getTvInstruction().setMovementMethod(ScrollingMovementMethod.getInstance());
        draftInstructionPop.showPopupWindow();
    }

    /**
     * CHECK lists hold CheckManusBean and every other caller holds ManusItemBean, so the cast
     * depends on fragmentType. When the bean has no flow list, the field is left null.
     */
    private void setAuditFlowListString(String fragmentType, Object bean) {
        // Cleared first so a flow string from an earlier click is never sent with this item.
        auditFlowList = null;
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.CHECK) {
            // 待我审核的稿件
            if (((CheckManusBean) bean).getAuditflowList() != null) {
                // ManusUtils.getTrialPos turns the bean's audit flow list into the string sent as
                // "auditFlowList".
                auditFlowList = ManusUtils.getTrialPos(((CheckManusBean) bean).getAuditflowList());
            }

        } else {
            //其他的稿件类型
            if (((ManusItemBean) bean).getAuditflowList() != null) {
                auditFlowList = ManusUtils.getTrialPos(((ManusItemBean) bean).getAuditflowList());
            }
        }

    }
}
