/* Stand-in for the NetEase IM SDK (not served by any registry): one user's profile. */
package com.netease.nimlib.sdk.uinfo.model;

import java.util.Map;

public interface NimUserInfo extends UserInfo {

    /** the extension fields the app server set on the account (e.g. isCenter), or null */
    Map<String, Object> getExtensionMap();
}
