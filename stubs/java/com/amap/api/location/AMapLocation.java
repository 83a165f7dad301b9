// Stand-in for the AMap location SDK (com.amap.api.location, served but it reaches its maker's
// servers): a fix as AMapLocationClient reports it, with the city it lies in.
package com.amap.api.location;

public class AMapLocation {

    private final String mCity;

    AMapLocation(String city) {
        mCity = city;
    }

    public String getCity() {
        return mCity;
    }
}
