/*
 * Shows the circulation history of one item. It builds request parameters from the routed type and
 * contentId and hands them to a shared content fragment. Injection must run before the fragment
 * type is chosen, since both values come from the intent.
 */
package com.solmelio.ydrm.work.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.dao.model.params.BaseParam;
import com.solmelio.ydrm.dao.model.params.work.CmsCirculationParams;
import com.solmelio.ydrm.dao.model.params.work.PassOnParams;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.ContentFragment;

/**
 * 流转记录：一篇稿件的流转（传稿、审核、退回、签发……）记录。type 为 CMSPASSON 时是投稿内容的流转记录，
 * 否则是融媒稿件的（PASSON）。
 */
@Route(path = "/work/PassOnActivity")
public class PassOnActivity extends BaseActivity {

    @Autowired(name = "type")
    String type;
    @Autowired(name = "CONTENT_ID")
    String contentId;

    @Override
    protected int getContentView() {
        return R.layout.activity_topic;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, getString(R.string.pass_on_title), 0);
        leftBtn.setOnClickListener(v -> finish());
        // Any type other than exactly CMSPASSON, including null, falls back to PASSON. Calling
        // equals on the constant keeps a null type from throwing.
        String fragmentType = EnumFragment.CMSPASSON.name().equals(type) ? EnumFragment.CMSPASSON.name() : EnumFragment.PASSON.name();
        BaseParam param;
        if (EnumFragment.CMSPASSON.name().equals(fragmentType)) {
            CmsCirculationParams cmsParams = new CmsCirculationParams();
            // The CMS parameters receive contentId unchanged.
            cmsParams.setContentId(contentId);
            param = cmsParams;
        } else {
            PassOnParams passOnParams = new PassOnParams();
            // The PASSON request always carries an id key, using an empty string when contentId is
            // null or empty.
            passOnParams.getMap().put("id", TextUtils.isEmpty(contentId) ? "" : contentId);
            param = passOnParams;
        }
        // One content-fragment route serves both histories; only fragmentType and param differ
        // between them.
        ContentFragment contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", fragmentType)
                .withParcelable("param", param)
                .navigation();
        // The activity_topic layout reused here must contain fl_content for the fragment to be
        // added.
        addFragment(R.id.fl_content, contentFragment);
    }
}
