// Stand-in for Baidu's SDK: searches the places of /places.json by keyword or by distance (nearest
// first) and posts the result to the listener on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.Places;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        // Returns every match in one result; the Baidu search splits its results into pages.
        List<PoiInfo> pois = new ArrayList<>();
        for (Places.Place place : Places.all()) {
            if (place.name.contains(option.keyword) || place.address.contains(option.keyword)) {
                pois.add(place.toPoiInfo());
            }
        }
        post(pois);
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        final LatLng center = option.location;
        List<PoiInfo> pois = new ArrayList<>();
        for (Places.Place place : Places.all()) {
            PoiInfo poi = place.toPoiInfo();
            if (DistanceUtil.getDistance(center, poi.location) <= option.radius) {
                pois.add(poi);
            }
        }
        Collections.sort(pois, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(center, a.location), DistanceUtil.getDistance(center, b.location));
            }
        });
        post(pois);
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Posts an empty list when nothing matches; the Baidu search reports that case as an error
     * result instead.
     */
    private void post(final List<PoiInfo> pois) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(pois));
                }
            }
        });
    }
}
