/* A stand-in for the Baidu map SDK, which can't be had here: a thing shown on the map. */
package com.baidu.mapapi.map;

public abstract class Overlay {

    BaiduMap map;
    int zIndex;

    /** 从地图上移除 */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
