/*
 * Persists small app and user values in an ACache rooted at the app's external ydrm_cache
 * directory. It holds the app id, the logged-in user's LoginBean, per-user location start and end
 * times, team avatar beans keyed by contact id, bitmaps and a per-live orientation flag.
 * Parcelable beans are stored as bytes from aCache.marshall and rebuilt through their CREATOR. A
 * bean read that throws deletes its entry. The time and orientation getters fall back to fixed
 * defaults when nothing is stored.
 */
package com.solmelio.ydrm.dao.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.ydrm.common.http.dao.ACache;
import com.solmelio.ydrm.common.utils.Logger;
import com.solmelio.ydrm.dao.db.modle.TeamImgBean;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;

import java.io.File;

public class LocalDataManager extends BaseDataManager {
    private static final String APPID_KEY = "app_id";
    private ACache aCache;

    public LocalDataManager(Context context) {
        super(context);
        // If this block throws, aCache stays null.
        try {

            // This is the app-specific external files directory, which Android removes when the
            // app is uninstalled.
            File file = context.getExternalFilesDir("ydrm_cache");

            aCache = ACache.get(file
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String getAppId() {
        return aCache.getAsString(APPID_KEY);
    }

    public void cacheAppId(String appId) {
        aCache.put(APPID_KEY, appId);
    }


    public void cacheUserInfo(LoginBean userInfoBean) {
        // The key is fixed, so only one user record is cached at a time. Passing null clears it.
        String key = "UserInfo";
        if (userInfoBean == null) {
            aCache.remove(key);
            return;
        }
        try {
            byte[] retByte = aCache.marshall(userInfoBean);
            // A null or empty marshalled result leaves the previous entry in place. So does any
            // exception, which is swallowed without logging.
            if (retByte != null && retByte.length > 0)
                aCache.put(key, retByte);
        } catch (Exception e) {
        }
    }

    public LoginBean getUserInfo() {
        String key = "UserInfo";
        // Any failure while reading or rebuilding the bean removes the entry and returns null, so
        // callers must check for null.
        try {
            byte[] retByte = aCache.getAsBinary(key);
            Parcel parcel = aCache.unmarshall(retByte);
            return LoginBean.CREATOR.createFromParcel(parcel);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("getUserInfo error " + e.getMessage());
            aCache.remove(key);
            return null;
        }
    }


    public void setStartLocTime(String startLocTime) {
        if (!TextUtils.isEmpty(startLocTime)){
            // The key carries the logged-in user's id, so each user keeps their own value, e.g.
            // user "42" stores under "startLocTime_42". This needs getUserInfo to return a bean.
            // An empty input is ignored and keeps the old value.
            String key = "startLocTime_"+getUserInfo().getUserId();
            aCache.put(key,startLocTime);
        }

    }
    public void setEndLocTime(String endLocTime) {
        if (!TextUtils.isEmpty(endLocTime)){
            // This is the same per-user scheme as setStartLocTime, under the prefix "endLocTime_".
            String key = "endLocTime_"+getUserInfo().getUserId();
            aCache.put(key,endLocTime);
        }

    }

    public String getStartLocTime(String userId) {
        // The user id is passed in rather than read from the cached user, but it must match the id
        // used by the setter. With nothing stored, the default "08:00~" is returned.
        String key = "startLocTime_"+userId;

        if (TextUtils.isEmpty(aCache.getAsString(key)))
        {
            return "08:00~";
        }else {
            return aCache.getAsString(key);
        }
    }

    public String getEndLocTime(String userId) {
        // With no value for this user, the default "17:00" is returned.
        String key = "endLocTime_"+userId;
        if (TextUtils.isEmpty(aCache.getAsString(key)))
        {
            return "17:00";
        }else {
            return aCache.getAsString(key);
        }
    }


    public void cacheTeamBean(TeamImgBean teamBean) {
        if (teamBean == null) {
            return;
        }
        // The bare contact id is the cache key, in the same key space as app_id, the bitmap ids
        // and the live ids.
        String key = teamBean.getContactId();
        try {
            byte[] retByte = aCache.marshall(teamBean);
            if (retByte != null && retByte.length > 0)
                aCache.put(key, retByte);
        } catch (Exception e) {
        }
    }

    public TeamImgBean getTeamBean(String contactId) {
        String key = contactId;
        // Unlike getUserInfo, a failure here returns an empty bean rather than null, after logging
        // and removing the entry.
        try {
            byte[] retByte = aCache.getAsBinary(key);
            Parcel parcel = aCache.unmarshall(retByte);
            return TeamImgBean.CREATOR.createFromParcel(parcel);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("getUserInfo error " + e.getMessage());
            aCache.remove(key);
            // 尚未缓存：人数为 0，调用方（会话/搜索列表）据此重新生成并缓存群头像
            return new TeamImgBean();
        }
    }

    /**
     * 保存Bitmap到本地
     *
     * @param id  id
     * @param image bitmap
     */
    public void saveBitmap(String id, Bitmap image) {
        // The bitmap is stored under the raw id, in the same ACache as every other value here.
        aCache.put(id,image);
    }

    /**
     * 从本地获取bitmap
     *
     * @return bitmap
     */
    public Bitmap getBitmap(String id) {
        return aCache.getAsBitmap(id);
    }

    public void setLiveOrientation(String liveId, int needRevert) {
        // The int is stored boxed as an object, and getLiveOrientation unboxes it back.
        aCache.put(liveId,needRevert);
    }

    public int getLiveOrientation(String liveId) {

        int needRevert=0 ;
        // A missing entry yields 0. Otherwise the stored Integer is unboxed, e.g.
        // setLiveOrientation("a", 1) makes this return 1.
        if (aCache.getAsObject(liveId)==null)
        {
             needRevert=0 ;
        }else {
            needRevert= (int) aCache.getAsObject(liveId);
        }
        return needRevert;
    }
}
