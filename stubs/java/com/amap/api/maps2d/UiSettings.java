// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d, served but it reaches its maker's servers):
// the map's control switches, held as set (this plain map draws no controls).
package com.amap.api.maps2d;

public final class UiSettings {

    private boolean mCompassEnabled;
    private boolean mScaleControlsEnabled;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        mCompassEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        mScaleControlsEnabled = enabled;
    }
}
