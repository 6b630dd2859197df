/* Stand-in for the NetEase IM SDK (not served by any registry): user profiles. */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public interface UserService {

    /** The profile of an account known here (logged in or member of a team), else null. */
    NimUserInfo getUserInfo(String account);
}
