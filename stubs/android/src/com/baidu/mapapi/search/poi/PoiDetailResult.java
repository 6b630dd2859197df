/* A stand-in for the Baidu search SDK, which can't be had here: a result type the listener names (never sent here). */
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
