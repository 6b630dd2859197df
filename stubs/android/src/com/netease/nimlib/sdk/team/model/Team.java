/* Stand-in for the NetEase IM SDK (not served by any registry): one team. */
package com.netease.nimlib.sdk.team.model;

public interface Team {

    String getId();

    String getName();

    /** true while the logged-in account is a member */
    boolean isMyTeam();
}
