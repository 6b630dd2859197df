/* Stand-in for the NetEase IM SDK (not served by any registry): what a non-text message carries besides its text. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {

    /** The attachment as JSON; send: true for the copy that goes to the server (no local path). */
    String toJson(boolean send);
}
