// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d, served but it reaches its maker's servers
// as soon as a map starts): a plain map view without tiles. It draws its AMap's markers, each icon
// placed at its point around the camera's centre (Web Mercator at the camera's zoom), and the
// info window shown above its marker.
package com.amap.api.maps2d;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;

public class MapView extends FrameLayout {

    private static final int WORLD_SIZE_DP = 256;

    private final AMap mMap = new AMap(this);
    private final Map<Marker, View> mMarkerViews = new HashMap<>();
    private Marker mInfoWindowMarker;
    private View mInfoWindow;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return mMap;
    }

    /**
     * Nothing to restore: this map keeps no state of its own across instances.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Nothing to resume: this map loads nothing.
     */
    public void onResume() {
    }

    /**
     * Nothing to pause: this map loads nothing.
     */
    public void onPause() {
    }

    /**
     * Nothing to save: this map keeps no state of its own across instances.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Removes what the map drew.
     */
    public void onDestroy() {
        removeAllViews();
        mMap.mMarkers.clear();
        mMarkerViews.clear();
        mInfoWindow = null;
    }

    void addMarkerView(Marker marker) {
        MarkerOptions options = marker.getOptions();
        ImageView icon = new ImageView(getContext());
        if (options.getIcon() != null) {
            icon.setImageBitmap(options.getIcon().getBitmap());
        }
        icon.setVisibility(options.isVisible() ? VISIBLE : GONE);
        mMarkerViews.put(marker, icon);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void showInfoWindow(Marker marker, View window) {
        if (mInfoWindow != null) {
            removeView(mInfoWindow);
        }
        mInfoWindowMarker = marker;
        mInfoWindow = window;
        if (window != null) {
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Marker marker : mMap.mMarkers) {
            MarkerOptions options = marker.getOptions();
            View icon = mMarkerViews.get(marker);
            float[] point = toView(options.getPosition());
            int iconLeft = Math.round(point[0] - options.getAnchorU() * icon.getMeasuredWidth());
            int iconTop = Math.round(point[1] - options.getAnchorV() * icon.getMeasuredHeight());
            icon.layout(iconLeft, iconTop, iconLeft + icon.getMeasuredWidth(), iconTop + icon.getMeasuredHeight());
        }
        if (mInfoWindow != null) {
            View icon = mMarkerViews.get(mInfoWindowMarker);
            int windowLeft = (icon.getLeft() + icon.getRight() - mInfoWindow.getMeasuredWidth()) / 2;
            int windowTop = icon.getTop() - mInfoWindow.getMeasuredHeight();
            mInfoWindow.layout(windowLeft, windowTop, windowLeft + mInfoWindow.getMeasuredWidth(), icon.getTop());
        }
    }

    /**
     * The point's place in this view: its Web Mercator distance from the camera's centre, from the
     * middle of the view.
     */
    private float[] toView(LatLng point) {
        double worldSize = WORLD_SIZE_DP * getResources().getDisplayMetrics().density * Math.pow(2, mMap.mCameraZoom);
        double dx = (mercatorX(point) - mercatorX(mMap.mCameraTarget)) * worldSize;
        double dy = (mercatorY(point) - mercatorY(mMap.mCameraTarget)) * worldSize;
        return new float[]{(float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 + dy)};
    }

    private static double mercatorX(LatLng point) {
        return (point.longitude + 180) / 360;
    }

    private static double mercatorY(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
