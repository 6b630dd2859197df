/*
 * Hosts a `TeamworkSearchFragment` that searches either everywhere or within one chat session. The
 * `start` overloads put the session id and type into the intent only when they are given, and
 * `initData` chooses the fragment factory based on whether a session id is present.
 */
package com.solmelio.ydrm.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.im.R;
import com.solmelio.ydrm.im.fragment.TeamworkSearchFragment;

public class TeamworkSearchActivity extends BaseActivity {


    public static void start(Activity activity){
        // Passing nulls adds no extras, so `initData` falls into the no-argument fragment case.
        start(activity, null, null);
    }

    public static void start(Activity activity, String sessionId, SessionTypeEnum sessionType) {
        Intent intent = new Intent(activity, TeamworkSearchActivity.class);
        if (!TextUtils.isEmpty(sessionId)) {
            intent.putExtra("contact_id", sessionId);
        }

        if (sessionType != null) {
            intent.putExtra("extra_type", sessionType);
        }
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_im_search;
    }

    @Override
    protected void initData() {
        final String sessionId = getIntent().getStringExtra("contact_id");
        final SessionTypeEnum sessionType = (SessionTypeEnum) getIntent().getSerializableExtra("extra_type");
        // 初始化fragment
        addFragment(R.id.container, TextUtils.isEmpty(sessionId) ? TeamworkSearchFragment.newInstance() : TeamworkSearchFragment.newInstance(sessionId, sessionType));
    }

}
