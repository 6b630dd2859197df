/*
 * Shows the list titled "我的素材" through a ContentFragment of type USER_MATERIAL_LIST. The fragment
 * is given new params on which only the page size is set; the page number keeps the
 * UserMaterialParams default.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.dao.model.params.work.UserMaterialParams;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.ContentFragment;

@Route(path = "/work/UserMaterialActivity")
public class UserMaterialActivity extends BaseActivity {

    private ContentFragment contentFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_material;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, "我的素材", 0);
        leftBtn.setOnClickListener(v -> finish());
        // Fresh params are created on every initData call, so nothing is carried over from an
        // earlier run.
        UserMaterialParams params = new UserMaterialParams();
        params.setPageSize(pageSize);

        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.USER_MATERIAL_LIST.name())
                .withParcelable("param", params)
                .navigation();

        addFragment(R.id.fl_content, contentFragment);
    }
}
