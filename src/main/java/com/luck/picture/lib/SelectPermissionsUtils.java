/*
 * Requests runtime permissions through RxPermissions and, on denial, shows a
 * SelectConfirmPopTitleView explaining which permission is missing, with buttons to give up or
 * open the app's system settings page. checkPermission and checkSplashPermission start a request
 * and report through IPermissionListener. Denials go to hasOpsPermission, which picks the first
 * denied permission worth explaining and builds the dialog text from a string resource and
 * getAppName. The subscription and the dialog live in static fields shared by all calls, so a new
 * request replaces the previous ones.
 */
package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectPermissionsUtils {

    /**
     * Holds only the latest request; it is disposed after a grant or after either dialog button is
     * pressed.
     */
    private static Disposable disposable;
    /**
     * Static so the click callbacks can dismiss it, and so the final check in hasOpsPermission can
     * tell whether a dialog is on screen.
     */
    private static SelectConfirmPopTitleView popTitleView;

    public static void checkPermission(Context context, String functionName, IPermissionListener iPermissionListener, String... permissions) {
        // The context must be a FragmentActivity, otherwise this cast throws ClassCastException.
        RxPermissions mRxPermissions = new RxPermissions((FragmentActivity) context);
        // 配置SDK的最低支持版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            iPermissionListener.permissionGranted();
        }
        // 权限列表
        List<String> mPermissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            mPermissionList.add(permissions[i]);
        }
        // Storage is always requested alongside the caller's permissions; for example, passing
        // CAMERA requests CAMERA, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE.
        if (!mPermissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!mPermissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        String[] finalPermissions = mPermissionList.toArray(new String[0]);
        // request emits a single combined result that is true only when every permission is
        // granted. The null check covers a result that arrives before subscribe has returned and
        // assigned disposable.
        disposable = mRxPermissions.request(finalPermissions)
                .subscribe(isAllowed -> {
                    if (isAllowed) {
                        iPermissionListener.permissionGranted();
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    } else {
                        // The full list, including the added storage permissions, is passed on so
                        // the dialog can report whichever one is still missing.
                        hasOpsPermission(context, functionName, iPermissionListener, finalPermissions);
                    }
                });
    }

    public static void checkSplashPermission(Context context, String functionName, IPermissionListener iPermissionListener, String... permissions) {
        RxPermissions mRxPermissions = new RxPermissions((FragmentActivity) context);
        // 配置SDK的最低支持版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            iPermissionListener.permissionGranted();
        }
        // Unlike checkPermission, only the given permissions are requested, with no storage
        // permissions added.
        disposable = mRxPermissions.request(permissions)
                .subscribe(isAllowed -> {
                    if (isAllowed) {
                        iPermissionListener.permissionGranted();
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    } else {
                        // On denial, only the two storage permissions are checked, and the left
                        // button is labelled "退出" instead of the default.
                        hasOpsPermission(context, functionName, "退出", iPermissionListener, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                });
    }

    /**
     * 复用提示弹框
     *
     * @param functionName
     * @param iPermissionListener
     * @param permissions
     */
    private static void hasOpsPermission(Context context, String functionName, IPermissionListener iPermissionListener, String... permissions) {
       // Passing null for leftBtnName makes the left button fall back to "取消".
       hasOpsPermission(context, functionName, null, iPermissionListener, permissions);
    }
    /**
     * 权限提示弹框，leftBtnName 为空时左侧按钮显示“取消”
     *
     * @param functionName
     * @param iPermissionListener
     * @param permissions
     */
    private static void hasOpsPermission(Context context, String functionName, String leftBtnName, IPermissionListener iPermissionListener, String... permissions) {

        String dieContent;
        String leftBtnText;
        if(TextUtils.isEmpty(leftBtnName)){
            leftBtnText ="取消";
        }else{
            leftBtnText =leftBtnName;
        }
        // Only the first denied permission that qualifies produces a dialog; each branch that
        // shows one returns right after.
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                String permissionName = "";
                // A denied storage permission always gets the dialog, whether or not the system
                // would still show a rationale.
                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    permissionName = "存储";
                    // If no function name was given, the permission name is reused, so the message
                    // mentions it twice.
                    if (TextUtils.isEmpty(functionName)) {
                        functionName = permissionName;
                    }

                    // Fills the resource with the app label, the permission name and the function
                    // name, in that order.
                    dieContent = context.getString(R.string.select_core_permission_content, getAppName(context), permissionName, functionName);
                    popTitleView = new SelectConfirmPopTitleView(context, permissionName + "权限申请", dieContent, leftBtnText, "去设置", new SelectConfirmPopTitleView.OnConfirmClickListener() {
                        @Override
                        public void onleftClick() {
                            popTitleView.dismiss();
                            iPermissionListener.permissionDenied(false);
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }

                        @Override
                        public void onRightClick() {
                            popTitleView.dismiss();
                            // Opens the system app-details settings page for this package,
                            // identified by a "package:" URI.
                            Uri packageURI = Uri.parse("package:" + context.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            context.startActivity(intent);
                            iPermissionListener.permissionSettting();
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    });
                    if (!popTitleView.isShowing()) {
                        popTitleView.showPopupWindow();
                    }
                    return;
                }
                // A false result leads to the settings dialog; when it is true, this permission is
                // skipped and the loop moves on.
                if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                        permissionName = "手机状态";
                    } else if (permission.equals(Manifest.permission.CALL_PHONE)) {
                        permissionName = "拨打电话";
                    } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) || permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        permissionName = "定位";
                    } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        permissionName = "存储";
                    } else if (permission.equals(Manifest.permission.CAMERA)) {
                        permissionName = "相机";
                    } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                        permissionName = "麦克风";
                    }
                    if (TextUtils.isEmpty(functionName)) {
                        functionName = permissionName;
                    }
                    dieContent = context.getString(R.string.select_core_permission_content, getAppName(context), permissionName, functionName);
                    popTitleView = new SelectConfirmPopTitleView(context, permissionName + "权限申请", dieContent, leftBtnText, "去设置", new SelectConfirmPopTitleView.OnConfirmClickListener() {
                        @Override
                        public void onleftClick() {
                            popTitleView.dismiss();
                            iPermissionListener.permissionDenied(false);
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }

                        @Override
                        public void onRightClick() {
                            popTitleView.dismiss();
                            Uri packageURI = Uri.parse("package:" + context.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            context.startActivity(intent);
                            iPermissionListener.permissionSettting();
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    });
                    if (!popTitleView.isShowing()) {
                        popTitleView.showPopupWindow();
                    }
                    return;
                }
            }
        }
        // Reached when no dialog was shown, such as when every denied permission can still show a
        // rationale. Because popTitleView is static, a dialog still showing from an earlier call
        // also suppresses this callback.
        if (popTitleView == null || !popTitleView.isShowing()) {
            iPermissionListener.permissionDenied(false);
        }
    }

    /**
     * Resolves the application label through its resource id; returns null if the package info
     * lookup fails.
     */
    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Callbacks for the outcome of a permission check; every permissionDenied call in this class
     * passes false.
     */
    public interface IPermissionListener {
        public void permissionGranted();

        public void permissionDenied(boolean isNeverAskAgain);

        public void permissionSettting();

    }
}
