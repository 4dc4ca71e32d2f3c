// Stand-in for Baidu's SDK: a location fix; street and address are those of the nearest place in
// /places.json.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String street;
    private final String addrStr;

    public BDLocation(double latitude, double longitude, String street, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.street = street;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
