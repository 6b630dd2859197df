/* A stand-in for the Baidu map SDK, which can't be had here: a change of the map's status; the parts
 * left unset keep their current value. */
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    MapStatus applyTo(MapStatus current) {
        return new MapStatus(status.target != null ? status.target : current.target,
                status.zoom >= 0 ? status.zoom : current.zoom);
    }
}
