/*
 * Event carrying one public, mutable img string supplied at construction.
 */
package com.solmelio.ydrm.dao.model.events;

public class HeadImgchangeEvents {

   public String img;

    public HeadImgchangeEvents(String img) {
        this.img = img;
    }

}
