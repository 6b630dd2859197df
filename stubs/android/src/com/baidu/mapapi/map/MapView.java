/* A stand-in for the Baidu map SDK, which can't be had here. The tiles are a renderer's and are not drawn:
 * this view draws a plain background and the markers it is given, each icon at its point projected around
 * the map's centre (Web Mercator at the map's zoom level), and reports a tap on a marker as that marker
 * chosen (BaiduMap.OnMarkerClickListener). */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapView extends View {

    private static final int ICON_SIZE = 48;
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        setVisibility(VISIBLE);
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    /** Where a point lies on this view at the map's current status. */
    Point toScreen(LatLng point) {
        MapStatus status = map.getMapStatus();
        double scale = 256 * Math.pow(2, status.zoom);
        double x = (mercatorX(point.longitude) - mercatorX(status.target.longitude)) * scale;
        double y = (mercatorY(point.latitude) - mercatorY(status.target.latitude)) * scale;
        return new Point((int) Math.round(getWidth() / 2.0 + x), (int) Math.round(getHeight() / 2.0 + y));
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xF0, 0xE0));
        for (Marker marker : map.getMarkers()) {
            Point p = toScreen(marker.getPosition());
            Drawable icon = marker.getIcon() != null ? getResources().getDrawable(marker.getIcon().resourceId) : null;
            if (icon != null) {
                icon.setBounds(p.x - ICON_SIZE / 2, p.y - ICON_SIZE, p.x + ICON_SIZE / 2, p.y);
                icon.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            List<Marker> markers = map.getMarkers();
            // the topmost (last added) marker under the finger is the one chosen
            for (int i = markers.size() - 1; i >= 0; i--) {
                Point p = toScreen(markers.get(i).getPosition());
                if (Math.abs(event.getX() - p.x) <= ICON_SIZE / 2f
                        && event.getY() <= p.y && event.getY() >= p.y - ICON_SIZE) {
                    map.markerClicked(markers.get(i));
                    return true;
                }
            }
        }
        return true;
    }
}
