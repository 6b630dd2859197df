/*
 * Shows the user's manuscript list by hosting a routed ContentFragment in the content container.
 * The fragment starts from a list query with state 0 and the cached site id. The header's right
 * button opens a filter popup, and picking a state rewrites that same params object before the
 * fragment is told to reload with it, so the popup and the fragment share one query object.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.dao.model.params.work.ContentListParams;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.ContentFragment;
import com.solmelio.ydrm.work.widget.ManusFilterPopup;

@Route(path = "/work/ContentManusActivity")
public class ContentManusActivity extends BaseActivity {

    private ContentFragment contentFragment;

    ManusFilterPopup manusFilterPopup;
    private ContentListParams params;

    @Override
    protected int getContentView() {
        return R.layout.activity_content_manus;
    }

    @Override
    protected void initData() {
        // The query is built only when absent, so an existing params object is reused rather than
        // replaced, along with any state the filter has already set.
        if (params == null) {
            params = new ContentListParams();
            params.setState(0);
            params.setSiteId(UserCache.getInstance().getSiteId());
        }
        setHeader(R.drawable.ic_left_back, R.string.my_manus, R.drawable.ic_search_filter);
        leftBtn.setOnClickListener(v -> finish());
        rightBtn.setOnClickListener(v -> showPopView());
        // The fragment is obtained through the router with the CONTENT_MANUS type name and the
        // params object.
        contentFragment = (ContentFragment) ARouter.getInstance()
                .build("/work/contentFragment")
                .withString("fragmentType",
                        EnumFragment.CONTENT_MANUS.name())
                .withParcelable("param", params)
                .navigation();
        addFragment(R.id.fl_content, contentFragment);

    }

    private void showPopView() {
        // The popup is created on the first tap and reused after that; its callback always works
        // on the same params and fragment fields.
        if (null == manusFilterPopup) {
            manusFilterPopup = new ManusFilterPopup(this, type -> {
                params.setState(type);
                // The page size is reset from the inherited pageSize along with the new state
                // before the reload.
                params.setPageSize(pageSize);
                contentFragment.loadData(EnumFragment.CONTENT_MANUS.name(), params);
                manusFilterPopup.dismiss();
            });
        }
        manusFilterPopup.showPopupWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
