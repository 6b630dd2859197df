/* A stand-in for the Baidu map SDK, which can't be had here: a marker icon, a drawable resource of the app. */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
