// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d, served but it reaches its maker's servers):
// the map of a MapView. It keeps the markers added, the camera moved to and the info-window
// adapter, which it asks for a marker's window when the marker shows it; the MapView draws them.
package com.amap.api.maps2d;

import android.view.View;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    private final MapView mMapView;
    private final UiSettings mUiSettings = new UiSettings();
    final List<Marker> mMarkers = new ArrayList<>();
    private InfoWindowAdapter mInfoWindowAdapter;
    /**
     * The camera: the point in the middle of the view and the zoom level (the whole world is
     * 256 dp wide at zoom 0 and twice as wide at each next level).
     */
    LatLng mCameraTarget = new LatLng(0, 0);
    float mCameraZoom;

    AMap(MapView mapView) {
        mMapView = mapView;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        mCameraTarget = update.target;
        mCameraZoom = update.zoom;
        mMapView.requestLayout();
    }

    /**
     * Moves the camera at once (this plain map does not animate) and then tells the callback, if
     * any, that the move is done.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        mMarkers.add(marker);
        mMapView.addMarkerView(marker);
        return marker;
    }

    /**
     * Shows the marker's window from the adapter: getInfoWindow, or else getInfoContents.
     */
    public void showInfoWindow(Marker marker) {
        if (mInfoWindowAdapter == null) {
            return;
        }
        View window = mInfoWindowAdapter.getInfoWindow(marker);
        if (window == null) {
            window = mInfoWindowAdapter.getInfoContents(marker);
        }
        mMapView.showInfoWindow(marker, window);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();
    }
}
