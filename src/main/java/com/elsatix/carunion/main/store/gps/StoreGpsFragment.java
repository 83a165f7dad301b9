/*
 * Shows one store on an AMap map. It reads a Store from the host activity's intent under KEY_STORE
 * and converts its coordinates from the BAIDU type. It then centres the camera there and drops a
 * marker whose info window is built by this fragment. initMap must run before init, since the
 * marker code uses aMap. The MapView's lifecycle is forwarded from the fragment's resume, pause
 * and destroy callbacks.
 */
package com.elsatix.carunion.main.store.gps;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.bean.Store;
import com.elsatix.carunion.databinding.StoreGpsFragBinding;

public class StoreGpsFragment extends BaseDataBindingFragment<StoreGpsFragBinding, StoreGpsViewModel> implements AMap.InfoWindowAdapter {
    public static final String TAG = StoreGpsFragment.class.getSimpleName();
    /**
     * Read from the activity's intent extras, not from the fragment arguments set in newInstance.
     */
    public static final String KEY_STORE = "key_store";

    private AMap aMap;

    public static StoreGpsFragment newInstance() {
        StoreGpsFragment fragment = new StoreGpsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected StoreGpsViewModel getViewModel() {
        return StoreGpsActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_gps;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        setBackButton();
        setTitle(R.string.title_store_gps);
        initMap(savedInstanceState);
        init();
    }

    private void init() {
        Store store = getActivity().getIntent().getParcelableExtra(KEY_STORE);
        // Without a store, the map stays at its default view with no marker.
        if (store != null) {
            addMarkersToMap(store);
        }
    }

    private void initMap(Bundle savedInstanceState) {
        aMap = mViewDataBinding.mvStoreGps.getMap();
        // The MapView needs onCreate with the saved state before it draws. The later lifecycle
        // overrides keep forwarding to it.
        mViewDataBinding.mvStoreGps.onCreate(savedInstanceState);
        aMap.setInfoWindowAdapter(this);
        aMap.getUiSettings().setCompassEnabled(true);
        aMap.getUiSettings().setScaleControlsEnabled(true);
    }

    private void addMarkersToMap(Store store) {
        // Both coordinates are stored as strings. A non-numeric value makes Double.parseDouble
        // throw NumberFormatException, and a null one makes it throw NullPointerException.
        LatLng latLng = new LatLng(Double.parseDouble(store.getLatitude()), Double.parseDouble(store.getLongitude()));
        CoordinateConverter converter = new CoordinateConverter();
        // The stored position is read as BAIDU type, and only the converted point is used for the
        // camera and the marker.
        converter.from(CoordinateConverter.CoordType.BAIDU);
        converter.coord(latLng);
        LatLng desLatLng = converter.convert();//高德坐标
        // Animates over 500 ms to zoom level 18 on the converted point, with no completion
        // callback.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(desLatLng, 18), 500, null);
        MarkerOptions markerOptions = new MarkerOptions().anchor(0.5f, 0.5f)
                .position(desLatLng)
                .title(store.getName()).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)).snippet(store.getAddress())
                .draggable(true).period(10).visible(true);//设置可显示信息窗口
        final Marker marker = aMap.addMarker(markerOptions);
        // Opens the window at once, which makes the map call getInfoContents for this marker.
        marker.showInfoWindow();

    }

    @Override
    public void onResume() {
        super.onResume();
        mViewDataBinding.mvStoreGps.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mViewDataBinding.mvStoreGps.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewDataBinding.mvStoreGps.onDestroy();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame, and the map then asks
        // getInfoContents for the body.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // A fresh view is inflated on each call, with no parent, and filled from the marker.
        View infoContent = getLayoutInflater().inflate(R.layout.maker_store, null);
        render(marker, infoContent);
        return infoContent;
    }

    /**
     * 自定义infowinfow窗口
     */
    public void render(Marker marker, View view) {
        //如果想修改自定义Infow中内容，请通过view找到它并修改
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.tv_maker_title));
        // The title is the store name and the snippet the address. A null shows as an empty line
        // rather than leaving the layout's default text.
        if (title != null) {
            titleUi.setText(title);
        } else {
            titleUi.setText("");
        }
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.tv_maker_content));
        if (snippet != null) {
            snippetUi.setText(snippet);
        } else {
            snippetUi.setText("");
        }

    }
}
