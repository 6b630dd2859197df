/*
 * Hosts four TaskChildFragment pages for one type, one per date range from TODAY to WELL_WEEK, in
 * a NoScrollViewPager with a MagicIndicator tab strip bound to it. Tab titles come from the
 * main_task_time string array. Tab index i selects page i, so the array order must follow the page
 * order.
 */
package com.solmelio.ydrm.work.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.solmelio.ydrm.common.widget.NoScrollViewPager;
import com.solmelio.ydrm.core.adapter.BaseFragmentAdapter;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.work.R;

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

public class TaskFragment extends BaseFragment {


    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;

    private List<Fragment> fragmentList = new ArrayList<>();

    private BaseFragmentAdapter viewPagerAdapter;
    //0：我的任务  37 预约采访 1 记者安排
    private int type;

    /**
     * The same type is passed to every child page, which reads it under "type".
     */
    public static TaskFragment newInstance(int type) {
        TaskFragment fragment = new TaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type");
        initFragment();
        initMagicIndicator();
    }

    /**
     * Clearing first means a repeated initData rebuilds four pages instead of growing the list to
     * eight. The adapter is created only once and keeps this same list object, so it sees the
     * rebuilt contents. The order of the adds fixes the page indexes 0 to 3.
     */
    private void initFragment() {
        fragmentList.clear();
        fragmentList.add(TaskChildFragment.newInstance(type, TaskChildFragment.TODAY));
        fragmentList.add(TaskChildFragment.newInstance(type, TaskChildFragment.TOMORROW));
        fragmentList.add(TaskChildFragment.newInstance(type, TaskChildFragment.WEEK));
        fragmentList.add(TaskChildFragment.newInstance(type, TaskChildFragment.WELL_WEEK));
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragmentList);
        }
        // ViewPager treats a limit below 1 as 1, so the neighbouring page is still created. Its
        // fragment's setUserVisibleHint decides when it reloads.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(viewPagerAdapter);
    }

    private void initMagicIndicator() {

        // The array length sets the tab count.
        final String[] taskArr = getActivity().getResources().getStringArray(R.array.main_task_time);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return taskArr.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title fades between black and blue as the pager scrolls. Tapping it jumps to
                // its index.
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
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode draws the line at the fixed width set below, not at the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.blue));
                indicator.setLineHeight(6f);
                indicator.setLineWidth(45f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection to the indicator, so the highlight
        // follows swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

}
