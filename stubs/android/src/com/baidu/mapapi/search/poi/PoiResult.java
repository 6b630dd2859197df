/* A stand-in for the Baidu search SDK, which can't be had here: the places a search found. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {

    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> allPoi) {
        this.allPoi = allPoi;
    }

    /** The places found, or null when none was. */
    public List<PoiInfo> getAllPoi() {
        return allPoi == null || allPoi.isEmpty() ? null : allPoi;
    }
}
