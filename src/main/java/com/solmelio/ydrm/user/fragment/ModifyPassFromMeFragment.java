/*
 * Lets a signed-in user set a new password, confirmed by a verification code, and hands the result
 * to the host ModifyPassActivity. newInstance stores the phone number in the arguments, and
 * initData shows it. Tapping the countdown label validates the passwords, asks the activity to
 * send a code and starts a 60-second countdown. The label stays disabled until onTimeCutComplete
 * restores it. Every edit in the three inputs reruns afterTextChanged, which decides whether the
 * confirm button is enabled. Tapping confirm runs checkPassWord and then modifyConfirm, which
 * passes the password and code to the activity.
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
import butterknife.Unbinder;

import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.user.R;
import com.solmelio.ydrm.user.R2;
import com.solmelio.ydrm.user.activities.ModifyPassActivity;
import com.solmelio.ydrm.user.utils.RxCutDownTime;
import com.solmelio.ydrm.user.widget.ClearableEditText;

/**
 * @Description 修改密码（需验证码）
 */
public class ModifyPassFromMeFragment extends BaseFragment implements TextWatcher {
    /**
     * Bundle key that newInstance writes the phone number under and initData reads it back from.
     */
    private static final String PHONE_NUM = "phone_num";
    /**
     * "user_show_phone_num"控件 用于展示手机号码
     */
    @BindView(R2.id.user_show_phone_num)
    TextView mPhoneNum;
    /**
     * 新密码
     */
    @BindView(R2.id.user_ret_new_pass)
    ClearableEditText newPass;
    /**
     * 确认新密码
     */
    @BindView(R2.id.user_ret_new_pass_again)
    ClearableEditText newPassAgain;
    /**
     * 验证码编辑区域 用于输入验证码
     */
    @BindView(R2.id.et_verify_code)
    EditText verifyCode;
    /**
     * 确定修改按钮
     */
    @BindView(R2.id.user_retrieve_confirm)
    Button confirmBtn;
    /**
     * 倒计时,后面的s不要丢了，这里是秒
     */
    @BindView(R2.id.verify_code_cut)
    TextView verifyCodeCutDown;
    /**
     * "tv_pass_prompt"控件 用于密码提示
     */
    @BindView(R2.id.tv_pass_prompt)
    TextView tvPassPrompt;
    /**
     * Released in onDestroyView only when it is not null.
     */
    Unbinder unbinder;
    /**
     * Countdown length passed to RxCutDownTime.startCutDown each time a code is requested.
     */
    private static final int cutTime = 60;
    /**
     * Rx倒计时工具类
     */
    private RxCutDownTime mRxCutDownTime;

    /**
     * 初始化Fragment，传入手机号码
     */
    public static ModifyPassFromMeFragment newInstance(String phoneNum) {
        ModifyPassFromMeFragment fragment = new ModifyPassFromMeFragment();
        Bundle bundle = new Bundle();
        // Arguments are kept when the fragment is recreated, so the phone number is read from them
        // in initData rather than from a field.
        bundle.putString(PHONE_NUM, phoneNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R2.id.verify_code_cut, R2.id.user_retrieve_confirm})
    public void onClick(View view) {
        // Both bound views share this handler, so the view id picks the branch.
        if (view.getId() == R.id.verify_code_cut) {
            //获取验证码逻辑
            //检查密码
            if (checkPassWord()) {
                // The label is disabled before the request, and a disabled view does not deliver
                // clicks, so only one code is requested until onTimeCutComplete re-enables it. The
                // cast requires the host to be ModifyPassActivity, otherwise a ClassCastException
                // is thrown.
                if ((!TextUtils.isEmpty(newPass.getText().toString())) && TextUtils.equals(newPass.getText(), newPassAgain.getText())) {
                    //验证码置为不能点击状态
                    verifyCodeCutDown.setEnabled(false);
                    //发送验证码
                    ((ModifyPassActivity) getActivity()).sendVerifyCode();
                    //启动倒计时
                    mRxCutDownTime.startCutDown(cutTime);
                }
            }

        } else if (view.getId() == R.id.user_retrieve_confirm) {
            //确认修改按钮，检查密码格式
            if (checkPassWord()) {
                //点击确定修改按钮之后的逻辑,目前是输入完成校验验证码
                modifyConfirm();
            }
        }
    }

    /**
     * 校验密码，若格式正确，返回true，否则返回false
     *
     * @return true/false
     */
    private boolean checkPassWord() {
        // Hides the soft keyboard before validating. The checks below run in order, and only the
        // first failing one shows a toast and returns false.
        showKeyboard(false);
        String newPassStr = newPass.getText().toString();//新密码
        String newPassAgainStr = newPassAgain.getText().toString();//确认新密码
        if (TextUtils.isEmpty(newPassStr) || TextUtils.isEmpty(newPassAgainStr)) {
            HToast.showShort(getString(R.string.pass_num_can_not_null));
            return false;
        } else if (!newPassStr.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,14}$")) {
            HToast.showShort("必须是6~14位字母和数字");
            return false;
        } else if (!newPassStr.equals(newPassAgainStr)) {
            // Only the first field is checked for format; the second must equal it exactly, so
            // 'abc123' against 'abc124' fails here.
            HToast.showShort(getString(R.string.pass_not_equals));
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify;
    }

    @Override
    protected void initData() {
        //初始化展示
        if (getArguments() != null) {
            // Runs only when arguments exist; a missing phone value is appended as the text 'null'
            // by string concatenation.
            mPhoneNum.setText("当前登录手机" + getArguments().getString(PHONE_NUM));
        }
        tvPassPrompt.setText("必须是6~14位字母和数字");
        // All three inputs share this fragment as their TextWatcher, so an edit in any one of them
        // rereads all three in afterTextChanged.
        newPass.addTextChangedListener(this);
        newPassAgain.addTextChangedListener(this);
        verifyCode.addTextChangedListener(this);
        //初始化倒计时工具类
        mRxCutDownTime = new RxCutDownTime() {
            @Override
            protected void onStartCountDown(Long aLong) {
                // Each tick shows the received value followed by 's后重试', so 45 becomes '45s后重试'.
                verifyCodeCutDown.setText(aLong + "s后重试");
                verifyCodeCutDown.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7C));
            }

            @Override
            protected void onTimeCutComplete() {
                //倒计时结束回复原状
                verifyCodeCutDown.setEnabled(true);
                verifyCodeCutDown.setText(getString(R.string.get_verify_code));
                verifyCodeCutDown.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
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
        // The Editable argument is ignored and all three fields are reread. With 'abc123' in both
        // password fields and code '1234', the button is enabled, and deleting one code digit
        // disables it. Two empty password fields also count as equal; checkPassWord then rejects
        // them on click.
        String newPassStr = newPass.getText().toString();//新密码
        String newPassAgainStr = newPassAgain.getText().toString();//确认新密码
        //修改按钮状态，新密码与确认新密码相等,且验证码长度不少于4位
        if ((newPassStr.length() == newPassAgainStr.length()) && TextUtils.equals(newPassStr, newPassAgainStr) &&
                (verifyCode.getText().length() >= 4)) {
            confirmBtn.setEnabled(true);
        } else {
            confirmBtn.setEnabled(false);
        }
    }

    /**
     * 点击确定修改 逻辑
     */
    private void modifyConfirm() {
        //获取密码
        String newPassStr = newPass.getText().toString();
        String newPassAgainStr = newPassAgain.getText().toString();
        // Reached only after checkPassWord succeeded in onClick. The 6 to 14 length bounds here
        // match the regex bounds.
        if (TextUtils.isEmpty(newPassStr) || TextUtils.isEmpty(newPassAgainStr)) {
            HToast.showShort(getString(R.string.pass_num_can_not_null));
        } else if (newPassStr.length() < 6 || newPassStr.length() > 14
                || newPassAgainStr.length() < 6 || newPassAgainStr.length() > 14) {
            HToast.showShort("必须是6~14位字母和数字");
        } else if (!newPassStr.equals(newPassAgainStr)) {
            HToast.showShort(getString(R.string.pass_not_equals));
        } else {
            //验证码
            if (TextUtils.isEmpty(verifyCode.getText())) {
                // An empty code stops here, before anything is sent to the activity.
                HToast.showShort(R.string.verify_code_can_null);
                return;
            }
            //点击确定修改按钮后的逻辑，发送新密码与验证码至服务器
            ((ModifyPassActivity) getActivity()).modifyPass(newPassStr, verifyCode.getText().toString());
        }
    }

    @Override
    public void onDestroyView() {
        // RxCutDownTime.onDestroy runs before super.onDestroyView and before unbinding, while the
        // views its callbacks touch are still bound. The null check covers a view destroyed before
        // initData ran.
        if (mRxCutDownTime != null) {
            mRxCutDownTime.onDestroy();
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
