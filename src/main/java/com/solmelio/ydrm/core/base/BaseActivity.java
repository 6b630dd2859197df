/*
 * Base for the app's screens. onCreate registers the activity with the application, styles the
 * window and builds the presenter by reflection. It then inflates activity_base and places the
 * subclass layout from getContentView inside its rl_content area before ButterKnife binding and
 * initData run. Header helpers reveal the shared toolbar views, permission checks funnel into the
 * onGranted and onDenied hooks, and addFragment and replaceFragment track the current fragment in
 * mFragment. onDestroy undoes the setup: it unbinds views, unregisters from the application and
 * stops the presenter.
 */
package com.solmelio.ydrm.core.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solmelio.ydrm.common.base.BaseApplication;
import com.solmelio.ydrm.common.base.FragmentBackHandlerHelper;
import com.solmelio.ydrm.common.utils.DoubleClickUtils;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.common.utils.ResourceUtil;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.common.widget.EmptyLayout;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.utils.ReflectUtils;
import com.solmelio.ydrm.dao.presenter.BasePresenter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * T is the presenter type; startPresenter builds it from a constructor that takes the context and
 * this activity.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    // ButterKnife
    private Unbinder mUnBinder;
    /**
     * Both mContext and activity refer to this instance once onCreate has set them; until then
     * they are null.
     */
    protected Context mContext;
    /**
     * Stays null if reflective construction fails; onDestroy checks for that.
     */
    public T presenter;
    protected RelativeLayout rlContent;
    protected EmptyLayout emptyView;
    protected Activity activity;
    /**
     * The header views are looked up only by initFindViewById, which each header helper calls, so
     * they stay null on screens that never set a header.
     */
    protected TextView leftTv;
    protected ImageButton leftBtn;
    protected TextView titleTv;
    protected TextView rightTv;
    protected TextView rightTv2;
    protected ImageButton rightBtn;
    protected Toolbar toolbar;
    protected View line;
    /**
     * Paging defaults for subclasses; nothing in this class reads or changes them.
     */
    protected int pageNo = 1;
    protected int pageSize = 15;
    /**
     * The fragment most recently shown through addFragment or replaceFragment; addFragment hides
     * it before showing the next one.
     */
    private  Fragment mFragment;
    private View rootView;
    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // Logs the concrete class name under the literal tag "TAG", not under the TAG field.
        Log.d("TAG", getClass().getSimpleName());
        // 避免当进行Activity重建的时候造成的Fragment重复、重叠的问题
        if (bundle != null) {
            bundle.remove("android:support:fragments");
        }
        // super.onCreate runs after the saved fragments key is removed, so no fragments are
        // restored from the bundle.
        super.onCreate(bundle);
        mContext = this;
        activity = this;
        // Paired with removeActivity in onDestroy.
        BaseApplication.instance().addActivity(this);
        if (fullScreen()) {
            // A window feature must be requested before any content view is set, which is why this
            // comes ahead of setContentView below.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // 取消透明状态栏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 允许绘制系统栏背景
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.theme_color));
                // When the theme colour is light, the status bar icons are switched to dark so
                // they stay readable.
                if (ResourceUtil.isLightColor(getWindow().getStatusBarColor())) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
        // The header is handled by the toolbar views found in initFindViewById, so any action bar
        // from the theme is hidden.
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        //初始化调用子类的presenter
        startPresenter();
        // Inflated with no parent; setContentView makes it the window content, and the subclass
        // layout then goes inside its rl_content.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.activity_base, null);
        setContentView(rootView);
        // The presenter is built before this call, and this call ends in initData, so the
        // presenter exists (when reflection succeeded) by the time initData runs.
        setContentView();
    }

    /**
     * 解决App被回收后重启时,碎片重叠的bug
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Each header helper calls this, so the fields are looked up again every time; an id absent
     * from the layout leaves its field null.
     */
    protected void initFindViewById() {
        leftTv = findViewById(R.id.left_tv);
        leftBtn = findViewById(R.id.left_btn);
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        rightTv2 = findViewById(R.id.right_tv2);
        rightBtn = findViewById(R.id.right_btn);
        toolbar = findViewById(R.id.toolbar);
        line = findViewById(R.id.v_line);
    }

    /**
     * Must run after activity_base is set, because rl_content and empty_view are looked up in it;
     * the subclass layout is added filling rl_content.
     */
    private void setContentView() {
        rlContent = findViewById(R.id.rl_content);
        emptyView = findViewById(R.id.empty_view);
        View view = LayoutInflater.from(mContext).inflate(getContentView(), null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rlContent.addView(view, layoutParams);
        // Binding comes after the subclass layout is attached, so its annotated views can be
        // found; the Unbinder is released in onDestroy.
        mUnBinder = ButterKnife.bind(this);
        // initData is the last step, so subclasses can use bound views and the presenter there.
        initData();
    }

    /**
     * 加载布局文件
     *
     * @return 布局id
     */
    protected abstract int getContentView();

    /**
     * 初始化 子类视图
     */
    protected abstract void initData();

    /**
     * A zero image id or an empty title leaves that view untouched, keeping its layout visibility,
     * while the toolbar and divider line are always shown; the other header variants follow the
     * same rule.
     */
    protected void setHeader(int leftImg, String title, int rightImg) {
        initFindViewById();
        if (leftImg != 0) {
            leftBtn.setImageResource(leftImg);
            leftBtn.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        }
        if (rightImg != 0) {
            rightBtn.setImageResource(rightImg);
            rightBtn.setVisibility(View.VISIBLE);
        }
        toolbar.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
    }

    protected void setHeader(int leftImg, String title, String rightTitle) {
        initFindViewById();
        if (leftImg != 0) {
            leftBtn.setImageResource(leftImg);
            leftBtn.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(rightTitle)) {
            rightTv.setText(rightTitle);
            rightTv.setVisibility(View.VISIBLE);
        }
        toolbar.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
    }

    /**
     * Resolves the title resource and delegates to the image-based variant.
     */
    protected void setHeader(int leftImg, int title, int rightImg) {
        setHeader(leftImg, getString(title), rightImg);
    }

    /**
     * Both the title and the third argument are resolved with getString, so rightImg must name a
     * string resource; it becomes the right-hand text.
     */
    protected void setHeaderTopic(int leftImg, int title, int rightImg) {
        setHeader(leftImg, getString(title), getString(rightImg));
    }


    /**
     * Text-only header: sets the left and right text views and leaves the image buttons and the
     * title as they are.
     */
    protected void setHeaderText(String leftTitle, String rightTitle) {
        initFindViewById();
        if (!TextUtils.isEmpty(leftTitle)) {
            leftTv.setText(leftTitle);
            leftTv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(rightTitle)) {
            rightTv.setText(rightTitle);
            rightTv.setVisibility(View.VISIBLE);
        }
        toolbar.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
    }

    /**
     * Left image plus right text, with no title.
     */
    protected void setHeader(int leftImg, String rightTitle) {
        initFindViewById();
        if (leftImg != 0) {
            leftBtn.setImageResource(leftImg);
            leftBtn.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(rightTitle)) {
            rightTv.setText(rightTitle);
            rightTv.setVisibility(View.VISIBLE);
        }
        toolbar.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
    }

    /**
     * Sets or clears a MIUI window flag through reflection. It returns true only when the class,
     * the field and setExtraFlags are all found and the call succeeds. Any exception, such as the
     * class not existing, yields false.
     */
    private static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes a value and a mask: passing the flag as both sets it, and
                // passing 0 with the flag as mask clears only that bit.
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    @Keep
    private void startPresenter() {
        // The constructor is found from the subclass type and must accept the context and this
        // activity, as passed to newInstance below.
        try {
            Constructor<T> constructor = ReflectUtils.reflectConstructor(getClass());
            // On a null constructor, or on any exception below, the presenter stays null and the
            // screen still loads.
            if (constructor == null) {
                Logger.e("BaseActivity reflect constructor error");
                return;
            }
            presenter = constructor.newInstance(mContext, this);
            // start runs before any layout has been inflated.
            presenter.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断权限
     */
    public boolean hasPermission(String... permissions) {
        // An empty request counts as not granted; otherwise every permission must pass, and the
        // first denied one returns false.
        if (permissions == null || permissions.length <= 0) {
            return false;
        }
        for (String permission : permissions) {
            // The check uses the application context from Utils rather than this activity.
            if (ContextCompat.checkSelfPermission(Utils.getContext(), permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the varargs into a list and delegates to the list version.
     */
    public void checkPermission(String... permissions) {
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            permissionList.add(permission);
        }
        checkPermission(permissionList);
    }

    /**
     * 检查权限
     *
     * @param permissions 权限组
     */
    public void checkPermission(List<String> permissions) {
        // An empty request calls neither onGranted nor the permission dialog.
        if (permissions == null || permissions.isEmpty()) {
            return;
        }
        // 低于android6.0版本 不需要手动申请权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onGranted();
            return;
        }
        // Only permissions not yet granted are requested; if all are already granted, onGranted
        // runs at once with no dialog.
        List<String> deniedPermission = new ArrayList<>();
        for (String permission : permissions) {
            // 判断单个权限是否已被授权
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                deniedPermission.add(permission);
            }
        }
        // 请求授权集合中未被授权的权限
        if (deniedPermission.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Requests use code 1001, and the outcome arrives in onRequestPermissionsResult.
                requestPermissions(deniedPermission.toArray(new String[deniedPermission.size()]), 1001);
            }
        } else {
            onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // requestCode is not compared, so any result delivered here reaches the hooks; an empty
        // result array calls neither hook.
        if (grantResults.length > 0) {
            List<String> deniedPermission = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                String permission = permissions[i];

                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    deniedPermission.add(permission);
                }
            }

            // For example, results of camera granted and storage denied pass only storage to
            // onDenied; onGranted fires only when nothing was denied.
            if (deniedPermission.isEmpty()) {
                onGranted();
            } else {
                onDenied(deniedPermission);
            }
        }
    }

    private void showAudioPlayer() {
    }

    /**
     * Hook for subclasses, called once every requested permission is held; empty by default.
     */
    public void onGranted() {

    }

    /**
     * Hook for subclasses that receives only the permissions left ungranted; empty by default.
     */
    public void onDenied(List<String> deniedPermission) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds views, resets the double-click timer, removes this activity from the application
        // list, then stops the presenter if one was created.
        if (mUnBinder != null)
            mUnBinder.unbind();
        DoubleClickUtils.initLastClickTime();
        BaseApplication.instance().removeActivity(this);
        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * Switches fragments by hide and show rather than replace, so fragments already added keep
     * their views; a fragment is added to frameLayoutId only on its first use.
     */
    protected void addFragment(int frameLayoutId, Fragment fragment) {

        try {
            // A null fragment or a finishing activity is ignored, and mFragment is left unchanged.
            if (fragment == null || isFinishing())
                return;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (fragment.isAdded()) {
                if (mFragment != null) {
                    transaction.hide(mFragment).show(fragment);
                } else {
                    transaction.show(fragment);
                }
            } else {
                if (mFragment != null) {
                    transaction.hide(mFragment).add(frameLayoutId, fragment);
                } else {
                    transaction.add(frameLayoutId, fragment);
                }
            }
            mFragment = fragment;
            // commitAllowingStateLoss avoids the exception a plain commit throws after state is
            // saved; any failure is logged, not rethrown.
            transaction.commitAllowingStateLoss();
        } catch (Exception ignore) {
            Logger.e(ignore);
        }
    }

    /**
     * Replaces whatever is in frameLayoutId and records the fragment, so a later addFragment hides
     * it.
     */
    protected void replaceFragment(int frameLayoutId, Fragment fragment) {
        try {
            if (fragment == null || isFinishing())
                return;
            mFragment = fragment;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(frameLayoutId, fragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception ignore) {
            Logger.e(ignore);
        }
    }


    /**
     * Subclasses return true for a full-screen window with no title; onCreate reads this before
     * any layout is set.
     */
    protected boolean fullScreen() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Fragments get the back press first; only if none handles it does isBackPressed decide
        // whether the activity handles it normally.
        if (!FragmentBackHandlerHelper.handleBackPress(this)) {
            if (isBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    /**
     * A subclass returns false here to swallow back presses that no fragment handled.
     */
    public boolean isBackPressed() {
        return true;
    }

    protected void showKeyboard(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // When showing with no focused view, the keyboard is forced on by toggling; with a focused
        // view it is shown for that view. Hiding needs a focused view for its window token, so
        // with nothing focused the call does nothing.
        if (isShow) {
            if (getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getCurrentFocus(), 0);
            }
        } else {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
