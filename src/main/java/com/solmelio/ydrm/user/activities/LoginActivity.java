/*
 * Drives the sign-in screen: the user enters an 11-digit phone number and a password of six or
 * more characters, drags the slider to the end and ticks the terms box before the button submits
 * an MD5-hashed password through UserLoginPresenter. On success the returned LoginBean is merged
 * with the cached one, saved to UserCache, used for the NetEase IM login and then for a
 * first-login check whose reply fills in profile fields. That reply decides the next screen: a
 * forced password change, the fingerprint setup screen or the main screen. The fingerprint icon
 * appears only when the cached user already holds biometric cipher data.
 */
package com.solmelio.ydrm.user.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.solmelio.ydrm.common.base.BaseApplication;
import com.solmelio.ydrm.common.http.logic.BaseLogic;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.common.utils.MD5Utils;
import com.solmelio.ydrm.common.utils.SPUtils;
import com.solmelio.ydrm.common.utils.StringUtils;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.common.widget.CommonShowDialog;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.dao.logic.user.UserLoginLogic;
import com.solmelio.ydrm.dao.model.params.user.CheckFirstLoginParams;
import com.solmelio.ydrm.dao.model.params.user.UserLoginParams;
import com.solmelio.ydrm.dao.model.response.user.CheckFirstLoginReponse;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.presenter.user.UserLoginPresenter;
import com.solmelio.ydrm.dao.utils.UserCache;
import com.solmelio.ydrm.dao.wrapper.user.UserLoginWrapper;
import com.solmelio.ydrm.user.R;
import com.solmelio.ydrm.user.R2;
import com.solmelio.ydrm.user.utils.FingerLoginUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

/**
 * 登录页面
 */
@Route(path = "/user/LoginActivity")
public class LoginActivity extends BaseActivity<UserLoginPresenter> implements
        TextWatcher,
        SeekBar.OnSeekBarChangeListener,
        UserLoginWrapper.View, FingerLoginUtils.FingerLoginListener {
    @BindView(R2.id.user_login_finger_print)
    ImageView mFingerPrintImageView;

    @BindView(R2.id.ic_clear_phone)
    ImageView ivClear;

    @BindView(R2.id.ic_clear_pass)
    ImageView ivPassClear;

    @BindView(R2.id.user_phone)
    EditText mUserNum;

    @BindView(R2.id.user_pass)
    EditText mUserPass;

    @BindView(R2.id.user_login_btn)
    Button mUserLoginBtn;

    @BindView(R2.id.sb_default)
    SeekBar mSeekBar;

    @BindView(R2.id.tv_seekbar_status)
    TextView mSeekShow;

    @BindView(R2.id.login_prompt)
    TextView mLoginPrompt;

    @BindView(R2.id.iv_header_img)
    ImageView headerImg;

    @BindView(R2.id.iv_done_finger)
    ImageView mSeekBarDone;

    @BindView(R2.id.tv_privacy_agreement)
    TextView mTvPrivacy;

    @BindView(R2.id.tv_selected)
    TextView mTvSelected;

    @BindView(R2.id.tv_user_terms)
    TextView mTvTerm;

    /**
     * Mirrors the stored "agree_user_terms" flag at start-up. That flag is set to true once the
     * first-login check succeeds.
     */
    private boolean agreeTerms;

    /**
     * 上次的手机号
     */
    private String lastPhone;

    /**
     * The permission request subscription is kept so that onDestroy can dispose it if it is still
     * running.
     */
    private RxPermissions mRxPermissions;
    private Disposable mDisposable;

    /**
     * Starts as the cached user from the previous session, or null. After a successful login it
     * holds the merged bean that is written back to UserCache.
     */
    private LoginBean mLoginBean;
    /**
     * Set only by login(). It stays null when a login is started from the fingerprint path, and
     * handleLoginSuccess then falls back to the cached phone.
     */
    private String phoneNumStr;
    /**
     * MD5 hash of the typed password, not the plain text. It is copied into the saved LoginBean,
     * and openSuccess later reuses that saved value.
     */
    private String passWord;
    private FingerLoginUtils mUtils;
    private String userId;

    private int fingerReloadCount = 0;

    /**
     * Finishes the calling activity, so Back from the login screen does not return to it.
     */
    public static void startLoginActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    @OnClick({R2.id.user_login_retrieve_pass, R2.id.user_login_btn,
            R2.id.user_login_finger_print,
            R2.id.ic_clear_phone, R2.id.ic_clear_pass, R2.id.tv_user_terms,
            R2.id.tv_privacy_agreement, R2.id.tv_selected})
    void onClick(View view) {
        // The view id is compared against R ids, while the annotation uses R2 ids. The two sets
        // refer to the same views.
        int viewId = view.getId();
        if (viewId == R.id.user_login_retrieve_pass) {
            resetSeekBar();
            RefoundPassActivity.startActivityRefoundPass(this);
        } else if (viewId == R.id.user_login_btn) {
            // The button is disabled first, so a second tap cannot send a duplicate request. Each
            // early exit here turns it back on, and handleError turns it back on after a failed
            // request.
            mUserLoginBtn.setEnabled(false);
            // 100 is the slider's end value. onStopTrackingTouch snaps any release at 80 or more
            // to exactly 100.
            if (mSeekBar.getProgress() != 100) {
                mUserLoginBtn.setEnabled(true);
                HToast.showShort("请先通过验证");
                return;
            }

            if (!mTvSelected.isSelected()) {
                mUserLoginBtn.setEnabled(true);
                HToast.showShort("请阅读并勾选隐私协议和用户条款");
                return;
            }

            login();
        } else if (viewId == R.id.user_login_finger_print) {
            showFingerPrintDialog();
        } else if (viewId == R.id.ic_clear_phone) {
            mUserNum.setText("");
            mUserNum.requestFocus();
        } else if (viewId == R.id.ic_clear_pass) {
            mUserPass.setText("");
            mUserPass.requestFocus();
        } else if (viewId == R.id.tv_user_terms) {
            ARouter.getInstance().build("/user/uarActivity")
                    .withString("title", getString(R.string.user_terms))
                    .withString("web_url", "https://api.example/html/agreement.html").navigation();
        } else if (viewId == R.id.tv_privacy_agreement) {
            ARouter.getInstance().build("/user/uarActivity")
                    .withString("title", getString(R.string.user_privacy_agreement))
                    .withString("web_url", "https://api.example/html/privacyStatement.html").navigation();
        } else if (viewId == R.id.tv_selected) {
            // Toggles the terms checkbox. Its selected state is the only thing the login button
            // checks. The stored "agree_user_terms" flag only sets its initial state.
            if (mTvSelected.isSelected()) {
                mTvSelected.setSelected(false);
            } else {
                mTvSelected.setSelected(true);
            }
        }
    }

    @Override
    protected int getContentView() {
        // Status bar colouring needs API 23. SYSTEM_UI_FLAG_VISIBLE clears any light-status-bar
        // flag, so the icons draw light on the blue bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.blue_27296E));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        return R.layout.activity_login;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent() calls see the newest launch.
        setIntent(intent);

    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // Closes every other open activity, so the login screen is the only one left, for example
        // after a logout.
        BaseApplication.instance().closeOtherActivity(this);
        if (null == presenter) {
            presenter = new UserLoginPresenter(mContext, this);
        }

        mUtils = new FingerLoginUtils(this, getSupportFragmentManager());

        // The agreement state survives restarts. It is written as true in handleCheckFirstPass
        // after a successful login.
        agreeTerms = SPUtils.getSharedBooleanData(Utils.getContext(), "agree_user_terms");
        mTvSelected.setSelected(agreeTerms);


        //请求权限
        requestPermission();

        //seekbar拖动监听
        mSeekBar.setOnSeekBarChangeListener(this);
        // Removes the SeekBar's default padding, so the thumb can travel to both edges of the
        // track.
        mSeekBar.setPadding(0, 0, 0, 0);

        //输入框监听
        mUserPass.addTextChangedListener(this);
        mUserNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanUserLogin();
            }
        });
        mUserPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivPassClear.setVisibility(View.VISIBLE);
                } else {
                    ivPassClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanUserLogin();
            }
        });

        //显示上次登录的手机号
        mLoginBean = UserCache.getInstance().getUserInfo();
        // The last phone number is prefilled only when a cached user has a phone and
        // "FIRST_INSTALL" is true. handleLoginSuccess writes that flag, so the field stays empty
        // until one login has succeeded on this install.
        if (mLoginBean != null && !TextUtils.isEmpty(mLoginBean.getPhone()) &&
                SPUtils.getSharedBooleanData(mContext, "FIRST_INSTALL")) {
            mUserNum.setText(mLoginBean.getPhone());
            userId = mLoginBean.getUserId();
            // lastPhone is compared with the newly entered number in handleCheckFirstPass. That
            // comparison decides whether the fingerprint setup screen is offered.
            lastPhone = mLoginBean.getPhone();
            mUserPass.requestFocus();
        }

        judgeIsSupportFingerPrint();
    }


    /**
     * 此处，刚打开登录时，需要判断
     * 此手机是否支持了指纹，是否有录入手指，是否是我上次登录录入的手指，生物ID是否有效在
     */
    private void judgeIsSupportFingerPrint() {

        // All three conditions must hold: a cached cipher IV exists from an earlier fingerprint
        // binding, the helper reports support, and the device runs API 23 or higher. A missing
        // cached user or an empty IV hides the icon.
        if (mLoginBean != null && !TextUtils.isEmpty(mLoginBean.getCipherIv()) && mUtils.isSupport() &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mFingerPrintImageView.setVisibility(View.VISIBLE);
        } else {
            mFingerPrintImageView.setVisibility(View.GONE);
        }
    }

    /**
     * 弹出指纹验证
     */
    private void showFingerPrintDialog() {
        // If the biometric prompt is not enabled, the tap does nothing and shows no message.
        if (mUtils.isBiometricPromptEnable()) {
            mUtils.fingerLogin(this);
        }
    }

    /**
     * 开始登录
     */
    private void login() {
        phoneNumStr = mUserNum.getText().toString();
        if (TextUtils.isEmpty(phoneNumStr)) {
            HToast.showShort(getString(R.string.phone_num_can_not_null));
            return;
        }
        // The length check rejects anything other than 11 characters before the stricter
        // StringUtils pattern runs. For example, a 10-digit input fails here without a pattern
        // check.
        if (phoneNumStr.length() != 11 || !StringUtils.isMobileNO(phoneNumStr)) {
            HToast.showShort(getString(R.string.input_right_phone_num));
            return;
        }

        if (TextUtils.isEmpty(mUserPass.getText())) {
            HToast.showShort(getString(R.string.pass_num_can_not_null));
            return;
        }

        // The minimum of six characters matches the "> 5" rule in checkCanUserLogin.
        if (mUserPass.getText().toString().length() < 6) {
            HToast.showShort(getString(R.string.pass_prompt));
            return;
        }

        //MD5加密
        passWord = MD5Utils.getMD5(mUserPass.getText().toString());
        userLogin(phoneNumStr, passWord, true);
    }

    /**
     * 登录动作
     *
     * @param phoneTrim
     * @param flag
     */
    private void userLogin(String phoneTrim, String pass, boolean flag) {
        UserLoginParams params = new UserLoginParams();
        params.setTelephone(phoneTrim);
        params.setPassword(pass);
        // Every caller in this class passes true.
        params.setFlag(flag);
        presenter.login(params);
    }

    /**
     * 请求必要的权限
     */
    private void requestPermission() {
        mRxPermissions = new RxPermissions(this);
        mDisposable = mRxPermissions
                .request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // 授权结果不作处理
                .subscribe(isAllowed -> isAllowed.booleanValue());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        checkCanUserLogin();
    }

    /**
     * 检查是否可以正常登录
     */
    private void checkCanUserLogin() {
        // Example: a 10-digit number, or a 5-character password, or a slider at 99 each keeps the
        // button disabled. It enables only with exactly 11 characters, at least 6 password
        // characters and progress 100. The terms checkbox is checked separately on click.
        boolean canLogin = mUserNum.getText().length() == 11
                && mUserPass.getText().toString().length() > 5
                && mSeekBar.getProgress() == 100;
        mUserLoginBtn.setEnabled(canLogin);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Reaching 100 locks the slider, so it cannot be dragged back. Only resetSeekBar
        // re-enables it and sets progress to 0.
        if (mSeekBar.getProgress() == 100) {
            mSeekBar.setEnabled(false);
            mSeekShow.setText("验证通过");
            showKeyboard(false);
            checkCanUserLogin();
            mSeekBarDone.setVisibility(View.VISIBLE);
        } else {
            mSeekBarDone.setVisibility(View.GONE);
            mSeekBar.setEnabled(true);
            mSeekShow.setText("向右滑动验证");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        //拖动到80%以上视为滑到底，否则回到起点
        if (mSeekBar.getProgress() >= 80) {
            mSeekBar.setProgress(100);
        } else {
            mSeekBar.setProgress(0);
        }
    }

    @Override
    public void setPresenter(UserLoginWrapper.Presenter presenter) {
        this.presenter = (UserLoginPresenter) presenter;
    }

    /**
     * 登录成功回调
     *
     * @param loginBean
     */
    @Override
    public void handleLoginSuccess(LoginBean loginBean) {

        //标记是否是初始化安装后的第一次登录
        SPUtils.setSharedBooleanData(mContext, "FIRST_INSTALL", true);

        //登陆成功后储存当前版本号
        SPUtils.setSharedStringData(mContext, "app_version",
                Utils.getVersionName(mContext));

        // Merges the previous session's data into the new bean. If the phone differs from the
        // cached one, the cached cipher IV is cleared first, so a fingerprint bound to another
        // account is not carried over.
        if (mLoginBean != null) {
            if (!TextUtils.isEmpty(phoneNumStr)) {
                //判断是不是上次登录的用户是不是当前登录的用户，如果不是需要清除生物信息
                if (!TextUtils.isEmpty(mLoginBean.getPhone())) {
                    if (mLoginBean.getPhone() != null && !TextUtils.equals(mLoginBean.getPhone(), phoneNumStr)) {
                        mLoginBean.setCipherIv("");
                    }
                }
                mLoginBean.setPhone(phoneNumStr);
            } else {
                if (!TextUtils.isEmpty(mLoginBean.getPhone())) {
                    loginBean.setPhone(mLoginBean.getPhone());
                }
            }

            if (!TextUtils.isEmpty(mLoginBean.getPassWord())) {
                loginBean.setPassWord(mLoginBean.getPassWord());
            }

            if (!TextUtils.isEmpty(mLoginBean.getCipherIv())) {
                loginBean.setCipherIv(mLoginBean.getCipherIv());
            }
        }

        // Values from this session's form override anything copied from the cache. This is the
        // second overwrite step.
        if (!TextUtils.isEmpty(phoneNumStr)) {
            loginBean.setPhone(phoneNumStr);
        }

        if (!TextUtils.isEmpty(passWord)) {
            loginBean.setPassWord(passWord);
        }

        mLoginBean = loginBean;
        // Shifts the stored timestamp by the token lifetime minus one hour. For example, expires =
        // 7200 adds (7200 − 3600) × 1000 = 3,600,000 to the timestamp.
        mLoginBean.setTimestamp(loginBean.getTimestamp()
                + (loginBean.getExpires() - 3600L) * 1000L);
        // The merged bean is cached before the IM login and the first-login request.
        // handleCheckFirstPass then adds to the same mLoginBean and saves it again.
        UserCache.getInstance().setUserInfo(mLoginBean);

        // 云信im登录
        NIMClient.getService(AuthService.class)
                .login(new LoginInfo(loginBean.getUserId(), loginBean.getImToken()))
                .setCallback(
                        new RequestCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                // The UIKit account is set only when the IM login succeeds. A
                                // failure or exception is only logged and does not block the app
                                // login.
                                NimUIKit.setAccount(loginBean.getUserId());
                            }

                            @Override
                            public void onFailed(int i) {
                                Logger.e("网易IM登录失败----" + i);
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                Logger.e(throwable.getMessage());
                            }
                        });
        // The phone used here comes from the merged bean, so it is filled in even when phoneNumStr
        // is empty.
        checkFirstLogin(mLoginBean.getPhone());
    }

    /**
     * 检查是否是第一次登录
     */
    private void checkFirstLogin(String phoneNumStr) {
        CheckFirstLoginParams params = new CheckFirstLoginParams();
        params.setTelephone(phoneNumStr);
        presenter.checkFirstPass(params);
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int code, String msg) {
        // Only errors from UserLoginLogic get the toast or lock-dialog treatment. Errors from
        // other logic classes still re-enable the login button.
        if (UserLoginLogic.class.getName().equalsIgnoreCase(tClass.getName())) {
            // A 403 whose message starts with the wrong-password prefix gets a plain toast. Any
            // other 403 message is treated as an account lock and shown in a dialog.
            if (code == 403) {
                if (msg.startsWith("密码错误")) {
                    HToast.showShort(msg);
                } else {
                    showUserLockDialog(msg);
                }
            } else {
                HToast.showShort(msg);
            }
        }
        mUserLoginBtn.setEnabled(true);
    }

    /**
     * 是否第一次密码登录回调
     *
     * @param result
     */
    @Override
    public void handleCheckFirstPass(CheckFirstLoginReponse result) {
        SPUtils.setSharedBooleanData(mContext, "agree_user_terms", true);
        // getDept() is called without a null check, unlike getSiteInfo() and getOperation() below.
        mLoginBean.setLesseeId(result.getDept().getLesseeId());
        mLoginBean.setIsReporter(result.getIsReporter());
        mLoginBean.setIsReporterAdmin(result.getIsReporterAdmin());
        mLoginBean.setUserName(result.getUserName());
        mLoginBean.setHeadimg(result.getHeadimg());
        if (result.getSiteInfo() != null) {
            mLoginBean.setSiteId(result.getSiteInfo().getId());
        }
        if (result.getOperation() != null) {
            mLoginBean.setIsNewMedia(result.getOperation().getIsNewMedia());
            mLoginBean.setIsRmcb(result.getOperation().getIsRmcb());
        }
        UserCache.getInstance().setUserInfo(mLoginBean);

        //state==0首次登录 1非首次登录
        if (result.getState() == 0) {
            SPUtils.setSharedBooleanData(mContext, "CHANGE_PASSWORK", false);
            resetSeekBar();
            ModifyPassActivity.startActivityFirstLogin(LoginActivity.this, phoneNumStr);
        } else {
            SPUtils.setSharedBooleanData(mContext, "CHANGE_PASSWORK", true);
            /**如果是第一次登录 需要判断设备是否支持指纹模块，如果不支持，不弹框*/
            if (TextUtils.isEmpty(mLoginBean.getUserId())){
                if(mUtils != null && mUtils.isHardwareDetected() && mUtils.isSupport()){
                    OpenFingerSettingActivity.startOpenFingerSettingActivity(this);
                }else{
                    startMainActivity();
                }
            }else {
                // The same phone as last time, or a login without a typed phone, goes straight to
                // the main screen when fingerprint hardware exists. A different user on a
                // supported device is offered the fingerprint setup screen.
                if ((TextUtils.equals(phoneNumStr, lastPhone) || TextUtils.isEmpty(phoneNumStr)) && mUtils != null && mUtils.isHardwareDetected()) {
                    startMainActivity();
                } else if (mUtils != null && mUtils.isSupport()) {
                    OpenFingerSettingActivity.startOpenFingerSettingActivity(this);
                } else {
                    startMainActivity();
                }
            }
            // Every non-first-login branch ends by closing the login screen.
            finish();
        }
    }

    private void startMainActivity() {
        ARouter.getInstance().build("/main/MainActivity").navigation();
    }

    /**
     * 重置
     */
    private void resetSeekBar() {
        mSeekBar.setProgress(0);
        mSeekBar.setEnabled(true);
        // Clearing the password also triggers the text watchers, which disable the login button
        // again.
        mUserPass.setText("");
    }

    /**
     * 当用户被锁的时候进行弹窗提示
     */
    private void showUserLockDialog(String msg) {
        CommonShowDialog showDialog = new CommonShowDialog(LoginActivity.this);
        showDialog.setTitle(getString(R.string.string_prompt));
        showDialog.setContent(msg);
        // Confirming the dialog takes no action beyond what CommonShowDialog does itself.
        showDialog.setOnConfirmListener(() -> {
        });
        showDialog.showPopupWindow();
    }

    /**
     * 绑定生物信息成功
     *
     * @param cipherIvStr
     */
    @Override
    public void openSuccess(String cipherIvStr) {
        //绑定指纹成功后，就进行登录
        userLogin(UserCache.getInstance().getUserInfo().getPhone(),
                UserCache.getInstance().getUserInfo().getPassWord(),
                true);
    }

    @Override
    public void failure(String errorMsg) {
        HToast.showShort("验证失败，请重试");
    }

    @Override
    protected void onDestroy() {
        // Disposing ends the permission subscription, so no result arrives after the activity is
        // gone.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onDestroy();
    }
}
