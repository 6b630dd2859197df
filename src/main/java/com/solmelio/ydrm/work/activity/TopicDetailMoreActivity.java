/*
 * Second-level topic screen with two tabs. Each tab replaces the content area with a
 * ManuscriptFragment for the same topicId; the two differ only in type. show keeps the tab
 * highlight and the fragment in step, and initData opens the type 2 tab first.
 */
package com.solmelio.ydrm.work.activity;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.ManuscriptFragment;

/**
 * 选题详情（第二级）：选题的稿件（ManuscriptFragment type 2）与采访任务（type 1）两页切换。
 */
@Route(path = "/work/TopicDetailMoreActivity")
public class TopicDetailMoreActivity extends BaseActivity {

    @Autowired
    String topicId;

    private TextView tabManus;
    private TextView tabTask;

    @Override
    protected int getContentView() {
        return R.layout.activity_topic_detail_more_a11;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, getString(R.string.string_topic_more_a11), 0);
        leftBtn.setOnClickListener(v -> finish());
        tabManus = findViewById(R.id.tv_tab_manus);
        tabTask = findViewById(R.id.tv_tab_task);
        tabManus.setOnClickListener(v -> show(2));
        tabTask.setOnClickListener(v -> show(1));
        show(2);
    }

    /** ManuscriptFragment's type: 2 稿件, 1 采访任务 */
    private void show(int type) {
        tabManus.setSelected(type == 2);
        tabTask.setSelected(type == 1);
        // A new fragment instance is built on every tap, even when that tab is already showing.
        replaceFragment(R.id.fl_content, ManuscriptFragment.newInstance(type, topicId));
    }
}
