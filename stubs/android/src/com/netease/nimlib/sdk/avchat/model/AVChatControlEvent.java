/* Stand-in for the NetEase AVChat SDK (not served by any registry): a control command one party of a call sent (1 audio on, 2 audio off, 3 video on, 4 video off...). */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatControlEvent {

    private final String account;
    private final byte controlCommand;

    public AVChatControlEvent(String account, byte controlCommand) {
        this.account = account;
        this.controlCommand = controlCommand;
    }

    public String getAccount() {
        return account;
    }

    public byte getControlCommand() {
        return controlCommand;
    }
}
