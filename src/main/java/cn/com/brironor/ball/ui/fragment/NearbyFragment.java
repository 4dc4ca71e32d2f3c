/*
 * Shows a map that waits for a location fix from MapUtil and centres on it at zoom 13. It then
 * runs a nearby POI search and drops one marker for each result. The path is loadView, where the
 * listeners are set and initMap is called, then the location callback, then loadData, then the
 * search listener. latLng stays null until the first fix, which is why loadData is only called
 * from the location callback. Each marker carries its PoiInfo in its extra bundle, which the click
 * handler reads back to build the FieldActivity intent.
 */
package cn.com.brironor.ball.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brironor.ball.R;
import cn.com.brironor.ball.ui.activity.FieldActivity;
import cn.com.brironor.ball.util.base.BaseFragment;
import cn.com.brironor.ball.util.maputil.MapUtil;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

/**
 * Map page of the nearby tab: centred on the first location fix, with a marker per venue within
 * RADIUS metres; tapping a marker opens FieldActivity for that venue.
 */
public class NearbyFragment extends BaseFragment {
    /**
     * Search radius in metres, shared with NearbyListFragment so both pages cover the same area.
     */
    static final int RADIUS = 5000;

    View contentView;
    MapView mapView;
    BaiduMap baiduMap;
    MapUtil mapUtil = new MapUtil();
    PoiSearch poiSearch;
    /**
     * The user's position from the first fix; passed on to FieldActivity as "latLng".
     */
    LatLng latLng;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root layout parameters from the XML are not applied.
        contentView = inflater.inflate(R.layout.fragment_nearby, null);
        loadView();
        return contentView;
    }

    @Override
    protected void loadView() {
        mapView = contentView.findViewById(R.id.mapview);
        baiduMap = mapView.getMap();
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Every marker is given a "poiInfo" bundle when the search listener adds it, so
                // markers added here always carry the extra.
                PoiInfo poiInfo = marker.getExtraInfo().getParcelable("poiInfo");
                Intent intent = new Intent(getContext(), FieldActivity.class);
                intent.putExtra("poiInfo", poiInfo);
                intent.putExtra("latLng", latLng);
                startActivity(intent);
                // Returning true consumes the click.
                return true;
            }
        });
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // Removes earlier markers first, so a repeated search does not stack duplicates.
                baiduMap.clear();
                for (PoiInfo poiInfo : result.getAllPoi()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("poiInfo", poiInfo);
                    baiduMap.addOverlay(new MarkerOptions().position(poiInfo.location).extraInfo(bundle));
                }
            }
        });
        mapUtil.setLocationListenerHander(new MapUtil.LocationListenerHander() {
            @Override
            public void BDLocation(BDLocation bdLocation) {
                // Only the first fix is used: it centres the map and starts the venue search.
                mapUtil.stopLocation();
                // Kept in the field so the marker click handler can pass it on, and so loadData
                // can search around it.
                latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().target(latLng).zoom(13).build()));
                loadData();
            }
        });
        // Called last, after the location handler above is set.
        mapUtil.initMap(getContext());
    }

    @Override
    protected void loadData() {
        poiSearch.searchNearby(new PoiNearbySearchOption().location(latLng).radius(RADIUS));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also covers the case where the view is destroyed before the first fix arrives.
        mapUtil.stopLocation();
        poiSearch.destroy();
        // MapView needs its onDestroy called by the host to release the map.
        mapView.onDestroy();
    }
}
