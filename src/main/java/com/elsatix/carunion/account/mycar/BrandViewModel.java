/*
 * Walks a tree of vehicle levels fetched from the data manager, one level at a time, starting from
 * the root, which is requested with a null id and path. A stack of CarTypeId entries records the
 * levels opened so far, and mCarEntities holds the items shown now. Results go out through
 * single-shot events: refresh after a level loads, add-car when a level has no children, back when
 * there is no level to return to, and photo-prefix once the logo URL head has been fetched.
 */
package com.elsatix.carunion.account.mycar;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.CarItem;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.CarItemCallback;
import com.elsatix.carunion.data.callback.PhotoPreCallback;

import java.util.ArrayList;
import java.util.List;

public class BrandViewModel extends BaseViewModel {

    /**
     * Navigation stack whose top is the level being shown. Example: the constructor pushes the
     * root (size 1), and tapping a brand pushes that brand (size 2). Back then reloads index 0 and
     * pops on success (size 1), and a second back fires backEvent.
     */
    private List<CarTypeId> carTypeIdList = new ArrayList<>();

    public ObservableArrayList<CarItem> mCarEntities = new ObservableArrayList<>();

    private final SingleLiveEvent<Void> refeshEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();                            //后退

    private final SingleLiveEvent<Void> photoPreEvent = new SingleLiveEvent<>();     //获得图片前缀

    private final SingleLiveEvent<Bundle> addcarEvent = new SingleLiveEvent<>();     //添加车型

    public static final String KEY_VEHICLE_ID = "vehicle_id";
    public static final String KEY_VEHICLE_PATH = "vehicle_path";


    private DataRepository mDataRepository;

    public BrandViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);

        mDataRepository = dataRepository;

        getCarItemList();
    }

    /**
     * Root load. The entry is pushed before the request, and the result is appended without
     * clearing because the list starts empty.
     */
    private void getCarItemList() {

        CarTypeId carTypeId = new CarTypeId(null, null);
        carTypeIdList.add(carTypeId);

        mDataRepository.getDataManager().getVehiclesByLevel(null, null, new CarItemCallback() {
            @Override
            public void onSuccess(List<CarItem> carEntities) {

                mCarEntities.addAll(carEntities);
                refeshEvent.call();
            }

            @Override
            public void onFail(String message) {

            }
        });

    }

    public void getCarItemList(String id, String path) {

        CarTypeId carTypeId = new CarTypeId(id, path);
        carTypeIdList.add(carTypeId);

        mDataRepository.getDataManager().getVehiclesByLevel(id, path, new CarItemCallback() {
            @Override
            public void onSuccess(List<CarItem> carEntities) {

                // An empty level is not shown. Instead, the tapped id and path are sent out for
                // adding a car, and the entry pushed above is popped so the stack still tops at
                // the visible level.
                if (carEntities.size() == 0) {
                    //打开添加车型
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_VEHICLE_ID, id);
                    bundle.putString(KEY_VEHICLE_PATH, path);
                    addcarEvent.setValue(bundle);

                    carTypeIdList.remove(carTypeIdList.size() - 1);

                } else {
                    mCarEntities.clear();
                    mCarEntities.addAll(carEntities);
                    refeshEvent.call();

                }


            }

            @Override
            public void onFail(String message) {
                // The level was not opened, so it leaves the stack again.
                carTypeIdList.remove(carTypeIdList.size() - 1);
            }
        });

    }



    /**
     * Going back. Unlike the tap version, this pushes nothing, and it pops the stack only when the
     * reloaded level has items, so the level being left is removed once its parent is on screen.
     */
    public void getCarItemList(CarTypeId _carTypeId) {

        mDataRepository.getDataManager().getVehiclesByLevel(_carTypeId.getId(), _carTypeId.getPath(), new CarItemCallback() {
            @Override
            public void onSuccess(List<CarItem> carEntities) {

                if (carEntities.size() == 0) {
                    //打开添加车型
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_VEHICLE_ID, _carTypeId.getId());
                    bundle.putString(KEY_VEHICLE_PATH, _carTypeId.getPath());
                    addcarEvent.setValue(bundle);

                } else {
                    mCarEntities.clear();
                    mCarEntities.addAll(carEntities);
                    refeshEvent.call();
                    // drop the level that was left, keeping the one now shown
                    carTypeIdList.remove(carTypeIdList.size() - 1);
                }


            }

            @Override
            public void onFail(String message) {

            }
        });

    }





    public SingleLiveEvent<Void> getRefeshEvent() {
        return refeshEvent;
    }

    public SingleLiveEvent<Void> getBackEvent() {
        return backEvent;
    }


    /**
     * Returns the cached logo URL head. When none is cached, it starts a fetch and returns the
     * stored value at once, before the callback has run. On success the head is stored and
     * photoPreEvent tells the adapter to redraw; on failure the message is posted to
     * toastStringMessage.
     */
    public String getUrlHead() {

        String url = mDataRepository.getPhotoUrlHead();
        if (url == null) {
            mDataRepository.getDataManager().getPhotoPrefix(new PhotoPreCallback() {
                @Override
                public void onSuccess(String pre) {

                    mDataRepository.setPhotoUrlHead(pre);
                    photoPreEvent.call();
                }

                @Override
                public void onFail(String message) {
                    toastStringMessage.setValue(message);
                }
            });
        }

        return mDataRepository.getPhotoUrlHead();
    }

    public SingleLiveEvent<Void> getPhotoPreEvent() {
        return photoPreEvent;
    }

    public SingleLiveEvent<Bundle> getAddcarEvent() {
        return addcarEvent;
    }

    public void backToUpper() {
        // Going back needs two entries: the shown level and its parent at size - 2. With only the
        // root left, the screen is closed instead.
        if (carTypeIdList.size() >= 2) {
            CarTypeId carTypeId = carTypeIdList.get(carTypeIdList.size() - 2);
            getCarItemList(carTypeId);

        } else {
            backEvent.call();
        }
    }

    /**
     * Identifies one level by id and path, the same pair passed to getVehiclesByLevel. The root
     * uses null for both.
     */
    static class CarTypeId {

        private String id;
        private String path;

        public CarTypeId(String id, String path) {
            this.id = id;
            this.path = path;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }


}
