package com.solmelio.ydrm.dao.model.events;

/**
 * Asks to start an online connect; type 1 is audio, 2 is video.
 */
public class CmdOnLineEvents {

    private int type;

    public CmdOnLineEvents(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
