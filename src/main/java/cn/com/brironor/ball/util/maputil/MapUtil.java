/*
 * Wraps the map SDK's location client and driving route search for screens that show the device's
 * position and the way to a place. Each fix goes from the client's listener to whatever handler is
 * set at that moment, so the handler can be set before or after initMap. Route drawing needs
 * initRoutePlanSearch first, which stores the target map and registers the result listener. Each
 * setCarLatLng then starts a search whose answer redraws that map.
 */
package cn.com.brironor.ball.util.maputil;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;

import java.util.List;

/**
 * Location fixes for a screen (initMap hands each one to the LocationListenerHander) and a driving
 * route drawn on a map (initRoutePlanSearch, then setCarLatLng).
 */
public class MapUtil {
    LocationClient locationClient;
    /**
     * Read on every fix; while it is null, fixes are dropped.
     */
    LocationListenerHander locationListenerHander;
    BaiduMap baiduMap;
    RoutePlanSearch routePlanSearch;

    public interface LocationListenerHander {
        void BDLocation(BDLocation bdLocation);
    }

    public void setLocationListenerHander(LocationListenerHander locationListenerHander) {
        this.locationListenerHander = locationListenerHander;
    }

    public void initMap(Context context) {
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (locationListenerHander != null) {
                    locationListenerHander.BDLocation(bdLocation);
                }
            }
        });
        locationClient.start();
    }

    /**
     * Does nothing if initMap has not yet created the client.
     */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    public void initRoutePlanSearch(BaiduMap map) {
        baiduMap = map;
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                List<LatLng> points = result.getWayPoints();
                // A line and its two end markers need at least two way points; with fewer, the map
                // is left as it was. Clearing first makes a new result replace the previous
                // route's overlays instead of adding to them.
                if (points.size() < 2) {
                    return;
                }
                // The route line plus a marker at each end.
                baiduMap.clear();
                baiduMap.addOverlay(new PolylineOptions().points(points));
                baiduMap.addOverlay(new MarkerOptions().position(points.get(0)));
                baiduMap.addOverlay(new MarkerOptions().position(points.get(points.size() - 1)));
            }
        });
    }

    /**
     * Must follow initRoutePlanSearch, which creates routePlanSearch; the route comes back later
     * through that listener, not as a return value.
     */
    public void setCarLatLng(LatLng start, LatLng end) {
        routePlanSearch.drivingSearch(new DrivingRoutePlanOption()
                .from(PlanNode.withLocation(start)).to(PlanNode.withLocation(end)));
    }
}
