/*
 * Hosts a TopicRelativieClueFragment that lists clues and keeps a selection of them, and wires the
 * header, search and filter controls around it. initData injects the route extras, picks the
 * header style from fromMain, builds the shared ClueListParams, requests clue types and then
 * creates the fragment with the params and the caller's selection. The title dropdown and the
 * filter popup change the params and ask the fragment to reload. Search opens another screen for a
 * result, and onActivityResult passes the returned selection back to the fragment.
 * handleClueTypesResponse fills the type and source lists that the filter popup receives.
 */
package com.solmelio.ydrm.work.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.DoubleClickUtils;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.widget.PullTitleTextView;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.dao.model.params.CommonParam;
import com.solmelio.ydrm.dao.model.params.work.ClueListParams;
import com.solmelio.ydrm.dao.model.response.work.ClueBean;
import com.solmelio.ydrm.dao.model.response.work.ClueTypeBean;
import com.solmelio.ydrm.dao.model.response.work.ClueTypesResponse;
import com.solmelio.ydrm.dao.presenter.work.ClueListPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ClueListWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.TopicRelativieClueFragment;
import com.solmelio.ydrm.work.widget.ClueFilterPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/work/TopicRelativeClueActivity")
public class TopicRelativeClueActivity extends BaseActivity<ClueListPresenter> implements
        ClueListWrapper.View {

    /**
     * Dropdown entries: position 0 sets tag "all" and any other position sets tag "my".
     */
    private static final String[] titles = {"全部", "我的线索"};

    /**
     * Request code for the search screen; onActivityResult handles results only when they carry
     * this code.
     */
    private static final int REQUEST_CLUE_LIST = 1001;
    @BindView(R.id.tv_title)
    PullTitleTextView tvTitle;
    @BindView(R.id.ibt_left)
    ImageButton ibtLeft;
    @BindView(R.id.ibt_search)
    ImageButton ibtSearch;
    @BindView(R.id.ibt_filter)
    ImageButton ibtFilter;
    @BindView(R.id.ll_iv_right)
    LinearLayout llIvRight;
    @BindView(R.id.ibt_add)
    ImageButton ibtAdd;
    @BindView(R.id.toolbar_clue)
    LinearLayout toolbar_clue;
    /**
     * These four fields are written by ARouter injection at the start of initData, so they keep
     * their defaults until that call.
     */
    @Autowired
    boolean fromMain;
    @Autowired
    String fromPage;
    @Autowired
    String clueId;
    @Autowired
    String clueTitle;
    /**
     * Query state shared with the fragment, the search screen and the filter popup; initParam
     * creates it and the popup callback replaces it.
     */
    private ClueListParams clueListParams;
    private TopicRelativieClueFragment contentFragment;

    private ClueFilterPopup clueFilterPopup;
    /**
     * Rebuilt on each clue-type response and handed to the filter popup when the popup is first
     * created.
     */
    private List<ClueTypeBean> clueTypes = new ArrayList<>();
    private List<ClueTypeBean> clueSources = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_clue;
    }

    @Override
    protected void initData() {
        // Must run first, because fromMain, fromPage, clueId and clueTitle are read further down
        // in this method.
        ARouter.getInstance().inject(this);
        ibtAdd.setVisibility(View.GONE);
        ibtFilter.setVisibility(View.GONE);
        // initParam calls the presenter, so it has to exist before that call.
        if (presenter == null) {
            presenter = new ClueListPresenter(mContext, this);
        }
        // When opened from the main screen, the plain back header is used and the custom toolbar
        // is hidden. Otherwise the pull-down title drives the tag.
        if (fromMain) {
            setHeader(R.drawable.ic_left_back, R.string.string_clue, 0);
            toolbar_clue.setVisibility(View.GONE);
            ibtAdd.setVisibility(View.GONE);
            leftBtn.setOnClickListener(v -> finish());
        } else {
            tvTitle.setText(getString(R.string.string_clue));
            tvTitle.setTitles(Arrays.asList(titles));
            tvTitle.setClickable(false);
            tvTitle.setCompoundDrawables(null, null, null, null);
            // Picking index 1 shows that item's text as the title and sets tag "my". The same
            // params object is then passed to the fragment for a reload.
            tvTitle.setOnItemClickListener((position, item) -> {
                if (position == 0) {
                    tvTitle.setText(getString(R.string.string_clue));
                    clueListParams.setTag("all");
                } else {
                    tvTitle.setText(item.toString());
                    clueListParams.setTag("my");
                }
                contentFragment.loadData(EnumFragment.CLUE.name(), clueListParams);
            });
            ibtAdd.setOnClickListener(v -> ARouter.getInstance().build("/work/ClueEditActivity").navigation());
        }
        // The loading state stays until the clue-type response hides it. Tapping the layout
        // repeats the request, which is how a retry works after handleError shows the error state.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(v -> {
            presenter.requestClueTypes(new CommonParam());
        });

        // Must come before the fragment is built, so the fragment receives params already set to
        // page 1, the base page size and tag "all".
        initParam();

        // Selection supplied by the caller, forwarded unchanged to the fragment's arguments.
        ArrayList<String> selectClues = getIntent().getStringArrayListExtra("selectClues");
        ArrayList<ClueBean> selectClueBeans = getIntent().getParcelableArrayListExtra("selectClueBeans");

        // For a fragment route, ARouter's navigation returns a new fragment instance that carries
        // these values as its arguments.
        contentFragment = (TopicRelativieClueFragment) ARouter.getInstance().build("/work/TopicRelativeClueFragment")
                .withString("clue_id", clueId).withString("clue_title", clueTitle)
                .withStringArrayList("selectClues", selectClues).withParcelableArrayList("selectClueBeans", selectClueBeans)
                .withString("fragmentType", EnumFragment.RELATIVE_CLUE.name()).withString("fromPage", fromPage)
                .withParcelable("param", clueListParams).navigation();

        addFragment(R.id.fl_content, contentFragment);
    }

    private void initParam() {
        if (clueListParams == null) {
            clueListParams = new ClueListParams();
        }
        // Always restarts at the first page with tag "all", even when the params object already
        // exists.
        clueListParams.setPageNum(1);
        clueListParams.setPageSize(pageSize);
        clueListParams.setTag("all");
        presenter.requestClueTypes(new CommonParam());
    }

    @OnClick({R.id.ibt_left, R.id.ibt_search, R.id.ibt_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibt_left:
                finish();
                break;
            case R.id.ibt_search:
                // Rapid repeat taps are dropped. The fragment's current selection is sent, or
                // empty lists if the fragment is missing, so the search screen can return an
                // updated selection under REQUEST_CLUE_LIST.
                if (!DoubleClickUtils.isDoubleClick()) {
                    ARouter.getInstance().build("/work/SearchClueActivity")
                            .withParcelableArrayList("selectClueBeans", contentFragment != null ? contentFragment.getSelectClueBeans() : new ArrayList<>())
                            .withStringArrayList("selectClues", contentFragment != null ? contentFragment.getSelectedClueIds() : new ArrayList<>())
                            .withString("type", EnumFragment.RELATIVE_CLUE.name()).withParcelable("param", clueListParams).navigation(this, REQUEST_CLUE_LIST);
                }
                break;
            case R.id.ibt_filter:
                // Built lazily on the first tap and reused afterwards. Its callback keeps the
                // current tag, applies the base pageNo and pageSize, replaces clueListParams with
                // the popup's params and reloads the fragment.
                if (clueFilterPopup == null) {
                    clueFilterPopup = new ClueFilterPopup(this, new ClueFilterPopup.ClickListener() {
                        @Override
                        public void onClick(ClueListParams params) {
                            params.setTag(clueListParams.getTag());
                            params.setPageNum(pageNo);
                            params.setPageSize(pageSize);
                            clueListParams = params;
                            contentFragment.loadData(EnumFragment.CLUE.name(), clueListParams);
                        }
                    });
                    // The lists are passed only once, when the popup is created.
                    clueFilterPopup.setClueTypes(clueTypes, clueSources);
                }
                clueFilterPopup.showPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleClueTypesResponse(ClueTypesResponse response) {
        // The lists are rebuilt from scratch each time, and one shared "全部" bean leads both of
        // them. For example, a response with 3 types and no sources leaves clueTypes with 4
        // entries and clueSources with 1. A null response leaves only the leading entry in each
        // list.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        clueTypes.clear();
        clueSources.clear();
        ClueTypeBean typeBean = new ClueTypeBean();
        typeBean.setName("全部");//全部兼容type和source
        clueTypes.add(typeBean);
        clueSources.add(typeBean);
        if (response != null) {
            if (response.getList() != null && response.getList().size() > 0) {
                clueTypes.addAll(response.getList());
            }
            if (response.getSourceList() != null && response.getSourceList().size() > 0) {
                clueSources.addAll(response.getSourceList());
            }
        }
    }

    @Override
    public void setPresenter(ClueListWrapper.Presenter presenter) {
        this.presenter = (ClueListPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int showCode, String showMsg) {
        // Every presenter error shows the network-error layout. Its click listener re-requests the
        // clue types.
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or carry no data are ignored.
        if (data == null) {
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CLUE_LIST) {
            ArrayList<String> selectClueIds = data.getStringArrayListExtra("selectClues");
            ArrayList<ClueBean> selectClueBeans = data.getParcelableArrayListExtra("selectClueBeans");
            // Replaces the fragment's selection with the one from the search screen, then redraws
            // the list.
            contentFragment.setSelectClues(selectClueIds);
            contentFragment.setSelectClueBeans(selectClueBeans);
            contentFragment.refreshAdapter();
        }
    }
}
