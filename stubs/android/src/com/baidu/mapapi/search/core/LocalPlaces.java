/* A stand-in for the Baidu search SDK, which can't be had here: the place search is a server, stood in by
 * this small local list of places that the place and suggestion searches filter by keyword and city. */
package com.baidu.mapapi.search.core;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class LocalPlaces {

    private static final List<PoiInfo> PLACES = new ArrayList<>();

    static {
        add("天安门广场", "北京市东城区东长安街", "北京市", 39.9055, 116.3976);
        add("北京西站", "北京市丰台区莲花池东路118号", "北京市", 39.8949, 116.3219);
        add("北京市人民政府", "北京市通州区运河东大街57号", "北京市", 39.9097, 116.6568);
        add("中关村广场", "北京市海淀区中关村大街", "北京市", 39.9836, 116.3156);
        add("人民广场", "上海市黄浦区人民大道", "上海市", 31.2317, 121.4753);
        add("上海火车站", "上海市静安区秣陵路303号", "上海市", 31.2497, 121.4555);
        add("西湖文化广场", "浙江省杭州市拱墅区中山北路", "杭州市", 30.2766, 120.1700);
        add("杭州东站", "浙江省杭州市上城区天城路1号", "杭州市", 30.2906, 120.2131);
        add("天河体育中心", "广东省广州市天河区天河路299号", "广州市", 23.1372, 113.3258);
        add("广州南站", "广东省广州市番禺区石壁街道", "广州市", 22.9898, 113.2693);
    }

    private LocalPlaces() {
    }

    private static void add(String name, String address, String city, double lat, double lng) {
        PLACES.add(new PoiInfo(name, address, city, new LatLng(lat, lng)));
    }

    /**
     * Places whose name or address holds the keyword; with cityLimit only those of the city, else those of
     * the city first. A blank keyword finds nothing.
     */
    public static List<PoiInfo> find(String keyword, String city, boolean cityLimit) {
        List<PoiInfo> inCity = new ArrayList<>();
        List<PoiInfo> others = new ArrayList<>();
        if (TextUtils.isEmpty(keyword) || keyword.trim().isEmpty()) {
            return inCity;
        }
        String key = keyword.trim();
        for (PoiInfo place : PLACES) {
            if (!place.name.contains(key) && !place.address.contains(key)) {
                continue;
            }
            boolean sameCity = !TextUtils.isEmpty(city) && (place.city.contains(city) || city.contains(place.city));
            if (sameCity) {
                inCity.add(place);
            } else if (!cityLimit) {
                others.add(place);
            }
        }
        inCity.addAll(others);
        return inCity;
    }

    /** Places holding the keyword within radius metres of the centre, nearest first. */
    public static List<PoiInfo> near(String keyword, LatLng centre, int radius) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo place : find(keyword, null, false)) {
            if (centre == null || distance(centre, place.location) <= radius) {
                found.add(place);
            }
        }
        if (centre != null) {
            found.sort((a, b) -> Double.compare(distance(centre, a.location), distance(centre, b.location)));
        }
        return found;
    }

    /** Great-circle distance in metres. */
    static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
