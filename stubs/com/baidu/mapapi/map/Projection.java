// Stand-in for Baidu's SDK: places a LatLng on the MapView's pixels (Web Mercator around the map
// status target, 256 * 2^zoom pixels round the world).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        double scale = 256 * Math.pow(2, status.zoom) / 360;
        double x = map.mapView.getWidth() / 2.0 + (latLng.longitude - status.target.longitude) * scale;
        double y = map.mapView.getHeight() / 2.0 - (mercator(latLng.latitude) - mercator(status.target.latitude)) * scale;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    private static double mercator(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }
}
