/*
 * City picker that lists the view model's cities in an indexed list, with one header row for the
 * current city found by AMap location. The content list is the view model's mCityEntities, handed
 * to the adapter in setupAdapter. The adapter is redrawn when the view model signals that the
 * fetched cities have arrived. The header row starts with a placeholder name and is renamed to the
 * city from each location fix. Tapping a city sends its name to the view model as the new region,
 * except the placeholder, which only shows a toast. Location runs from onResume to onPause once
 * coarse location permission is granted.
 */
package com.elsatix.carunion.account.city;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.bean.CityEntity;
import com.elsatix.carunion.databinding.RegionFragBinding;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

public class RegionFragment extends BaseDataBindingFragment<RegionFragBinding,RegionViewModel> implements AMapLocationListener {

	/**
	 * Matched in onRequestPermissionsResult to recognize this fragment's permission request.
	 */
	private static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 0;

	public static final String TAG = RegionFragment.class.getSimpleName();

	private AMapLocationClient mlocationClient;

	private AMapLocationClientOption mLocationOption;

	private CityAdapter cityAdapter;

	private SimpleHeaderAdapter gpsHeaderAdapter;

	/**
	 * Backing list for the header row. Index 0 is the entity that onLocationChanged renames.
	 */
	final List<CityEntity> gpsCity = new ArrayList<>();

	public static RegionFragment newInstance() {
		RegionFragment fragment = new RegionFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected RegionViewModel getViewModel() {
		return RegionActivity.obtainViewModel(getActivity());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_region;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		mViewDataBinding.toolbar.tvTitle.setText(R.string.title_region);
		setupAdapter();
		setBackButton();
		registerToast();
	}

	private void setupAdapter() {
		mViewDataBinding.rlCity.setLayoutManager(new LinearLayoutManager(getContext()));
		cityAdapter = new CityAdapter();
		cityAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityEntity>() {
			@Override
			public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity entity) {
				// Header and content rows share this listener, so the placeholder is recognized by
				// its name. Tapping it before a fix arrives shows the placeholder text as a toast
				// and does not save it as the region. Once a fix has renamed it, tapping it saves
				// the located city.
				if (entity.getName().equals(getResources().getString(R.string.text_region_locationing))) {
					mViewModel.getToastStringMessage().setValue(getResources().getString(R.string.text_region_locationing));
				} else {

					mViewModel.modifyRegion(entity.getName());
				}
			}
		});
		mViewDataBinding.rlCity.setAdapter(cityAdapter);
		// The view model's fetch may not have finished yet. The refresh observer set up below
		// redraws the list when the cities arrive.
		cityAdapter.setDatas(mViewModel.mCityEntities);
		mViewDataBinding.rlCity.setOverlayStyle_Center();
		setupRefeshAdapter();
		setupGpsAdapter();

	}

	private void setupRefeshAdapter(){
		mViewModel.getRefeshEvent().observe(this, new Observer<Void>() {
			@Override
			public void onChanged(@Nullable Void aVoid) {
				cityAdapter.notifyDataSetChanged();
			}
		});
	}

	private void setupGpsAdapter(){
		CityEntity cityEntity = new CityEntity();
		cityEntity.setName(getResources().getString(R.string.text_region_locationing));
		gpsCity.add(cityEntity);
		// The header gets its own index entry and title and shows the single entity in gpsCity.
		gpsHeaderAdapter = new SimpleHeaderAdapter<CityEntity>(cityAdapter, "定", "当前城市", gpsCity);
		mViewDataBinding.rlCity.addHeaderAdapter(gpsHeaderAdapter);
	}

	private void startLocation() {
		// The client and its options are built once, on the first start. Later resumes reuse them
		// and only restart location, which stays at the 5000 interval set below.
		if (mlocationClient == null) {
			mlocationClient = new AMapLocationClient(getActivity());
			mLocationOption = new AMapLocationClientOption();
			//设置定位监听
			mlocationClient.setLocationListener(this);
			//设置为高精度定位模式
			mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			//设置定位参数
			mLocationOption.setInterval(5000);
			mlocationClient.setLocationOption(mLocationOption);
		}
		// 每隔固定时间会发起一次定位请求
		mlocationClient.startLocation();
	}

	/**
	 * Location runs only while the fragment is visible: onResume asks for permission or starts,
	 * and onPause stops. onDestroy releases the client.
	 */
	@Override
	public void onResume() {
		super.onResume();
		requestLocationPre();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mlocationClient != null) {
			mlocationClient.onDestroy();
		}
	}

	private void requestLocationPre() {
		// Without the permission, requestPermissions shows the system prompt and the answer
		// arrives in onRequestPermissionsResult. With it, location starts at once.
		if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			requestPermissions(
					new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
					WRITE_COARSE_LOCATION_REQUEST_CODE);
		} else {
			startLocation();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case WRITE_COARSE_LOCATION_REQUEST_CODE: {
				// An empty grantResults, which Android returns when the request is interrupted, is
				// treated like a denial and shows the location error toast.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					startLocation();
				}else {
					mViewModel.getToastStringMessage().setValue(getResources().getString(R.string.text_region_location_error));
				}
			}
			// The case block falls through to this break, and the base class is still called for
			// every request code.
			default:
				break;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// The header shows the city from the latest fix. A failed fix has no city and leaves the
		// header as it is.
		if (TextUtils.isEmpty(aMapLocation.getCity())) {
			return;
		}
		// The fix replaces the name of the placeholder entity from setupGpsAdapter, which changes
		// both what the header shows and what a tap on it saves. Because fixes repeat while
		// location runs, the header follows the latest city.
		gpsCity.get(0).setName(aMapLocation.getCity());
		gpsHeaderAdapter.notifyDataSetChanged();
	}
}
