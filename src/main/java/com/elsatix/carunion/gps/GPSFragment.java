/*
 * Shows the vehicle's position on an AMap 2D map and lets the user hand navigation off to an
 * installed map app. It shares GPSViewModel with GPSActivity: the view model fetches the position,
 * and the fragment observes gpsPointEvent to place a marker and move the camera. Coordinates
 * arrive in the Baidu system and are converted before they go on the map or to the AMap app, but
 * are passed unchanged to the Baidu Maps app. The MapView gets its lifecycle calls from the
 * fragment's own callbacks.
 */
package com.elsatix.carunion.gps;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.bean.CarLocation;
import com.elsatix.carunion.databinding.GPSFragBinding;
import com.elsatix.carunion.utils.Utilities;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

/**
 * 定位
 */

public class GPSFragment extends BaseDataBindingFragment<GPSFragBinding, GPSViewModel> {
    public static final String TAG = GPSFragment.class.getSimpleName();
    private AMap aMap;
    private GpsDialogAdapter gpsDialogAdapter;
    /**
     * Passes an empty arguments bundle; the fragment reads no arguments.
     */
    public static GPSFragment newInstance() {

        Bundle args = new Bundle();

        GPSFragment fragment = new GPSFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected GPSViewModel getViewModel() {
        // The view model comes from the host activity, so the fragment and GPSActivity work with
        // the same instance through GPSActivity.obtainViewModel.
        return GPSActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_g;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        registerToast();
        setBackButton();
        // The map is set up before the location observer is registered, because the observer draws
        // on aMap as soon as a position arrives.
        initMap(savedInstanceState);
        setupLocationCallback();
        setUpNavigation();

    }

    /**
     * The map view needs the saved state in onCreate to restore itself. The fragment's lifecycle
     * calls below hand it resume, pause, save and destroy.
     */
    private void initMap(Bundle savedInstanceState) {
        aMap = mViewDataBinding.mvGps.getMap();
        mViewDataBinding.mvGps.onCreate(savedInstanceState);
        aMap.getUiSettings().setCompassEnabled(true);
        aMap.getUiSettings().setScaleControlsEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewDataBinding.mvGps.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mViewDataBinding.mvGps.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mViewDataBinding.mvGps.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewDataBinding.mvGps.onDestroy();
    }

    private void setupLocationCallback() {
        // The observer is tied to the fragment's lifecycle, and since the event is a
        // SingleLiveEvent each position is handled once, not replayed.
        mViewModel.getGpsPointEvent().observe(this, new Observer<CarLocation>() {
            @Override
            public void onChanged(@Nullable CarLocation gpsPoint) {
                initMapPoint(gpsPoint);
            }
        });
    }

    private void setUpNavigation() {

        mViewDataBinding.ivNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGpsDialog();
            }
        });

    }
    private void initMapPoint(CarLocation gpsPoint) {
        // The latitude and longitude are strings; Double.parseDouble throws on text that isn't a
        // number.
        LatLng latLng = new LatLng(Double.parseDouble(gpsPoint.getLat()), Double.parseDouble(gpsPoint.getLon()));
        CoordinateConverter converter  = new CoordinateConverter();
        // The stored position is in Baidu coordinates, so it is converted to AMap's coordinates
        // before the marker is placed.
        converter.from(CoordinateConverter.CoordType.BAIDU);
        converter.coord(latLng);
        LatLng desLatLng = converter.convert();
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_car_gps)))
                .position(desLatLng);
        // Each new position adds a marker, then the camera jumps to it at zoom level 18 without
        // animating.
        aMap.addMarker(markerOptions);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(desLatLng, 18));
    }

    private void openGpsDialog() {
        gpsDialogAdapter = new GpsDialogAdapter(getActivity(), true);
        TextView txt = new TextView(getActivity());
        txt.setPadding(30, 30, 30, 30);
        txt.setTextSize(20);
        txt.setTextColor(Color.BLACK);
        txt.setText(R.string.title_gps_find);
        DialogPlus dialog = DialogPlus.newDialog(getActivity())
                .setHeader(txt)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new GridHolder(3))
                .setAdapter(gpsDialogAdapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // Position 0 opens the Baidu Maps app and position 1 opens the AMap app,
                        // each only if its package is installed, otherwise a toast is shown; any
                        // other position does nothing, and the dialog is dismissed in every case.
                        switch (position) {
                            case 0:
                                if (Utilities.isAvilible(getActivity(), "com.baidu.BaiduMap")) {
                                    startBaiduMap();
                                }else {
                                    mViewModel.getToastMessage().setValue(R.string.toast_gps_no_baidu);
                                }
                                break;
                            case 1:
                                if (Utilities.isAvilible(getActivity(), "com.autonavi.minimap")) {
                                    startGaodeMap();
                                } else {
                                    mViewModel.getToastMessage().setValue(R.string.toast_gps_no_gaode);
                                }
                                break;
                            default:
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }


    private void startGaodeMap() {
        // The same last position is used here, and nothing happens while it is still null, for
        // example before the fetch has succeeded.
        CarLocation carLocation = mViewModel.getLastCarLocation();
        if (carLocation != null) {
            LatLng latLng = new LatLng(Double.parseDouble(carLocation.getLat()), Double.parseDouble(carLocation.getLon()));
            CoordinateConverter converter  = new CoordinateConverter();
            converter.from(CoordinateConverter.CoordType.BAIDU);
            // Converted as for the marker, because the AMap app is given coordinates in AMap's
            // system.
            converter.coord(latLng);
            LatLng desLatLng = converter.convert();

            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("androidamap://navi?sourceApplication=" + "示例应用" + "&lat=" + desLatLng.latitude + "&lon=" + desLatLng.longitude + "&dev=0&style=2"));
            // Limits the intent to the AMap package, so only that app can handle it.
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            getActivity().startActivity(intent);
        }
    }

    private void startBaiduMap() {
        CarLocation carLocation = mViewModel.getLastCarLocation();
        if(carLocation != null) {
            Intent intent = new Intent();
            // Raw Baidu coordinates are passed without conversion; the intent has only the
            // baidumap URI as its data and no package.
            intent.setData(Uri.parse("baidumap://map/navi?location=" + carLocation.getLat() + "," + carLocation.getLon()));
            getActivity().startActivity(intent); //启动调用
        }
    }



}
