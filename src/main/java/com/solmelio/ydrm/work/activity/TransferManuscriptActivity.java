/*
 * Hosts a ContentFragment in CIRCULATION mode, fed a TransferListParams that starts at page 1 with
 * the base page size. The header's right button opens the search screen with the same type and the
 * same params object. initParam runs before initView so that the fragment receives params that are
 * already set up.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.dao.model.params.work.TransferListParams;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.ContentFragment;

@Route(path = "/work/TransferManuscriptActivity")
public class TransferManuscriptActivity extends BaseActivity {
    private TransferListParams transferListParams;
    private ContentFragment contentFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_transfer_manuscript;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, R.string.transfer_manuscript, R.drawable.ic_search);
        leftBtn.setOnClickListener(view -> finish());
        // transferListParams is read when the button is clicked, by which time initParam has set
        // it.
        rightBtn.setOnClickListener(view -> {
            ARouter.getInstance().build("/work/SearchActivity")
                    .withString("type", EnumFragment.CIRCULATION.name())
                    .withParcelable("param", transferListParams)
                    .navigation();
        });
        initParam();
        initView();
    }

    private void initView() {
        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.CIRCULATION.toString())
                .withParcelable("param", transferListParams)
                .navigation();
        addFragment(R.id.fl_content, contentFragment);
    }

    private void initParam() {
        if (transferListParams == null){
            transferListParams = new TransferListParams();
        }
        // Always resets to the first page, even when the params object already exists.
        transferListParams.setPageNum(1);
        transferListParams.setPageSize(pageSize);
    }
}
