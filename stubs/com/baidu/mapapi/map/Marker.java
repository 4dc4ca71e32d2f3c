// Stand-in for Baidu's SDK: a point on the map; a tap on it goes to the map's OnMarkerClickListener.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    LatLng position;
    Bundle extraInfo;

    public LatLng getPosition() {
        return position;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
