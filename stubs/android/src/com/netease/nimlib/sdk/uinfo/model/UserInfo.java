/* Stand-in for the NetEase IM SDK (not served by any registry): what every user profile offers. */
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {

    String getAccount();

    /** the nickname; the account itself when none was set */
    String getName();

    /** avatar address, or null */
    String getAvatar();
}
