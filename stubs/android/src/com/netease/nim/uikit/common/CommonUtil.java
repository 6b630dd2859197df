/* Stand-in for the NetEase IM UIKit (not served by any registry): the bit marks (tags) of a recent contact. */
package com.netease.nim.uikit.common;

import com.netease.nimlib.sdk.msg.model.RecentContact;

public class CommonUtil {

    public static void addTag(RecentContact recent, long tag) {
        recent.setTag(currentTag(recent) | tag);
    }

    public static void removeTag(RecentContact recent, long tag) {
        recent.setTag(currentTag(recent) & ~tag);
    }

    public static boolean isTagSet(RecentContact recent, long tag) {
        return (currentTag(recent) & tag) == tag;
    }

    private static long currentTag(RecentContact recent) {
        Long tag = recent.getTag();
        return tag == null ? 0 : tag;
    }
}
