/*
 * A search screen that hosts a ContentFragment in search mode and forwards the typed query to it.
 * initData first injects the routed extras type, SOURCE_TYPE, selectTopic and param, then builds
 * the fragment from them, so that order matters. Pressing the keyboard search action with
 * non-empty text calls the fragment's loadData with the type, param and query. The delete button
 * clears the text, afterTextChanged shows that button only while text is present, and cancel
 * closes the screen.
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
import com.solmelio.ydrm.work.R;
import com.solmelio.ydrm.work.R2;
import com.solmelio.ydrm.work.fragment.ContentFragment;

@Route(path = "/work/SearchActivity")
public class SearchActivity extends BaseActivity implements TextWatcher {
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
    private ContentFragment contentFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Autowired(name = "param")
    BaseParam param;
    @Autowired(name = "SOURCE_TYPE")
    String sourceType;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initData() {
        // Must run before the fragment is built below, otherwise type, sourceType and selectTopic
        // would still hold their defaults.
        ARouter.getInstance().inject(this);
        // onViewClicked finishes only when this tag is present, so the cancel button depends on
        // it.
        tvCancel.setTag(ACTION_CANCEL);
        etSearch.addTextChangedListener(this);
        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment").withString("fragmentType", type).withString("SOURCE_TYPE", sourceType).withBoolean("isSearch", true).withBoolean("selectTopic", selectTopic).navigation();
        addFragment(R.id.fl_content, contentFragment);
        // The search action is always consumed by returning true: an empty query only shows a
        // short toast and sends nothing, otherwise the query goes to the fragment. Any other
        // action returns false and keeps its default handling.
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
        // Setting empty text fires afterTextChanged, which hides this button again.
        tvDelete.setOnClickListener(v -> etSearch.setText(""));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R2.id.tv_cancel)
    public void onViewClicked() {
        // Compares against the constant, so an untagged or differently tagged button does nothing.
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
        // TextUtils.isEmpty treats both null and zero-length text as empty, hiding the delete
        // button.
        if (TextUtils.isEmpty(s)) {
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }
    }
}
