// Stand-in for Baidu's SDK: a driving route, as its way points (start and end; empty if an end was
// missing).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class DrivingRouteResult {
    private final List<LatLng> wayPoints;

    DrivingRouteResult(List<LatLng> wayPoints) {
        this.wayPoints = wayPoints;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }
}
