/*
 * Shows one of several paged lists, chosen by fragmentType (the name of an EnumFragment constant)
 * together with a BaseParam whose concrete class must match that type. loadData injects the route
 * arguments, sets the adapter's item layout type, creates a ContentFragmentPresenter and calls
 * getData, which writes paging and keyword fields into the param and hands it to the presenter.
 * The presenter answers through handleListResult or handleErrorResult, which fill the adapter,
 * advance pageNo and switch the empty and no-more states. Clicks route to detail screens by item
 * class or list type. An EventBus subscription, held from onStart until onDestroy, refreshes the
 * list on events.
 */
package com.solmelio.ydrm.work.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.solmelio.ydrm.dao.model.response.work.ImageModel;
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
import com.solmelio.ydrm.work.activity.TopicEditNewActivity;
import com.solmelio.ydrm.work.widget.DraftInstructionPop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用的下拉刷新加载更多列表
 */
@Route(path = "/work/ClueContentListFragment")
public class ClueContentListFragment extends BaseRecyclerViewFragment implements
        ContentFragmentWrapper.View, CommonListAdapter.onDraftInstructionViewClick {
    /**
     * Argument keys shared with the routing that opens this fragment; the field annotations below
     * reuse them.
     */
    public final static String TYPE = "fragmentType";
    public final static String PARAM = "param";
    public final static String ISSEARCH = "isSearch";
    /**
     * Must be the exact name of an EnumFragment constant, because every switch and comparison uses
     * EnumFragment.valueOf, which throws IllegalArgumentException for an unknown name and
     * NullPointerException for null.
     */
    @Autowired(name = TYPE)
    String fragmentType;
    @Autowired(name = ISSEARCH)
    boolean isSearch;
    /**
     * Compared with TopicEditNewActivity's simple name so that a clue click returns a result to
     * that screen instead of opening the clue detail.
     */
    @Autowired
    String fromPage; //来源页面
    /**
     * When true, any item click is treated as picking a topic: the item is cast to TopicBean and
     * returned to the calling activity.
     */
    @Autowired
    boolean selectTopic;

    /**
     * Request parameters reused across pages, so each getData call overwrites the paging fields on
     * this same object. Its class must match fragmentType or the casts in getData throw
     * ClassCastException. If it is null, getData does nothing.
     */
    @Autowired(name = PARAM)
    BaseParam param;
    /**
     * Assigned only in getRecyclerViewAdapter; loadData and the presenter callbacks use it without
     * a null check, so that method must have run before them.
     */
    CommonListAdapter adapter;
    /**
     * Set only by the three-argument loadData; it stays null otherwise and is sent as the keyword
     * for the list types that take one.
     */
    private String searchKey;// 搜索关键词
    private ContentFragmentWrapper.Presenter presenter;
    /**
     * Kept in a field so the popup's own button listeners can dismiss it.
     */
    DeletePopup mPopWindow;

    /**
     * Injection runs first so fragmentType, param and the other routed fields are set before
     * setAdapterType and getData read them.
     */
    @Override
    protected void loadData() {
        ARouter.getInstance().inject(this);
        setAdapterType(adapter);
        // Creates the presenter only once; a later switch of list type goes through the
        // two-argument loadData, which replaces it.
        if (presenter == null) {
            presenter = new ContentFragmentPresenter(mContext, this, fragmentType);
        }
        // A search list starts with a prompt to type a query, while a normal list shows a loading
        // state until the first page arrives.
        if (isSearch) {
            emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
            emptyView.setTvNoDataContent("请输入要搜索的内容");
        } else {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        getData(1);
        // Tapping the empty or error layout retries from page 1.
        emptyView.setOnLayoutClickListener(v -> {
            getData(1);
        });
        adapter.setDraftInstructionViewClick(this);

    }

    /**
     * Switches this fragment to another list type in place. It clears the rows, replaces the
     * presenter, resets paging to page 1 and reapplies the adapter type before loading.
     */
    public void loadData(String type, BaseParam param) {
        adapter.clear();
        fragmentType = type;
        this.param = param;
        // The old presenter, if any, is stopped before a new one bound to the new type replaces it.
        if (presenter != null) {
            presenter.stop();
        }
        presenter = new ContentFragmentPresenter(mContext, this, fragmentType);
        pageNo = 1;
        setAdapterType(adapter);

        getData(1);
    }

    /**
     * The key is set on both the adapter and the field before delegating, so the request built in
     * getData already carries it as its keyword.
     */
    public void loadData(String type, BaseParam param, String searchKey) {
        adapter.setSearchKey(searchKey);
        this.searchKey = searchKey;
        loadData(type, param);
    }

    /**
     * pageNo already holds the next page to fetch, because handleListResult sets it to the
     * returned page number plus one; after page 2 arrives it is 3.
     */
    @Override
    protected void onLoadMore() {
        getData(pageNo);
    }

    /**
     * Clears the no-more flag so that loading more works again once the list restarts at page 1.
     */
    @Override
    public void onRefresh() {
        recyclerView.setNoMore(false);
        pageNo = 1;
        getData(pageNo);
    }

    /**
     * Builds a new adapter on each call and keeps it in the field that every other method uses.
     */
    @Override
    protected BaseRecyclerAdapter getRecyclerViewAdapter() {
        adapter = new CommonListAdapter(getContext());
        return adapter;
    }

    /**
     * A CancelMaunsEvent makes the RecyclerView run its refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listChange(CancelMaunsEvent events) {
        recyclerView.refresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The branches below are mostly separate if statements, so several can run for one click. The
     * casts assume the item class matches fragmentType; for example, a CHECK list must hold
     * CheckManusBean items.
     */
    @Override
    public void itemClick(int position, Object item) {
        // In topic-picking mode the clicked item is sent back as "select_topic" and the host
        // activity finishes. Nothing happens if the fragment is no longer attached to an activity.
        if (selectTopic) {
            Intent intent = new Intent();
            intent.putExtra("select_topic", (TopicBean) item);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        } else {
            if (item instanceof ClueBean) {
                // When opened from TopicEditNewActivity, a clue is returned to it as clueId and
                // title. Anywhere else the clue detail screen opens.
                if (TextUtils.equals(fromPage, TopicEditNewActivity.class.getSimpleName())) {
                    Intent intent = new Intent();
                    intent.putExtra("clueId", ((ClueBean) item).getId());
                    intent.putExtra("title", ((ClueBean) item).getTitle());
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                } else {
                    ARouter.getInstance().build("/work/ClueDetailActivity").withString("clueId", ((ClueBean) item).getId()).navigation();
                }
            }
            if (item instanceof TopicBean) {//进入专题详情
                ARouter.getInstance().build("/work/TopicDetailActivity")
                        .withString("topicId", ((TopicBean) item).getId()).navigation();
            }
            // EXPRESS and CONTENT_MANUS items are ContentBean. For example, a contentType of 2
            // opens the picture viewer at index 0 with that item's picture list, id and state.
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.EXPRESS ||
                    EnumFragment.valueOf(fragmentType) == EnumFragment.CONTENT_MANUS) {// 新闻稿
                if (((ContentBean) item).getContentType() == 2) {//图片新闻的数据
                    ArrayList<ImageModel> picList = ((ContentBean) item).getData().getPicList();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("item_data", picList);
                    bundle.putInt("INDEX", 0);
                    bundle.putInt("TYPE", 1);
                    bundle.putString("MANUS_ID", ((ContentBean) item).getData().getId());
                    bundle.putInt("STATE", ((ContentBean) item).getData().getState());
                    ARouter.getInstance().build("/work/PicturesDetailsActivity").withBundle
                            ("item_data", bundle).navigation();
                } else {
                    // Any other content type opens the manuscript detail, passing the manuscript
                    // id and the content type.
                    ARouter.getInstance().build("/work/ManusDetailActivity").withString("manuscript", ((ContentBean) item).getData().getId()).withInt("contentType", ((ContentBean) item).getData().getContentType()).navigation();
                }
            }
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.LIVE) {//进入选座
                ARouter.getInstance().build("/work/SelectSeatActivity").navigation();
            }
            // CHECK, MY_MANUS, DEPT_MANUS, PUBLIC_MANUS, REMIND_MANUS and CIRCULATION all open the
            // same circulation detail route and differ only in which id they pass.
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.CHECK) {//进入审核详情
                ARouter.getInstance().build("/work/circulationDetail").withString("manuscript", ((CheckManusBean) item).getId()).navigation();
            }
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.MY_MANUS ||
                    EnumFragment.valueOf(fragmentType) == EnumFragment.DEPT_MANUS ||
                    EnumFragment.valueOf(fragmentType) == EnumFragment.PUBLIC_MANUS) {
                ARouter.getInstance().build("/work/circulationDetail").withString("manuscript", ((ManusItemBean) item).getId()).navigation();
            }
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.REMIND_MANUS) {
                // Reminder rows pass getManuscriptId rather than getId, unlike the other
                // manuscript lists.
                ARouter.getInstance().build("/work/circulationDetail").withString("manuscript", ((ManusItemBean) item).getManuscriptId()).navigation();
            }
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.CIRCULATION) {// 流转详情
                ARouter.getInstance().build("/work/circulationDetail").withString("manuscript", ((ManusItemBean) item).getId()).navigation();
            }
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.MEDIA_NUMBER) {
                ARouter.getInstance().build("/main/MediaNumberActivity").withString("contentId", ((NewMediaListResponse) item).getId()).navigation();
            }
            // Material items are dispatched on their numeric type: 0 opens a one-image viewer with
            // the item's text, 3 opens a file download, 1 or 4 opens the video player, and 2 opens
            // the audio player.
            if (item instanceof SourceInfo) {
                SourceInfo sourceInfo = (SourceInfo) item;
                if (sourceInfo.getType() == 0) {
                    ArrayList<ImageModel> mImgList = new ArrayList<>();
                    mImgList.add(new ImageModel(sourceInfo.getUrl()));
                    if (mImgList.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("item_data", mImgList);
                        bundle.putInt("INDEX", 0);
                        bundle.putInt("TYPE", 2);
                        bundle.putString("CONTENT", sourceInfo.getTxt());
                        if (!mImgList.isEmpty()) {
                            ARouter.getInstance().build("/work/PicturesDetailsActivity").withBundle
                                    ("item_data", bundle).navigation();
                        }
                    }
                }
                if (3 == sourceInfo.getType()) {
                    ARouter.getInstance().build("/work/FileDownloadActivity")
                            .withString("downloadUrl", sourceInfo.getUrl())
                            .withString("fileCover", sourceInfo.getThumbnail())
                            .withString("fileName", sourceInfo.getTitle())
                            .navigation();
                }
                if (1 == sourceInfo.getType() ||
                        4 == sourceInfo.getType())
                    ARouter.getInstance().build("/work/videoSingleDetail")
                            // 视频地址
                            .withString("videoUrl", sourceInfo.getUrl())
                            // 视频封面图
                            .withString("videoImg", sourceInfo.getThumbnail())
                            .navigation();
                if (2 == sourceInfo.getType())
                    ARouter.getInstance().build("/work/AudioPlayActivity")
                            .withString("audioUrl", sourceInfo.getUrl())
                            .withString("audioName", sourceInfo.getTitle())
                            .withString("coverImg", sourceInfo.getThumbnail())
                            .navigation();
            }
        }
    }

    /**
     * Only material lists react to a long press. The row's view at that position anchors a delete
     * popup whose two buttons each open a user-source dialog for the item's id.
     */
    @Override
    public void itemLongClick(int position, Object item) {
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.USER_MATERIAL_LIST) {
            SourceInfo sourceInfo = (SourceInfo) item;
            View viewByPosition = recyclerView.getLayoutManager().findViewByPosition(position);
            int[] location = new int[2];
            viewByPosition.getLocationOnScreen(location);
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.USER_MATERIAL_LIST) {
                mPopWindow = new DeletePopup(Utils.getContext(), new ConfirmPopView.OnConfirmClickListener() {
                    @Override
                    public void onleftClick() {
                        mPopWindow.dismiss();
                        // The left button opens dialog type 2 and the right button opens type 1,
                        // each after the popup is dismissed.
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
     * Uses the child fragment manager, so the dialog belongs to this fragment rather than to the
     * host activity.
     */
    private void showDialog(int type, String id) {
        UserSourceDialog.showDialog(getChildFragmentManager(), type, id);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Maps fragmentType to the adapter's numeric item type. PASSON and CMSPASSON also drop the
     * divider decoration, and USER_MATERIAL_LIST gives the adapter the RecyclerView. Types not
     * listed leave the adapter type unchanged, and an unknown name throws from valueOf.
     */
    public void setAdapterType(CommonListAdapter adapter) {//设置adapter的类型（itemview)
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
     * Returns silently when no param was routed in. Otherwise each case casts param to its type,
     * writes the page number, the base class's pageSize and, where supported, the search keyword,
     * then asks the presenter to load. The reply arrives later in handleListResult or
     * handleErrorResult.
     */
    public void getData(int pageNum) {//根据fragmentType获取数据
        if (param == null) {
            return;
        }
        ClueListParams clueListParams;
        CheckListParams checkListParams;
        TopicListParams topicListParams;
        MyMaunsParams myMaunsParams;//我的新闻稿
        DeptMaunsParams deptMaunsParams;//部门新闻稿
        PublicMaunsParams publicMaunsParams;//公共新闻稿
        RemindMeMaunsParams remindMeMaunsParams;//与我相关的
        PassOnParams passOnParams;//与我经手的
        UserMaterialParams userParams;//用户素材
        CmsCirculationParams cmsPassOnParams;
        switch (EnumFragment.valueOf(fragmentType)) {
            case CLUE:
                clueListParams = (ClueListParams) param;
                clueListParams.setPageNum(pageNum);
                clueListParams.setPageSize(pageSize);
                clueListParams.setKeyword(searchKey);
                presenter.requestListResult(clueListParams); //传入具体的参数
                break;
            // Pass-on lists send param unchanged, with no paging fields; handleListResult treats
            // their reply as one complete page.
            case PASSON:
                passOnParams = (PassOnParams) param;
                presenter.requestListResult(passOnParams); //传入具体的参数
                break;
            case CMSPASSON:
                cmsPassOnParams = (CmsCirculationParams) param;
                presenter.requestListResult(cmsPassOnParams); //传入具体的参数
                break;
            case CHECK:
                checkListParams = (CheckListParams) param;
                checkListParams.setPageNum(pageNum);
                checkListParams.setPageSize(pageSize);
                checkListParams.setKeyword(searchKey);
                presenter.requestListResult(checkListParams); //传入具体的参数
                break;
            case TOPIC:
                topicListParams = (TopicListParams) param;
                topicListParams.setPageNum(pageNum);
                topicListParams.setPageSize(pageSize);
                topicListParams.setKeyword(searchKey);
                presenter.requestListResult(topicListParams); //传入具体的参数
                break;
            case MY_MANUS:
                myMaunsParams = (MyMaunsParams) param;
                myMaunsParams.setPageNum(pageNum);
                myMaunsParams.setPageSize(pageSize);
                myMaunsParams.setKeyword(searchKey);
                presenter.requestListResult(myMaunsParams); //传入具体的参数
                break;
            case DEPT_MANUS:
                deptMaunsParams = (DeptMaunsParams) param;
                deptMaunsParams.setPageNum(pageNum);
                deptMaunsParams.setPageSize(pageSize);
                deptMaunsParams.setKeyword(searchKey);
                presenter.requestListResult(deptMaunsParams); //传入具体的参数
                break;
            case PUBLIC_MANUS:
                publicMaunsParams = (PublicMaunsParams) param;
                publicMaunsParams.setPageNum(pageNum);
                publicMaunsParams.setPageSize(pageSize);
                publicMaunsParams.setKeyword(searchKey);
                presenter.requestListResult(publicMaunsParams); //传入具体的参数
                break;
            case REMIND_MANUS:
                remindMeMaunsParams = (RemindMeMaunsParams) param;
                remindMeMaunsParams.setPageNum(pageNum);
                remindMeMaunsParams.setPageSize(pageSize);
                remindMeMaunsParams.setKeyword(searchKey);
                presenter.requestListResult(remindMeMaunsParams); //传入具体的参数
                break;
            // Material lists page through setCurrentPage and send no keyword.
            case USER_MATERIAL_LIST:
                userParams = (UserMaterialParams) param;
                userParams.setCurrentPage(pageNum);
                userParams.setPageSize(pageSize);
                presenter.requestListResult(userParams); //传入具体的参数
                break;
            case CIRCULATION:
                TransferListParams listParams = (TransferListParams) param;
                listParams.setPageNum(pageNum);
                listParams.setKeyword(searchKey);
                listParams.setPageSize(pageSize);
                presenter.requestListResult(listParams);//传入具体的参数
                break;
            // EXPRESS and CONTENT_MANUS share ContentListParams and differ only in the content
            // flag: false here and true below.
            case EXPRESS:
                ContentListParams contentListParams = (ContentListParams) param;
                contentListParams.setPageNum(pageNum);
                contentListParams.setPageSize(pageSize);
                contentListParams.setContent(false);
                presenter.requestListResult(param);//传入具体的参数
                break;
            case LIVE:
                // The live list is filled locally with five fixed entries, never calls the
                // presenter, and is marked as having no more pages.
                emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                List<String> mList = new ArrayList<>();
                mList.add("sdfhjh");
                mList.add("sdfhjh");
                mList.add("sdfhjh");
                mList.add("sdfhjh");
                mList.add("sdfhjh");
                adapter.addList(false, mList);
                recyclerView.setNoMore(true);
                break;
            case CONTENT_MANUS:
                ContentListParams newsParams = (ContentListParams) param;
                newsParams.setPageNum(pageNum);
                newsParams.setPageSize(pageSize);
                newsParams.setContent(true);
                presenter.requestListResult(param);//传入具体的参数
                break;
            case MEDIA_NUMBER:
                NewMediaListParams mediaListParams = (NewMediaListParams) param;
                mediaListParams.setPageNum(pageNum);
                mediaListParams.setPageSize(pageSize);
                presenter.requestListResult(param);//传入具体的参数
                break;

        }
    }

    /**
     * Lets the presenter replace the reference to itself; loadData also assigns this field
     * directly.
     */
    @Override
    public void setPresenter(ContentFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the error layout only when no rows are loaded yet, so rows already on screen stay
     * visible; the message toast is always shown.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        //发生异常出错
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        HToast.showShort(errorMsg);
    }

    /**
     * Hides the empty layout, ends the refresh or load-more indicator, then merges the page into
     * the adapter according to fragmentType.
     */
    @Override
    public void handleListResult(BaseResponse result) {//处理请求的数据
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        switch (EnumFragment.valueOf(fragmentType)) {
            case CLUE:
                ClueListResponse clueListResponse = (ClueListResponse) result;
                // No-more is judged on pageNo before it is advanced. With 3 pages after a refresh,
                // the calls run with pageNo 1, 2 and 3; only the third sees 3 >= 3 and stops
                // loading more. A returned pageNum of 1 replaces the rows, and later pages are
                // appended.
                recyclerView.setNoMore(pageNo >= clueListResponse.getPages());
                adapter.addList(clueListResponse.getPageNum() == 1, clueListResponse.getList());
                pageNo = clueListResponse.getPageNum() + 1;
                break;
            case PASSON:
                // Pass-on replies always replace the whole list, mark it complete and turn off
                // pull-to-refresh.
                PassOnResponse passOnResponse = (PassOnResponse) result;
                recyclerView.setNoMore(true);
                adapter.addList(true, passOnResponse.getList());
                recyclerView.setNoMore(true);
                recyclerView.setPullRefreshEnabled(false);//不带下拉刷新
                break;
            case CMSPASSON:
                CmsPassOnResponse cmsPassOnResponse = (CmsPassOnResponse) result;
                recyclerView.setNoMore(true);
                adapter.addList(true, cmsPassOnResponse.getList());
                recyclerView.setNoMore(true);
                recyclerView.setPullRefreshEnabled(false);//不带下拉刷新
                break;
            case CHECK:
                CheckManusResponse checkManusResponse = (CheckManusResponse) result;
                recyclerView.setNoMore(pageNo >= checkManusResponse.getPages());
                adapter.addList(checkManusResponse.getPageNum() == 1, checkManusResponse.getList());
                pageNo = checkManusResponse.getPageNum() + 1;
                break;
            case TOPIC:
                TopicListResponse topicListResponse = (TopicListResponse) result;
                recyclerView.setNoMore(pageNo >= topicListResponse.getPages());
                adapter.addList(topicListResponse.getPageNum() == 1, topicListResponse.getList());
                pageNo = topicListResponse.getPageNum() + 1;
                break;
            // The four manuscript list types share one response class and the same paging logic.
            case MY_MANUS:
            case DEPT_MANUS:
            case PUBLIC_MANUS:
            case REMIND_MANUS:
                ManusListReponse manusListReponse = (ManusListReponse) result;
                recyclerView.setNoMore(pageNo >= manusListReponse.getPages());
                adapter.addList(manusListReponse.getPageNum() == 1, manusListReponse.getList());
                pageNo = manusListReponse.getPageNum() + 1;
                break;
            case USER_MATERIAL_LIST:
                SourceListResponse sourceListResponse = (SourceListResponse) result;
                recyclerView.setNoMore(pageNo >= sourceListResponse.getPages());
                adapter.addList(sourceListResponse.getPageNum() == 1, sourceListResponse.getList());
                pageNo = sourceListResponse.getPageNum() + 1;
                break;
            case CIRCULATION:
                ManusListReponse manuscriptListResponse = (ManusListReponse) result;
                recyclerView.setNoMore(pageNo >= manuscriptListResponse.getPages());
                adapter.addList(manuscriptListResponse.getPageNum() == 1, manuscriptListResponse.getList());
                pageNo = manuscriptListResponse.getPageNum() + 1;
                break;
            case EXPRESS:
                ContentListResponse listReponse = (ContentListResponse) result;
                recyclerView.setNoMore(pageNo >= listReponse.getPages());
                adapter.addList(listReponse.getPageNum() == 1, listReponse.getList());
                pageNo = listReponse.getPageNum() + 1;
                break;
            case CONTENT_MANUS:
                ContentListResponse response = (ContentListResponse) result;
                recyclerView.setNoMore(pageNo >= response.getPages());
                adapter.addList(response.getPageNum() == 1, response.getList());
                pageNo = response.getPageNum() + 1;
                break;
            case MEDIA_NUMBER:
                NewMediaNumListResponse mediaNumListResponse = (NewMediaNumListResponse) result;
                recyclerView.setNoMore(pageNo >= mediaNumListResponse.getPages());
                adapter.addList(mediaNumListResponse.getPageNum() == 1, mediaNumListResponse.getList());
                pageNo = mediaNumListResponse.getPageNum() + 1;
                break;
        }
        // After merging, an empty adapter shows the no-search-result state for searches and the
        // no-data state otherwise.
        if (adapter.getItemCount() == 0) {
            if (isSearch) {
                emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
            } else {
                emptyView.setErrorType(EmptyLayout.NODATA);
            }
        }
    }

    /**
     * Unlike handleError, this also ends the refresh indicator, so the spinner stops after a
     * failed page.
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
     * Stops the presenter and drops the EventBus subscription taken in onStart before the base
     * teardown runs.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.stop();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A ContentFragmentRefreshEvent reloads the list from page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentFragmentRefreshEvent event) {
        onRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while unregistering happens only in onDestroy. Without this
        // check, EventBus would throw on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Shows the manuscript's opinion text in a popup when the adapter reports a click on its
     * draft-instruction view.
     */
    @Override
    public void onViewClick(ManusItemBean bean) {
        DraftInstructionPop draftInstructionPop = new DraftInstructionPop(getActivity());
        draftInstructionPop.getTvInstruction().setText(bean.getOpinion());
        draftInstructionPop.showPopupWindow();
    }
}
