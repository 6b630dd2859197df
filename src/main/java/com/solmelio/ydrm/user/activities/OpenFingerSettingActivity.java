/*
 * Offers fingerprint login after sign-in, or a way to skip it. One button goes straight to the
 * main screen. The other calls openFingerLogin on FingerLoginUtils and passes this activity as the
 * listener, so the result callbacks come back here. initData must create mUtils before any click
 * arrives. A success opens the main screen, and so does the third failure.
 */
package com.solmelio.ydrm.user.activities;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.common.utils.HToast;
import com.solmelio.ydrm.common.widget.CommonShowDialog;
import com.solmelio.ydrm.core.base.BaseActivity;
import com.solmelio.ydrm.user.R;
import com.solmelio.ydrm.user.R2;
import com.solmelio.ydrm.user.utils.FingerLoginUtils;

public class OpenFingerSettingActivity extends BaseActivity implements FingerLoginUtils.FingerLoginListener {
    private FingerLoginUtils mUtils;
    /**
     * Counts failure callbacks; it is read and incremented only in failure.
     */
    private int failureCount = 0;

    public static void startOpenFingerSettingActivity(Activity activity) {
        Intent intent = new Intent(activity, OpenFingerSettingActivity.class);
        activity.startActivity(intent);
    }

    @OnClick({R2.id.user_next_do, R2.id.finger_pic})
    public void onClick(View view) {
        if (view.getId() == R.id.user_next_do) {
            ARouter.getInstance().build("/main/MainActivity").navigation();
            finish();
        } else if (view.getId() == R.id.finger_pic) {
            // Without enrolled fingerprints verification cannot start, so the user is sent toward
            // the system settings instead.
            if (mUtils.hasEnrolledFingerprints()) {
                mUtils.openFingerLogin(this);
            } else {
                showNoFingerDialog();
            }
        }
    }

    private void showNoFingerDialog() {
        CommonShowDialog commonShowDialog = new CommonShowDialog(activity);
        commonShowDialog.setContent(getString(R.string.m_string_open_finger));
        commonShowDialog.setCancelVisibility(View.VISIBLE);
        commonShowDialog.setOnConfirmListener(() -> {
            // Opens the device's top-level settings screen rather than a fingerprint-specific
            // page.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        });
        commonShowDialog.showPopupWindow();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_open_finger;
    }

    @Override
    protected void initData() {
        mUtils = new FingerLoginUtils(this, getSupportFragmentManager());
    }


    @Override
    public void openSuccess(String s) {
        ARouter.getInstance().build("/main/MainActivity").navigation(this);
        finish();
    }

    @Override
    public void failure(String s) {
        // The count starts at 0, so the first failure shows a toast and the second does nothing
        // visible. The third failure (count 2 before the increment) opens the main screen and
        // closes this one. Any later failure only increments the count.
        if (failureCount == 0) {
            HToast.showShort("指纹验证失败，请到个人中心验证指纹");
        } else if (failureCount == 2) {
            ARouter.getInstance().build("/main/MainActivity").navigation(this);
            finish();
        }
        failureCount++;
    }

    @Override
    public void onError(String s) {

    }
}
