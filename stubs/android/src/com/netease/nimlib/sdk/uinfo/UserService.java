/* Stand-in for the NetEase IM SDK (not served by any registry): user profiles. */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {

    /** The profile of an account known here (logged in, fetched, or member of a team), else null. */
    NimUserInfo getUserInfo(String account);

    /** Asks the server for the accounts' profiles; unknown accounts are left out. */
    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}
