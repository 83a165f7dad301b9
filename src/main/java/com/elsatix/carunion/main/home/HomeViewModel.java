/*
 * Holds the home screen's state for data binding and turns user actions into one-shot events that
 * the view observes for navigation. Construction reads the saved region and starts two requests
 * through the repository's data manager. The default-vehicle request stores the car back in the
 * repository and switches the add-car and car-info labels. The advert request sorts the adverts by
 * location into a carousel and two bottom slots. Image URLs are the repository's photo prefix
 * followed by each advert's photo; while that prefix is null, the URL getters request it and then
 * fire both advert notify events so the view asks again.
 */
package com.elsatix.carunion.main.home;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import com.elsatix.carunion.MultiLiveEvent;
import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.Advertise;
import com.elsatix.carunion.bean.Car;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.AdCallback;
import com.elsatix.carunion.data.callback.DefaultCarCallback;
import com.elsatix.carunion.data.callback.PhotoPreCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends BaseViewModel {
    private final ObservableField<String> gpsString = new ObservableField<>();

    public final ObservableArrayList<Advertise> carouselAd = new ObservableArrayList<>();
    public final ObservableField<Advertise> leftAd = new ObservableField<>();
    public final ObservableField<Advertise> rightAd = new ObservableField<>();
    public final ObservableField<String> regionString = new ObservableField<>();
    /**
     * The two visibility fields are kept opposite. The add-car label shows and the car label hides
     * until a default car is known.
     */
    public final ObservableField<Integer> addTvVisible = new ObservableField<>(View.VISIBLE);
    public final ObservableField<Integer> carTvVisible = new ObservableField<>(View.GONE);
    public final ObservableField<String> carInfoString = new ObservableField<>();

    private final SingleLiveEvent<Void> oneKeyEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> gpsEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> checkEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> memberEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> crouselNotifyEvent = new SingleLiveEvent<>();
    private final MultiLiveEvent<Void> bottomAdNotifyEvent = new MultiLiveEvent<>();
    private final SingleLiveEvent<Void> regionEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> selectCarEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> addCarEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> bindCarEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> msgEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Advertise> openAdvertiseEvent = new SingleLiveEvent<>();

    private DataRepository mDataRepository;

    public HomeViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        this.mDataRepository = dataRepository;
        init();
    }

    public void initRegion() {
        // Copies the saved region into the bound field; it can be called again to show a region
        // saved later.
        regionString.set(mDataRepository.getUserPrefs().getUserRegion());
    }

    public void getAllAd() {
        mDataRepository.getDataManager().getAllAd(new AdCallback() {
            @Override
            public void onSuccess(List<Advertise> advertises) {
                praseAd(advertises);
            }

            // A failed advert request changes nothing and shows no message, unlike the vehicle
            // request, which posts a toast.
            @Override
            public void onFail(String info) {

            }
        });
    }

    public void getDefaultVehicle() {
        mDataRepository.getDataManager().getDefaultVehicle(new DefaultCarCallback() {
            @Override
            public void onSuccess(Car car) {
                // A successful answer with no car leaves the repository and the labels untouched,
                // so the add-car label stays visible.
                if (car != null) {
                    // The car is stored first because refeshDefaultCar and the open...View gates
                    // read it back from the repository, not from this callback.
                    mDataRepository.setDefaultCar(car);
                    refeshDefaultCar();
                }

            }

            @Override
            public void onFail(String info) {
                // The failure text goes to the base class's toast field for the view to show.
                toastStringMessage.setValue(info);
            }
        });
    }

    private void refeshDefaultCar() {
        Car car = mDataRepository.getDefaultCar();
        if (car == null) {
            addTvVisible.set(View.VISIBLE);
            carTvVisible.set(View.GONE);
        } else {
            addTvVisible.set(View.GONE);
            carTvVisible.set(View.VISIBLE);
            // Joins the vehicle's name and the plate with one space, e.g. name "Sedan" and plate
            // "B12345" give "Sedan B12345".
            carInfoString.set(car.getVehicle().getName() + " " + car.getPlateNum());
        }
    }

    /**
     * Location 0 goes to the carousel list, 1 to the left slot and 2 to the right; any other
     * location is dropped. Carousel adverts are appended in list order, while a second advert for
     * the same side replaces the first.
     */
    private void praseAd(List<Advertise> advertiseList) {
        for (Advertise adEntity : advertiseList) {
            if (adEntity.getLocation() == 0) {
                carouselAd.add(adEntity);
            } else if (adEntity.getLocation() == 1) {
                leftAd.set(adEntity);
            } else if (adEntity.getLocation() == 2) {
                rightAd.set(adEntity);
            }
        }
        // Both notify events fire even for an empty list, so the view rebuilds its images after
        // every successful load.
        crouselNotifyEvent.call();
        bottomAdNotifyEvent.call();
    }

    private void init() {
        initRegion();
        // Neither request waits for the other; each callback updates only its own fields.
        getDefaultVehicle();
        getAllAd();
    }

    /**
     * 打开一键抄牌页面
     */
    public void openOnekeyView() {
        //检查是否已绑定车辆
        Car car = mDataRepository.getDefaultCar();
        // Checks run in this order. With no default car the view is asked to add one, and a car
        // whose isIsBindMh is false asks for binding. Only a bound car opens the page, and the GPS
        // and check pages below use the same gate.
        if (car != null) {
            if (car.isIsBindMh()) {
                oneKeyEvent.call();
            } else {
                bindCarEvent.call();
            }
        } else {
            addCarEvent.call();
        }
    }

    /**
     * 打开车辆定位页面
     */
    public void openGpsView() {
        //检查是否已绑定车辆
        Car car = mDataRepository.getDefaultCar();
        if (car != null) {
            if (car.isIsBindMh()) {
                gpsEvent.call();
            } else {
                bindCarEvent.call();
            }
        } else {
            addCarEvent.call();
        }
    }

    /**
     * 打开车辆体检页面
     */
    public void openCheckView() {
        //检查是否已绑定车辆
        Car car = mDataRepository.getDefaultCar();
        if (car != null) {
            if (car.isIsBindMh()) {
                checkEvent.call();
            } else {
                bindCarEvent.call();
            }
        } else {
            addCarEvent.call();
        }
    }

    /**
     * 打开会员页面
     */
    public void openMemberView() {
        // Unlike the other pages, membership needs only a default car, not a bound one.
        Car car = mDataRepository.getDefaultCar();
        if (car != null) {
            memberEvent.call();
        } else {
            addCarEvent.call();
        }
    }

    public SingleLiveEvent<Void> getOneKeyEvent() {
        return oneKeyEvent;
    }

    public SingleLiveEvent<Void> getGpsEvent() {
        return gpsEvent;
    }

    public SingleLiveEvent<Void> getCheckEvent() {
        return checkEvent;
    }

    public SingleLiveEvent<Void> getMemberEvent() {
        return memberEvent;
    }

    /**
     * 获取轮播广告图片地址
     */
    public List<String> getCarouselAdUrls() {

        // Returns an empty list while the photo prefix is null. The prefix request then hands the
        // result to the repository and fires both notify events, so the view calls this again.
        List<String> urlList = new ArrayList<>();
        String head = getUrlHead();
        if (head == null) {
            mDataRepository.getDataManager().getPhotoPrefix(new PhotoPreCallback() {
                @Override
                public void onSuccess(String url) {
                    // Both events fire, so the carousel and the bottom adverts both ask for their
                    // URLs again.
                    mDataRepository.setPhotoUrlHead(url);
                    crouselNotifyEvent.call();
                    bottomAdNotifyEvent.call();
                }

                // If the prefix request fails nothing is re-fired, and the view keeps the empty
                // list until it asks again.
                @Override
                public void onFail(String info) {

                }
            });
        } else {
            for (Advertise adEntity : carouselAd) {
                // URLs follow carousel order, so URL index i belongs to carouselAd index i, the
                // same index onClickCarouselAd receives.
                urlList.add(head + adEntity.getPhoto());
            }
        }
        return urlList;
    }

    /**
     * 获取底部广告图片地址
     */
    public List<String> getBottomAdUrl() {
        Advertise leftEntity = leftAd.get();
        Advertise rightEntity = rightAd.get();
        List<String> urlList = new ArrayList<>();
        String head = getUrlHead();
        // This is the same lazy prefix fetch as the carousel. An empty list comes back first, not
        // the two-entry list, so callers must handle size zero.
        if (head == null) {
            mDataRepository.getDataManager().getPhotoPrefix(new PhotoPreCallback() {
                @Override
                public void onSuccess(String url) {
                    mDataRepository.setPhotoUrlHead(url);
                    crouselNotifyEvent.call();
                    bottomAdNotifyEvent.call();
                }

                @Override
                public void onFail(String info) {

                }
            });
        } else {
            // Left comes before right, and an empty slot adds null, so index 0 is always the left
            // side and 1 the right.
            if (leftEntity != null) {
                urlList.add(head + leftEntity.getPhoto());
            } else {
                urlList.add(null);
            }
            if (rightEntity != null) {
                urlList.add(head + rightEntity.getPhoto());
            } else {
                urlList.add(null);
            }
        }
        return urlList;
    }

    /**
     * These click handlers only fire events; the observing view decides what to open.
     */
    public void onRegion() {
        regionEvent.call();
    }

    public void onSelectCar() {
        selectCarEvent.call();
    }

    public void onAddCar() {
        addCarEvent.call();
    }

    public void onMessage() {
        msgEvent.call();
    }

    private String getUrlHead() {
        return mDataRepository.getPhotoUrlHead();
    }

    public SingleLiveEvent<Void> getCrouselEvent() {
        return crouselNotifyEvent;
    }

    public MultiLiveEvent<Void> getBottomAdNotifyEvent() {
        return bottomAdNotifyEvent;
    }

    public SingleLiveEvent<Void> getRegionEvent() {
        return regionEvent;
    }

    public SingleLiveEvent<Void> getAddCarEvent() {
        return addCarEvent;
    }

    public SingleLiveEvent<Void> getSelectCarEvent() {
        return selectCarEvent;
    }

    public SingleLiveEvent<Void> getBindCarEvent() {
        return bindCarEvent;
    }

    public SingleLiveEvent<Advertise> getOpenAdvertiseEvent() {
        return openAdvertiseEvent;
    }

    public SingleLiveEvent<Void> getMsgEvent() {
        return msgEvent;
    }

    public void onClickCarouselAd(int pos) {
        // pos is the carousel index, in the same order as getCarouselAdUrls.
        Advertise advertise = carouselAd.get(pos);
        if (advertise != null) {
            openAdvertiseEvent.setValue(advertise);
        }
    }

    public void onClickLeftBottomAd() {
        Advertise advertise = leftAd.get();
        // An empty slot is ignored, so tapping a bottom image with no advert sends no event.
        if (advertise != null) {
            openAdvertiseEvent.setValue(advertise);
        }
    }

    public void onClickRightBottomAd() {
        Advertise advertise = rightAd.get();
        if (advertise != null) {
            openAdvertiseEvent.setValue(advertise);
        }
    }

    public void onOpenAdView(Advertise advertise) {

    }
}
