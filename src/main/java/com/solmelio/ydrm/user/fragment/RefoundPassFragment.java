/*
 * Final step of password recovery: collects a new password twice and passes it to the host
 * RefoundPassActivity. It inflates the same fragment_refound layout as RefoundPassVCodeFragment.
 * In initData it hides the group view and shows the ll_pass section, so only the password inputs
 * appear. Edits in either field rerun afterTextChanged, which gates the confirm button. A click on
 * that button runs changePass, which checks format and equality before submitting.
 */
package com.solmelio.ydrm.user.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.user.R;
import com.solmelio.ydrm.user.activities.RefoundPassActivity;
import com.solmelio.ydrm.user.widget.ClearableEditText;

/**
 * @Description 设置新密码
 */
public class RefoundPassFragment extends BaseFragment implements TextWatcher {
    /**
     * 标题
     */
    @BindView(R.id.user_retrieve_title)
    TextView title;
    /**
     * 新密码输入
     */
    @BindView(R.id.user_ref_pass)
    ClearableEditText ceRefPass;
    /**
     * 确认新密码
     */
    @BindView(R.id.user_ref_pass_again)
    ClearableEditText ceRefPassAgain;
    /**
     * 确认修改
     */
    @BindView(R.id.user_retrieve_confirm)
    Button mButton;

    /**
     * 创建Fragment实例
     */
    public static RefoundPassFragment newInstance() {
        RefoundPassFragment fragment = new RefoundPassFragment();
        Bundle bundle = new Bundle();
        // The Bundle is empty; it only gives the fragment a non-null arguments object.
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.user_retrieve_confirm})
    public void onClick(View view) {
        if (view.getId() == R.id.user_retrieve_confirm) {
            showKeyboard(false);
            //点击确认修改按钮
            changePass();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refound;
    }

    @Override
    protected void initData() {
        // Needs mRootView already inflated, and throws if fragment_refound lacks the group or
        // ll_pass id.
        mRootView.findViewById(R.id.group).setVisibility(View.GONE);
        mRootView.findViewById(R.id.ll_pass).setVisibility(View.VISIBLE);
        ceRefPass.addTextChangedListener(this);
        ceRefPassAgain.addTextChangedListener(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only lengths are checked here, so 'abc123' and 'xyz789' enable the button, while 'abc12'
        // in either field keeps it disabled; matching and format are left to changePass.
        if (ceRefPass.getText().length() >= 6 && ceRefPassAgain.getText().length() >= 6) {
            mButton.setEnabled(true);
        } else {
            mButton.setEnabled(false);
        }
    }

    /**
     * 检验密码设置情况，合格则提交新密码
     */
    private void changePass() {
        showKeyboard(false);
        // Each failed check shows its own toast and returns, so a click produces at most one
        // message.
        if (TextUtils.isEmpty(ceRefPass.getText().toString())) {
            HToast.showShort(getString(R.string.pass_num_can_not_null));
            return;
        }

        // Same rule as the prompt text: 6 to 14 letters or digits, neither all digits nor all
        // letters. 'pass12' passes and '123456' fails.
        if (!ceRefPass.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,14}$")) {
            HToast.showShort("必须是6~14位字母和数字");
            return;
        }

        // TextUtils.equals compares the two Editables by content, so identical text passes even
        // though they are different objects. The cast that follows requires the host to be
        // RefoundPassActivity.
        if (!TextUtils.equals(ceRefPass.getText(), ceRefPassAgain.getText())) {
            HToast.showShort(getString(R.string.pass_not_equals));
            return;
        }

        ((RefoundPassActivity) getActivity()).changePass(ceRefPass.getText().toString());

    }
}
