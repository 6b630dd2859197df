/*
 * Shows a two-tab picker that pages between a contact list and a department list, with a
 * MagicIndicator tab bar bound to the ViewPager. initData injects the launch extras through
 * ARouter. It then builds both fragments with the manuscript id and the incoming bundle, and then
 * sets up the tab bar. The search icon opens a contact search seeded with the current selection.
 * Results come back as a SearchContactEvent while the activity is registered on EventBus, from
 * onStart until onDestroy. A separate opinion string is updated from a new intent or from a result
 * with request code 1000, and is exposed through a getter and a setter.
 */
package com.solmelio.ydrm.work.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.adapter.BaseFragmentAdapter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.events.SearchContactEvent;
import com.solmelio.ydrm.dao.model.response.work.OrgContactBean;
import com.solmelio.ydrm.dao.model.response.work.ReporterBean;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.ContactList2Fragment;
import com.solmelio.ydrm.work.fragment.DepartmentListFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc : 负责人、机构列表Activity
 */

@Route(path = "/work/PersonDepartListActivity")
public class PersonDepartListActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;

    @Autowired(name = "title")
    String title;
    @Autowired(name = "type")
    int type;
    @Autowired(name = "isAddTask")
    boolean isAddTask;
    @Autowired(name = "manuscript")
    String manusId;


    ArrayList<ReporterBean> mContactBeanList;//传入联系人列表
    /**
     * Holds the bundle passed in under "mContactBeanList". It is forwarded unchanged as
     * "fragment_arguments" to both fragments.
     */
    @Autowired(name = "mContactBeanList")
    Bundle bundle;
    /**
     * These type codes use the same values as PersonListActivity's codes 1 to 5.
     */
    public static final int REPORTER_LIST = 1;//发起任务选择联系人列表
    public static final int CHECK_LIST = 2;//审核任务选择联系人列表
    public static final int ALL_PERSON = 3;//全部人员
    public static final int MAIL_LIST = 4;//通讯录
    public static final int CMS_CHECK_LIST = 5;//流程设计审核人员列表

    /**
     * These key strings match the extra names that the injector reads, apart from SUBMIT_PARAMS,
     * so callers can use them when building the route.
     */
    public static final String TYPE = "type";
    public static final String IS_ADD_TASK = "isAddTask";
    public static final String TITLE = "title";
    public static final String PERSON_SELECT = "mContactBeanList";
    public static final String SUBMIT_PARAMS = "submit_params";

    /**
     * Both fragments are assigned in initFragment. onEvent and openSearchActivity use
     * contactList2Fragment without a null check, so they depend on initData having run first.
     */
    DepartmentListFragment departmentListFragment;
    ContactList2Fragment contactList2Fragment;

    /**
     * The list order fixes the page indexes: 0 is the contact list and 1 is the department list.
     * The search-icon toggle in onPageSelected relies on this order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private BaseFragmentAdapter viewPagerAdapter;
    private String[] titles;
    /**
     * Starts as an empty string. onNewIntent can set it to null when the new intent carries no
     * "opinion" extra.
     */
    private String opinion = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_person_depart_list;
    }


    /**
     * Runs on the main thread. It replaces the contacts in the first tab with the list carried by
     * the search event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchContactEvent event) {
        if (event != null) {
            ArrayList<OrgContactBean> mContactBeanList = (ArrayList<OrgContactBean>) event.getmContactList();
            contactList2Fragment.setContacts(mContactBeanList);
        }
    }

    @Override
    protected void initData() {
        // Injection must come first, because initFragment reads manusId and bundle.
        ARouter.getInstance().inject(this);
        initFragment();
        initMagicIndicator();
        ivBack.setOnClickListener(v -> {
            finish();
        });
        ivSearch.setOnClickListener(v -> {
            openSearchActivity();
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new extras.
        setIntent(intent);
        if (intent != null) {
            opinion = intent.getStringExtra("opinion");
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // Clearing first means a repeated call rebuilds the two pages instead of appending more.
        // The adapter is created once and keeps this same list object.
        fragments.clear();
        // The fragments are created through ARouter routes rather than constructors. Each receives
        // the manuscript id and the shared bundle under "fragment_arguments".
        contactList2Fragment = (ContactList2Fragment) ARouter.getInstance().build("/work/ContactList2Fragment")
                .withString("manuscript", manusId)
                .withBundle("fragment_arguments", bundle)
                .navigation();
        departmentListFragment = (DepartmentListFragment) ARouter.getInstance().build("/work/DepartmentListFragment")
                .withString("manuscript", manusId)
                .withBundle("fragment_arguments", bundle)
                .navigation();
        fragments.add(contactList2Fragment);
        fragments.add(departmentListFragment);
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Search is shown only on page 0, the contact tab, because openSearchActivity
                // reads that fragment's selection.
                ivSearch.setVisibility(position == 0?View.VISIBLE:View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 已选择的联系人转成已选部门列表
     */
    private void selectDepartmentList() {
        // Copies the selected group indexes from the contact tab into the department tab. It
        // leaves the department tab unchanged when the contact fragment returns null.
        if (contactList2Fragment != null) {
            List<Integer> selectedGroupItems = contactList2Fragment.getSelectedGroupItems();
            if (selectedGroupItems != null) {
                departmentListFragment.setSelectedItems(selectedGroupItems);
            }
        }
    }

    /**
     * 已选择的部门转成已选择联系人
     */
    private void selectPersonList() {
        // Copies the department tab's selected indexes into the contact tab. A null result is
        // passed through as it is.
        if (departmentListFragment != null) {
            List<Integer> selectItems = departmentListFragment.getSelectItems();
            contactList2Fragment.setSelectItems(selectItems);
        }
    }

    /**
     * 初始化顶部导航栏
     */
    private void initMagicIndicator() {
        // The number of tabs comes from this string array, not from the fragments list. The array
        // therefore needs one entry per page, which is two here.
        titles = getResources().getStringArray(R.array.person_depart_tabs);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title colour blends from black to blue as the pager scrolls toward this tab.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.blue));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab title jumps the pager to that title's index.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width of 45 set below instead of
                // matching the title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(getResources().getColor(R.color.blue));
                linePagerIndicator.setLineHeight(6);
                linePagerIndicator.setLineWidth(45);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the ViewPager's scroll and selection events to the tab bar so that the
        // indicator follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    /**
     * Returns the manuscript id taken from the "manuscript" extra.
     */
    public String getManusId() {
        return manusId;
    }

    /**
     * 打开搜索联系人界面
     */
    private void openSearchActivity() {
        // Converts each selected OrgContactBean into a ReporterBean. Only the id, username and
        // head image are copied. For example, three selected contacts become three ReporterBeans
        // in a new Bundle under "mContactBeanList", and the search screen receives that Bundle as
        // "fragment_arguments" with isHide set to false.
        ArrayList<OrgContactBean> mContactBeanList = contactList2Fragment.getSelectContacts();
        ArrayList<ReporterBean> mReportList = new ArrayList<>();
        for (OrgContactBean contactBean : mContactBeanList) {
            ReporterBean bean = new ReporterBean();
            bean.setId(contactBean.getId());
            bean.setUsername(contactBean.getUsername());
            bean.setHeadimg(contactBean.getHeadimg());
            mReportList.add(bean);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("mContactBeanList", mReportList);
        ARouter.getInstance().build("/im/ContactSearchActivity")
                .withBoolean("isHide", false)
                .withBundle("fragment_arguments", bundle)
                .navigation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, and EventBus rejects a second
        // registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册EventBus
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps search events arriving while the activity is
        // stopped in the background.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1000 updates the opinion. The data intent is
        // read without a null check.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            opinion = data.getStringExtra("opinion");
        }
    }

    /**
     * Returns the latest opinion, which is empty until onNewIntent, onActivityResult or setOpinion
     * changes it.
     */
    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }
}
