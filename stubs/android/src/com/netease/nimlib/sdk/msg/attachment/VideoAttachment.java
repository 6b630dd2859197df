/* Stand-in for the NetEase IM SDK (not served by any registry): a video carried by a message, with its length in ms. */
package com.netease.nimlib.sdk.msg.attachment;

public class VideoAttachment extends FileAttachment {

    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
