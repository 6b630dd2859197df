/*
 * Hosts the reporter map: it sets a back-arrow header titled 记者地图, makes the back button finish
 * the screen, and embeds a JournalistMapFragment created with null arguments into fl_content.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.JournalistMapFragment;

/**
 * 记者地图页面
 */
@Route(path = "/work/JournalistMapActivity")
public class JournalistMapActivity extends BaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_journalist_map;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, "记者地图", 0);
        leftBtn.setOnClickListener(v -> finish());
        JournalistMapFragment journalistMapFragment = JournalistMapFragment.newInstance(null, null);
        addFragment(R.id.fl_content, journalistMapFragment);

    }
}
