/*
 * Main screen with a bottom navigation over one fragment container. initData builds the navigator
 * on FootNavAdapter, shows the message tab, handles any notification the activity was started
 * with, and then follows the IM recent sessions so the 协同 tab's unread count stays current.
 * onDestroy stops following them and leaves the event bus. Tab switches come back through
 * footChanged, which creates each tab's fragment at most once and then reuses it. A photo event
 * from the "+" window opens the multi-picture selector, and the picks go on to the material
 * screen.
 */
package com.solmelio.ydrm.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.im.activity.ChatDetailActivity;
import com.solmelio.ydrm.dao.constants.Constants;
import com.solmelio.ydrm.dao.model.events.MainPhotoSelectEvents;
import com.solmelio.ydrm.main.R;
import com.solmelio.ydrm.main.adapter.FootNavAdapter;
import com.solmelio.ydrm.main.fragment.NotifyMessageFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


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
    /**
     * One cached fragment per tab index 0 to 4; slot 2 is never filled.
     */
    private final Fragment[] fragments = new Fragment[5];
    /**
     * Marks a tab as resolved even when its route gave null, so a route that is not in the build
     * is looked up only once.
     */
    private final boolean[] fragmentLoaded = new boolean[5];
    private Fragment currentFragment;
    /**
     * Starts at -1 so that the first footChanged(TAB_MESSAGE) is not taken for a repeat.
     */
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

        // The message tab is shown before the notification is handled, so a notification that
        // switches to 协同 leaves that tab showing.
        footChanged(TAB_MESSAGE);
        handleNotifyIntent(getIntent());
        // Registered here with true and removed in onDestroy with false; both calls pass the same
        // observer instance.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(unreadObserver, true);
        EventBus.getDefault().register(this);
    }

    /**
     * The "+" window's 图片: pictures are picked here and edited as material (PhotoMaterialActivity).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainPhotoSelectEvents event) {
        // Picks 1 to 9 compressed images, offers the camera, excludes GIFs, and sends the result
        // back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .isGif(false)
                .minimumCompressSize(1000)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through, and nothing is opened.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // An empty selection opens nothing; the key is the one PhotoMaterialActivity reads.
            if (!result.isEmpty()) {
                // The list is copied because withParcelableArrayList takes an ArrayList, while
                // obtainMultipleResult returns a List.
                ARouter.getInstance().build(Constants.PHOTO_MATERIAL_ACTIVITY)
                        .withParcelableArrayList("extra_selected", new ArrayList<>(result))
                        .navigation(this);
            }
        }
    }

    /**
     * 协同 tab's red dot: the IM unread count, on every change of the recent sessions.
     */
    private final Observer<List<RecentContact>> unreadObserver = recents -> showUnreadCount();

    private void showUnreadCount() {
        // The total over all sessions is read fresh from the message service, not counted from the
        // list that was passed to the observer.
        footNavAdapter.setNoticeCount(NIMClient.getService(MsgService.class).getTotalUnreadCount());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume as well as on every recent-session change.
        showUnreadCount();
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(unreadObserver, false);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void footChanged(int idx) {
        // Tapping the tab that is already shown does nothing.
        if (idx == currentIdx) {
            return;
        }
        currentIdx = idx;
        // The indicator moves even when the tab has no fragment to show.
        magicIndicator.onPageSelected(idx);
        Fragment fragment = getTabFragment(idx);
        if (fragment != null) {
            // The fragment stays in the cache, so switching back to this tab later reuses the same
            // instance.
            addFragment(R.id.main_container, fragment);
            currentFragment = fragment;
        } else if (currentFragment != null) {
            // The tab's route is not in the build: nothing is shown for it.
            getSupportFragmentManager().beginTransaction().hide(currentFragment).commitAllowingStateLoss();
        }
    }

    private Fragment getTabFragment(int idx) {
        // Example: the first switch to tab 3 resolves WORK_FRAGMENT through ARouter, and later
        // switches return the cached result. Tab 2 hits the default case, stays null, and makes
        // footChanged hide the current fragment.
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
        // Without a context, navigation() returns the route's target object; anything that is not
        // a support Fragment becomes null.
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
        // Items that are not IMMessage are dropped before counting. One message opens its session,
        // two or more only switch to 协同, and an empty or non-list extra does nothing.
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
        // An empty id returns before the tab is switched.
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        footChanged(TAB_TEAMWORK);
        // Team sessions open through the group chat route, with the id passed as contactId; every
        // other type opens the one-to-one chat.
        if (sessionType == SessionTypeEnum.Team) {
            ARouter.getInstance().build("/im/GroupChatDetailActivity").withString("contactId", sessionId).navigation();
        } else {
            ChatDetailActivity.start(this, sessionId);
        }
    }
}
