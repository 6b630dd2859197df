/* Stand-in for the NetEase IM SDK (not served by any registry): whether the invited must accept first. */
package com.netease.nimlib.sdk.team.constant;

public enum TeamBeInviteModeEnum {
    NoAuth
}
