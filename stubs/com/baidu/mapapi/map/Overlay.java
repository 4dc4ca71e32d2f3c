// Stand-in for Baidu's SDK: something added to a BaiduMap (kept by the map, not drawn).
package com.baidu.mapapi.map;

public class Overlay {
}
