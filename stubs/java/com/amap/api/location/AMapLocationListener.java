// Stand-in for the AMap location SDK (com.amap.api.location, served but it reaches its maker's
// servers): told each fix of an AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation aMapLocation);
}
