/*
 * Hosts the interview-task screen. Three TaskFragment pages, built one per entry of TYPES, go into
 * a NoScrollViewPager through BaseFragmentAdapter. initMagicIndicator then builds a tab bar whose
 * titles come from R.array.task_activity_tabs, with a blue underline, and binds it to the pager.
 * Tab index i maps to fragment i, so the string array and TYPES must stay the same length and in
 * the same order.
 */
package com.solmelio.ydrm.work.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.ydrm.common.widget.NoScrollViewPager;
import com.solmelio.ydrm.core.adapter.BaseFragmentAdapter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.TaskFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * description 采访任务：我的任务、预约采访、记者安排三页，每页是一个按日期分页的 TaskFragment
 */
@Route(path = "/work/TaskActivity")
public class TaskActivity extends BaseActivity {

    //TaskFragment 的类型，顺序与 R.array.task_activity_tabs 一致：0 我的任务，37 预约采访，1 记者安排
    private static final int[] TYPES = {0, 37, 1};

    private MagicIndicator magicIndicator;
    private NoScrollViewPager viewPager;
    /**
     * Filled in initData, and it must keep the same order as TYPES and the tab titles.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private BaseFragmentAdapter viewPagerAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_task;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, R.string.interview_task, 0);
        leftBtn.setOnClickListener(v -> finish());
        magicIndicator = findViewById(R.id.indicator_task);
        viewPager = findViewById(R.id.view_pager_task);
        // Clearing first keeps exactly one fragment per entry of TYPES if initData runs again.
        fragmentList.clear();
        for (int type : TYPES) {
            fragmentList.add(TaskFragment.newInstance(type));
        }
        // The adapter is built only on the first call, and later calls reuse it.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);
        }
        viewPager.setAdapter(viewPagerAdapter);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        // The number of tabs comes from this array while the number of pages comes from TYPES.
        // With three entries in each, tab i opens page i, and a mismatch would leave tabs without
        // pages or pages without tabs.
        final String[] tabs = getResources().getStringArray(R.array.task_activity_tabs);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.BLACK);
                titleView.setSelectedColor(getResources().getColor(R.color.blue));
                titleView.setTextSize(16);
                titleView.setText(tabs[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager to the page at the same index.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 45-pixel width set below instead
                // of following the title's width. The line is 6 pixels high.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.blue));
                indicator.setLineHeight(6f);
                indicator.setLineWidth(45f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and page-change events to the indicator, so the
        // selected title and underline follow the current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
