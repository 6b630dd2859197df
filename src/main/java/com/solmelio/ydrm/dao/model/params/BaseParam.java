/*
 * Base for request parameters. getMap() fills one shared HashMap with a timestamp and the app id,
 * and adds the user id and its token when the cached login has a non-empty user id. Subclasses
 * call it and then add their own keys. The Parcel order is timestamp, userId, map, and subclasses
 * append their fields after these.
 */
package com.solmelio.ydrm.dao.model.params;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.ydrm.dao.model.response.user.LoginBean;
import com.solmelio.ydrm.dao.utils.AppIdUtils;
import com.solmelio.ydrm.dao.utils.UserCache;

import java.util.HashMap;

@SuppressLint("ParcelCreator")
public class BaseParam implements Parcelable {

    /**
     * 当前毫秒时间戳
     */
    protected long currentTimeMillis;
    /**
     * Built once and refilled by each getMap() call; keys are only overwritten, so userId and
     * token remain after the cached login disappears.
     */
    protected HashMap<String, String> map;
    private String userId;


    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BaseParam() {
        map = new HashMap<>();
        currentTimeMillis = System.currentTimeMillis();
    }

    public HashMap<String, String> getMap() {
        // Guards a zero timestamp, for example after setCurrentTimeMillis(0), by taking the
        // current time here instead.
        if (currentTimeMillis == 0) {
            currentTimeMillis = System.currentTimeMillis();
        }

        map.put("timestamp", Long.toString(currentTimeMillis));
        map.put("appId", AppIdUtils.getAppId());
        //userId  token
        LoginBean bean = UserCache.getInstance().getUserInfo();
        if (bean != null && !TextUtils.isEmpty(bean.getUserId())) {
            userId = bean.getUserId();
            map.put("userId", userId);
            map.put("token", bean.getToken());
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.currentTimeMillis);
        dest.writeString(this.userId);
        dest.writeSerializable(this.map);
    }

    protected BaseParam(Parcel in) {
        this.currentTimeMillis = in.readLong();
        this.userId = in.readString();
        this.map = (HashMap<String, String>) in.readSerializable();
    }


}
