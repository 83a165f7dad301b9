package com.elsatix.carunion.gps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elsatix.carunion.R;

/**
 * The map apps the navigation dialog offers, in the order GPSFragment reads them: Baidu Maps at
 * 0, Gaode (AMap) at 1.
 */
public class GpsDialogAdapter extends BaseAdapter {

    private static final int[] MAP_APPS = {R.string.text_gps_baidu, R.string.text_gps_gaode};

    private LayoutInflater layoutInflater;
    private boolean isGrid;

    /**
     * @param isGrid rows laid out for a grid holder rather than a list
     */
    public GpsDialogAdapter(Context context, boolean isGrid) {
        this.layoutInflater = LayoutInflater.from(context);
        this.isGrid = isGrid;
    }

    @Override
    public int getCount() {
        return MAP_APPS.length;
    }

    @Override
    public Object getItem(int position) {
        return MAP_APPS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) layoutInflater.inflate(isGrid ? R.layout.item_dialog_grid
                    : R.layout.item_dialog_list, parent, false);
        }
        view.setText(MAP_APPS[position]);
        return view;
    }
}
