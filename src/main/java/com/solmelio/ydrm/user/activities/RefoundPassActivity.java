/*
 * Runs a two-step password reset in one container: first a verification-code fragment, then a
 * new-password fragment. The fragments call sendVerifyCode, checkVerifyCode and changePass on this
 * activity, which forwards them to the presenter. Presenter callbacks show toasts, switch
 * fragments or finish the activity. changePass relies on the phone and code saved by
 * checkVerifyCode.
 */
package com.solmelio.ydrm.user.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.MD5Utils;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.params.user.ModifyUserPassParams;
import com.solmelio.ydrm.dao.model.params.user.SendVerifyCodeParams;
import com.solmelio.ydrm.dao.presenter.user.ModifyPassPresenter;
import com.solmelio.ydrm.dao.wrapper.user.ModifyPassWrapper;
import com.solmelio.ydrm.user.R;
import com.solmelio.ydrm.user.R2;
import com.solmelio.ydrm.user.fragment.RefoundPassFragment;
import com.solmelio.ydrm.user.fragment.RefoundPassVCodeFragment;

public class RefoundPassActivity extends BaseActivity<ModifyPassPresenter> implements ModifyPassWrapper.View {


    /**
     * Saved by checkVerifyCode and reused by changePass; both stay null until a check has been
     * requested.
     */
    private String phoneNum;
    private String code;

    public static void startActivityRefoundPass(Activity activity) {
        Intent intent = new Intent(activity, RefoundPassActivity.class);
        activity.startActivity(intent);
    }

    @OnClick({R2.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_modify;
    }

    @Override
    protected void initData() {
        addFragment(R.id.user_fragment_container, RefoundPassVCodeFragment.newInstance());
    }

    /**
     * Replaces the container contents rather than adding to them, so the code fragment is swapped
     * out for the password fragment.
     */
    public void addFragment() {
        replaceFragment(R.id.user_fragment_container, RefoundPassFragment.newInstance());
    }

    public void sendVerifyCode(String phone) {
        SendVerifyCodeParams params = new SendVerifyCodeParams();
        params.setTelephone(phone);
        presenter.sendVerifyCode(params);

    }

    public void checkVerifyCode(String phone, String vCode) {
        this.phoneNum = phone;
        this.code = vCode;
        // Passes the saved fields, so the later password change sends exactly the phone and code
        // that were checked.
        presenter.checkVerifyCode(phoneNum, code);
    }

    public void changePass(String password) {
        ModifyUserPassParams params = new ModifyUserPassParams();
        params.setTelephone(phoneNum);
        // Only the MD5 hash of the password is sent; the phone and code come from the earlier
        // verification step.
        params.setPassword(MD5Utils.getMD5(password));
        params.setCode(code);
        presenter.modifyPassWord(params);
    }

    //回调
    @Override
    public void modifyPassWordSuccess() {
        HToast.showShort("修改成功");
        finish();
    }

    @Override
    public void sendVerifyCodeSuccess() {
        HToast.showShort(getString(R.string.send_phone_success));
    }


    /**
     * Called when a code check succeeds; in this activity it is the only caller of addFragment, so
     * it is the only way to reach the password step.
     */
    @Override
    public void checkVerifyCode() {
        addFragment();
    }

    @Override
    public void setPresenter(ModifyPassWrapper.Presenter presenter) {
        this.presenter = (ModifyPassPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> module, int errorCode, String errorMsg) {
        HToast.showShort(errorMsg);
    }

}
