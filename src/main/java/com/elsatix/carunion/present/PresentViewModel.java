/*
 * Holds the state shared by the present screen: the loaded presents, the user's addresses and the
 * one-shot events that the activity, fragment and dialog observe. Construction starts loading page
 * 1 with a page size of 5, and the results are appended to presentList and announced through
 * notifyListEvent. Loading addresses refreshes addressList and fires showAddressEvent, while
 * exchange reports its result through the toast fields inherited from BaseViewModel. All data
 * requests go through the DataRepository's data manager with callbacks.
 */
package com.elsatix.carunion.present;

import android.app.Application;
import android.support.annotation.NonNull;

import com.elsatix.carunion.R;
import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.bean.Present;
import com.elsatix.carunion.bean.PresentPage;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.AddressListCallback;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.data.callback.PhotoPreCallback;
import com.elsatix.carunion.data.callback.PresentListCallback;

import java.util.ArrayList;
import java.util.List;

public class PresentViewModel extends BaseViewModel {
    /**
     * Public so the fragment and adapter read these lists directly; in this code they change only
     * inside the callbacks below.
     */
    public List<Present> presentList = new ArrayList<>();
    public List<Address> addressList = new ArrayList<>();
    private DataRepository mDataRepository;
    private final SingleLiveEvent<Void> historyListEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> notifyListEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> showAddressEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Present> clickPresentEvent = new SingleLiveEvent<>();
    /**
     * Nothing here changes pageNum, so the single request asks for page 1.
     */
    private int pageNum = 1;
    private static final int pageSize = 5;
    public PresentViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        mDataRepository = dataRepository;
        // Loading starts here, so the first page is requested once per view model, and the view
        // model is shared across the activity scope.
        getPresent();
    }

    private void getPresent(){
        mDataRepository.getDataManager().getOnSalePresents(pageNum, pageSize, new PresentListCallback() {
            @Override
            public void onSuccess(PresentPage presentPage) {
                // Adds to the existing list rather than replacing it, so the page is appended
                // after any presents already held.
                presentList.addAll(presentPage.getContent());
                notifyListEvent.call();
            }

            @Override
            public void onFail(String string) {
                toastStringMessage.setValue(string);
            }
        });
    }
    /**
     * Returns the cached prefix. When none is cached, it starts a fetch that stores the prefix and
     * notifies the list, so its rows ask again. This call still returns what the repository holds
     * now.
     */
    public String getUrlHead(){
        String url = mDataRepository.getPhotoUrlHead();
        // On failure nothing is stored, so a later call fetches the prefix again.
        if(url == null){
            mDataRepository.getDataManager().getPhotoPrefix(new PhotoPreCallback() {
                @Override
                public void onSuccess(String pre) {
                    mDataRepository.setPhotoUrlHead(pre);
                    notifyListEvent.call();
                }

                @Override
                public void onFail(String string) {

                }
            });
        }
        return mDataRepository.getPhotoUrlHead();
    }
    public void exchange(Present present,int num,String address){
        mDataRepository.getDataManager().exchange(present.getId(), num, address, new NormalCallback() {
            @Override
            public void onSuccess() {
                // Success shows a string resource, and failure shows the message text passed to
                // the callback.
                toastMessage.setValue(R.string.text_credit_present_success);
            }

            @Override
            public void onFail(String string) {
                toastStringMessage.setValue(string);
            }
        });
    }

    public void getAddressList(){
        mDataRepository.getDataManager().getAddressList(new AddressListCallback() {
            @Override
            public void onSuccess(List<Address> addresses) {
                // Clearing first keeps repeated fetches from duplicating addresses, so indexes
                // into this list reflect only the latest response.
                addressList.clear();
                addressList.addAll(addresses);
                showAddressEvent.call();
            }

            // On failure its message is shown and no address dialog appears.
            @Override
            public void onFail(String string) {
                toastStringMessage.setValue(string);
            }
        });
    }
    public void onClickPresent(Present present){
        // setValue is LiveData's main-thread setter, so callers must be on the main thread.
        clickPresentEvent.setValue(present);
    }
    public void onClickHistory(){
        historyListEvent.call();
    }
    public SingleLiveEvent<Void> getNotifyListEvent() {
        return notifyListEvent;
    }
    public SingleLiveEvent<Present> getClickPresentEvent(){
        return clickPresentEvent;
    }
    public SingleLiveEvent<Void> getHistoryListEvent() {
        return historyListEvent;
    }
    public SingleLiveEvent<Void> getShowAddressEvent() {
        return showAddressEvent;
    }
}
