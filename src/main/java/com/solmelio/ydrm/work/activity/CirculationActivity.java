/*
 * Shows the circulation list by embedding a ContentFragment. initData sets up paging params and
 * builds the fragment through the ARouter route, passing the circulation type string and the
 * params, then adds it to the layout's content container.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.dao.model.params.work.TransferListParams;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.ContentFragment;

@Route(path = "/work/CirculationActivity")
public class CirculationActivity extends BaseActivity {

    /**
     * Paging parameters handed to the fragment as a parcelable extra.
     */
    TransferListParams params;
    private ContentFragment contentFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_topic;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, R.string.circulation_manuscript, R.drawable.ic_filter);
        if (params == null) {
            params = new TransferListParams();
        }
        // Uses the page size set by BaseActivity so the fragment loads pages of that size.
        params.setPageSize(pageSize);
        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.CIRCULATION.toString())
                .withParcelable("param", params)
                .navigation();
        addFragment(R.id.fl_content, contentFragment);
    }
}
