/* Stand-in for the NetEase IM SDK (not served by any registry): one hit of a full-text message search (also the paging anchor of the next search). */
package com.netease.nimlib.sdk.search.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgIndexRecord {

    private final IMMessage message;

    public MsgIndexRecord(IMMessage message) {
        this.message = message;
    }

    /** the message found */
    public IMMessage getMessage() {
        return message;
    }
}
