/*
 * Holds the add-car form state and talks to the data manager reached through DataRepository.
 * getCarItemList stores the vehicle id and requests its name parts, which it joins into
 * fullnameString. addCar later sends that stored id with isDefault and plateString; it fires
 * addCarSuccessEvent on success and puts the failure text into toastStringMessage otherwise.
 * getUrlHead serves the photo URL prefix cached in the repository, fetches it on demand, and
 * announces its arrival through photoPreEvent. getCarItemList has to run before addCar, or the
 * vehicle id sent is null.
 */
package com.elsatix.carunion.account.mycar.add;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.CarItem;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.CarItemNameCallback;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.data.callback.PhotoPreCallback;

public class AddCarViewModel extends BaseViewModel {
    private DataRepository mDataRepository;
    public ObservableArrayList<CarItem> mCarEntities=new ObservableArrayList();
    public ObservableField<String> fullnameString=new ObservableField<>();
    public ObservableField<String> plateString=new ObservableField<>();
    /**
     * Starts as false, so addCar sends false unless the form changes it.
     */
    public ObservableField<Boolean> isDefault=new ObservableField<Boolean>(false);
    private final SingleLiveEvent<Void> refeshEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> photoPreEvent = new SingleLiveEvent<Void>();
    private final SingleLiveEvent<Void> addCarSuccessEvent = new SingleLiveEvent<Void>();
    /**
     * Set only by getCarItemList; addCar passes it through unchecked.
     */
    private String vehicleId=null;
    public AddCarViewModel(@NonNull Application application,DataRepository dataRepository) {
        super(application);
        mDataRepository=dataRepository;
    }

    public void getCarItemList(String id,String path) {
        // Stored before the request, so addCar has the id even if the name lookup fails.
        vehicleId=id;
        mDataRepository.getDataManager().getFullname(id, path, new CarItemNameCallback() {
            @Override
            public void onSuccess(String[] strings) {
                // Joins the name parts with "-"
                String string="";
                for (String i:strings){
                    string=string+i+"-";
                }
                // Drops the trailing separator. For example, {"A","B","C"} builds "A-B-C-", which
                // becomes "A-B-C". No parts give "".
                fullnameString.set(string.isEmpty()?string:string.substring(0,string.length()-1));
            }

            @Override
            public void onFail(String string) {

            }
        });

    }

    public SingleLiveEvent<Void> getRefeshEvent() {
        return refeshEvent;
    }

    public SingleLiveEvent<Void> getBackEvent() {
        return backEvent;
    }


    // Returns the cached photo URL prefix; if missing, starts fetching it and fires photoPreEvent when done.
    public String getUrlHead() {
        // Every call made while the cache is empty starts its own request; for example, binding
        // five rows before the first reply arrives issues five fetches.
        String url = mDataRepository.getPhotoUrlHead();
        if (url == null) {
            mDataRepository.getDataManager().getPhotoPrefix(new PhotoPreCallback() {

                @Override
                public void onSuccess(String pre) {
                    mDataRepository.setPhotoUrlHead(pre);
                    // The prefix is stored before the event fires, so observers that rebind rows
                    // read the new value.
                    photoPreEvent.call();
                }

                @Override
                public void onFail(String string) {
                    toastStringMessage.setValue(string);
                }
            });
        }
        // The repository is read again instead of returning url; unless the prefix has been stored
        // by now, this is still the missing value.
        return mDataRepository.getPhotoUrlHead();
    }

    public SingleLiveEvent<Void> getPhotoPreEvent() {
        return photoPreEvent;
    }

    public SingleLiveEvent<Void> getAddCarSuccessEvent() {
        return addCarSuccessEvent;
    }

    public void addCar() {
        // isDefault.get() is a Boolean and plateString.get() may be null if the form never set it.
        mDataRepository.getDataManager().addVehicle(vehicleId, isDefault.get(), plateString.get(), new NormalCallback() {
            @Override
            public void onSuccess() {
                addCarSuccessEvent.call();
            }

            @Override
            public void onFail(String string) {
                toastStringMessage.setValue(string);
            }
        });
    }
}
