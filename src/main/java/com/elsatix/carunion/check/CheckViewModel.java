/*
 * Loads data for the vehicle condition screen. Construction starts requests for status, position
 * and details; each success is published through its own SingleLiveEvent and each failure message
 * goes to toastStringMessage. The default car is read from the repository cache and fetched
 * remotely only when it is absent. A fetched car is cached back and announced through
 * defaultCarEvent.
 */
package com.elsatix.carunion.check;

import android.app.Application;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.Car;
import com.elsatix.carunion.bean.CarDetail;
import com.elsatix.carunion.bean.CarInfo;
import com.elsatix.carunion.bean.CarStatus;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.CarDetailCallback;
import com.elsatix.carunion.data.callback.CarLocationCallback;
import com.elsatix.carunion.data.callback.DefaultCarCallback;
import com.elsatix.carunion.data.callback.StatusCallback;

import java.util.List;

public class CheckViewModel extends BaseViewModel {
    private final SingleLiveEvent<CarStatus> carStatusEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<CarInfo> carLocationEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Car> defaultCarEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<CarDetail> carDetailEvent = new SingleLiveEvent<>();
    private DataRepository mDataRepository;

    public CheckViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        mDataRepository = dataRepository;

        // These three requests start from the constructor, independent of when any observer
        // registers on the events.
        getCarStatus();
        getCarLocation();
        getVehicleDetail();
    }

    private void getCarStatus() {

        mDataRepository.getDataManager().getVehicleStatus(new StatusCallback() {
            @Override
            public void onSuccess(List<CarStatus> status) {
                // Only the first status in the list is published, so the callback's list must not
                // be empty.
                carStatusEvent.setValue(status.get(0));
            }

            @Override
            public void onFail(String message) {
                toastStringMessage.setValue(message);
            }
        });

    }

    private void getCarLocation() {
        mDataRepository.getDataManager().getVehiclePosition(new CarLocationCallback() {
            @Override
            public void onSuccess(CarInfo carInfo) {
                carLocationEvent.setValue(carInfo);
            }

            @Override
            public void onFail(String message) {
                toastStringMessage.setValue(message);
            }
        });
    }

    public Car getDefaultVehicle() {
        // The cached car is returned at once, and it is null on a cache miss. In that case the
        // remote result arrives later through defaultCarEvent instead of as a return value.
        Car car = mDataRepository.getDefaultCar();
        if (car == null) {
            getDefaultVehicleByRemote();
        }
        return car;
    }

    public void getDefaultVehicleByRemote() {
        mDataRepository.getDataManager().getDefaultVehicle(new DefaultCarCallback() {
            @Override
            public void onSuccess(Car car) {
                // A null car from the server is ignored: nothing is cached and no event fires.
                if (car != null) {
                    // Caching before publishing lets later calls to getDefaultVehicle return this
                    // car without another request.
                    mDataRepository.setDefaultCar(car);
                    defaultCarEvent.setValue(car);
                }
            }

            @Override
            public void onFail(String message) {
                toastStringMessage.setValue(message);
            }
        });
    }

    /**
     * 车况详情
     */
    private void getVehicleDetail() {
        mDataRepository.getDataManager().getVehicleDetails(new CarDetailCallback() {
            @Override
            public void onSuccess(CarDetail carDetail) {
                carDetailEvent.setValue(carDetail);
            }

            @Override
            public void onFail(String message) {
                toastStringMessage.setValue(message);
            }
        });
    }


    public SingleLiveEvent<CarStatus> getCarStatusEvent() {
        return carStatusEvent;
    }

    public SingleLiveEvent<CarInfo> getCarLocationEvent() {
        return carLocationEvent;
    }

    public SingleLiveEvent<Car> getDefaultCarEvent() {
        return defaultCarEvent;
    }

    public SingleLiveEvent<CarDetail> getCarDetailEvent() {
        return carDetailEvent;
    }
}
