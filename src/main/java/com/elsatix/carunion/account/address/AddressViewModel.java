/*
 * Holds the address list and the one-shot events that connect the address screen to the data
 * layer. Loads and deletes go through the repository's data manager with callbacks. A success
 * updates the list or fires an event for the fragment, and a failure message goes to the toast
 * message inherited from BaseViewModel. Row actions only raise events, leaving confirmation and
 * navigation to the fragment and activity.
 */
package com.elsatix.carunion.account.address;

import android.app.Application;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.AddressListCallback;
import com.elsatix.carunion.data.callback.NormalCallback;

import java.util.ArrayList;
import java.util.List;

public class AddressViewModel extends BaseViewModel {
    /**
     * Public and never reassigned, because the fragment's adapter is built over this exact list
     * object.
     */
    public List<Address> addressList = new ArrayList<>();
    private final SingleLiveEvent<Address> notifyItemEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> notifyListEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Address> deleteItemEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Address> deleteEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Address> onClickEvent = new SingleLiveEvent<>();

    private DataRepository mDataRepository;

    public AddressViewModel(@NonNull Application application, DataRepository repository) {
        super(application);
        mDataRepository = repository;
    }

    public void getAddressList() {
        mDataRepository.getDataManager().getAddressList(new AddressListCallback() {
            @Override
            public void onSuccess(List<Address> datas) {
                // Cleared and refilled in place rather than replaced, so the adapter sees the new
                // contents. An empty result leaves an empty list and still fires the redraw.
                addressList.clear();
                addressList.addAll(datas);
                notifyListEvent.call();
            }

            @Override
            public void onFail(String errorMsg) {
                toastStringMessage.setValue(errorMsg);
            }
        });
    }

    /**
     * Only raises a request; the delete itself happens in deleteAddress once the user confirms.
     */
    public void onDeleteAddress(Address address) {
        deleteEvent.setValue(address);
    }

    public void onClickAddress(Address address) {
        onClickEvent.setValue(address);
    }

    public void deleteAddress(final Address address) {
        // The address is final so the callback can report the same object, which the adapter then
        // removes from its list.
        mDataRepository.getDataManager().deleteAddress(address.getId(), new NormalCallback() {
            @Override
            public void onSuccess() {
                deleteItemEvent.setValue(address);
            }

            @Override
            public void onFail(String errorMsg) {
                toastStringMessage.setValue(errorMsg);
            }
        });
    }

    public SingleLiveEvent<Address> getNotifyItemEvent() {
        return notifyItemEvent;
    }

    public SingleLiveEvent<Void> getNotifyListEvent() {
        return notifyListEvent;
    }

    public SingleLiveEvent<Address> getDeleteItemEvent() {
        return deleteItemEvent;
    }

    public SingleLiveEvent<Address> getDeleteEvent() {
        return deleteEvent;
    }

    public SingleLiveEvent<Address> getOnClickEvent() {
        return onClickEvent;
    }
}
