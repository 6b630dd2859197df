/* Stand-in for the NetEase IM SDK (not served by any registry): a user's profile held by the server. */
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;

class UserImpl implements NimUserInfo {

    final String account;
    String name;
    String avatar;
    Map<String, Object> extension;

    UserImpl(String account, String name) {
        this.account = account;
        this.name = name;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name == null || name.isEmpty() ? account : name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public Map<String, Object> getExtensionMap() {
        return extension;
    }
}
