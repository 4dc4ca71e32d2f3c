// Stand-in for Baidu's SDK: a keyword search (places whose name or address contains the keyword).
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String keyword = "";

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
