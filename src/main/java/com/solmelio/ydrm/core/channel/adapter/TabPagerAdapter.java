package com.solmelio.ydrm.core.channel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.channel.PageFragmentFactory;
import com.solmelio.ydrm.dao.model.work.ChannelBean;

/**
 * Pages of the channel dialog. The channel tree is one page (its levels are the cascading lists
 * inside it), built by PageFragmentFactory; the page on screen is kept for getCurrentFragment.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final ChannelBean mChannel;
    private Fragment mCurrentFragment;

    public TabPagerAdapter(FragmentManager fm, ChannelBean channel) {
        super(fm);
        this.mChannel = channel;
    }

    @Override
    public Fragment getItem(int position) {
        return PageFragmentFactory.createFragment(mChannel);
    }

    @Override
    public int getCount() {
        return mChannel == null ? 0 : 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Utils.getContext().getString(R.string.core_channel_tab_title);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrentFragment = (Fragment) object;
    }

    /**
     * The page on screen, or null before the pager has shown one.
     */
    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
