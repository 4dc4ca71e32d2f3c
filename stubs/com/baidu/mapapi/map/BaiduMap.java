// Stand-in for Baidu's SDK: the map of a MapView; keeps its status (camera) and overlays and passes
// marker taps to its OnMarkerClickListener. Nothing is drawn.
package com.baidu.mapapi.map;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    final MapView mapView;
    private MapStatus status = new MapStatus.Builder().build();
    private final List<Overlay> overlays = new ArrayList<>();
    private OnMarkerClickListener onMarkerClickListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlays.add(overlay);
        return overlay;
    }

    /** Stand-in only: the overlays now on the map. */
    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void clear() {
        overlays.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    /** Gives a tap at (x, y) to the nearest marker within radius pixels, if any. */
    boolean tap(float x, float y, float radius) {
        Marker nearest = null;
        double best = radius;
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                Point p = getProjection().toScreenLocation(((Marker) overlay).position);
                double d = Math.hypot(p.x - x, p.y - y);
                if (d <= best) {
                    best = d;
                    nearest = (Marker) overlay;
                }
            }
        }
        return nearest != null && onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(nearest);
    }
}
