/*
 * Shows a channel list for publishing one piece of content, identified by the manuscript id,
 * content type and source type passed in the intent. initData injects those extras, builds
 * IssueChannelParams from the content type and embeds the shared content fragment with them. The
 * search button opens a search screen with the same params and source type. The screen closes
 * itself when an IssueManusEvent is posted on the default EventBus, to which it is registered from
 * initData until onDestroy.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.utils.DoubleClickUtils;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.dao.model.events.IssueManusEvent;
import com.solmelio.ydrm.dao.model.params.work.IssueChannelParams;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.ContentFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布 频道选择 界面
 */

@Route(path = "/work/IssueChannelActivity")
public class IssueChannelActivity extends BaseActivity {
    /**
     * Intent extra keys; the generated injector reads the extras under these same names.
     */
    public static final String MANUS_ID = "MANUS_ID";
    public static final String CONTENT_TYPE = "CONTENT_TYPE";

    @Autowired(name = MANUS_ID)
    String sourceId;

    @Autowired(name = CONTENT_TYPE)
    int type;

    @Autowired(name = "SOURCE_TYPE")
    String sourceType;

    ContentFragment contentFragment;
    private IssueChannelParams params;

    @Override
    protected int getContentView() {
        return R.layout.activity_issue_channel;
    }

    /**
     * Delivered on the main thread; any posted IssueManusEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IssueManusEvent event) {
        finish();
    }

    @Override
    protected void initData() {
        // Must run before params are built, since type comes from the injected extras.
        ARouter.getInstance().inject(this);
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(mContext)) {
            EventBus.getDefault().register(mContext);
        }
        setHeader(R.drawable.ic_left_close, getString(R.string.select_channel), R.drawable.ic_search);

        params = new IssueChannelParams();
        params.setContentType(String.valueOf(type));
        leftBtn.setOnClickListener(v -> finish());
        rightBtn.setOnClickListener(v -> showSearchView());

        initView();
    }

    private void showSearchView() {
        // A tap that DoubleClickUtils.isDoubleClick reports as a double click opens nothing.
        if (!DoubleClickUtils.isDoubleClick()) {
            ARouter.getInstance()
                    .build("/work/SearchActivity")
                    .withString("type", EnumFragment.ISSUE_CHANNEL.name())
                    .withParcelable("param", params)
                    .withString("SOURCE_TYPE", sourceType)
                    .navigation();
        }
    }

    private void initView() {
        contentFragment = (ContentFragment) ARouter.getInstance()
                .build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.ISSUE_CHANNEL.name())
                .withParcelable("param", params)
                .withString("manusId", sourceId)
                .withString("SOURCE_TYPE", sourceType)
                .navigation();
        addFragment(R.id.fl_content, contentFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }
}
