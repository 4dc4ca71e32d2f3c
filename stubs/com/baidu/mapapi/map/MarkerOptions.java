// Stand-in for Baidu's SDK: describes a Marker (position and extra info).
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private Bundle extraInfo;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    @Override
    Overlay create() {
        // Takes no icon; the Baidu SDK rejects markers lacking one.
        Marker marker = new Marker();
        marker.position = position;
        marker.extraInfo = extraInfo;
        return marker;
    }
}
