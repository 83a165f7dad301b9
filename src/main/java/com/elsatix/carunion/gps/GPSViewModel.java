/*
 * Loads the vehicle's position once, from the constructor, through DataRepository. The last entry
 * of the returned list is kept for the navigation intents and sent through gpsPointEvent for the
 * map, and an error message is passed to the inherited toast event.
 */
package com.elsatix.carunion.gps;

import android.app.Application;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.CarInfo;
import com.elsatix.carunion.bean.CarLocation;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.CarLocationCallback;

import java.util.List;

/**
 * GPS 页面
 */

public class GPSViewModel extends BaseViewModel {

    private DataRepository mDataRepository;

    private CarLocation lastCarLocation;

    private final SingleLiveEvent<CarLocation> gpsPointEvent = new SingleLiveEvent<>();

    public GPSViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        mDataRepository = dataRepository;
        getCarInfo();
    }

    private void getCarInfo( ) {
        mDataRepository.getDataManager().getVehiclePosition(new CarLocationCallback() {
            @Override
            public void onSuccess(CarInfo carLocationInfo) {
                List<CarLocation> infoList = carLocationInfo.getCarLocationList();
                // An empty list sends no event and leaves lastCarLocation null.
                if (infoList.size() > 0) {
                    lastCarLocation = infoList.get(infoList.size()-1);
                    gpsPointEvent.setValue(lastCarLocation);
                }
            }

            @Override
            public void onFail(String msg) {
                toastStringMessage.setValue(msg);
            }
        });
    }

    public CarLocation getLastCarLocation() {
        // Returns null until a fetch has returned at least one location.
        return lastCarLocation;
    }

    public SingleLiveEvent<CarLocation> getGpsPointEvent() {
        return gpsPointEvent;
    }
}
