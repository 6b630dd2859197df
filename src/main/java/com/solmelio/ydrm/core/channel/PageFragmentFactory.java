/*
 * Builds the page fragment for one ChannelBean: the bean goes into the arguments under ARGS_PAGE,
 * and a ListLinkFragment is returned for every level.
 */
package com.solmelio.ydrm.core.channel;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.core.channel.fragment.ListLinkFragment;
import com.solmelio.ydrm.dao.model.work.ChannelBean;

public class PageFragmentFactory {
    /**
     * Key under which the ChannelBean is put into the fragment's arguments.
     */
    public static final String ARGS_PAGE = "args_page";

    /**
     *
     * 根据 ChannelBean 的层级创建相应的Fragment
     *
     * @param mData 标记Bean对象
     *
     * @return Fragment对象
     */
    public static Fragment createFragment(ChannelBean mData) {
        Fragment fragment;
        Bundle args = new Bundle();
        args.putParcelable(ARGS_PAGE, mData);
        switch (mData.getLevel()) {
            case 1:
                fragment = new ListLinkFragment();
                break;

            case 2:
                fragment = new ListLinkFragment();
                break;

            case 3:
                fragment = new ListLinkFragment();
                break;

            default:
                // Any level other than 1, 2 or 3 is logged as an error but still gets a
                // ListLinkFragment.
                Logger.e("level值不合法");
                fragment = new ListLinkFragment();
                break;
        }

        fragment.setArguments(args);
        //ChannelBean参数传入fragment
        return fragment;
    }
}
