/*
 * Event carrying one public RecentContact from the NIM SDK, set at construction.
 */
package com.solmelio.ydrm.dao.model.events;

import com.netease.nimlib.sdk.msg.model.RecentContact;

public class TopSessionEvent {

    public RecentContact contact;

    public TopSessionEvent(RecentContact contact) {
        this.contact = contact;
    }
}
