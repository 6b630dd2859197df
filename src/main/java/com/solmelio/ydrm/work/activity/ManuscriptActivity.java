/*
 * Shows one manuscript list in a single ContentFragment and switches it among four tabs picked
 * from the pull-down title. posTag records the chosen tab and selects which of four parameter
 * objects is used. Each tab keeps its own params object, so its filter type survives tab switches,
 * and the same object goes to the fragment on load and to the search screen. The presenter
 * requests the department list at start-up, and handleDeparts passes the reply to the filter
 * popup. A choice in the popup calls loadData, which writes it into the current tab's params and
 * reloads the fragment.
 */
package com.solmelio.ydrm.work.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.DoubleClickUtils;
import com.solmelio.ydrm.core.adapter.BaseRecyclerAdapter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.core.widget.PullTitleTextView;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.dao.model.params.work.DeptMaunsParams;
import com.solmelio.ydrm.dao.model.params.work.MyMaunsParams;
import com.solmelio.ydrm.dao.model.params.work.PublicMaunsParams;
import com.solmelio.ydrm.dao.model.params.work.RemindMeMaunsParams;
import com.solmelio.ydrm.dao.model.response.work.DepartmentResponse;
import com.solmelio.ydrm.dao.presenter.work.ManusPresenter;
import com.solmelio.ydrm.dao.wrapper.work.ManusDepartmentWrapper;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.ContentFragment;
import com.solmelio.ydrm.work.widget.ManuscriptFilterPopup;

import java.util.Arrays;
import java.util.List;

/**
 * description :稿件界面
 */
@Route(path = "/work/ManuscriptActivity")
public class ManuscriptActivity extends BaseActivity implements ManusDepartmentWrapper.View {


    /**
     * Tab labels in position order; index i here must match the posTag branches 0 to 3 in
     * onViewClicked, setDepartVisible, initView and loadData.
     */
    private static final String[] titles = new String[]{"我的稿件", "部门稿", "公共稿", "@我的稿件"};


    @BindView(R.id.ibt_left)
    ImageButton ibtLeft;
    @BindView(R.id.tv_title)
    PullTitleTextView tvTitle;
    @BindView(R.id.ibt_search)
    ImageButton ibtSearch;
    @BindView(R.id.ll_iv_right)
    LinearLayout llIvRight;
    @BindView(R.id.ibt_filter)
    ImageButton ibtFilter;
    /**
     * Built by whichever comes first, a filter tap or the department reply, and reused after that.
     */
    private ManuscriptFilterPopup manuscriptFilterPopup;
    private ManusDepartmentWrapper.Presenter presenter;
    private ContentFragment contentFragment;
    //记录当前的tab位置
    private int posTag = 0;

    //请求参数
    private MyMaunsParams myMaunsParams; //我的稿件
    private DeptMaunsParams deptMaunsParams; //部门稿
    private PublicMaunsParams publicMaunsParams; //公共稿
    private RemindMeMaunsParams remindMeMaunsParams; //@我的稿件
    /**
     * Department list from the latest handleDeparts reply; null until that reply arrives, so a
     * popup built by an earlier filter tap first receives null.
     */
    private List<DepartmentResponse.DepartmentInfo> departmentInfos;//弹框 部门数据


    /**
     * Handles the back, search and filter buttons. Search does nothing when DoubleClickUtils
     * reports a repeat tap, so quick taps open one search screen. It passes the current tab's type
     * name and params, so the search starts from the same filters. Filter builds the popup if
     * needed, shows it only when hidden, then sets the department group for the current tab.
     */
    @OnClick({R.id.ibt_left, R.id.ibt_search, R.id.ibt_filter})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ibt_left) {//返回
            finish();
        } else if (id == R.id.ibt_search) {//搜索
            if (!DoubleClickUtils.isDoubleClick()) {
                // A posTag outside 0 to 3 opens no search screen.
                if (posTag == 0) {
                    //我的稿件
                    ARouter.getInstance().build("/work/SearchActivity")
                            .withString("type", EnumFragment.MY_MANUS.name())
                            .withParcelable("param", myMaunsParams)
                            .navigation();
                } else if (posTag == 1) {
                    //部门稿
                    ARouter.getInstance().build("/work/SearchActivity")
                            .withString("type", EnumFragment.DEPT_MANUS.name())
                            .withParcelable("param", deptMaunsParams)
                            .navigation();
                } else if (posTag == 2) {
                    //公共稿
                    ARouter.getInstance().build("/work/SearchActivity")
                            .withString("type", EnumFragment.PUBLIC_MANUS.name())
                            .withParcelable("param", publicMaunsParams)
                            .navigation();
                } else if (posTag == 3) {
                    //@我的稿件
                    ARouter.getInstance().build("/work/SearchActivity")
                            .withString("type", EnumFragment.REMIND_MANUS.name())
                            .withParcelable("param", remindMeMaunsParams)
                            .navigation();
                }
            }
        } else if (id == R.id.ibt_filter) {
            // Same construction as initPop; reached when the filter button is tapped before the
            // department reply has built the popup.
            if (manuscriptFilterPopup == null) {
                manuscriptFilterPopup = new ManuscriptFilterPopup(this, new ManuscriptFilterPopup.ClickListener() {
                    @Override
                    public void onClick(String type, String departType) {
                        loadData(type, departType);
                    }
                });
                manuscriptFilterPopup.setTypes(departmentInfos);
            }

            if (!manuscriptFilterPopup.isShowing()) {
                manuscriptFilterPopup.showPopupWindow();
            }
            // Runs on every filter tap, not only when the popup is built, because the tab may have
            // changed since then.
            setDepartVisible();
        }
    }

    /**
     * 设置部门选择器显示与隐藏 不同栏目显示不同的选择器
     */
    private void setDepartVisible() {
        // Passes false to hideDepartGroup only for the department tab (1) and true for tabs 0, 2
        // and 3; any other position leaves the group as it was.
        switch (posTag) {
            case 0:
            case 2:
            case 3:
                if (manuscriptFilterPopup != null) {
                    manuscriptFilterPopup.hideDepartGroup(true);
                }
                break;
            case 1:
                if (manuscriptFilterPopup != null) {
                    manuscriptFilterPopup.hideDepartGroup(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_check_list;
    }

    @Override
    protected void initData() {
        // Order matters: initParams must create myMaunsParams before initView hands it to the
        // fragment. The presenter is created first so the department request starts before the
        // view is built.
        initPresenter();
        initParams();
        initView();
    }


    /**
     * 初始化创建P层
     */
    private void initPresenter() {
        presenter = new ManusPresenter(this, this);
        // The reply comes back through handleDeparts.
        presenter.getDeparts();
    }


    /**
     * 初始化View
     */
    private void initView() {
        tvTitle.setText("我的稿件");
        tvTitle.setTitles(Arrays.asList(titles));
        // The fragment is fetched through the router by path and starts on the first tab; later
        // tab changes reuse this one fragment through loadData instead of replacing it.
        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.MY_MANUS.toString())
                .withParcelable("param", myMaunsParams)
                .navigation();
        addFragment(R.id.fl_content, contentFragment);

        //设置栏目切换事件
        tvTitle.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object o) {
                // posTag is updated before loading so that later search and filter actions apply
                // to the newly chosen tab.
                posTag = position;
                if (position == 0) {
                    tvTitle.setText("我的稿件");
                    contentFragment.loadData(EnumFragment.MY_MANUS.toString(), myMaunsParams);
                } else if (position == 1) {
                    tvTitle.setText("部门稿");
                    contentFragment.loadData(EnumFragment.DEPT_MANUS.toString(), deptMaunsParams);
                } else if (position == 2) {
                    tvTitle.setText("公共稿");
                    contentFragment.loadData(EnumFragment.PUBLIC_MANUS.toString(), publicMaunsParams);
                } else if (position == 3) {
                    tvTitle.setText("@我的稿件");
                    contentFragment.loadData(EnumFragment.REMIND_MANUS.toString(), remindMeMaunsParams);
                }
            }
        });
    }

    /**
     * 初始化列表参数
     */
    private void initParams() {
        // Each params object is created only when null, so a repeat call keeps the objects and
        // their filter types. It still resets every page number to 1 and every page size to the
        // base pageSize, and sets the department ids to an empty string.
        if (myMaunsParams == null) {
            myMaunsParams = new MyMaunsParams();
        }
        myMaunsParams.setPageNum(1);
        myMaunsParams.setPageSize(pageSize);
        if (deptMaunsParams == null) {
            deptMaunsParams = new DeptMaunsParams();
        }
        deptMaunsParams.setDeptIds("");
        deptMaunsParams.setPageNum(1);
        deptMaunsParams.setPageSize(pageSize);
        if (publicMaunsParams == null) {
            publicMaunsParams = new PublicMaunsParams();
        }
        publicMaunsParams.setPageNum(1);
        publicMaunsParams.setPageSize(pageSize);
        if (remindMeMaunsParams == null) {
            remindMeMaunsParams = new RemindMeMaunsParams();
        }
        remindMeMaunsParams.setPageNum(1);
        remindMeMaunsParams.setPageSize(pageSize);
    }


    /**
     * 获取部门
     *
     * @param result
     */
    @Override
    public void handleDeparts(DepartmentResponse result) {
        // Replaces the stored list with the reply's list and passes it to the popup, creating the
        // popup if no filter tap has done so yet.
        if (departmentInfos != null)
            departmentInfos.clear();
        departmentInfos = result.getList();
        initPop();
    }

    /**
     * 设置筛选弹框
     */
    private void initPop() {
        if (manuscriptFilterPopup == null) {
            manuscriptFilterPopup = new ManuscriptFilterPopup(this, new ManuscriptFilterPopup.ClickListener() {
                @Override
                public void onClick(String type, String departType) {
                    loadData(type, departType);
                }
            });
        }
        // Runs on every reply, so a popup already built by a filter tap also gets the new
        // department list.
        manuscriptFilterPopup.setTypes(departmentInfos);

    }

    /**
     * 刷新数据
     *
     * @param type       刷新类型
     * @param departType 部门类型
     */
    private void loadData(String type, String departType) {
        // Writes the popup's chosen type into the current tab's params and reloads the fragment
        // with that tab's name and params. Only tab 1 also stores departType as its department
        // ids; the other tabs ignore it. Example: with posTag 2, a choice sets the types of
        // publicMaunsParams and reloads PUBLIC_MANUS. The page number is not reset here.
        if (posTag == 0) {
            //我的稿件
            myMaunsParams.setTypes(type);
            contentFragment.loadData(EnumFragment.MY_MANUS.toString(), myMaunsParams);
        } else if (posTag == 1) {
            //部门稿
            deptMaunsParams.setTypes(type);
            deptMaunsParams.setDeptIds(departType);
            contentFragment.loadData(EnumFragment.DEPT_MANUS.toString(), deptMaunsParams);
        } else if (posTag == 2) {
            //公共稿
            publicMaunsParams.setTypes(type);
            contentFragment.loadData(EnumFragment.PUBLIC_MANUS.toString(), publicMaunsParams);
        } else if (posTag == 3) {
            //@我的稿件
            remindMeMaunsParams.setTypes(type);
            contentFragment.loadData(EnumFragment.REMIND_MANUS.toString(), remindMeMaunsParams);
        }
    }

    @Override
    public void setPresenter(ManusDepartmentWrapper.Presenter presenter) {
        // Replaces the presenter created in initPresenter with the one passed in.
        this.presenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String errorMsg) {

    }
}
