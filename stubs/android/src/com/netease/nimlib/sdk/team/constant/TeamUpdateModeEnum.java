/* Stand-in for the NetEase IM SDK (not served by any registry): who may change the team's name, icon and extension. */
package com.netease.nimlib.sdk.team.constant;

public enum TeamUpdateModeEnum {
    All
}
