/* Stand-in for the NetEase AVChat SDK (not served by any registry): a room created on the call server. */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatChannelInfo {

    private final String channelName;
    private final long timeTagMillis;

    public AVChatChannelInfo(String channelName, long timeTagMillis) {
        this.channelName = channelName;
        this.timeTagMillis = timeTagMillis;
    }

    public String getChannelName() {
        return channelName;
    }

    public long getTimeTagMillis() {
        return timeTagMillis;
    }
}
