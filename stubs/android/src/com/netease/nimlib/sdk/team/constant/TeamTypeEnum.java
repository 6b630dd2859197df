/* Stand-in for the NetEase IM SDK (not served by any registry): kind of team. */
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal, Advanced
}
