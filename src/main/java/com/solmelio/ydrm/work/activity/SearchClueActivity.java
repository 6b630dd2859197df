/*
 * A clue search screen that reuses the activity_search layout and hosts a SearchClueFragment.
 * initData injects type, selectTopic and param, reads the already selected clue ids and ClueBean
 * objects straight from the intent, and passes them to the fragment it builds, together with its
 * own simple class name as fromPage. A non-empty query submitted with the keyboard search action
 * goes to the fragment's loadData. The delete button clears the query, afterTextChanged toggles
 * that button, and cancel closes the screen.
 */
package com.solmelio.ydrm.work.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.params.BaseParam;
import com.solmelio.ydrm.dao.model.response.work.ClueBean;
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;
import com.solmelio.ydrm.work.fragment.SearchClueFragment;

import java.util.ArrayList;

@Route(path = "/work/SearchClueActivity")
public class SearchClueActivity extends BaseActivity implements TextWatcher {

    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    private static final String ACTION_CANCEL = "cancel";
    private static final String ACTION_SEARCH = "search";
    @Autowired
    public String type;
    @Autowired
    public boolean selectTopic;

    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    private SearchClueFragment contentFragment;
    /**
     * Read from the "selectClues" extra; null when that extra is absent, in which case the
     * fragment receives null as well.
     */
    private ArrayList<String> selectIds;
    /**
     * Read from the "selectClueBeans" extra and handed to the fragment under the same key.
     */
    private ArrayList<ClueBean> selectClueBeans;

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Autowired(name = "param")
    BaseParam param;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initData() {
        // Must run before the fragment is built, otherwise type and selectTopic would still be
        // their defaults.
        ARouter.getInstance().inject(this);
        // onViewClicked finishes only when this tag is present.
        tvCancel.setTag(ACTION_CANCEL);
        etSearch.addTextChangedListener(this);
        if (getIntent() != null) {
            selectIds = getIntent().getStringArrayListExtra("selectClues");
            selectClueBeans = getIntent().getParcelableArrayListExtra("selectClueBeans");
        }
        // The fragment is built only after both selection lists are read, so it starts with the
        // same selection the caller passed in.
        contentFragment = (SearchClueFragment) ARouter.getInstance().build("/work/SearchClueFragment")
                .withParcelableArrayList("selectClueBeans", selectClueBeans)
                .withStringArrayList("selectClues", selectIds)
                .withString("fragmentType", type)
                .withString("fromPage", SearchClueActivity.class.getSimpleName())
                .withBoolean("isSearch", true)
                .withBoolean("selectTopic", selectTopic).navigation();
        addFragment(R.id.fl_content, contentFragment);
        // The search action is always consumed: empty text only shows a short toast, otherwise the
        // query is sent to the fragment with type and param. Other actions return false and keep
        // their default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    HToast.showShort("请输入搜索内容");
                    return true;
                }
                if (contentFragment != null) {
                    contentFragment.loadData(type, param, etSearch.getText().toString());
                }
                showKeyboard(false);
                return true;
            }
            return false;
        });
        tvDelete.setOnClickListener(v -> {
            // Clearing the text fires afterTextChanged, which hides this button.
            etSearch.setText("");
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R2.id.tv_cancel)
    public void onViewClicked() {
        // Only a button tagged with the cancel constant closes the screen.
        if (ACTION_CANCEL.equals(tvCancel.getTag())) {
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Null and zero-length text both count as empty, so the delete button is shown only while
        // the query has characters.
        if (TextUtils.isEmpty(s)) {
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }
    }
}
