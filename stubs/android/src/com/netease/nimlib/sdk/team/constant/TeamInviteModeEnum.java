/* Stand-in for the NetEase IM SDK (not served by any registry): who may invite others into an advanced team. */
package com.netease.nimlib.sdk.team.constant;

public enum TeamInviteModeEnum {
    All
}
