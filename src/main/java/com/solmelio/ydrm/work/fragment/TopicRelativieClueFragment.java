/*
 * Shows one of several server-backed lists in a pull-to-refresh RecyclerView, picked by the
 * fragmentType name, and in the related-clue mode lets the user tick clues and send them back to
 * the calling activity. loadData injects the route arguments, sets the adapter type and builds a
 * ContentFragmentPresenter for that type; getData then fills the matching params object with page,
 * page size and keyword and asks the presenter for a page. The presenter answers through
 * handleListResult or handleErrorResult, which add or replace rows, advance pageNo and choose the
 * empty-state view. Ticked clues live in selectClueBeans, and selectClues ids are rebuilt from it
 * whenever a clue page arrives, so checks survive paging and refresh. EventBus is registered in
 * onStart and released in onDestroy, so cancel and refresh events reload the list.
 */
package com.solmelio.ydrm.work.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.activity.TopicEditNewActivity;
import com.solmelio.ydrm.work.widget.DraftInstructionPop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/work/TopicRelativeClueFragment")
public class TopicRelativieClueFragment extends BaseRecyclerViewFragment implements ContentFragmentWrapper.View, CommonListAdapter.onDraftInstructionViewClick {

    public static final String TYPE = "fragmentType";
    public static final String PARAM = "param";
    public static final String ISSEARCH = "isSearch";

    /**
     * Must be the exact name of an EnumFragment constant. Every EnumFragment.valueOf call below
     * throws on any other value, including null.
     */
    @Autowired(name = TYPE)
    String fragmentType;
    /**
     * Its runtime class must match the one getData casts to for the current fragmentType, for
     * example ClueListParams for CLUE and RELATIVE_CLUE. getData also writes paging fields into
     * this same object.
     */
    @Autowired(name = PARAM)
    BaseParam param;
    @Autowired(name = ISSEARCH)
    boolean isSearch;
    /**
     * When true, a row click ends the host activity with the clicked item as a TopicBean instead
     * of opening a detail page.
     */
    @Autowired
    boolean selectTopic;
    /**
     * Clue rows toggle their check mark only when this equals the simple class name of
     * TopicEditNewActivity. Otherwise a clue row opens its detail page.
     */
    @Autowired
    String fromPage;
    /**
     * Id of the clue the caller already links to. When it is set and no other selection was passed
     * in, loadData seeds selectClues with it.
     */
    @Autowired
    String clueId;
    @Autowired
    String clueTitle;
    private ContentFragmentWrapper.Presenter presenter;
    private String searchKey;
    CommonListAdapter adapter;
    /**
     * Ids of the ticked clues. transferItems rebuilds this from selectClueBeans on every clue
     * page, so the seed set in loadData is replaced once a RELATIVE_CLUE page arrives.
     */
    private ArrayList<String> selectClues;
    /**
     * The ticked clue beans. They drive the confirm count and are returned under "clue_list". The
     * caller's list is stored as is, so toggling rows changes that same list.
     */
    private ArrayList<ClueBean> selectClueBeans;

    private View llConfirm;
    private TextView tvConfirmNum;
    /**
     * Set when the user unticks the row whose id equals clueId. getClueList then stops adding its
     * synthetic entry for that clue.
     */
    private boolean originClueUnselect;

    @Override
    protected void loadData() {
        // Fills the @Autowired fields from the arguments Bundle. It must run first, because
        // everything below reads fragmentType, isSearch and clueId.
        ARouter.getInstance().inject(this);
        llConfirm = rootView.findViewById(R.id.ll_confirm);
        tvConfirmNum = rootView.findViewById(R.id.tv_confirm_num);
        if (getArguments() != null) {
            selectClues = getArguments().getStringArrayList("selectClues");
            selectClueBeans = getArguments().getParcelableArrayList("selectClueBeans");
        }
        // && binds tighter than ||. A passed-in selection, or an empty clueId, only refreshes the
        // confirm bar. Example: with no selectClues and clueId "7", the else branch makes
        // selectClues ["7"].
        if (selectClues != null && selectClues.size() != 0 || TextUtils.isEmpty(clueId)) {
            setConfirmNum();
        } else {
            selectClues = new ArrayList<>();
            selectClues.add(clueId);
        }
        setAdapterType(adapter);
        // The presenter is kept if it already exists, for example one assigned through
        // setPresenter, and is built only when missing.
        if (presenter == null) {
            presenter = new ContentFragmentPresenter(mContext, this, fragmentType);
        }
        // A search list starts with the confirm bar hidden and a search prompt in place of the
        // loading spinner.
        if (isSearch) {
            llConfirm.setVisibility(View.GONE);
            emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
            emptyView.setTvNoDataContent("请输入要搜索的内容");
        } else {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        getData(1);
        // Tapping the empty or error layout retries from the first page.
        emptyView.setOnLayoutClickListener(v -> {
            getData(1);
        });
        adapter.setDraftInstructionViewClick(this);
        llConfirm.setOnClickListener(v -> backToNewCluePage());
    }

    /**
     * Sends selectClueBeans back to the host activity with RESULT_OK and closes it. Nothing
     * happens when the fragment is no longer attached.
     */
    private void backToNewCluePage() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("clue_list", selectClueBeans);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * Builds a new list of the rows currently ticked in the adapter. Unless the user has unticked
     * the original clue, it adds a ClueBean made from clueId and clueTitle, but only when both are
     * non-empty. An adapter or data list that is missing gives an empty list.
     */
    private ArrayList<ClueBean> getClueList() {
        ArrayList<ClueBean> clueList = new ArrayList<>();
        if (adapter == null || adapter.getDataList() == null) {
            return clueList;
        }
        List<ClueBean> datas = adapter.getDataList();
        for (ClueBean item : datas) {
            if (item.isChecked()) {
                clueList.add(item);
            }
        }
        if (!originClueUnselect && !TextUtils.isEmpty(clueId) && !TextUtils.isEmpty(clueTitle)) {
            ClueBean clueBean = new ClueBean();
            clueBean.setId(clueId);
            clueBean.setTitle(clueTitle);
            clueList.add(clueBean);
        }
        return clueList;
    }

    /**
     * Switches the fragment to another list type and parameters, then reloads from page 1. The
     * adapter is cleared first so rows of the old type are never shown with the new type's layout.
     */
    public void loadData(String type, BaseParam param) {
        adapter.clear();
        this.fragmentType = type;
        this.param = param;
        // A new presenter is built because the constructor takes fragmentType. Reusing the old
        // one would keep the previous list type.
        if (presenter != null) {
            // The previous presenter is stopped before it is dropped.
            presenter.stop();
        }
        presenter = new ContentFragmentPresenter(mContext, TopicRelativieClueFragment.this, fragmentType);
        pageNo = 1;
        // Runs again because the new type may use a different row code and may remove the divider.
        setAdapterType(adapter);
        getData(1);
    }

    /**
     * Stores the keyword before reloading, because getData copies searchKey into the paged params
     * on every request.
     */
    public void loadData(String type, BaseParam param, String searchKey) {
        adapter.setSearchKey(searchKey);
        this.searchKey = searchKey;
        loadData(type, param);
    }

    @Override
    protected void onLoadMore() {
        // pageNo already holds the next page to fetch, because handleListResult sets it to the
        // returned page plus one.
        getData(pageNo);
    }

    @Override
    public void onRefresh() {
        // Clears the no-more flag so load-more works again after a refresh, then restarts paging
        // at page 1.
        getClueList();
        recyclerView.setNoMore(false);
        pageNo = 1;
        getData(pageNo);
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerViewAdapter() {
        adapter = new CommonListAdapter(getContext());
        return adapter;
    }

    /**
     * 收到稿件取消事件时，重新请求列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listChange(CancelMaunsEvent events) {
        // Runs on the main thread and asks the RecyclerView to refresh.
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
    protected int getContentView() {
        return R.layout.fragment_topic_relative_clue;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void itemClick(int position, Object item) {
        if (selectTopic) {
            Intent intent = new Intent();
            intent.putExtra("select_topic", (TopicBean) item);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        } else {
            if (item instanceof ClueBean) {
                if (TextUtils.equals(fromPage, TopicEditNewActivity.class.getSimpleName())) {
                    // Toggles the bean held in the adapter at this position, updates
                    // selectClueBeans, then redraws only that row and the confirm count.
                    ClueBean clueBean = (ClueBean) adapter.getDataList().get(position);
                    clueBean.setChecked(!clueBean.isChecked());
                    addOrRemoveSelectClueBeans(clueBean);
                    // Unticking the clue that came in as clueId marks it as removed, so
                    // getClueList no longer adds it back.
                    if (!clueBean.isChecked() && !TextUtils.isEmpty(clueId) && TextUtils.equals(clueBean.getId(), clueId)) {
                        originClueUnselect = true;
                    }
                    adapter.notifyItemChanged(position);
                    setConfirmNum();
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
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.EXPRESS
                    || EnumFragment.valueOf(fragmentType) == EnumFragment.CONTENT_MANUS
            ) {
                // Content type 2 opens the picture viewer. Its bundle carries the picture list,
                // start index 0, viewer TYPE 1, the manuscript id and its state. Any other content
                // type opens the manuscript detail.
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
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.LIVE) {
                ARouter.getInstance()
                        .build("/work/SelectSeatActivity")
                        .navigation();
            }

            if (EnumFragment.valueOf(fragmentType) == EnumFragment.CHECK) {
                ARouter.getInstance()
                        .build("/work/circulationDetail")
                        .withString("manuscript", ((CheckManusBean) item).getId())
                        .navigation();
            }
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.MY_MANUS ||
                    EnumFragment.valueOf(fragmentType) == EnumFragment.DEPT_MANUS ||
                    EnumFragment.valueOf(fragmentType) == EnumFragment.PUBLIC_MANUS) {
                ARouter.getInstance()
                        .build("/work/circulationDetail")
                        .withString("manuscript", ((ManusItemBean) item).getId())
                        .navigation();
            }
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.REMIND_MANUS) {
                ARouter.getInstance()
                        .build("/work/circulationDetail")
                        .withString("manuscript", ((ManusItemBean) item).getManuscriptId())
                        .navigation();
            }
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.CIRCULATION) {
                ARouter.getInstance()
                        .build("/work/circulationDetail")
                        .withString("manuscript", ((ManusItemBean) item).getId())
                        .navigation();
            }

            if (EnumFragment.valueOf(fragmentType) == EnumFragment.MEDIA_NUMBER) {
                ARouter.getInstance()
                        .build("/main/MediaNumberActivity")
                        .withString("contentId", ((NewMediaListResponse) item).getId())
                        .navigation();
            }
            // Routes on the source type: 0 opens the picture viewer with one image and its text; 3
            // opens file download; 1 and 4 open the video player; 2 opens the audio player. Other
            // values do nothing.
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
                            ARouter.getInstance()
                                    .build("/work/PicturesDetailsActivity")
                                    .withBundle("item_data", bundle)
                                    .navigation();
                        }
                    }
                }
                if (3 == sourceInfo.getType()) {
                    ARouter.getInstance()
                            .build("/work/FileDownloadActivity")
                            .withString("downloadUrl", sourceInfo.getUrl())
                            .withString("fileCover", sourceInfo.getThumbnail())
                            .withString("fileName", sourceInfo.getTitle())
                            .navigation();
                }
                if (1 == sourceInfo.getType()
                        || 4 == sourceInfo.getType()) {
                    ARouter.getInstance()
                            .build("/work/videoSingleDetail")
                            .withString("videoUrl", sourceInfo.getUrl())
                            .withString("videoImg", sourceInfo.getThumbnail())
                            .navigation();
                }
                if (2 == sourceInfo.getType()) {
                    ARouter.getInstance()
                            .build("/work/AudioPlayActivity")
                            .withString("audioUrl", sourceInfo.getUrl())
                            .withString("audioName", sourceInfo.getTitle())
                            .withString("coverImg", sourceInfo.getThumbnail())
                            .navigation();
                }

            }
        }
    }

    /**
     * Keeps selectClueBeans in step with a row's new check state. Unticking removes the last entry
     * with the same id, if there is one. Ticking appends the bean without looking for an existing
     * entry. When the list is null, nothing is tracked.
     */
    private void addOrRemoveSelectClueBeans(ClueBean bean) {
        if (selectClueBeans == null) {
            return;
        }
        int index = -1;
        if (!bean.isChecked()) {
            for (int i = 0; i < selectClueBeans.size(); i++) {
                if (TextUtils.equals(selectClueBeans.get(i).getId(), bean.getId())) {
                    index = i;
                }
            }
            if (index != -1) {
                selectClueBeans.remove(index);
            }
        } else {
            selectClueBeans.add(bean);
        }
    }

    /**
     * Shows the confirm bar with the number of selected beans, using the confirm_num format
     * string. It hides the bar when the list is null or empty.
     */
    private void setConfirmNum() {
        if (selectClueBeans != null && selectClueBeans.size() > 0) {
            llConfirm.setVisibility(View.VISIBLE);
            tvConfirmNum.setText(getString(R.string.confirm_num, selectClueBeans.size()));
        } else {
            llConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void itemLongClick(int position, Object item) {
        // Long press acts only on user material rows. It anchors a DeletePopup to the pressed
        // row's view.
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.USER_MATERIAL_LIST) {
            SourceInfo sourceInfo = (SourceInfo) item;
            // Needs the row to be laid out. findViewByPosition returns null for a position that is
            // not currently on screen.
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
     * Kept as a field so the popup's listeners can dismiss it.
     */
    DeletePopup mPopWindow;

    private void showDialog(int type, String id) {
        UserSourceDialog.showDialog(getChildFragmentManager(), type, id);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Maps the list type to the adapter's row-type code. PASSON, CMSPASSON and RELATIVE_CLUE also
     * remove the list divider, and USER_MATERIAL_LIST hands the adapter the RecyclerView. An
     * unlisted type leaves the adapter unchanged.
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
            case RELATIVE_CLUE:
                recyclerView.removeItemDecoration(divider);
                adapter.setType(40);
                break;
            default:
                break;
        }
    }


    /**
     * Fills the shared params object for the current type and asks the presenter for a page.
     * Nothing is requested while param is null, and that includes the empty state.
     */
    public void getData(int pageNum) {
        if (param != null) {
            switch (EnumFragment.valueOf(fragmentType)) {
                case CLUE:
                case RELATIVE_CLUE:
                    // Paged types set page number, page size and the current keyword on the params
                    // before each request. A null searchKey is passed through as it is.
                    ClueListParams clueListParams = (ClueListParams) param;
                    clueListParams.setPageNum(pageNum);
                    clueListParams.setPageSize(pageSize);
                    clueListParams.setKeyword(searchKey);
                    presenter.requestListResult(clueListParams);
                    break;
                case PASSON:
                    // The pass-on lists send their params unchanged, without paging fields.
                    // handleListResult treats their answer as one complete list.
                    PassOnParams passOnParams = (PassOnParams) param;
                    presenter.requestListResult(passOnParams);
                    break;
                case CMSPASSON:
                    CmsCirculationParams cmsPassOnParams = (CmsCirculationParams) param;
                    presenter.requestListResult(cmsPassOnParams);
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
                    // User material paging uses setCurrentPage and sends no keyword.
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
                case EXPRESS:
                    // EXPRESS and CONTENT_MANUS share ContentListParams and differ only in the
                    // setContent flag, false here and true below.
                    ContentListParams listParams = (ContentListParams) param;
                    listParams.setPageNum(pageNum);
                    listParams.setPageSize(pageSize);
                    listParams.setContent(false);
                    presenter.requestListResult(param);
                    break;

                case LIVE:
                    // LIVE requests nothing. It shows five fixed string rows at once and marks the
                    // list as having no more pages.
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

                default:
                    break;
            }
        }
    }

    @Override
    public void setPresenter(ContentFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {
        // The error layout replaces the list only when no rows are shown, so a failed load-more
        // keeps the existing rows. The message is shown as a toast either way.
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        HToast.showShort(errorMsg);
    }

    @Override
    public void handleListResult(BaseResponse result) {
        // Hides the empty layout and ends the refresh or load-more indicator before adding rows.
        // The empty state is chosen again at the end.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        //获取分页数据后的处理
        switch (EnumFragment.valueOf(fragmentType)) {
            case CLUE:
                ClueListResponse clueListResponse = (ClueListResponse) result;
                // pageNo still holds the page just requested, so reaching the last page stops
                // load-more. Example: pages 3 with a page-2 reply gives 2 >= 3, false, and pageNo
                // becomes 3. The page-3 reply then gives 3 >= 3, true. A reply for page 1 replaces
                // the rows instead of appending.
                recyclerView.setNoMore(pageNo >= clueListResponse.getPages());
                adapter.addList(clueListResponse.getPageNum() == 1, clueListResponse.getList());
                pageNo = clueListResponse.getPageNum() + 1;
                break;
            case PASSON:
                PassOnResponse passOnResponse = (PassOnResponse) result;
                // Pass-on replies are one unpaged list. They always replace the rows and turn off
                // both load-more and pull-to-refresh.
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
                //和快讯用同一个接口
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
            case RELATIVE_CLUE:
                // Kept so refreshAdapter can reapply selection to the last clue page later. Check
                // marks are set on the new beans before they reach the adapter.
                clueResponse = (ClueListResponse) result;
                recyclerView.setNoMore(pageNo >= clueResponse.getPages());
                transferItems(clueResponse.getList());
                adapter.addList(clueResponse.getPageNum() == 1, clueResponse.getList());
                pageNo = clueResponse.getPageNum() + 1;
                break;

            default:
                break;
        }

        // An empty list after the update shows the no-result layout for searches and the no-data
        // layout otherwise.
        if (adapter.getItemCount() == 0) {
            if (isSearch) {
                emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
            } else {
                emptyView.setErrorType(EmptyLayout.NODATA);
            }
        }
    }

    /**
     * Rebuilds selectClues from selectClueBeans and ticks each bean whose id is in it, unticking
     * the rest. When nothing is selected, it returns early and the beans keep their parsed check
     * state.
     */
    private void transferItems(List<ClueBean> datas) {
        selectClues = getSelectedClueIds();
        if (selectClues == null || selectClues.size() == 0) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setChecked(selectClues.contains(datas.get(i).getId()));
        }
    }

    /**
     * Never returns null. A null selectClueBeans gives an empty list, and duplicate beans give
     * duplicate ids.
     */
    public ArrayList<String> getSelectedClueIds() {
        ArrayList<String> ids = new ArrayList<>();
        if (selectClueBeans != null) {
            for (ClueBean item : selectClueBeans) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    public ArrayList<ClueBean> getSelectClueBeans() {
        return selectClueBeans;
    }

    private ClueListResponse clueResponse;

    /**
     * Reapplies the current selection to the last RELATIVE_CLUE page, then redraws the list and
     * the confirm count. This needs a clue page to have arrived first, because clueResponse is set
     * only in handleListResult.
     */
    public void refreshAdapter() {
        transferItems(clueResponse.getList());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setConfirmNum();
    }

    public ArrayList<String> getSelectClues() {
        return selectClues;
    }

    public void setSelectClues(ArrayList<String> selectClues) {
        this.selectClues = selectClues;
    }

    /**
     * Stores the caller's list itself. Later ticks from itemClick add to or remove from that same
     * list.
     */
    public void setSelectClueBeans(ArrayList<ClueBean> clueBeans) {
        this.selectClueBeans = clueBeans;
    }

    @Override
    public void handleErrorResult(String type, int errorCode, String errorMsg) {
        // Ends the refresh indicator as handleListResult does. Like handleError, it shows the
        // error layout only when the list is empty.
        recyclerView.refreshComplete(pageSize);
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        HToast.showShort(errorMsg);
    }


    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.stop();
        }
        // Unregisters the EventBus subscription made in onStart before the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentFragmentRefreshEvent event) {
        // A ContentFragmentRefreshEvent reloads from page 1 through onRefresh, on the main thread.
        onRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible again. The check avoids registering
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewClick(ManusItemBean bean) {
        // Shows a popup holding the manuscript's opinion text.
        DraftInstructionPop draftInstructionPop = new DraftInstructionPop(getActivity());
        draftInstructionPop.getTvInstruction().setText(bean.getOpinion());
        draftInstructionPop.showPopupWindow();
    }
}
