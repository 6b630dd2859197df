/*
 * Hosts the clue pool list and its toolbar, with one ClueListParams shared by every control.
 * initData sets up the presenter, a title switch between all clues and the user's own, and the
 * list fragment. Clue types and sources are requested at start and arrive in
 * handleClueTypesResponse, which rebuilds the option lists for the filter popup. Title switches
 * and filter confirmations change the shared params and make the fragment reload with them, and
 * search passes the current params on.
 */
package com.solmelio.ydrm.work.activity;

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
import com.solmelio.ydrm.dao.model.response.work.ClueTypeBean;
import com.solmelio.ydrm.dao.model.response.work.ClueTypesResponse;
import com.solmelio.ydrm.dao.presenter.work.ClueListPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ClueListWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.ClueContentListFragment;
import com.solmelio.ydrm.work.widget.ClueFilterPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 线索（第一级）：线索池列表。标题切换"全部"/"我的线索"，筛选弹窗按类型、来源、状态、重要程度和时间过滤，
 * 搜索进入线索搜索页，"+"新建线索。
 */
@Route(path = "/work/ClueActivity")
public class ClueActivity extends BaseActivity<ClueListPresenter> implements ClueListWrapper.View {

    /**
     * Order matters: the title listener treats position 0 as all clues and any other position as
     * the user's own.
     */
    private static final String[] titles = {"全部", "我的线索"};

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
    @Autowired
    String fromPage;
    @Autowired
    boolean fromMain;

    /**
     * Shared query for the list: tag all or my, page 1 with pageSize, plus any filter fields; the
     * filter popup replaces it with a new object when it confirms.
     */
    private ClueListParams clueListParams;
    private ClueContentListFragment contentFragment;
    private ClueFilterPopup clueFilterPopup;
    /**
     * Option lists for the filter popup; both stay empty until the types response arrives, and
     * then each starts with an entry named 全部.
     */
    private List<ClueTypeBean> clueTypes = new ArrayList<>();
    private List<ClueTypeBean> clueSources = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_clue;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // presenter may already have been set through setPresenter; only a missing one is created
        // here, before initParam needs it.
        if (presenter == null) {
            presenter = new ClueListPresenter(mContext, this);
        }
        tvTitle.setText(getString(R.string.string_clue));
        tvTitle.setTitles(Arrays.asList(titles));
        // Choosing position 0 restores the default title text instead of the item text; choosing
        // item 1 shows 我的线索 and sets the tag to my. In both cases the list reloads with the
        // updated params.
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
        // The empty view shows loading while the types request runs; tapping it, for instance
        // after an error, sends that request again.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(v -> presenter.requestClueTypes(new CommonParam()));

        // initParam must run before the fragment is built, because the fragment route carries
        // clueListParams.
        initParam();
        contentFragment = (ClueContentListFragment) ARouter.getInstance().build("/work/ClueContentListFragment")
                .withString("fragmentType", EnumFragment.CLUE.name()).withString("fromPage", fromPage)
                .withParcelable("param", clueListParams).navigation();
        addFragment(R.id.fl_content, contentFragment);
    }

    /**
     * Reuses an existing params object and resets its page, size and tag, then starts the clue
     * types request whose answer fills the filter options.
     */
    private void initParam() {
        if (clueListParams == null) {
            clueListParams = new ClueListParams();
        }
        clueListParams.setPageNum(1);
        clueListParams.setPageSize(pageSize);
        clueListParams.setTag("all");
        presenter.requestClueTypes(new CommonParam());
    }

    @OnClick({R.id.ibt_left, R.id.ibt_search, R.id.ibt_filter})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ibt_left) {
            finish();
        } else if (id == R.id.ibt_search) {
            // A tap that DoubleClickUtils reports as a double click does nothing.
            if (!DoubleClickUtils.isDoubleClick()) {
                ARouter.getInstance().build("/work/SearchClueActivity")
                        .withString("type", EnumFragment.CLUE.name()).withParcelable("param", clueListParams)
                        .navigation();
            }
        } else if (id == R.id.ibt_filter) {
            // The popup is built on first use with the option lists as they are then; later opens
            // reuse the same popup.
            if (clueFilterPopup == null) {
                clueFilterPopup = new ClueFilterPopup(this, params -> {
                    // 筛选保留"全部/我的线索"的选择，从第一页开始
                    params.setTag(clueListParams.getTag());
                    params.setPageNum(1);
                    params.setPageSize(pageSize);
                    // The popup's params become the shared object, so later title switches and
                    // searches keep the filter.
                    clueListParams = params;
                    contentFragment.loadData(EnumFragment.CLUE.name(), clueListParams);
                });
                clueFilterPopup.setClueTypes(clueTypes, clueSources);
            }
            clueFilterPopup.showPopupWindow();
        }
    }

    @Override
    public void handleClueTypesResponse(ClueTypesResponse response) {
        // Hides the loading or error layout once the types arrive.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        clueTypes.clear();
        clueSources.clear();
        // Clearing first means a repeated response cannot stack entries; one 全部 bean then heads
        // both lists.
        ClueTypeBean typeBean = new ClueTypeBean();
        typeBean.setName("全部");
        clueTypes.add(typeBean);
        clueSources.add(typeBean);
        // A null response or a null sub-list leaves only the 全部 entry.
        if (response != null) {
            if (response.getList() != null) {
                clueTypes.addAll(response.getList());
            }
            if (response.getSourceList() != null) {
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
        // Any failure shows the network error layout, and tapping it retries the types request.
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
