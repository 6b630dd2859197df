/*
 * Event value holding a single IMMessage reference, given at construction and readable or
 * replaceable afterwards through its getter and setter.
 */
package com.solmelio.ydrm.dao.model.events;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class AvatarClickEvent {

    private IMMessage imMessage;

    public AvatarClickEvent(IMMessage imMessage) {
        this.imMessage = imMessage;
    }

    public IMMessage getImMessage() {
        return imMessage;
    }

    public void setImMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }
}
