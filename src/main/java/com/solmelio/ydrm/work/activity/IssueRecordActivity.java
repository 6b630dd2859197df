/*
 * Shows where a piece of content has been issued by hosting a ContentFragment in issue-record
 * mode, and opens the revoke page from the right header text. Both use the content id: as MANUS_ID
 * for revoking and as sourceId in the fragment's query params.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.dao.model.params.work.IssueRecordParams;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.ContentFragment;

/**
 * 签发记录：稿件现在签发在哪些频道、栏目，谁何时签发；右上角撤稿。
 */
@Route(path = "/work/IssueRecordActivity")
public class IssueRecordActivity extends BaseActivity {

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
        setHeader(R.drawable.ic_left_back, getString(R.string.issue_record_title), getString(R.string.revoke_title));
        leftBtn.setOnClickListener(v -> finish());
        rightTv.setOnClickListener(v -> ARouter.getInstance().build("/work/RevokeActivity")
                .withString("MANUS_ID", contentId)
                .navigation());
        IssueRecordParams params = new IssueRecordParams();
        params.getMap().put("sourceId", contentId);
        // The fragment is built through ARouter with its mode as an enum name and the params as a
        // Parcelable, then cast, so the route must resolve to a ContentFragment.
        ContentFragment contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.ISSUE_RECORD.name())
                .withParcelable("param", params)
                .navigation();
        addFragment(R.id.fl_content, contentFragment);
    }
}
