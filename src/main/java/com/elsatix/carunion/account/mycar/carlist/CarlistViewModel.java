/*
 * Holds the list of BindCar entries for a car list screen and reports outcomes through one-shot
 * events. The constructor starts a fetch from the data manager. On success, the fetch replaces
 * mCarEntities and fires refeshEvent. On failure, the message goes to toastStringMessage. delete
 * and setDefault call the data manager and, on success, emit the affected BindCar through
 * removeItemEvent or refeshItemEvent rather than editing the list themselves. getUrlHead returns
 * the photo URL prefix cached in the repository and, when it is missing, requests it and fires
 * photoPreEvent once it is stored.
 */
package com.elsatix.carunion.account.mycar.carlist;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.BindCar;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.data.callback.PhotoPreCallback;
import com.elsatix.carunion.data.callback.VechiclesCallback;

import java.util.List;

public class CarlistViewModel extends BaseViewModel {

    public static final String KEY_VEHICLE_PATH = "vehicle_path";

    public static final String KEY_VEHICLE_ID = "vehicle_id";

    private DataRepository mDataRepository;

    /**
     * Fired after each successful fetch, once mCarEntities already holds the new cars, so
     * observers see the full list.
     */
    private final SingleLiveEvent<Void> refeshEvent = new SingleLiveEvent<>();

    /**
     * Bound views are notified of each change to this ObservableArrayList, including the clear and
     * addAll done by a reload.
     */
    public ObservableArrayList<BindCar> mCarEntities = new ObservableArrayList<>();

    private final SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Void> photoPreEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Bundle> addcarEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Void> addCarListEvent = new SingleLiveEvent<>();


    private final SingleLiveEvent<BindCar> removeItemEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<BindCar> refeshItemEvent = new SingleLiveEvent<>();



    /**
     * The first fetch starts here, so the list fills asynchronously some time after construction.
     */
    public CarlistViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        mDataRepository = dataRepository;
        getBindCarList();

    }


    private void getBindCarList() {

        mDataRepository.getDataManager().getVehicle(new VechiclesCallback() {
            @Override
            public void onSuccess(List<BindCar> bindCars) {

                // Results replace the list, so a reload whose answer comes after an earlier
                // fetch's does not show every car twice.
                mCarEntities.clear();
                mCarEntities.addAll(bindCars);
                refeshEvent.call();
            }

            @Override
            public void onFail(String string) {
                toastStringMessage.setValue(string);
            }
        });


    }


    public void  refeshList(){
        // Cleared before fetching; getBindCarList replaces the list again when the cars arrive.
        mCarEntities.clear();
        getBindCarList();
    }

    public SingleLiveEvent<Void> getRefeshEvent() {
        return refeshEvent;
    }

    public SingleLiveEvent<Void> getBackEvent() {
        return backEvent;
    }

    /**
     * Only signals the view; what gets opened is decided by the observer of addCarListEvent.
     */
    public void onAddCar() {
        addCarListEvent.call();

    }



    /**
     * The car is identified to the data manager by its car item id plus plate number. mCarEntities
     * is left unchanged, so the observer of removeItemEvent must drop the item itself.
     */
    public void delete(final BindCar bindCar) {

        mDataRepository.getDataManager().deleteVehicle(bindCar.getCaritem().getId(), bindCar.getPlateNum(), new NormalCallback() {
            @Override
            public void onSuccess() {

                removeItemEvent.setValue(bindCar);
            }

            @Override
            public void onFail(String string) {

                toastStringMessage.setValue(string);

            }
        });

    }

    public void setDefault(final BindCar bindCar) {

        // A car that is already the default sends no request and fires no event.
        if (bindCar.isIsDefault()) {
        } else {

            mDataRepository.getDataManager().setDefaultVehicle(bindCar.getCaritem().getId(), bindCar.getPlateNum(), new NormalCallback() {


                @Override
                public void onSuccess() {
                    refeshItemEvent.setValue(bindCar);
                }

                @Override
                public void onFail(String string) {
                    toastStringMessage.setValue(string);
                }
            });

        }

    }

    /**
     * When no prefix is cached, the request runs through a callback, so this call can still return
     * null. Callers should observe photoPreEvent and call again once it fires.
     */
    public  String  getUrlHead(){

        String url = mDataRepository.getPhotoUrlHead();
        if (url == null){
            mDataRepository.getDataManager().getPhotoPrefix(new PhotoPreCallback() {
                @Override
                public void onSuccess(String pre) {

                    mDataRepository.setPhotoUrlHead(pre);
                    photoPreEvent.call();

                }

                @Override
                public void onFail(String string) {
                    toastStringMessage.setValue(string);
                }
            });
        }


        // Reads the repository again instead of returning url, so a prefix stored by a callback
        // that already ran is picked up.
        return mDataRepository.getPhotoUrlHead();
    }

    public SingleLiveEvent<Void> getPhotoPreEvent() {
        return photoPreEvent;
    }

    public SingleLiveEvent<Bundle> getAddcarEvent() {
        return addcarEvent;
    }

    public SingleLiveEvent<Void> getAddCarListEvent() {
        return addCarListEvent;
    }

    public SingleLiveEvent<BindCar> getRemoveItemEvent() {
        return removeItemEvent;
    }

    public SingleLiveEvent<BindCar> getRefeshItemEvent() {
        return refeshItemEvent;
    }
}
