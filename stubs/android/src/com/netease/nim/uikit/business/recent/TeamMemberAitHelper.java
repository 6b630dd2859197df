/* Stand-in for the NetEase IM UIKit (not served by any registry): whether a session holds a message that @-mentions the account. */
package com.netease.nim.uikit.business.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

public class TeamMemberAitHelper {

    private static final String KEY_AIT = "ait";

    /** True when the session's local extension marks an unread @-mention. */
    public static boolean hasAitExtension(RecentContact recentContact) {
        if (recentContact == null) {
            return false;
        }
        Map<String, Object> extension = recentContact.getExtension();
        return extension != null && Boolean.TRUE.equals(extension.get(KEY_AIT));
    }
}
