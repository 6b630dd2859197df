/* Stand-in for the NetEase IM UIKit (not served by any registry): the kit's cache of user profiles, over the SDK's store. */
package com.netease.nim.uikit.impl.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class NimUserInfoCache {

    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();
    private final ConcurrentHashMap<String, NimUserInfo> users = new ConcurrentHashMap<>();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    /** Whether the profile is at hand (cached, or in the SDK's store). */
    public boolean hasUser(String account) {
        if (account == null) {
            return false;
        }
        if (users.containsKey(account)) {
            return true;
        }
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        if (info != null) {
            users.put(account, info);
        }
        return info != null;
    }

    public NimUserInfo getUserInfo(String account) {
        return hasUser(account) ? users.get(account) : null;
    }

    /** notify: tell the kit's observers (none are registered here). */
    public void addOrUpdateUsers(List<NimUserInfo> list, boolean notify) {
        if (list == null) {
            return;
        }
        for (NimUserInfo info : list) {
            users.put(info.getAccount(), info);
        }
    }
}
