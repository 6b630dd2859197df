/* Stand-in for the NetEase IM SDK (not served by any registry): login and logout of the IM account. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {

    /** Logs the account in; the callback gets the LoginInfo on success. */
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
