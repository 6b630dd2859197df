/* Stand-in for the NetEase IM SDK (not served by any registry): which way a history query goes from its anchor. */
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    /** older messages */
    QUERY_OLD,
    /** newer messages */
    QUERY_NEW
}
