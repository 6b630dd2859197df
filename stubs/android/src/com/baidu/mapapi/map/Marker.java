/* A stand-in for the Baidu map SDK, which can't be had here: a marker at a point, with its icon. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    LatLng position;
    BitmapDescriptor icon;

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        if (map != null) {
            map.changed();
        }
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
