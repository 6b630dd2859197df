/*
 * Shows one paged list picked by fragmentType, such as clues, topics, manuscripts, user material
 * or circulation records, and fills it through a single CommonListAdapter. loadData injects the
 * routed arguments, sets the adapter's view type, and calls getData, which writes page, size and
 * keyword into that type's params object and asks a ContentFragmentPresenter for the page. The
 * presenter answers through handleListResult or the two error callbacks, which move pageNo
 * forward, set the no-more flag and choose the empty layout. Item clicks either hand a choice back
 * to the host activity or open a detail screen through ARouter. When opened from
 * SearchClueActivity, tapping a clue toggles its check mark and updates selectClueBeans, and the
 * confirm bar returns that selection as the activity result.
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
import com.solmelio.ydrm.work.activity.SearchClueActivity;
import com.solmelio.ydrm.work.widget.DraftInstructionPop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 相关线索及稿件查看
 */
@Route(path = "/work/SearchClueFragment")
public class SearchClueFragment extends BaseRecyclerViewFragment implements ContentFragmentWrapper.View, CommonListAdapter.onDraftInstructionViewClick {


    /**
     * Callers that build this fragment's arguments must use these keys, because the generated
     * injector reads the Bundle by these exact names.
     */
    public static final String PARAM = "param";
    public static final String TYPE = "fragmentType";
    public static final String ISSEARCH = "isSearch";

    /**
     * The concrete subclass must match fragmentType, because getData casts it; for example, CLUE
     * and RELATIVE_CLUE need ClueListParams. While it is null, getData sends no request.
     */
    @Autowired(name = PARAM)
    BaseParam param;
    /**
     * When true, every item click is treated as a topic pick: the item is returned as a TopicBean
     * under "select_topic" and the activity finishes.
     */
    @Autowired
    boolean selectTopic;
    /**
     * Must be the name of an EnumFragment constant. EnumFragment.valueOf throws
     * IllegalArgumentException for any other string and NullPointerException for null, and valueOf
     * runs on every load, reply and click.
     */
    @Autowired(name = TYPE)
    String fragmentType;

    /**
     * Search mode hides the confirm bar and uses the no-search-result empty layout instead of the
     * no-data one.
     */
    @Autowired(name = ISSEARCH)
    boolean isSearch;

    /**
     * Compared with SearchClueActivity's simple name; only an exact match switches clue clicks
     * from opening details to toggling check marks.
     */
    @Autowired
    String fromPage;

    @Autowired
    String clueId;

    @Autowired
    String clueTitle;

    /**
     * The id list that came in the arguments. It is sent back unchanged under "selectClues" by
     * backToRelativeCluePage; this class never modifies it after loadData.
     */
    private ArrayList<String> tempClues;
    /**
     * The running selection: addOrRemoveSelectClueBeans changes it and getSelectedClueIds reads
     * it. If the arguments carry no list, check marks still toggle on screen but no selection is
     * recorded.
     */
    private ArrayList<ClueBean> selectClueBeans;

    CommonListAdapter adapter;

    private ContentFragmentWrapper.Presenter presenter;

    DeletePopup mPopWindow;

    /**
     * Set only through the three-argument loadData and null before that. It is sent as the keyword
     * only for list types whose params take one.
     */
    private String searchKey;

    /**
     * Starts as the same list instance as tempClues. transferItems replaces it on each
     * RELATIVE_CLUE page with ids rebuilt from selectClueBeans.
     */
    private ArrayList<String> selectClues;

    private View llConfirm;
    private TextView tvConfirmNum;
    /**
     * The last RELATIVE_CLUE reply. refreshAdapter re-reads its list, so that method needs at
     * least one such reply to have arrived.
     */
    private ClueListResponse clueResponse;


    @Override
    protected void loadData() {
        // Injection must run first: setAdapterType, the presenter and getData below all read
        // fragmentType, param or isSearch.
        ARouter.getInstance().inject(this);
        llConfirm = rootView.findViewById(R.id.ll_confirm);
        tvConfirmNum = rootView.findViewById(R.id.tv_confirm_num);
        if (getArguments() != null) {
            // The chained assignment makes both fields point to the same list object until
            // transferItems replaces selectClues.
            selectClues = tempClues = getArguments().getStringArrayList("selectClues");
            selectClueBeans = getArguments().getParcelableArrayList("selectClueBeans");
        }
        setAdapterType(adapter);
        // A presenter that was already supplied, for example through setPresenter, is kept.
        // Otherwise one is built for the injected fragmentType.
        if (presenter == null) {
            presenter = new ContentFragmentPresenter(mContext, this, fragmentType);
        }
        // In search mode nothing has been typed yet, so the empty layout prompts the user to enter
        // search text instead of showing a loading state.
        if (isSearch) {
            llConfirm.setVisibility(View.GONE);
            emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
            emptyView.setTvNoDataContent("请输入要搜索的内容");
        } else {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        // Requests the first page. getData returns at once if param is null, and the empty layout
        // then stays as set above.
        getData(1);

        // Tapping the empty or error layout retries from page 1.
        emptyView.setOnLayoutClickListener(view -> getData(1));
        adapter.setDraftInstructionViewClick(this);
        llConfirm.setOnClickListener(v -> backToRelativeCluePage());
    }

    /**
     * Returns the current selection as "selectClueBeans" and the original ids as "selectClues".
     * These are the same keys the arguments arrived under, so the caller can feed them straight
     * back in. Nothing happens once the fragment is detached.
     */
    private void backToRelativeCluePage() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("selectClueBeans", selectClueBeans);
        intent.putStringArrayListExtra("selectClues", tempClues);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * Walks the adapter's current rows and keeps the checked ones. Rows are read as ClueBean, so
     * this is only meaningful on clue lists. It returns an empty list, never null, when there is
     * no adapter or data.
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
        return clueList;

    }

    /**
     * Switches the fragment to another list type. The rows are cleared, the old presenter is
     * stopped and replaced by one built for the new type (only if a presenter existed), and
     * loading restarts from page 1.
     */
    public void loadData(String fragmentType, BaseParam param) {
        adapter.clear();
        this.fragmentType = fragmentType;
        this.param = param;
        if (null != presenter) {
            presenter.stop();
            presenter = new ContentFragmentPresenter(mContext, this, this.fragmentType);
        }
        pageNo = 1;
        setAdapterType(adapter);
        getData(pageNo);
    }

    public void loadData(String fragmentType, BaseParam param, String key) {
        // The key is stored before delegating, so the getData call inside loadData already sends
        // it as the keyword.
        adapter.setSearchKey(key);
        this.searchKey = key;
        loadData(fragmentType, param);
    }

    @Override
    protected void onLoadMore() {
        // pageNo already holds the next page here, because handleListResult sets it to the reply's
        // pageNum plus one.
        getData(pageNo);
    }

    @Override
    public void onRefresh() {
        getClueList();
        // Clearing the no-more flag lets load-more work again after an earlier reply reached the
        // last page.
        recyclerView.setNoMore(false);
        pageNo = 1;
        getData(pageNo);
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerViewAdapter() {
        adapter = new CommonListAdapter(getContext());
        return adapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listChange(CancelMaunsEvent events) {
        // Triggers the recycler's own refresh on the main thread whenever a CancelMaunsEvent is
        // posted.
        recyclerView.refresh();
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
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {

        super.onDetach();
    }

    @Override
    public void itemClick(int position, Object item) {
        // A topic pick returns immediately, so none of the navigation checks below run.
        if (selectTopic) {//选择话题
            Intent intent = new Intent();
            // Assumes topic rows; any other item type throws ClassCastException here.
            intent.putExtra("select_topic", (TopicBean) item);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
            return;
        }


        // The checks from here on do not exclude each other: each one tests either the item's
        // class or fragmentType. For example, a ClueBean on a CLUE list opens ClueDetailActivity
        // and then matches none of the fragmentType checks below.
        if (item instanceof ClueBean) { // 线索
            if (TextUtils.equals(fromPage, SearchClueActivity.class.getSimpleName())) {
                // Reads the bean from the adapter by position, so the toggled object is the one
                // the row draws from.
                ClueBean clueBean = (ClueBean) adapter.getDataList().get(position);
                // Toggles first, so addOrRemoveSelectClueBeans sees the new state. Then only this
                // row is redrawn and the confirm count is recalculated.
                clueBean.setChecked(!clueBean.isChecked());
                addOrRemoveSelectClueBeans(clueBean);
                adapter.notifyItemChanged(position);
                setConfirmNum();
            } else {
                ARouter.getInstance().build("/work/ClueDetailActivity")
                        .withString("clueId", ((ClueBean) item).getId())
                        .navigation();
            }
        }

        if (item instanceof TopicBean) { //话题
            ARouter.getInstance().build("/work/TopicDetailActivity")
                    .withString("topicId", ((TopicBean) item).getId())
                    .navigation();
        }

        // Both types require ContentBean items. Content type 2 opens the picture viewer at index 0
        // in mode 1 with the manuscript id and state; any other type opens manuscript detail with
        // its content type.
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.EXPRESS
                || EnumFragment.valueOf(fragmentType) == EnumFragment.CONTENT_MANUS) {

            if (((ContentBean) item).getContentType() == 2) {
                ArrayList<ImageModel> list = ((ContentBean) item).getData().getPicList();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("item_data", list);
                bundle.putInt("INDEX", 0);
                bundle.putInt("TYPE", 1);
                bundle.putString("MANUS_ID", ((ContentBean) item).getData().getId());
                bundle.putInt("STATE", ((ContentBean) item).getData().getState());
                ARouter.getInstance().build("/work/PicturesDetailsActivity").withBundle("item_data", bundle).navigation();


            } else {
                ARouter.getInstance().build("/work/ManusDetailActivity")
                        .withString("manuscript", ((ContentBean) item).getData().getId())
                        .withInt("contentType", ((ContentBean) item).getData().getContentType())
                        .navigation();
            }

        }

        if (EnumFragment.valueOf(fragmentType) == EnumFragment.LIVE) {
            ARouter.getInstance().build("/work/SelectSeatActivity").navigation();
        }

        // CHECK rows are CheckManusBean; the manuscript id passed on is the row's own id.
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.CHECK) {
            ARouter.getInstance().build("/work/circulationDetail")
                    .withString("manuscript", ((CheckManusBean) item).getId())
                    .navigation();
        }
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.MY_MANUS || EnumFragment.valueOf(fragmentType) == EnumFragment.DEPT_MANUS || EnumFragment.valueOf(fragmentType) == EnumFragment.PUBLIC_MANUS) {
            ARouter.getInstance().build("/work/circulationDetail")
                    .withString("manuscript", ((ManusItemBean) item).getId())
                    .navigation();
        }
        // Reminder rows pass getManuscriptId, unlike the other manuscript lists, which pass the
        // row id.
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.REMIND_MANUS) {
            ARouter.getInstance().build("/work/circulationDetail")
                    .withString("manuscript", ((ManusItemBean) item).getManuscriptId())
                    .navigation();
        }
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.CIRCULATION) {
            ARouter.getInstance().build("/work/circulationDetail")
                    .withString("manuscript", ((ManusItemBean) item).getId())
                    .navigation();
        }

        if (EnumFragment.valueOf(fragmentType) == EnumFragment.MEDIA_NUMBER) {
            ARouter.getInstance().build("/main/MediaNumberActivity")
                    .withString("contentId", ((NewMediaListResponse) item).getId())
                    .navigation();
        }
        // Material items branch on getType: 0 opens the picture viewer with a single image in mode
        // 2 plus its text, 3 opens the file download screen, 1 or 4 opens the video screen, and 2
        // opens the audio player. Any other value does nothing.
        if (item instanceof SourceInfo) {//素材库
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
                        ARouter.getInstance().build("/work/PicturesDetailsActivity").withBundle("item_data", bundle).navigation();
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
            if (1 == sourceInfo.getType() || 4 == sourceInfo.getType()) {
                ARouter.getInstance().build("/work/videoSingleDetail")
                        .withString("videoUrl", sourceInfo.getUrl())
                        .withString("videoImg", sourceInfo.getThumbnail())
                        .navigation();

            }
            if (2 == sourceInfo.getType()) {
                ARouter.getInstance().build("/work/AudioPlayActivity")
                        .withString("audioUrl", sourceInfo.getUrl())
                        .withString("audioName", sourceInfo.getTitle())
                        .withString("coverImg", sourceInfo.getThumbnail())
                        .navigation();
            }
        }


    }

    /**
     * Called after the toggle, so isChecked is the new state. Unchecking removes the last entry
     * whose id matches; with no match nothing changes. Checking appends the bean without looking
     * for an existing entry. If selectClueBeans is null, nothing is recorded.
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

    private void setConfirmNum() {
        // Counts checked rows in the adapter, not entries in selectClueBeans. For example, 3
        // checked rows show the bar with confirm_num formatted with 3, and 0 hides it.
        ArrayList<ClueBean> clueList = getClueList();
        if (clueList != null && clueList.size() > 0) {
            llConfirm.setVisibility(View.VISIBLE);
            tvConfirmNum.setText(getString(R.string.confirm_num, clueList.size()));
        } else {
            llConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void itemLongClick(int position, Object item) {
        // Long-press acts only on USER_MATERIAL_LIST rows, where every item must be a SourceInfo.
        if (EnumFragment.valueOf(fragmentType) == EnumFragment.USER_MATERIAL_LIST) {
            SourceInfo sourceInfo = (SourceInfo) item;
            View viewByPosition = recyclerView.getLayoutManager().findViewByPosition(position);
            int[] location = new int[2];
            viewByPosition.getLocationOnScreen(location);
            if (EnumFragment.valueOf(fragmentType) == EnumFragment.USER_MATERIAL_LIST) {
                // Anchored at the pressed row. The left button opens the dialog with type 2 and
                // the right button with type 1, both for this item's id, and each closes the popup
                // first.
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

    private void showDialog(int type, String id) {
        // The child fragment manager ties the dialog to this fragment rather than to the host
        // activity.
        UserSourceDialog.showDialog(getChildFragmentManager(), type, id);
    }

    @Override
    public boolean onBackPressed() {//系统返回键
        return false;
    }

    public void setAdapterType(CommonListAdapter adapter) {
        // Maps fragmentType to the adapter's view-type code. PASSON, CMSPASSON and RELATIVE_CLUE
        // also drop the list divider, and USER_MATERIAL_LIST gives the adapter the recycler. Types
        // with no case leave the adapter type as it was.
        switch (EnumFragment.valueOf(fragmentType)) {
            case CLUE:
                adapter.setType(2);
                break;
            case PASSON://传阅流转和CMS传阅不要line
                recyclerView.removeItemDecoration(divider);
                adapter.setType(32);
                break;
            case CMSPASSON://传阅流转和CMS传阅不要line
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
        }
    }

    // 模糊搜索和下拉刷新的时候调用
    public void getData(int pageNo) {
        // With no params object there is nothing to send, so the list stays as it is. The pageNo
        // argument shadows the field, and this method never changes the field.
        if (param == null) {
            return;
        }
        // Each type casts param to its own params class and fills in paging before the request.
        // For example, CLUE with page 2 and a search key sends pageNum 2, pageSize and the
        // keyword. PASSON and CMSPASSON send param without paging. USER_MATERIAL_LIST uses
        // setCurrentPage and sends no keyword. EXPRESS, CONTENT_MANUS and MEDIA_NUMBER send no
        // keyword either.
        switch (EnumFragment.valueOf(fragmentType)) {
            case CLUE:
            // Both clue list types share ClueListParams and the same request.
            case RELATIVE_CLUE:
                ClueListParams clueListParams = (ClueListParams) param;
                clueListParams.setPageNum(pageNo);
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
            case CHECK:
                CheckListParams checkListParams = (CheckListParams) param;
                checkListParams.setPageNum(pageNo);
                checkListParams.setPageSize(pageSize);
                checkListParams.setKeyword(searchKey);
                presenter.requestListResult(checkListParams);
                break;
            case TOPIC:
                TopicListParams topicListParams = (TopicListParams) param;
                topicListParams.setPageNum(pageNo);
                topicListParams.setPageSize(pageSize);
                topicListParams.setKeyword(searchKey);
                presenter.requestListResult(topicListParams);
                break;
            case MY_MANUS:
                MyMaunsParams myMaunsParams = (MyMaunsParams) param;
                myMaunsParams.setPageNum(pageNo);
                myMaunsParams.setPageSize(pageSize);
                myMaunsParams.setKeyword(searchKey);
                presenter.requestListResult(myMaunsParams);
                break;
            case DEPT_MANUS:
                DeptMaunsParams deptMaunsParams = (DeptMaunsParams) param;
                deptMaunsParams.setPageNum(pageNo);
                deptMaunsParams.setPageSize(pageSize);
                deptMaunsParams.setKeyword(searchKey);
                presenter.requestListResult(deptMaunsParams);
                break;
            case PUBLIC_MANUS:
                PublicMaunsParams publicMaunsParams = (PublicMaunsParams) param;
                publicMaunsParams.setPageNum(pageNo);
                publicMaunsParams.setPageSize(pageSize);
                publicMaunsParams.setKeyword(searchKey);
                presenter.requestListResult(publicMaunsParams);
                break;
            case REMIND_MANUS:
                RemindMeMaunsParams remindMeMaunsParams = (RemindMeMaunsParams) param;
                remindMeMaunsParams.setPageNum(pageNo);
                remindMeMaunsParams.setPageSize(pageSize);
                remindMeMaunsParams.setKeyword(searchKey);
                presenter.requestListResult(remindMeMaunsParams);
                break;
            case USER_MATERIAL_LIST:
                UserMaterialParams userParams = (UserMaterialParams) param;
                userParams.setCurrentPage(pageNo);
                userParams.setPageSize(pageSize);
                presenter.requestListResult(userParams);
                break;
            case CIRCULATION:
                TransferListParams transferListParams = (TransferListParams) param;
                transferListParams.setPageNum(pageNo);
                transferListParams.setKeyword(searchKey);
                transferListParams.setPageSize(pageSize);
                presenter.requestListResult(transferListParams);
                break;
            case EXPRESS: // 快报
                ContentListParams listParams = (ContentListParams) param;
                listParams.setPageNum(pageNo);
                listParams.setPageSize(pageSize);
                // EXPRESS and CONTENT_MANUS share ContentListParams and differ only in this flag:
                // false here, true below.
                listParams.setContent(false);
                presenter.requestListResult(param);
                break;
            case LIVE:
                // LIVE sends no request. It hides the empty layout, adds five fixed strings to the
                // adapter and marks the list as complete.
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
                contentParams.setPageNum(pageNo);
                contentParams.setPageSize(pageSize);
                contentParams.setContent(true);
                presenter.requestListResult(param);
                break;
            case MEDIA_NUMBER:
                NewMediaListParams mediaParams = (NewMediaListParams) param;
                mediaParams.setPageNum(pageNo);
                mediaParams.setPageSize(pageSize);
                presenter.requestListResult(param);
                break;

        }
    }

    @Override
    public void setPresenter(ContentFragmentWrapper.Presenter presenter) {
        // Replaces the presenter used by getData. loadData only builds its own presenter while
        // this field is null.
        this.presenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clazz, int errorCode, String msg) {
        // The error layout replaces the list only when there are no rows, so rows already loaded
        // stay visible. The toast shows in every case.
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        HToast.showShort(msg);
    }

    @Override
    public void handleListResult(BaseResponse result) {
        // The empty layout is hidden first and re-chosen at the end, once the new item count is
        // known.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);

        // Ends the refresh or load-more state before the new rows are added.
        recyclerView.refreshComplete(pageSize);
        switch (EnumFragment.valueOf(fragmentType)) {
            case CLUE:
                ClueListResponse clueListResponse = (ClueListResponse) result;
                // Compares the page that was requested (pageNo still holds it) with the total page
                // count. For example, with 3 pages, a reply to page 3 sets no-more, and pageNo
                // then becomes 4. A reply for page 1 replaces the rows; any other page appends.
                recyclerView.setNoMore(pageNo >= clueListResponse.getPages());
                adapter.addList(clueListResponse.getPageNum() == 1, clueListResponse.getList());
                pageNo = clueListResponse.getPageNum() + 1;
                break;
            case PASSON:
                // Circulation lists come back whole, so the rows are replaced and both load-more
                // and pull-to-refresh are turned off.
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
            // All four personal, department, public and reminder manuscript lists share one
            // response type and the same paging steps.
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
            case RELATIVE_CLUE:
                // The reply is kept for refreshAdapter. Check marks are set from the current
                // selection before the rows reach the adapter, and then the confirm bar is
                // updated.
                clueResponse = (ClueListResponse) result;
                recyclerView.setNoMore(pageNo >= clueResponse.getPages());
                transferItems(clueResponse.getList());
                adapter.addList(clueResponse.getPageNum() == 1, clueResponse.getList());
                pageNo = clueResponse.getPageNum() + 1;
                setConfirmNum();
                break;

        }

        // After the update, an empty adapter shows the search or no-data state, depending on
        // isSearch.
        if (adapter.getItemCount() == 0) {
            if (isSearch) {
                emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
            } else {
                emptyView.setErrorType(EmptyLayout.NODATA);
            }
        }
    }

    /**
     * Rebuilds selectClues from selectClueBeans and marks each item checked exactly when its id is
     * in that list. With an empty selection it returns early, and the items keep the checked flags
     * they came with. contains is a linear scan, so the cost grows with items times selected ids.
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
     * Ids come out in selection order, and duplicates in selectClueBeans stay as duplicates.
     */
    public ArrayList<String> getSelectedClueIds() {
        ArrayList<String> ids = new ArrayList<>();
        // With no selectClueBeans the list stays empty.
        if (selectClueBeans == null) {
            return ids;
        }
        for (ClueBean item : selectClueBeans) {
            ids.add(item.getId());
        }
        return ids;
    }

    public void refreshAdapter() {
        // Reapplies check marks to the items of the last RELATIVE_CLUE reply, then redraws every
        // row.
        transferItems(clueResponse.getList());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public ArrayList<String> getSelectClues() {
        return selectClues;
    }

    public void setSelectClues(ArrayList<String> selectClues) {
        // The value lasts only until the next transferItems call, which overwrites it from
        // selectClueBeans.
        this.selectClues = selectClues;
    }

    @Override
    public void handleErrorResult(String methodName, int errorCode, String errorMsg) {
        // Unlike handleError, this callback also ends the refresh or load-more state.
        recyclerView.refreshComplete(pageSize);

        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        HToast.showShort(errorMsg);
    }

    @Override
    public void onDestroy() {
        //注销
        if (null != presenter) {
            presenter.stop();
        }
        // Undoes the registration made in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentFragmentRefreshEvent event) {
        // A posted ContentFragmentRefreshEvent reloads from page 1 on the main thread.
        onRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times. Registering an already registered subscriber makes EventBus
        // throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // 审批意见
    @Override
    public void onViewClick(ManusItemBean bean) {
        // Shows the bean's approval opinion text in a popup over the host activity.
        DraftInstructionPop pop = new DraftInstructionPop(getActivity());
        pop.getTvInstruction().setText(bean.getOpinion());
        pop.showPopupWindow();
    }
}
