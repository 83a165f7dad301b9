// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d, served but it reaches its maker's servers):
// converts a Baidu (BD-09) coordinate to the map's own (GCJ-02) with the public conversion formula.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public class CoordinateConverter {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public enum CoordType {
        BAIDU
    }

    private CoordType mFrom;
    private LatLng mCoord;

    public void from(CoordType type) {
        mFrom = type;
    }

    public void coord(LatLng latLng) {
        mCoord = latLng;
    }

    /**
     * The coordinate in GCJ-02; one already in it (no from type) comes back as given.
     */
    public LatLng convert() {
        if (mFrom != CoordType.BAIDU) {
            return mCoord;
        }
        double x = mCoord.longitude - 0.0065;
        double y = mCoord.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
