// Stand-in for the AMap location SDK (com.amap.api.location, served but it reaches its maker's servers
// as soon as a client starts): once started, and again every interval until stopped, it reports the
// device's last known position from Android's LocationManager, with its city from
// android.location.Geocoder, to its listener. A turn without a known position or city reports
// nothing.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mLocationListener;
    private AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            report();
            mHandler.postDelayed(this, mLocationOption.getInterval());
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        mLocationListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mLocationOption = option;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mLocate);
        mHandler.post(mLocate);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mLocate);
    }

    /**
     * Stops locating and lets go of the listener; the client is not used again.
     */
    public void onDestroy() {
        stopLocation();
        mLocationListener = null;
    }

    private void report() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location latest = null;
        // Only the providers this app may read are listed.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (latest == null || location.getTime() > latest.getTime())) {
                latest = location;
            }
        }
        if (latest == null || mLocationListener == null) {
            return;
        }
        List<Address> addresses;
        try {
            addresses = new Geocoder(mContext).getFromLocation(latest.getLatitude(), latest.getLongitude(), 1);
        } catch (IOException e) {
            // No geocoder answer this turn; the next turn asks again.
            return;
        }
        if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
            mLocationListener.onLocationChanged(new AMapLocation(addresses.get(0).getLocality()));
        }
    }
}
