/* A stand-in for the Baidu search SDK, which can't be had here: place search over the local list of places
 * (core.LocalPlaces); the result reaches the listener on the main thread, as the server's answer would. */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.LocalPlaces;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        deliver(LocalPlaces.find(option.keyword, option.city, option.cityLimit), option.pageCapacity);
        return !destroyed;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        deliver(LocalPlaces.near(option.keyword, option.location, option.radius), option.pageCapacity);
        return !destroyed;
    }

    private void deliver(List<PoiInfo> found, int pageCapacity) {
        if (destroyed) {
            return;
        }
        List<PoiInfo> page = found.size() > pageCapacity ? found.subList(0, pageCapacity) : found;
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(new PoiResult(page));
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
