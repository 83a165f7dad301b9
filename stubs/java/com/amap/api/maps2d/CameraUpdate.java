// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d, served but it reaches its maker's servers):
// a camera move, to a centre point and a zoom level.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
