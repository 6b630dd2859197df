/*
 * Provides a per-install app identifier that stays fixed once chosen: the first value found is
 * cached through LocalDataManager, and later calls return the cached one. When nothing is cached,
 * the id is derived from ANDROID_ID first, then from the device ID if READ_PHONE_STATE is granted,
 * and otherwise from a random UUID. A returned id has its hyphens removed, and any exception
 * yields an empty string.
 */
package com.solmelio.ydrm.dao.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.solmelio.ydrm.common.base.BaseApplication;
import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.dao.manager.LocalDataManager;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class AppIdUtils {


    /**
     * 获取 APP 标记（区分 APP唯一标识）
     */
    public static String getAppId() {
        try {
            LocalDataManager localDataManager = new LocalDataManager(Utils.getContext());
            String appId = localDataManager.getAppId();
            if (TextUtils.isEmpty(appId)) {
                //如果获取不到，通过android_id生成UUID
                String androidId = Settings.Secure.getString(
                        BaseApplication.instance().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                if (!TextUtils.isEmpty(androidId)) {
                    // A name-based UUID is deterministic, so the same ANDROID_ID gives the same id
                    // even if the cache is cleared.
                    appId = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
                }
                //如果android_id获取不到，通过设备号（IMEI）生成UUID
                else if (ActivityCompat.checkSelfPermission(Utils.getContext(), Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager TelephonyMgr = (TelephonyManager) Utils.getContext().getSystemService(Context.TELEPHONY_SERVICE); //获取telephonymanager
                    String deviceId = TelephonyMgr.getDeviceId();
                    if (!TextUtils.isEmpty(deviceId)) {
                        appId = UUID.nameUUIDFromBytes(deviceId.getBytes(StandardCharsets.UTF_8)).toString();
                    }
                }
                //如果通过设备号（IMEI）获取不到，通过UUID生成一个AppId
                if (TextUtils.isEmpty(appId)) {
                    appId = UUID.randomUUID().toString();
                }
                //缓存AppId
                localDataManager.cacheAppId(appId);
                // The cached value keeps its hyphens and only the returned copy strips them, so a
                // 36-character UUID comes back as 32 hex characters.
                return appId.replace("-", "");
            }
            return appId.replace("-", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
