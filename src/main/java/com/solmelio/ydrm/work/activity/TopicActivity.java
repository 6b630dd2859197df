/*
 * Shows the topic list in a ContentFragment and lets the user filter it, search it or create a
 * topic. initData injects the route extras first, then builds one TopicListParams (type -1, page
 * 1) and hands it to both the search page and the fragment. Applying the filter popup replaces
 * that params object and reloads the fragment. When selectTopic is set, a topic picked on the
 * search page is passed back to this screen's caller.
 */
package com.solmelio.ydrm.work.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.utils.DoubleClickUtils;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.constants.EnumFragment;
import com.solmelio.ydrm.dao.model.params.work.TopicListParams;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.fragment.ContentFragment;
import com.solmelio.ydrm.work.widget.TopicFilterPopup;

/**
 * 选题（第一级）：选题列表（ContentFragment，TOPIC），筛选弹窗按级别、状态和时间过滤，搜索进入搜索页，
 * "+"新建选题。selectTopic 为 true 时点选一条选题作为结果返回。
 */
@Route(path = "/work/TopicActivity")
public class TopicActivity extends BaseActivity {

    @Autowired
    boolean selectTopic;
    @Autowired
    boolean fromMain;

    private TopicListParams topicListParams;
    private ContentFragment contentFragment;
    private TopicFilterPopup topicFilterPopup;

    @Override
    protected int getContentView() {
        return R.layout.activity_clue;
    }

    @Override
    protected void initData() {
        // Must run before the add button and the fragment are set up, because both read
        // selectTopic.
        ARouter.getInstance().inject(this);
        TextView title = findViewById(R.id.tv_title);
        title.setText(getString(R.string.string_topic_list));
        title.setClickable(false);
        // Clearing the click and the compound drawables leaves the shared title bar as static
        // text.
        title.setCompoundDrawables(null, null, null, null);
        findViewById(R.id.ibt_left).setOnClickListener(v -> finish());
        View add = findViewById(R.id.ibt_add);
        // 选择选题时不新建
        add.setVisibility(selectTopic ? View.GONE : View.VISIBLE);
        add.setOnClickListener(v -> {
            if (!DoubleClickUtils.isDoubleClick()) {
                ARouter.getInstance().build("/work/TopicEditActivity").navigation();
            }
        });
        topicListParams = new TopicListParams();
        // Starting query is type -1 and page 1, with the page size taken from the inherited
        // pageSize field.
        topicListParams.setType(-1);
        topicListParams.setPageNum(1);
        topicListParams.setPageSize(pageSize);
        findViewById(R.id.ibt_search).setOnClickListener(v -> {
            if (!DoubleClickUtils.isDoubleClick()) {
                // Passes the current filter params, so the search uses the same filters. Request
                // code 1 brings the search result back through onActivityResult.
                ARouter.getInstance().build("/work/SearchActivity").withString("type", EnumFragment.TOPIC.name())
                        .withParcelable("param", topicListParams).withBoolean("selectTopic", selectTopic)
                        .navigation(this, 1);
            }
        });
        findViewById(R.id.ibt_filter).setOnClickListener(v -> {
            if (topicFilterPopup == null) {
                // The popup is created on the first tap and reused after that. Each apply resets
                // paging to page 1 so the new filter starts at the top, and replaces
                // topicListParams so later searches use the new filters too.
                topicFilterPopup = new TopicFilterPopup(this, params -> {
                    params.setPageNum(1);
                    params.setPageSize(pageSize);
                    topicListParams = params;
                    contentFragment.loadData(EnumFragment.TOPIC.name(), topicListParams);
                });
            }
            topicFilterPopup.showPopupWindow();
        });
        // The fragment is fetched from the router by path rather than constructed here. It
        // receives the same type, selectTopic flag and starting params as the search page.
        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.TOPIC.name()).withBoolean("selectTopic", selectTopic)
                .withParcelable("param", topicListParams).navigation();
        addFragment(R.id.fl_content, contentFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 搜索页中选中的选题原样返回给调用方
        if (selectTopic && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
