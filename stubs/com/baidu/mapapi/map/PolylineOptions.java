// Stand-in for Baidu's SDK: describes a Polyline (its points).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;

    public PolylineOptions points(List<LatLng> points) {
        // Any count passes; Baidu requires at least two.
        this.points = points;
        return this;
    }

    @Override
    Overlay create() {
        Polyline polyline = new Polyline();
        polyline.points = points;
        return polyline;
    }
}
