/*
 * Hosts ClueEditFragment for the clueId it was launched with and forwards the header's 保存 tap to
 * the fragment's saveClue.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.ClueEditFragment;

/**
 * 线索编辑：新建（无 clueId）或编辑一条线索，表单在 ClueEditFragment 中，右上角"保存"。
 */
@Route(path = "/work/ClueEditActivity")
public class ClueEditActivity extends BaseActivity {

    @Autowired
    String clueId;

    private ClueEditFragment editFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_clue_edit;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, getString(R.string.string_clue_edit_a11), "保存");
        leftBtn.setOnClickListener(v -> finish());
        // The lambda reads editFragment at tap time, so assigning the field on the next line is
        // soon enough.
        rightTv.setOnClickListener(v -> editFragment.saveClue());
        // A null clueId, as sent by ClueActivity's add button, goes to the fragment unchanged.
        editFragment = ClueEditFragment.newInstance(clueId);
        addFragment(R.id.fl_content, editFragment);
    }
}
