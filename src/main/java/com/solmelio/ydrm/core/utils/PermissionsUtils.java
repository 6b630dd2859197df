/*
 * Requests Android runtime permissions through RxPermissions and reports the outcome to an
 * IPermissionListener. checkPermission always adds both external-storage permissions to the
 * requested set, while checkSplashPermission requests only what it is given. When a request is
 * refused, hasOpsPermission checks each permission and shows one ConfirmPopTitleView for the first
 * missing one that needs the settings page. That dialog's buttons either report a denial or open
 * the app's settings page. Every call shares one static subscription field, which is disposed
 * after a grant or a dialog button press.
 */
package com.solmelio.ydrm.core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.core.R;
import com.solmelio.ydrm.core.widget.popview.ConfirmPopTitleView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类 用于 检测 动态手机状态、读写、定位、语音 权限
 */

public class PermissionsUtils {
    /**
     * Shared by every call, so a new request replaces the handle of an earlier one. The grant and
     * dialog callbacks dispose whichever request is current.
     */
    private static Disposable disposable;
    /**
     * The last dialog created, cleared when one of its buttons is pressed. It is also read at the
     * end of hasOpsPermission to decide whether a
     * denial still has to be reported.
     */
    private static ConfirmPopTitleView popTitleView;

    /**
     * permissionDenied gets true only from the cancel button of the storage dialog. The other
     * dialog and the fallback at the end of hasOpsPermission both pass false.
     */
    public interface IPermissionListener {
        void permissionGranted();//用户允许使用权限

        void permissionDenied(boolean isNeverAsk);//用户拒绝使用权限

        void permissionSettting();//跳转到设置页面权限
    }

    public static void checkPermission(Context context, String operation, IPermissionListener iPermissionListener,String... mPermissionArrays) {
        // The context must be a FragmentActivity for RxPermissions; any other context type fails
        // here with a ClassCastException.
        RxPermissions mRxPermissions = new RxPermissions((FragmentActivity) context);
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            iPermissionListener.permissionGranted();
        }
        List<String> mPermissionList = new ArrayList<>();
        for (int i = 0; i < mPermissionArrays.length; i++) {
            mPermissionList.add(mPermissionArrays[i]);
        }
        // 始终附带存储读写权限
        if(!mPermissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)){
            mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if(!mPermissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        String[] mPermissionArray = mPermissionList.toArray(new String[0]);
        // RxPermissions emits one true only when every permission in the array is granted. A
        // single refusal sends the whole array to hasOpsPermission.
        disposable = mRxPermissions
                .request(mPermissionArray)
                .subscribe(granted -> {
                    if (granted) {
                        iPermissionListener.permissionGranted();
                        if (null != disposable && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    } else {
                        // 权限请求失败
                        hasOpsPermission(context, operation, iPermissionListener, mPermissionArray);
                    }
                });
    }

    /**
     * 该启动页针对本地存储权限申请 单独处理
     */
    public static void checkSplashPermission(Context context, String operation, IPermissionListener iPermissionListener,String... mPermissionArrays) {
        RxPermissions mRxPermissions = new RxPermissions((FragmentActivity) context);
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            iPermissionListener.permissionGranted();
        }
        // Requests exactly the permissions given. On refusal, only the two storage permissions are
        // examined, and the dialog's cancel button uses the "退出" label instead of the default.
        disposable = mRxPermissions
                .request(mPermissionArrays)
                .subscribe(granted -> {
                    if (granted) {
                        iPermissionListener.permissionGranted();
                        if (null != disposable && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    } else {
                        // 权限请求失败
                        hasOpsPermission(context, operation,
                                "退出", iPermissionListener, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                });
    }

    private static void hasOpsPermission(Context context, String operation, IPermissionListener iPermissionListener, String... mPermissionArray) {
        // Passes a null cancel label, so the overload falls back to the default "取消" text.
        hasOpsPermission(context, operation, null,iPermissionListener,mPermissionArray);
    }

    private static void hasOpsPermission(Context context, String operation, String cancelTxt, IPermissionListener iPermissionListener, String... mPermissionArray) {
        String cacelText = cancelTxt;
        if(TextUtils.isEmpty(cacelText)){
            cacelText = "取消";
        }
        // Permissions are checked in the given order. The first missing one that produces a dialog
        // ends the method, so each call shows at most one dialog.
        for (String permission :mPermissionArray) {
            if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(context, permission)) {

                String permissionName = "";

                // A missing storage permission always gets a dialog, without asking whether a
                // rationale can be shown. Its cancel button reports permissionDenied(true).
                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 存储 存储 存储
                    String storageName = "存储";
                    // An empty operation is replaced by the storage label so the message's
                    // function slot is filled. The change applies only to this call's parameter.
                    if(TextUtils.isEmpty(operation)){
                        operation = storageName;
                    }

                    // The message comes from the core_permission_content resource, with the app
                    // name, permission label and operation as its three arguments.
                    String content = Utils.getContext().getString(R.string.core_permission_content, PermissionsUtils.getAppName(context), storageName,operation);

                    popTitleView = new ConfirmPopTitleView(context,   storageName +  "权限申请", content, cacelText, "去设置", new ConfirmPopTitleView.OnConfirmClickListener() {
                        @Override
                        public void onleftClick() {
                            if (popTitleView != null) popTitleView.dismiss();
                            popTitleView = null;
                            iPermissionListener.permissionDenied(true);
                            if (null != disposable && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }

                        @Override
                        public void onRightClick() {
                            if (popTitleView != null) popTitleView.dismiss();
                            popTitleView = null;
                            // The package URI opens this app's details page in system settings,
                            // where the user can grant the permission by hand.
                            Uri packageURI = Uri.parse("package:" + context.getPackageName());
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            context.startActivity(intent);
                            iPermissionListener.permissionSettting();
                            if (null != disposable && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    });
                    if (!popTitleView.isShowing()) {
                        popTitleView.showPopupWindow();
                    }
                    return;
                }

                // The cast requires an Activity context. When a rationale can still be shown, no
                // dialog appears for this permission and the loop moves on to the next one.
                boolean showRationale = ActivityCompat.
                        shouldShowRequestPermissionRationale((Activity)context, permission);
                // 用户已选择不再询问，引导去设置页面开启
                if (!showRationale) {
                    // Permissions not listed here keep an empty label, and functionName then comes
                    // from operation alone.
                    if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                        permissionName = "手机状态";
                    } else if (permission.equals(Manifest.permission.CALL_PHONE)) {
                        permissionName = "拨打电话";
                    } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) || permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // 定位 定位 定位
                        permissionName = "定位";
                    } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // 存储 存储 存储
                        permissionName = "存储";
                    } else if (permission.equals(Manifest.permission.CAMERA)) {
                        // 相机 相机 相机
                        permissionName = "相机";
                    }else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                        // 麦克风
                        permissionName = "麦克风";
                    }

                    // The caller's operation fills the function slot when given. Otherwise the
                    // permission's own label is used, so CAMERA with no operation gives "相机" in
                    // both slots.
                    String functionName = TextUtils.isEmpty(operation) ? permissionName : operation;

                    String content = Utils.getContext().getString(R.string.core_permission_content, PermissionsUtils.getAppName(context), permissionName,functionName);

                    final String permissionNameFi = permissionName;
                    popTitleView = new ConfirmPopTitleView(context,   permissionNameFi +  "权限申请", content, cacelText, "去设置", new ConfirmPopTitleView.OnConfirmClickListener() {
                        @Override
                        public void onleftClick() {
                            if (popTitleView != null) popTitleView.dismiss();
                            popTitleView = null;
                            // Unlike the storage dialog, cancelling this one reports isNeverAsk as
                            // false.
                            iPermissionListener.permissionDenied(false);
                            if (null != disposable && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }

                        @Override
                        public void onRightClick() {
                            if (popTitleView != null) popTitleView.dismiss();
                            popTitleView = null;
                            Uri packageURI = Uri.parse("package:" + context.getPackageName());
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            context.startActivity(intent);
                            iPermissionListener.permissionSettting();
                            if (null != disposable && !disposable.isDisposed()) {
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
        // Reached when no missing permission needed a dialog, for example when every refused
        // permission can still show a rationale. The denial is then reported unless the last
        // dialog created is still on screen.
        if (popTitleView == null || !popTitleView.isShowing()) {
            iPermissionListener.permissionDenied(false);
        }
    }

    /**
     * Reads the label resource of this app's own package. Returns null if the package lookup
     * fails.
     */
    public static String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
