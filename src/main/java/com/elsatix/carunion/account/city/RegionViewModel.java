/*
 * Loads the full city list from the data manager and saves the chosen city as the user's region.
 * Fetched cities are appended to mCityEntities, which the fragment's adapter displays, and
 * refeshEvent tells the fragment to redraw. modifyRegion sends the region to the server as a
 * one-entry user-info map. Only after the server accepts it does modifyRegion store the region in
 * user preferences and fire backEvent, which closes the activity. Failures from either call show
 * the callback's message through toastStringMessage.
 */
package com.elsatix.carunion.account.city;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.CityEntity;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.data.callback.RegionCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegionViewModel extends BaseViewModel {

	public ObservableArrayList<CityEntity> mCityEntities = new ObservableArrayList<>();

	private final SingleLiveEvent<Void> refeshEvent = new SingleLiveEvent<>();

	private final SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();

	private DataRepository mDataRepository;

	public RegionViewModel(@NonNull Application application,DataRepository dataRepository) {
		super(application);
		this.mDataRepository = dataRepository;
		// The list is fetched once per view model. Since it is activity-scoped, rotation does not
		// refetch. On failure the list stays empty and the failure's message is shown.
		getCityList();
	}

	private void getCityList() {
		mDataRepository.getDataManager().getAllCitys(new RegionCallback() {
			@Override
			public void onSuccess(List<CityEntity> cityEntities) {
				// addAll appends, so the list holds each city once only because getCityList runs
				// just once, from the constructor.
				mCityEntities.addAll(cityEntities);
				refeshEvent.call();
			}

			@Override
			public void onFail(String string) {
				toastStringMessage.setValue(string);
			}
		});
	}

	public SingleLiveEvent<Void> getRefeshEvent() {
		return refeshEvent;
	}

	public void modifyRegion(final String region) {
		Map<String, String> map = new HashMap<String, String>();
		// The map carries only the region entry, so modifyUserInfo is given no other user field.
		map.put("region", region);
		mDataRepository.getDataManager().modifyUserInfo(map, new NormalCallback() {
			@Override
			public void onSuccess() {
				// Preferences are written only on success, so a failed request leaves the stored
				// region unchanged and the screen open.
				mDataRepository.getUserPrefs().setUserRegion(region);
				backEvent.call();
			}

			@Override
			public void onFail(String string) {
				toastStringMessage.setValue(string);
			}
		});
	}

	public SingleLiveEvent<Void> getBackEvent() {
		return backEvent;
	}
}
