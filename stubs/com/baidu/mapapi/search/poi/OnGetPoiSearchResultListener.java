// Stand-in for Baidu's SDK: receives PoiSearch results, on the main looper.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
}
