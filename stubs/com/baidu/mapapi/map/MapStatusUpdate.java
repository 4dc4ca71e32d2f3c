// Stand-in for Baidu's SDK: a change of the map camera, applied by BaiduMap.setMapStatus.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
