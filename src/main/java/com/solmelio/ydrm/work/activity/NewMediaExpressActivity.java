/*
 * Shows one express content list: it sets the header, builds a ContentListParams with the base
 * page size and an empty channel id, and loads it into a ContentFragment fetched through the
 * router.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.dao.model.params.work.ContentListParams;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.ContentFragment;

@Route(path = "/work/NewMediaExpressActivity")
public class NewMediaExpressActivity extends BaseActivity {

    private ContentFragment contentFragment;
    private ContentListParams params;


    @Override
    protected int getContentView() {
        return R.layout.activity_new_media_express;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, R.string.new_media_express, 0);

        // The object is created only when null, but page size and channel id are set again on
        // every initData run.
        if (params == null) {
            params = new ContentListParams();
        }
        params.setPageSize(pageSize);
        params.setChannelId("");

        leftBtn.setOnClickListener(v -> finish());

        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.EXPRESS.name())
                .withParcelable("param", params)
                .navigation();
        addFragment(R.id.fl_content, contentFragment);

    }
}
