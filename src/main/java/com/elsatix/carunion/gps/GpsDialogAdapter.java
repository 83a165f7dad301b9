package com.elsatix.carunion.gps;

import android.content.Context;

import com.elsatix.carunion.R;
import com.elsatix.carunion.cart.DialogAdapter;

/**
 * The map apps the navigation dialog offers, in the order GPSFragment reads them: Baidu Maps at
 * 0, Gaode (AMap) at 1.
 */
public class GpsDialogAdapter extends DialogAdapter {

    /**
     * @param isGrid rows laid out for a grid holder rather than a list
     */
    public GpsDialogAdapter(Context context, boolean isGrid) {
        super(context, isGrid, R.string.text_gps_baidu, R.string.text_gps_gaode);
    }
}
