/*
 * Shows the live-stream list in the shared content fragment, set up for LIVE with a page-sized
 * LiveListParams. It also offers an add button that opens LiveCreateActivity. The add button is
 * made visible only for users whose cached profile marks them as a reporter or a reporter admin.
 */
package com.solmelio.ydrm.work.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.utils.DoubleClickUtils;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.dao.model.params.work.LiveListParams;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;
import com.solmelio.ydrm.work.fragment.ContentFragment;

/**
 * 直播界面
 */
@Route(path = "/work/LiveActivity")
public class LiveActivity extends BaseActivity {

    @BindView(R2.id.ibt_add)
    ImageButton ibtAdd;
    private ContentFragment contentFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_live;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, R.string.live, 0);
        leftBtn.setOnClickListener(v -> finish());
        contentFragment = (ContentFragment) ARouter.getInstance()
                .build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.LIVE.toString())
                .withParcelable("param", initParam())
                .navigation();
        addFragment(R.id.fl_content, contentFragment);


        ibtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that DoubleClickUtils reports as a double click is dropped, so one tap
                // opens one create screen.
                if (!DoubleClickUtils.isDoubleClick()) {
                    Intent intent = new Intent(mContext, LiveCreateActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        // A value of 1 in either field shows the button; otherwise its visibility stays as the
        // layout defines it.
        if (UserCache.getInstance().getUserInfo().getIsReporter() == 1 || UserCache.getInstance().getUserInfo().getIsReporterAdmin() == 1) {
            ibtAdd.setVisibility(View.VISIBLE);
        }
    }

    private LiveListParams initParam() {
        LiveListParams params = new LiveListParams();
        // pageSize comes from BaseActivity, and no other filter is set here.
        params.setPageSize(pageSize);
        return params;
    }
}
