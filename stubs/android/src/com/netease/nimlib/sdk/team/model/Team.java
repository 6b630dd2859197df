/* Stand-in for the NetEase IM SDK (not served by any registry): one team. */
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface Team extends Serializable {

    String getId();

    String getName();

    /** the team's avatar address, or null */
    String getIcon();

    /** the field the app server keeps (task info as JSON), or null */
    String getExtServer();

    /** members now in the team */
    int getMemberCount();

    /** true while the logged-in account is a member */
    boolean isMyTeam();
}
