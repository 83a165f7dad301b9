// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d, served but it reaches its maker's servers):
// a marker added to an AMap, holding the options it was made from.
package com.amap.api.maps2d.model;

import com.amap.api.maps2d.AMap;

public final class Marker {

    private final AMap mMap;
    private final MarkerOptions mOptions;

    public Marker(AMap map, MarkerOptions options) {
        mMap = map;
        mOptions = options;
    }

    public MarkerOptions getOptions() {
        return mOptions;
    }

    public String getTitle() {
        return mOptions.getTitle();
    }

    public String getSnippet() {
        return mOptions.getSnippet();
    }

    /**
     * Shows the window its map's InfoWindowAdapter gives for this marker.
     */
    public void showInfoWindow() {
        mMap.showInfoWindow(this);
    }
}
