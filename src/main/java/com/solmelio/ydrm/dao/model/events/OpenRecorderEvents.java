package com.solmelio.ydrm.dao.model.events;

/**
 * Asks to open the recorder; the type says which one (888 opens the video recorder).
 */
public class OpenRecorderEvents {

    private int type;

    public OpenRecorderEvents(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
