/*
 * Collects a new password twice, plus an SMS code for the logged-in phone, and hands them to the
 * hosting ModifyPassActivity. The host must be that activity, because getActivity is cast to it.
 * Text watchers on all three inputs enable the confirm button only while the two password lengths
 * match and a code is present. Both the confirm button and the send-code button first run
 * checkPassWord. Sending a code disables its button and starts a 60-second countdown, and the
 * button is enabled again when the countdown completes.
 */
package com.solmelio.ydrm.user.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.user.R;
import com.solmelio.ydrm.user.R2;
import com.solmelio.ydrm.user.activities.ModifyPassActivity;
import com.solmelio.ydrm.user.utils.RxCutDownTime;
import com.solmelio.ydrm.user.widget.ClearableEditText;

/**
 * Description ： 修改密码
 */
public class ModifyPassFirstLoginFragment extends BaseFragment implements TextWatcher {

    /**
     * Bundle key shared by newInstance and initData for the phone number shown on screen.
     */
    private static final String PHONE_NUM = "phone_num";
    @BindView(R2.id.user_ret_new_pass)
    ClearableEditText newPass;
    @BindView(R2.id.user_ret_new_pass_again)
    ClearableEditText newPassAgain;
    @BindView(R2.id.user_show_phone_num)
    TextView mPhoneNum;
    @BindView(R2.id.user_retrieve_confirm)
    Button mRetrieveConfirm;
    @BindView(R2.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R2.id.verify_code_cut)
    TextView verifyCodeCut;
    /**
     * Created in initData and disposed in onDestroyView; the send-code click assumes it already
     * exists.
     */
    private RxCutDownTime mRxCutDownTime;

    public static ModifyPassFirstLoginFragment newInstance(String phone) {
        ModifyPassFirstLoginFragment fragment = new ModifyPassFirstLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PHONE_NUM, phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R2.id.user_retrieve_confirm, R2.id.verify_code_cut})
    public void onClick(View view) {
        if (view.getId() == R.id.user_retrieve_confirm) {
            if (checkPassWord()) {
                submitModify();
            }
        } else if (view.getId() == R.id.verify_code_cut) {
            if (checkPassWord()) {
                if (TextUtils.isEmpty(newPass.getText().toString())) return;
                if (!TextUtils.equals(newPass.getText(),newPassAgain.getText())) return;
                // Disabled before the request, so further taps cannot send again until
                // onTimeCutComplete enables it.
                verifyCodeCut.setEnabled(false);
                ((ModifyPassActivity)getActivity()).sendVerifyCode();
                // Counts down from 60, and each tick writes the remaining seconds into the button
                // text.
                mRxCutDownTime.startCutDown(60);

            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify;
    }

    @Override
    protected void initData() {
        // Arguments are absent when the fragment is not built through newInstance; the phone line
        // then stays as laid out.
        if (null != getArguments()) {
            mPhoneNum.setText("当前登录手机" + getArguments().getString(PHONE_NUM));
        }
        newPassAgain.addTextChangedListener(this);
        newPass.addTextChangedListener(this);
        etVerifyCode.addTextChangedListener(this);

        mRxCutDownTime = new RxCutDownTime() {
            @Override
            protected void onStartCountDown(Long aLong) {
                verifyCodeCut.setText(aLong + "s后重试");
                verifyCodeCut.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7C));

            }

            @Override
            protected void onTimeCutComplete() {
                verifyCodeCut.setEnabled(true);
                verifyCodeCut.setText(getString(R.string.get_verify_code));
                verifyCodeCut.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            }
        };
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
        // Only the lengths are compared here, so "abc123" against "xyz789" enables the button.
        // Equality is checked later, by checkPassWord, when the button is clicked.
        if (newPassAgain.getText().length() == newPass.getText().length() && etVerifyCode.getText().length() > 0) {
            mRetrieveConfirm.setEnabled(true);
        } else {
            mRetrieveConfirm.setEnabled(false);
        }
    }

    //检验密码
    private boolean checkPassWord() {
        showKeyboard(false);
        String password = newPass.getText().toString();
        String passwordAgain = newPassAgain.getText().toString();
        if (TextUtils.isEmpty(password)) {
            HToast.showShort(getString(R.string.pass_num_can_not_null));
            return false;
        }
        // Requires 6 to 14 letters or digits that are neither all digits nor all letters. For
        // example, "abc123" passes, "123456" and "abcdef" fail, and "abc12" fails on length.
        if (!password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,14}$")) {
            HToast.showShort(getString(R.string.pass_prompt_error));
            return false;
        }
        if (TextUtils.isEmpty(passwordAgain)) {
            HToast.showShort(getString(R.string.pass_num_can_not_null));
            return false;
        }
        if (!TextUtils.equals(password, passwordAgain)) {
            HToast.showShort(getString(R.string.pass_not_equals));
            return false;
        }
        return true;
    }

    //提交修改
    private void submitModify() {
        // The code is checked only here, after the passwords have passed checkPassWord.
        if (TextUtils.isEmpty(etVerifyCode.getText().toString())) {
            HToast.showShort(getString(R.string.verify_code_can_null));
            return;
        }
        ((ModifyPassActivity) getActivity()).modifyPass(newPass.getText().toString(), etVerifyCode.getText().toString());
    }

    @Override
    public void onDestroyView() {
        // Null if initData never ran, hence the check before onDestroy.
        if (null != mRxCutDownTime) {
            mRxCutDownTime.onDestroy();
        }
        super.onDestroyView();
    }
}
