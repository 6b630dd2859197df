/*
 * Event holding one public groupName string, set by its constructor.
 */
package com.solmelio.ydrm.dao.model.events;

public class ModifyGroupNameEvent {

    public String groupName;

    public ModifyGroupNameEvent(String groupName) {
        this.groupName = groupName;
    }
}
