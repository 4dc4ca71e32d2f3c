// Stand-in for Baidu's SDK: one place found by a POI search (name, address, location), Parcelable.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * Only name, address and location exist here; Baidu's PoiInfo also has uid, city, phoneNum and
 * more.
 */
public class PoiInfo implements Parcelable {
    public String name;
    public String address;
    public LatLng location;

    public PoiInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeParcelable(location, flags);
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel source) {
            PoiInfo poiInfo = new PoiInfo();
            poiInfo.name = source.readString();
            poiInfo.address = source.readString();
            poiInfo.location = source.readParcelable(LatLng.class.getClassLoader());
            return poiInfo;
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
}
