/* Stand-in for the NetEase IM SDK (not served by any registry): UserService over the in-memory server. */
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

class UserServiceImpl implements UserService {

    private final ImServer server;

    UserServiceImpl(ImServer server) {
        this.server = server;
    }

    @Override
    public NimUserInfo getUserInfo(String account) {
        synchronized (server) {
            return account == null ? null : server.users.get(account);
        }
    }

    /** Every account asked for is registered with the server (it has a profile from then on). */
    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> found = new ArrayList<>();
        synchronized (server) {
            if (server.account == null) {
                return Call.exception(new IllegalStateException("not logged in"));
            }
            if (accounts != null) {
                for (String account : accounts) {
                    if (account != null && !account.isEmpty()) {
                        found.add(server.ensureUser(account));
                    }
                }
            }
        }
        return Call.success(found);
    }
}
