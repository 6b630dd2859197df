/*
 * Hosts the contacts screen: a pager holding the organisation contact list and the top-contacts
 * list, with a tab strip above it. initData builds the child fragments and the pager adapter
 * first, then the tab navigator, so the strip is bound to a pager that already has its pages. Tab
 * titles come from the contact_tabs string array, and tapping a title switches the pager to that
 * index. The back row closes the host activity, and the search row opens the contact search route
 * with isHide set to true.
 */
package com.solmelio.ydrm.im.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.widget.NoScrollViewPager;
import com.solmelio.ydrm.core.adapter.BaseFragmentAdapter;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.R2;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ContactsFragment extends BaseFragment {
    @BindView(R2.id.back_rl)
    RelativeLayout back_rl;
    @BindView(R2.id.backIv)
    ImageView backIv;
    @BindView(R2.id.search_rl)
    RelativeLayout search_rl;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.vp_contact_list)
    NoScrollViewPager viewPager;

    /**
     * Created once and kept across later initFragment calls; it shares the fragments list, which
     * is cleared and refilled rather than replaced.
     */
    private BaseFragmentAdapter viewPagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Read by the navigator adapter for both the tab count and each tab's text, so tab order must
     * follow the fragment order set in initFragment.
     */
    private String[] titles;


    public static ContactsFragment newInstance() {
        return new ContactsFragment();
    }

    /**
     * Both ids route here; back finishes the whole host activity rather than popping this
     * fragment, and is guarded because the fragment may already be detached.
     */
    @OnClick({R2.id.back_rl, R2.id.search_rl})
    public void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.back_rl) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (id == R.id.search_rl) {
            // Opens the search screen through ARouter by its path and passes isHide as true to
            // that screen.
            ARouter.getInstance().build("/im/ContactSearchActivity")
                    .withBoolean("isHide",true)
                    .navigation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contacts;
    }

    @Override
    protected void initData() {
        initFragment();
        initMagicIndicator();
    }

    private void initFragment() {
        // Clearing first keeps a repeated call from leaving four fragments in the list the adapter
        // shares.
        fragments.clear();
        fragments.add(ImContactListFragment.newInstance());
        fragments.add(TopContactsFragment.newInstance());
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments);
        }
        viewPager.setAdapter(viewPagerAdapter);
    }

    private void initMagicIndicator() {
        titles = getResources().getStringArray(R.array.contact_tabs);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // ColorTransitionPagerTitleView blends the text from black to the selected blue as
                // the page scrolls, instead of switching the color abruptly.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.blue));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each title view captures its own index, so tapping tab 1 selects page 1.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width of 45 set below, rather than
                // matching the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.blue));
                indicator.setLineHeight(6);
                indicator.setLineWidth(45);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scroll and selection events to the strip, so the underline and
        // title colors follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Returns false, so this fragment does not claim the back press.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
