// Stand-in for the AMap location SDK (com.amap.api.location, served but it reaches its maker's
// servers): how an AMapLocationClient locates, held as set.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private AMapLocationMode mLocationMode;
    private long mInterval = 2000;

    public void setLocationMode(AMapLocationMode locationMode) {
        mLocationMode = locationMode;
    }

    /**
     * Time between two fixes, in milliseconds.
     */
    public void setInterval(long interval) {
        mInterval = interval;
    }

    long getInterval() {
        return mInterval;
    }
}
