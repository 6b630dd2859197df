/*
 * Shows the manuscripts waiting for the current user's review. initData injects the route extras
 * and builds one CheckListParams that starts at page 1. It hands that same object both to the
 * ContentFragment it hosts and to the search screen opened from the header's right button.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.dao.model.params.work.CheckListParams;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.ContentFragment;

/**
 * 待审核：等我审核的稿件列表（ContentFragment 的 CHECK 类型），点一篇进流转详情去审核。
 */
@Route(path = "/work/CheckActivity")
public class CheckActivity extends BaseActivity {

    @Autowired(name = "fromMain")
    boolean fromMain;

    private CheckListParams checkListParams;
    private ContentFragment contentFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_topic;
    }

    @Override
    protected void initData() {
        // Injection comes first so the @Autowired field holds the Intent's value before the rest
        // of setup runs.
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, R.string.check_manuscript, R.drawable.ic_search);
        leftBtn.setOnClickListener(v -> finish());
        // Paging starts at page 1 with BaseActivity's pageSize; the params exist before either
        // route below reads them.
        checkListParams = new CheckListParams();
        checkListParams.setPageNum(1);
        checkListParams.setPageSize(pageSize);
        rightBtn.setOnClickListener(v -> ARouter.getInstance().build("/work/SearchActivity")
                .withString("type", EnumFragment.CHECK.name())
                .withParcelable("param", checkListParams)
                .navigation());
        // The type string CHECK tells ContentFragment which list to load; the Object that
        // navigation returns is cast, so this route must resolve to a ContentFragment.
        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.CHECK.toString())
                .withParcelable("param", checkListParams)
                .navigation();
        addFragment(R.id.fl_content, contentFragment);
    }
}
