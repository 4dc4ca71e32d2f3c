// Stand-in for Baidu's SDK: receives RoutePlanSearch results, on the main looper.
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
    void onGetDrivingRouteResult(DrivingRouteResult result);
}
