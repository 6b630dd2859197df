/*
 * Shows two `TeamResourceFragment` pages for one task id in a swipe-free pager, with a
 * MagicIndicator tab bar on top. `initData` reads the task id, builds the fragments, and only then
 * builds the tab bar and binds it to the pager. Tab titles come from the string array
 * `team_resource`, and tab i shows the fragment at list index i, so the array and `fragmentList`
 * must have the same length and order. Returning to the activity refreshes only the first page.
 */
package com.solmelio.ydrm.im.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.solmelio.ydrm.common.widget.NoScrollViewPager;
import com.solmelio.ydrm.core.adapter.BaseFragmentAdapter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.R2;
import com.solmelio.ydrm.im.fragment.TeamResourceFragment;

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
 * 协作空间
 */
public class TeamResourceActivity extends BaseActivity {
    @BindView(R2.id.btn_left)
    ImageButton btn_left;
    @BindView(R2.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.viewpager)
    NoScrollViewPager viewPager;

    private BaseFragmentAdapter viewPagerAdapter;
    /**
     * Holds the pages in tab order: index 0 is the `MANUSCRIPT` page and index 1 is the
     * `INTERVIEW_TASK` page. `onRestart` relies on index 0.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Type codes passed to `TeamResourceFragment.newInstance`; they are not page indexes, since
     * `MANUSCRIPT` (2) is shown first.
     */
    public static final int MANUSCRIPT = 2;
    public static final int INTERVIEW_TASK = 1;

    String taskId;

    public static void startAction(Context context, String taskId) {
        Intent intent = new Intent(context, TeamResourceActivity.class);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_team_resource;
    }

    @Override
    protected void initData() {
        taskId = getIntent().getStringExtra("taskId");

        btn_left.setImageResource(R.drawable.ic_left_back);
        btn_left.setOnClickListener(v -> finish());

        // The fragments and adapter must be set on the pager before `ViewPagerHelper.bind` links
        // the indicator to it.
        initFragment();

        initMagicIndicator();
    }

    /**
     * 初始化标签栏
     */
    private void initMagicIndicator() {
        final String[] taskArr = getResources().getStringArray(R.array.team_resource);

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the string array, not from the number of fragments.
                return taskArr.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.blue));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setText(taskArr[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the bound helper then moves the
                        // indicator line to match.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // `MODE_EXACTLY` draws the line at the fixed `setLineWidth` width (45) instead of
                // the title width, with a height of 6.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(getResources().getColor(R.color.blue));
                linePagerIndicator.setLineHeight(6.0F);
                linePagerIndicator.setLineWidth(45.0F);
                return linePagerIndicator;
            }
        });


        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // Clearing first means a repeated call does not add a second pair of pages.
        fragmentList.clear();
        fragmentList.add(TeamResourceFragment.newInstance(MANUSCRIPT, taskId));
        fragmentList.add(TeamResourceFragment.newInstance(INTERVIEW_TASK, taskId));

        // An existing adapter is reused; it keeps the same `fragmentList` object, which now holds
        // the new fragments.
        if (null == viewPagerAdapter) {
            viewPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);
        }
        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Casts index 0 to `TeamResourceFragment` and refreshes it, so the manuscript page reloads
        // each time the activity comes back from stopped.
        TeamResourceFragment fragment = (TeamResourceFragment) fragmentList.get(0);
        fragment.onRefresh();
    }
}
