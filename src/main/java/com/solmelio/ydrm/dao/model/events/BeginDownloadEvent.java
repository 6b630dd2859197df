/*
 * Event carrying a public, mutable intercept flag that stays false with the no-argument
 * constructor.
 */
package com.solmelio.ydrm.dao.model.events;

public class BeginDownloadEvent {

    public boolean intercept;

    public BeginDownloadEvent() {
    }

    public BeginDownloadEvent(boolean intercept) {
        this.intercept = intercept;
    }

}
