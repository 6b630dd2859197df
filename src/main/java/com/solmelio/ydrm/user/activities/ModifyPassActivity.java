/*
 * Hosts one of two password-change fragments, chosen by the integer "source" extra: the
 * first-login fragment, or the from-profile fragment used for MODIFY_PASS and for any other value.
 * It holds the target phone number. It offers modifyPass and sendVerifyCode, which build request
 * parameters and pass them to ModifyPassPresenter. The presenter reports back through the success
 * and error callbacks, and a successful change closes the screen.
 */
package com.solmelio.ydrm.user.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.MD5Utils;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.model.params.user.ModifyUserPassParams;
import com.solmelio.ydrm.dao.model.params.user.SendVerifyCodeParams;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.presenter.user.ModifyPassPresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.user.ModifyPassWrapper;
import com.solmelio.ydrm.user.R;
import com.solmelio.ydrm.user.R2;
import com.solmelio.ydrm.user.fragment.ModifyPassFirstLoginFragment;
import com.solmelio.ydrm.user.fragment.ModifyPassFromMeFragment;

/**
 * 修改密码
 */
@Route(path = "/user/ModifyPassActivity")
public class ModifyPassActivity extends BaseActivity<ModifyPassPresenter> implements ModifyPassWrapper.View {

    /**
     * The source codes are 1 and 3. A missing extra reads as 0 and falls to the default branch.
     */
    private static final int FIRST_LOGIN = 1;
    private static final int MODIFY_PASS = 3;
    private static final String SOURCE = "source";
    int source;
    String phoneNum;

    public static void startActivityFirstLogin(Activity activity, String phoneNum) {
        Intent intent = new Intent(activity, ModifyPassActivity.class);
        intent.putExtra("phone_num", phoneNum);
        intent.putExtra(SOURCE, FIRST_LOGIN);
        // Both starters use request code 10002. The caller can only tell the two flows apart by
        // the source extra, not by the request code.
        activity.startActivityForResult(intent, 10002);
    }

    public static void startActivityModifyPass(Activity activity, String phoneNum) {
        Intent intent = new Intent(activity, ModifyPassActivity.class);
        intent.putExtra("phone_num", phoneNum);
        intent.putExtra(SOURCE, MODIFY_PASS);
        activity.startActivityForResult(intent, 10002);
    }



    @OnClick({R2.id.iv_back})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_modify;
    }

    @Override
    protected void initData() {
        // Fills any ARouter-injected fields before the intent extras are read. This matters when
        // the screen is opened by route path instead of these starters.
        ARouter.getInstance().inject(this);
        if (getIntent() != null) {
            phoneNum = getIntent().getStringExtra("phone_num");
            source = getIntent().getIntExtra(SOURCE, 0);
        }
        switch (source) {
            case FIRST_LOGIN:
                addFragment(R.id.user_fragment_container, ModifyPassFirstLoginFragment.newInstance(phoneNum));
                break;
            case MODIFY_PASS:
                addFragment(R.id.user_fragment_container, ModifyPassFromMeFragment.newInstance(phoneNum));
                break;
            // Reached when opened without a valid source, for example through the route path. The
            // phone then comes from the cached user, and info is dereferenced without a null
            // check.
            default:
                LoginBean info = UserCache.getInstance().getUserInfo();
                phoneNum = info.getPhone();
                addFragment(R.id.user_fragment_container, ModifyPassFromMeFragment.newInstance(phoneNum));
                break;
        }
    }

    public void modifyPass(String surePass, String code) {
        // Both requests are skipped silently when no phone number is known.
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        ModifyUserPassParams params = new ModifyUserPassParams();
        params.setTelephone(phoneNum);
        // The new password is sent as an MD5 digest, the same form LoginActivity sends at login.
        params.setPassword(MD5Utils.getMD5(surePass));
        params.setCode(code);
        presenter.modifyPassWord(params);
    }

    public void sendVerifyCode() {
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        SendVerifyCodeParams params = new SendVerifyCodeParams();
        params.setTelephone(phoneNum);
        presenter.sendVerifyCode(params);
    }

    @Override
    public void modifyPassWordSuccess() {
        HToast.showShort(getString(R.string.modify_success));
        finish();
    }

    @Override
    public void sendVerifyCodeSuccess() {
        HToast.showShort(getString(R.string.send_success));
    }

    @Override
    public void checkVerifyCode() {

    }

    @Override
    public void setPresenter(ModifyPassWrapper.Presenter presenter) {
        this.presenter = (ModifyPassPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clz, int code, String msg) {
        // Every presenter error is shown as a toast, whatever the logic class or code.
        HToast.showShort(msg);
    }

}
