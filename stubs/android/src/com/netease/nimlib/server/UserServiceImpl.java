/* Stand-in for the NetEase IM SDK (not served by any registry): UserService over the in-memory server. */
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

class UserServiceImpl implements UserService {

    private final ImServer server;

    UserServiceImpl(ImServer server) {
        this.server = server;
    }

    @Override
    public NimUserInfo getUserInfo(String account) {
        synchronized (server) {
            return server.users.get(account);
        }
    }
}
