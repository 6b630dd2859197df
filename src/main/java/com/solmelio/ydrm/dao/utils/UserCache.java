/*
 * Holds the logged-in user's LoginBean in a lazily created singleton backed by LocalDataManager
 * storage. getInstance sets the static context before touching the holder class, so the
 * constructor, which runs on first access, can load the stored user. The getters read the
 * in-memory copy and fall back to null or 0 when no user is held. getUserInfo rereads storage, and
 * setUserInfo writes to both memory and storage.
 */
package com.solmelio.ydrm.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.ydrm.common.utils.Utils;
import com.solmelio.ydrm.dao.manager.LocalDataManager;
import com.solmelio.ydrm.dao.model.response.user.LoginBean;

public class UserCache {
    private LoginBean userInfo;
    private static class SingletonHolder {
        private static final UserCache instance = new UserCache();
    }

    private static Context mContext;
    private UserCache() {
        // If no context was available when the instance was created, userInfo stays null until
        // getUserInfo or setUserInfo is called.
        if (mContext != null) {
            initData();
        }
    }

    public final static UserCache getInstance() {
        if (mContext == null)
            mContext = Utils.getContext();
        return SingletonHolder.instance;
    }

    public String getUserId() {
        if (userInfo != null) {
            return userInfo.getUserId();
        }
        return null;
    }
    public String getSiteId() {
        if (userInfo != null) {
            return userInfo.getSiteId();
        }
        return null;
    }
    public int getIsNewMedia() {
        if (userInfo != null) {
            return userInfo.getIsNewMedia();
        }
        return 0;
    }

    public int getIsRmcb() {
        if (userInfo != null) {
            return userInfo.getIsRmcb();
        }
        return 0;
    }

    public boolean isLogin() {
        // Logged in means a non-empty user id, so a held user with an empty id counts as logged
        // out.
        return !TextUtils.isEmpty(getUserId());
    }

    public boolean isBindPhone() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getPhone());
    }

    private void initData() {
        LocalDataManager dataManager = new LocalDataManager(mContext);
        userInfo = dataManager.getUserInfo();
    }

    public LoginBean getUserInfo() {
        LocalDataManager dataManager = new LocalDataManager(mContext);
        userInfo = dataManager.getUserInfo();
        return userInfo;
    }

    public synchronized void setUserInfo(LoginBean info) {
        this.userInfo = info;
        LocalDataManager dataManager = new LocalDataManager(mContext);
        dataManager.cacheUserInfo(info);
    }
}
