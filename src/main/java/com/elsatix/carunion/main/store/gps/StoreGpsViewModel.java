/*
 * Keeps only the DataRepository passed in at construction. It exposes no state or actions to
 * StoreGpsFragment.
 */
package com.elsatix.carunion.main.store.gps;

import android.app.Application;
import android.support.annotation.NonNull;

import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.data.DataRepository;

public class StoreGpsViewModel extends BaseViewModel {

    private DataRepository mDataRepository;

    public StoreGpsViewModel(@NonNull Application application, DataRepository repository) {
        super(application);
        this.mDataRepository = repository;
    }
}
