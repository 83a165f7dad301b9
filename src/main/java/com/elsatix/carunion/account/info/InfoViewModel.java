/*
 * Holds the profile fields bound to the info screen, filling them once from UserPrefs at
 * construction. Address clicks are relayed as an event for the host activity. Nickname changes go
 * to the server through the data manager, and the bound field and the stored prefs change only
 * after the server reports success. A local success message is posted as a string resource id to
 * toastMessage, while server failure text goes to toastStringMessage.
 */
package com.elsatix.carunion.account.info;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.elsatix.carunion.R;
import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.NormalCallback;

import java.util.HashMap;
import java.util.Map;

public class InfoViewModel extends BaseViewModel {
    /**
     * These public observable fields are what the layout binds to; setting them updates the
     * displayed values.
     */
    public ObservableField<String> nickName = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> recommendCode = new ObservableField<>();
    private DataRepository mDataRepository;

    private final SingleLiveEvent<Void> addressListEvent = new SingleLiveEvent<>();

    public InfoViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        this.mDataRepository = dataRepository;
        // init runs once, so prefs changed elsewhere later are not reflected until a new view
        // model is created.
        init();
    }

    private void init() {
        nickName.set(mDataRepository.getUserPrefs().getUserNickname());
        phone.set(mDataRepository.getUserPrefs().getUserPhone());
        recommendCode.set(mDataRepository.getUserPrefs().getUserShareCode());
    }

    public void onClickAddress() {
        // The call carries no payload; InfoActivity reacts by opening the address list.
        addressListEvent.call();
    }

    public SingleLiveEvent<Void> getAddressListEvent() {
        return addressListEvent;
    }

    /**
     * The nickname is sent unchecked under the "nickname" key, so null or empty values reach the
     * server as given.
     */
    public void modifyNickname(String nickname) {
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickname);
        mDataRepository.getDataManager().modifyUserInfo(map, new NormalCallback() {
            @Override
            public void onSuccess() {
                // The field and prefs are updated only here, so on failure the old nickname stays
                // both on screen and in storage.
                InfoViewModel.this.nickName.set(nickname);
                mDataRepository.getUserPrefs().setUserNickname(nickname);
                InfoViewModel.this.toastMessage.setValue(R.string.toast_rename_success);
            }
            @Override
            public void onFail(String string) {
                InfoViewModel.this.toastStringMessage.setValue(string);
            }
        });
    }
}
