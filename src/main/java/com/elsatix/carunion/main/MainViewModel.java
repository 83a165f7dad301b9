/*
 * Checks for an app update as soon as the view model is built. The data manager's update call
 * returns an UpdateObj, whose version is compared with the installed version name, and a mismatch
 * is published through openUpdateEvent for an observer to act on.
 */
package com.elsatix.carunion.main;

import android.app.Application;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.UpdateObj;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.UpdateCallback;
import com.elsatix.carunion.utils.Utilities;

public class MainViewModel extends BaseViewModel {

    private static final String TAG = MainViewModel.class.getSimpleName();
    private DataRepository mDataRepository;
    private final SingleLiveEvent<UpdateObj> openUpdateEvent=new SingleLiveEvent<>();

    public MainViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application);
        mDataRepository = dataRepository;
        getUpdate();
    }


    private void getUpdate() {
        mDataRepository.getDataManager().update(new UpdateCallback() {
            @Override
            public void onSuccess(UpdateObj updateObj) {
                checkUpdate(updateObj);
            }

            // A failed request is dropped, so no update event is fired and nothing is shown.
            @Override
            public void onFail(String string) {
            }
        });
    }


    private void checkUpdate(UpdateObj updateObj){
        String version= Utilities.getAppVersionName(getApplication());
        // Any difference counts, not only a newer version: installed 1.2 against server 1.1 also
        // fires the event, and a null server version never equals the name, so it fires too.
        if (!version.equals(updateObj.getVersion())){
            openUpdateEvent.setValue(updateObj);
        }
    }

    public SingleLiveEvent<UpdateObj> getOpenUpdateEvent() {
        return openUpdateEvent;
    }
}
