/*
 * First step of password recovery: collects a phone number, requests a verification code for it,
 * and then asks the host RefoundPassActivity to check the code. Tapping the countdown label
 * validates the number, disables the label, starts a 60-second RxCutDownTime countdown and sends
 * the request. onTimeCutComplete restores the label when the countdown ends. Edits in either input
 * rerun afterTextChanged, which gates the next-step button. That button passes the phone number
 * and the code to checkVerifyCode.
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
import com.solmelio.ydrm.common.utils.StringUtils;
import com.solmelio.ydrm.core.base.BaseFragment;
import com.solmelio.ydrm.user.R;
import com.solmelio.ydrm.user.activities.RefoundPassActivity;
import com.solmelio.ydrm.user.utils.RxCutDownTime;
import com.solmelio.ydrm.user.widget.ClearableEditText;

/**
 * @Description 忘记密码--》（校对验证码）
 */
public class RefoundPassVCodeFragment extends BaseFragment implements TextWatcher {

    /**
     * e.g.获取验证码或即将获取验证码
     */
    @BindView(R.id.verify_code_cut)
    TextView verifyCodeCut;

    /**
     * e.g.手机号码
     */
    @BindView(R.id.user_ref_phone)
    ClearableEditText cePhoneNum;

    /**
     * e.g.验证码
     */
    @BindView(R.id.et_verify_code)
    EditText ceVerifyCode;

    /**
     * e.g.下一步
     */
    @BindView(R.id.user_retrieve_confirm)
    Button mButton;

    /**
     * 倒计时,后面的s不要丢了，这里是秒
     */
    private static final int cutTime = 60;

    /**
     * Rx倒计时工具类
     */
    private RxCutDownTime mRxCutDownTime;

    /**
     * 创建Fragment实例
     */
    public static RefoundPassVCodeFragment newInstance() {
        RefoundPassVCodeFragment fragment = new RefoundPassVCodeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both bound views arrive here, and the view id chooses between requesting a code and moving
     * to the next step.
     */
    @OnClick({R.id.verify_code_cut, R.id.user_retrieve_confirm})
    public void onClick(View view) {
        if (view.getId() == R.id.verify_code_cut) {
            showKeyboard(false);
            //验证码判断逻辑，若手机号码正确，发送验证码，倒计时
            if (TextUtils.isEmpty(cePhoneNum.getText().toString())) {
                // An empty number stops before the format check, so StringUtils.isMobileNO only
                // sees non-empty input.
                HToast.showShort(getString(R.string.phone_num_can_not_null));
                return;
            }

            if (!StringUtils.isMobileNO(cePhoneNum.getText().toString())) {
                HToast.showShort(getString(R.string.input_right_phone_num));
            } else {
                //验证码置为不能点击状态
                verifyCodeCut.setEnabled(false);
                //启动倒计时
                mRxCutDownTime.startCutDown(cutTime);
                // The label is disabled and the countdown started before the request is sent, so
                // taps during the countdown are not delivered. The number is read again from the
                // field for the request.
                if (!TextUtils.isEmpty(cePhoneNum.getText().toString())) {
                    //发送验证码
                    ((RefoundPassActivity) getActivity()).sendVerifyCode(cePhoneNum.getText().toString());
                }
            }
        } else if (view.getId() == R.id.user_retrieve_confirm) {
            showKeyboard(false);
            // Only the code's emptiness is checked here; the phone number is passed as typed, and
            // the code itself is left to the activity's checkVerifyCode.
            if (!TextUtils.isEmpty(ceVerifyCode.getText())) {
                //下一步的逻辑，主要是检验验证码
                ((RefoundPassActivity) getActivity()).checkVerifyCode(
                        cePhoneNum.getText().toString(), ceVerifyCode.getText().toString());
            } else {
                HToast.showShort(getString(R.string.verify_code_can_null));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refound;
    }

    @Override
    protected void initData() {
        //初始化倒计时工具类
        mRxCutDownTime = new RxCutDownTime() {
            @Override
            protected void onStartCountDown(Long aLong) {
                // Each tick shows the received value with an 's后重试' suffix, so 30 becomes
                // '30s后重试', in the color_7C text color.
                verifyCodeCut.setText(aLong + "s后重试");
                verifyCodeCut.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7C));
            }

            @Override
            protected void onTimeCutComplete() {
                //倒计时结束回复原状
                verifyCodeCut.setText(getString(R.string.get_verify_code));
                // Re-enabling the label lets the user request another code once the countdown
                // ends.
                verifyCodeCut.setEnabled(true);
                verifyCodeCut.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            }
        };

        cePhoneNum.addTextChangedListener(this);
        ceVerifyCode.addTextChangedListener(this);
        mButton.setText("下一步");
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
        // Enabled only when the phone input has exactly 11 characters and the code has at least
        // one. A phone entry of 10 or 12 characters keeps the button disabled, as does an empty
        // code.
        if (cePhoneNum.getText().length() == 11 && ceVerifyCode.getText().length() > 0) {
            mButton.setEnabled(true);
        } else {
            mButton.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown helper before the view goes away. The null check covers a view
        // destroyed before initData created the helper.
        if (mRxCutDownTime != null) {
            mRxCutDownTime.onDestroy();
        }
        super.onDestroyView();
    }
}
