/* Stand-in for the NetEase IM SDK (not served by any registry): team properties set when creating or updating a team. */
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name, ICON, Extension, Ext_Server, InviteMode, BeInviteMode, TeamUpdateMode
}
