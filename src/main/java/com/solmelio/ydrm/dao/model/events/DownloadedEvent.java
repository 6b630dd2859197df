/*
 * Event holding an IMMessage together with a boolean outcome flag; the only constructor supplies
 * both, the setters can change them afterwards, and isSuc() reads the flag.
 */
package com.solmelio.ydrm.dao.model.events;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class DownloadedEvent {
    private IMMessage imMessage;
    private boolean isSuc;

    public DownloadedEvent(IMMessage imMessage, boolean isSuc) {
        this.imMessage = imMessage;
        this.isSuc = isSuc;
    }

    public IMMessage getImMessage() {
        return imMessage;
    }

    public void setImMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }

    public boolean isSuc() {
        return isSuc;
    }

    public void setSuc(boolean suc) {
        isSuc = suc;
    }
}
