/* Stand-in for the NetEase IM SDK (not served by any registry): a user's profile held by the server. */
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

class UserImpl implements NimUserInfo {

    String name;
    String avatar;

    UserImpl(String name, String avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
