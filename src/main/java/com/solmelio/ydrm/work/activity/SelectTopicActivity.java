/*
 * Shows the topic list by building a ContentFragment through the /work/contentFragment route, with
 * fragmentType set to the TOPIC_LIST name, and placing it in fl_content. The header's left button
 * closes the screen.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.ContentFragment;

/**
 * @ description 选择话题
 */
@Route(path = "/work/SelectTopicActivity")
public class SelectTopicActivity extends BaseActivity {
    private ContentFragment contentFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_topic;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_close, R.string.string_topic_list, 0);
        leftBtn.setOnClickListener(v -> finish());
        // Unlike the search screens, no isSearch or selectTopic extras are set here; only
        // fragmentType is passed.
        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.TOPIC_LIST.name()).navigation();
        addFragment(R.id.fl_content, contentFragment);
    }
}
