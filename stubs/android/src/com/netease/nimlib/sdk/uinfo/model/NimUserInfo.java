/* Stand-in for the NetEase IM SDK (not served by any registry): one user's profile. */
package com.netease.nimlib.sdk.uinfo.model;

public interface NimUserInfo {

    /** the nickname; the account itself when none was set */
    String getName();

    /** avatar address, or null */
    String getAvatar();
}
