/*
 * Holds the requirement form state as observable fields and reaches the data layer through
 * DataRepository's data manager. getAddressList loads addresses and uses single events to ask the
 * fragment for a picker or for the add-address screen. onSelectAddress copies the chosen entry's
 * text into addressStr. confirmRequirement reads all fields, checks them, and submits them;
 * success raises a toast and then the back event. The text_select_address string in addressStr
 * means no address has been chosen yet.
 */
package com.elsatix.carunion.requirement;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.elsatix.carunion.R;
import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.bean.Car;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.AddressListCallback;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class RequirementViewModel extends BaseViewModel {
    /**
     * name and detail start as empty strings, so confirmRequirement refuses to submit until both
     * are filled.
     */
    public final ObservableField<String> name = new ObservableField<>("");

    public final ObservableField<String> detail = new ObservableField<>("");

    public final ObservableField<String> time = new ObservableField<>("");

    /**
     * Has no initial value here; the constructor sets it to the placeholder before any use.
     */
    public final ObservableField<String> addressStr = new ObservableField<>();

    private final SingleLiveEvent<String> showAddressEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<String> backEvent = new SingleLiveEvent<>();

    private  final SingleLiveEvent<Void> addAddressEvent =new SingleLiveEvent<>();

    /**
     * Public so the fragment's dialog adapter can read it. onSelectAddress indexes into it.
     */
    public List<Address> addressList = new ArrayList<>();

    private DataRepository mDataRepository;


    public RequirementViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        mDataRepository = dataRepository;
        // confirmRequirement compares against this same resource string to detect that no address
        // was picked.
        addressStr.set(application.getResources().getString(R.string.text_select_address));
        initTime();
    }

    private void initTime() {
        // Defaults to today's date, so the form can be sent without opening the picker.
        time.set(DateUtil.today());
    }

    /**
     * If the result is empty, the add-address screen is requested. Otherwise addressList is
     * replaced, not appended, and the picker is shown. On failure its message is shown.
     */
    public void getAddressList(){
        mDataRepository.getDataManager().getAddressList(new AddressListCallback() {
            @Override
            public void onSuccess(List<Address> addresses) {
                if (addresses.size()==0){
                    addAddressEvent.call();
                }else {
                    addressList.clear();
                    addressList.addAll(addresses);
                    showAddressEvent.call();
                }

            }

            @Override
            public void onFail(String string) {
                toastStringMessage.setValue(string);
            }
        });

    }

    public SingleLiveEvent<String> getShowAddressEvent() {
        return showAddressEvent;
    }

    /**
     * position must be a valid index in addressList; an out-of-range value throws
     * IndexOutOfBoundsException from ArrayList.get.
     */
    public void onSelectAddress(int position){
        Address address = addressList.get(position);
        addressStr.set(address.getAddress());
    }

    /**
     * Returns without any message when a field is empty or the address is still the placeholder.
     * Without a default car no vehicle is sent, and the server's refusal is shown.
     */
    public void confirmRequirement(){
        Car car = mDataRepository.getDefaultCar();
        // vehicleId stays null when the repository has no default car.
        String vehicleId = car == null ? null : car.getVehicle().getId();
        // The name field is sent as the title and the detail field as the second text argument.
        String requireTitle = name.get();
        String requireName = detail.get();
        String requireTime = time.get();
        String requireAddress = addressStr.get();

        if (requireTitle.equals("")||requireName.equals("")||requireTime.equals("")||requireAddress.equals(getApplication().getResources().getString(R.string.text_select_address))){
            return;
        }

        // The address is sent as the display string held in addressStr, not as an Address object.
        mDataRepository.getDataManager().queryProduct(vehicleId, requireTitle, requireName, requireTime, true, requireAddress, new NormalCallback() {
            @Override
            public void onSuccess() {
                toastMessage.setValue(R.string.toast_requirement_success);
                // The toast is set before the back event, so the message is queued before the
                // fragment closes the screen.
                backEvent.call();
            }

            @Override
            public void onFail(String string) {
                toastStringMessage.setValue(string);
            }
        });
    }

    public SingleLiveEvent<String> getBackEvent() {
        return backEvent;
    }

    public SingleLiveEvent<Void> getAddAddressEvent() {
        return addAddressEvent;
    }
}
