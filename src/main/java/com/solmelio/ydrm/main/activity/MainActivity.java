package com.solmelio.ydrm.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.constants.Constants;
import com.solmelio.ydrm.main.R;
import com.solmelio.ydrm.main.adapter.FootNavAdapter;
import com.solmelio.ydrm.main.fragment.NotifyMessageFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 主界面: the bottom navigation built by FootNavAdapter over one fragment container. Tab 0 is the
 * message tab, 1 协同 (IM), 3 工作, 4 我的; tab 2 is the "+" that FootNavAdapter handles itself with
 * CreateNewWindow. A tab whose route is not in the build leaves the container empty.
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity implements FootNavAdapter.IFootChangedListener {

    /**
     * Same key SplashActivity passes the notification's IM messages under.
     */
    private static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";

    private static final int TAB_MESSAGE = 0;
    private static final int TAB_TEAMWORK = 1;
    private static final int TAB_WORK = 3;
    private static final int TAB_ME = 4;

    private MagicIndicator magicIndicator;
    private FootNavAdapter footNavAdapter;
    private final Fragment[] fragments = new Fragment[5];
    private final boolean[] fragmentLoaded = new boolean[5];
    private Fragment currentFragment;
    private int currentIdx = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        magicIndicator = findViewById(R.id.main_indicator);
        footNavAdapter = new FootNavAdapter(this);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(footNavAdapter);
        magicIndicator.setNavigator(commonNavigator);

        footChanged(TAB_MESSAGE);
        handleNotifyIntent(getIntent());
    }

    @Override
    public void footChanged(int idx) {
        if (idx == currentIdx) {
            return;
        }
        currentIdx = idx;
        magicIndicator.onPageSelected(idx);
        Fragment fragment = getTabFragment(idx);
        if (fragment != null) {
            addFragment(R.id.main_container, fragment);
            currentFragment = fragment;
        } else if (currentFragment != null) {
            // The tab's route is not in the build: nothing is shown for it.
            getSupportFragmentManager().beginTransaction().hide(currentFragment).commitAllowingStateLoss();
        }
    }

    private Fragment getTabFragment(int idx) {
        if (!fragmentLoaded[idx]) {
            fragmentLoaded[idx] = true;
            switch (idx) {
                case TAB_MESSAGE:
                    fragments[idx] = new NotifyMessageFragment();
                    break;
                case TAB_TEAMWORK:
                    fragments[idx] = routeFragment(Constants.TEAMWORK_FRAGMENT);
                    break;
                case TAB_WORK:
                    fragments[idx] = routeFragment(Constants.WORK_FRAGMENT);
                    break;
                case TAB_ME:
                    fragments[idx] = routeFragment(Constants.ME_FRAGMENT);
                    break;
                default:
                    break;
            }
        }
        return fragments[idx];
    }

    /**
     * ARouter gives the fragment instance for a FRAGMENT route, null when the route is unknown.
     */
    private Fragment routeFragment(String path) {
        Object fragment = ARouter.getInstance().build(path).navigation();
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }

    /**
     * Opened from a notification (SplashActivity passes the IM messages, or an oppo push's extras
     * with "sessionID"): one message opens its chat, several show the 协同 tab.
     */
    private void handleNotifyIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.hasExtra(EXTRA_NOTIFY_CONTENT)) {
            Serializable content = intent.getSerializableExtra(EXTRA_NOTIFY_CONTENT);
            List<IMMessage> messages = new ArrayList<>();
            if (content instanceof ArrayList) {
                for (Object item : (ArrayList<?>) content) {
                    if (item instanceof IMMessage) {
                        messages.add((IMMessage) item);
                    }
                }
            }
            if (messages.size() == 1) {
                openSession(messages.get(0).getSessionId(), messages.get(0).getSessionType());
            } else if (messages.size() > 1) {
                footChanged(TAB_TEAMWORK);
            }
        } else if (!TextUtils.isEmpty(intent.getStringExtra("sessionID"))) {
            Bundle extras = intent.getExtras();
            Object type = extras == null ? null : extras.get("sessionType");
            // NIM's session type values: 0 one to one, 1 team.
            SessionTypeEnum sessionType = "1".equals(String.valueOf(type)) ? SessionTypeEnum.Team : SessionTypeEnum.P2P;
            openSession(intent.getStringExtra("sessionID"), sessionType);
        }
    }

    private void openSession(String sessionId, SessionTypeEnum sessionType) {
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        footChanged(TAB_TEAMWORK);
        if (sessionType == SessionTypeEnum.Team) {
            ARouter.getInstance().build("/im/GroupChatDetailActivity").withString("contactId", sessionId).navigation();
        }
    }
}
