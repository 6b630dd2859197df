/*
 * Event class with no fields; instances differ only by their type.
 */
package com.solmelio.ydrm.dao.model.events;

public class CancelMaunsEvent {


    public CancelMaunsEvent() {
    }
}
