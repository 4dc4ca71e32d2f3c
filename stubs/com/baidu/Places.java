// Stand-in for Baidu's SDK (shared helper of the stand-ins): the places of the classpath resource
// /places.json, which answer the POI searches and name the street and address of a position.
package com.baidu;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.List;
import java.util.Scanner;

public final class Places {
    public static class Place {
        public String name;
        public String address;
        public String street;
        public double lat;
        public double lng;

        public PoiInfo toPoiInfo() {
            PoiInfo poiInfo = new PoiInfo();
            poiInfo.name = name;
            poiInfo.address = address;
            poiInfo.location = new LatLng(lat, lng);
            return poiInfo;
        }
    }

    private static List<Place> places;

    public static synchronized List<Place> all() {
        if (places == null) {
            Scanner scanner = new Scanner(Places.class.getResourceAsStream("/places.json"), "UTF-8");
            places = JSON.parseArray(scanner.useDelimiter("\\A").next(), Place.class);
            scanner.close();
        }
        return places;
    }

    public static Place nearest(LatLng latLng) {
        Place nearest = null;
        double best = Double.MAX_VALUE;
        for (Place place : all()) {
            double d = DistanceUtil.getDistance(latLng, new LatLng(place.lat, place.lng));
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        return nearest;
    }
}
