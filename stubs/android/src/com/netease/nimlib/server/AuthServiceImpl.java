/* Stand-in for the NetEase IM SDK (not served by any registry): AuthService over the in-memory server. */
package com.netease.nimlib.server;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

class AuthServiceImpl implements AuthService {

    private final ImServer server;

    AuthServiceImpl(ImServer server) {
        this.server = server;
    }

    /**
     * Any account with a token logs in (the app's gateway has already checked the user); the token is kept to ask the gateway
     * for its task teams. What reached the account while it was offline is posted in the status bar.
     */
    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return Call.failed(Call.AUTH_FAILED);
        }
        synchronized (server) {
            server.account = info.getAccount();
            server.token = info.getToken();
            server.ensureUser(info.getAccount());
        }
        server.postUnread();
        return Call.success(info);
    }

    @Override
    public void logout() {
        synchronized (server) {
            server.account = null;
            server.token = null;
        }
    }
}
