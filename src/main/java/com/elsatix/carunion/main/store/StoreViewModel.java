package com.elsatix.carunion.main.store;

import android.app.Application;
import android.support.annotation.NonNull;

import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.Store;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.PhotoPreCallback;
import com.elsatix.carunion.data.callback.StoresCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads stores once when it is created, and reports store clicks through storeActionEvent.
 */
public class StoreViewModel extends BaseViewModel {
    private List<Store> mStoreList = new ArrayList<>();
    private final SingleLiveEvent<Void> listNotifyEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Store> storeActionEvent = new SingleLiveEvent<>();
    private DataRepository mDataRepository;

    public StoreViewModel(@NonNull Application application, DataRepository repository) {
        super(application);
        mDataRepository = repository;
        // The first load runs at construction with no region and no keyword.
        getStoreListRemote(null, null);
    }


    public List<Store> getStoreList() {
        return mStoreList;
    }

    public void onClickStore(Store store) {
        storeActionEvent.setValue(store);
    }

    public String getUrlHead() {
        // If the prefix is not cached yet, it is requested asynchronously. The re-read below sees
        // it only if onSuccess has already run; otherwise it returns what the repository held
        // before, and onSuccess has the list bound again.
        String url = mDataRepository.getPhotoUrlHead();
        if (url == null) {
            mDataRepository.getDataManager().getPhotoPrefix(new PhotoPreCallback() {
                @Override
                public void onSuccess(String pre) {
                    mDataRepository.setPhotoUrlHead(pre);
                    listNotifyEvent.call();
                }

                @Override
                public void onFail(String string) {

                }
            });
        }
        return mDataRepository.getPhotoUrlHead();
    }

    private void getStoreListRemote(String region, String keyWord) {
        mDataRepository.getDataManager().searchMerchan(region, keyWord, new StoresCallback() {
            @Override
            public void onSuccess(List<Store> storeList) {
                // Results are appended, never replacing earlier entries. On failure the list and
                // the views are left unchanged and the message goes to toastStringMessage.
                mStoreList.addAll(storeList);
                listNotifyEvent.call();
            }

            @Override
            public void onFail(String string) {
                toastStringMessage.setValue(string);
            }
        });
    }


    public SingleLiveEvent<Void> getListNotifyEvent() {
        return listNotifyEvent;
    }

    public SingleLiveEvent<Store> getStoreActionEvent() {
        return storeActionEvent;
    }


}
