/*
 * Shows four task pages in a NoScrollViewPager under a tab strip whose titles come from the string
 * array R.array.main_task_time. initData sets the header, fills the page list and attaches the
 * adapter, then builds the tab strip and binds it to the pager. After that, tapping a title and
 * changing the page keep each other in step.
 */
package com.solmelio.ydrm.work.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.ydrm.common.widget.NoScrollViewPager;
import com.solmelio.ydrm.core.adapter.BaseFragmentAdapter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.TaskChildFragment;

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

/**
 * description 我的约访
 */
@Route(path = "/work/MyInterview")
public class MyInterview extends BaseActivity {
    @BindView(R.id.indicator_interview)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager_fragment)
    NoScrollViewPager viewPager;

    /**
     * 设置的Indicator 每一类数据对应的Fragment
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Fragment的适配器
     */
    private BaseFragmentAdapter viewPagerAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_interview;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, R.string.my_interview, 0);
        leftBtn.setOnClickListener(v -> finish());
        // Pages come first so the pager already has its adapter when the indicator is bound to it.
        initFragment();
        initMagicIndicator();
    }

    private void initFragment() {
        // Clearing first keeps the list at four pages if this runs again. The adapter is built
        // once around this same list object, so later calls refill that list in place.
        fragmentList.clear();
        // Four pages with the same first argument and a second argument of TODAY to WELL_WEEK. Page i pairs
        // with title i of R.array.main_task_time, so both lists must keep the same length and
        // order.
        fragmentList.add(TaskChildFragment.newInstance(37, TaskChildFragment.TODAY));
        fragmentList.add(TaskChildFragment.newInstance(37, TaskChildFragment.TOMORROW));
        fragmentList.add(TaskChildFragment.newInstance(37, TaskChildFragment.WEEK));
        fragmentList.add(TaskChildFragment.newInstance(37, TaskChildFragment.WELL_WEEK));
        if (null == viewPagerAdapter) {
            viewPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);
        }
        viewPager.setAdapter(viewPagerAdapter);
    }

    private void initMagicIndicator() {
        // getCount uses this array's length, so the title count is set by the resource and not by
        // fragmentList.
        final String[] taskArr = getResources().getStringArray(R.array.main_task_time);
        magicIndicator.setBackgroundColor(0xFFFFFFFF);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return taskArr.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title shifts between black and the blue colour as the pager moves, at text
                // size 18, and a tap moves the pager to that title's index.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.blue));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setText(taskArr[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below (45) instead of
                // the title's width, with a height of 6.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(getResources().getColor(R.color.blue));
                linePagerIndicator.setLineHeight(6);
                linePagerIndicator.setLineWidth(45);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator so the highlighted title
        // follows the current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
