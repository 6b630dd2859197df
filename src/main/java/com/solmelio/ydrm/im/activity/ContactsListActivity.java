/*
 * Screen that shows the contacts list by placing a new ContactsFragment into the generic fragment
 * layout; start opens it from any activity with no extras.
 */
package com.solmelio.ydrm.im.activity;

import android.app.Activity;
import android.content.Intent;

import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.fragment.ContactsFragment;

public  class  ContactsListActivity extends BaseActivity  {
    @Override
    protected int getContentView() {
        return R.layout.activity_fragment;
    }

    public static void start(Activity mContext) {
        Intent intent=new Intent(mContext,ContactsListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Each run of initData adds a fresh fragment instance to the container.
        addFragment(R.id.container,ContactsFragment.newInstance());
    }
}
