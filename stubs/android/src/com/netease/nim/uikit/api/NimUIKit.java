/* Stand-in for the NetEase IM UIKit (not served by any registry): the kit's entry point: the account in use and the team cache. */
package com.netease.nim.uikit.api;

import com.netease.nim.uikit.api.model.team.TeamProvider;

public class NimUIKit {

    private static String account;
    private static TeamProvider teamProvider;

    /** Called after the IM login succeeds. */
    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static synchronized TeamProvider getTeamProvider() {
        if (teamProvider == null) {
            teamProvider = new DefaultTeamProvider();
        }
        return teamProvider;
    }
}
